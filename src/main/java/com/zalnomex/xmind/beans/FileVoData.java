/*
 * Holds a single uuid string that this class lets callers read but not set.
 */
package com.zalnomex.xmind.beans;

public class FileVoData {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
