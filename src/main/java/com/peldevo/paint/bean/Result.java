package com.peldevo.paint.bean;

/**
 * The server's reply: a code, 200 on success, and its data.
 */
public class Result {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
