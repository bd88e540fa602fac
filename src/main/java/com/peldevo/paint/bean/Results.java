package com.peldevo.paint.bean;

import java.util.Date;

/**
 * Mutable record of one feedback entry: ids, a creation time, an image string, app and
 * `c_name`/`c_number` strings, content, device, ip and a type. Setters store values as given with
 * no checks.
 */
public class Results {

    /**
     * An int that is never set reads as 0, so 0 cannot be told apart from an unset `aid`; the same
     * holds for `type`.
     */
    private int aid;

    private Date createTime;

    private String img;

    private String appName;

    private String c_name;

    private String c_number;

    private String content;

    private String device;

    private String ip;

    private int type;

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getAid() {
        return aid;
    }

    /**
     * Stores the caller's `Date` object itself, and `getCreateTime` returns that same object.
     * Changing that `Date` elsewhere changes this record's creation time.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_number(String c_number) {
        this.c_number = c_number;
    }

    public String getC_number() {
        return c_number;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDevice() {
        return device;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
