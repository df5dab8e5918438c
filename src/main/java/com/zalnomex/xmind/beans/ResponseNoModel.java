/*
 * Adds a string data to the inherited code and msg; it is null when unset.
 */
package com.zalnomex.xmind.beans;

public class ResponseNoModel extends ResponseNodata {
    private String data;

    public String getData() {
        return data;
    }
}
