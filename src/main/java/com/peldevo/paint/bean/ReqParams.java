/*
 * Holds four request values: a time, `dId`, a version and a channel. It can be built empty and
 * filled through setters, or built with all four values at once. Nothing is validated, so unset
 * Strings are null and `time` is 0.
 */
package com.peldevo.paint.bean;

public class ReqParams {
    private long time;
    private String dId;
    private String version;
    private String channel;

    public ReqParams(){}
    /**
     * Stores all four values as given, with no checks.
     */
    public ReqParams(long time, String dId, String version, String channel) {
        this.time = time;
        this.dId = dId;
        this.version = version;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public long getTime() {
        return time;
    }

    public String getVersion() {
        return version;
    }

    public String getdId() {
        return dId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setdId(String dId) {
        this.dId = dId;
    }
}
