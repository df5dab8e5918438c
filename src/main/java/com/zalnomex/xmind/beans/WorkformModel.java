/*
 * Response model carrying one WorkformData payload on top of ResponseNodata.
 */
package com.zalnomex.xmind.beans;

public class WorkformModel extends ResponseNodata{
    WorkformData data;

    public WorkformData getData() {
        return data;
    }

    public void setData(WorkformData data) {
        this.data = data;
    }
}
