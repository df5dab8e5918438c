/*
 * Base response with an int code and a msg string, to which the subclasses add data.
 */
package com.zalnomex.xmind.beans;

public class ResponseNodata {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
