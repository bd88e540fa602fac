package com.peldevo.paint.bean;

/**
 * A local recording: its name, size in bytes, creation time in milliseconds and file path.
 */
public class RecordBean {
    private final String name;
    private final long size;
    private final long createtime;
    private final String path;

    public RecordBean(String name, long size, long createtime, String path) {
        this.name = name;
        this.size = size;
        this.createtime = createtime;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getPath() {
        return path;
    }
}
