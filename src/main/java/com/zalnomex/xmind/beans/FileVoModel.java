/*
 * Response wrapper carrying one FileVoData as data, null until set.
 */
package com.zalnomex.xmind.beans;

public class FileVoModel extends ResponseNodata {
    private FileVoData data;

    public FileVoData getData() {
        return data;
    }

    public void setData(FileVoData data) {
        this.data = data;
    }
}
