/*
 * Adds a boolean data to the inherited code and msg; unset, it reads false.
 */
package com.zalnomex.xmind.beans;

public class ResponseBooleanModel extends ResponseNodata {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
