/*
 * Puts a ReturnVisitRecordVOMode as data on the ResponseNodata base; data is null until set.
 */
package com.zalnomex.xmind.beans;

public class ReturnVisitRecordVOPage extends ResponseNodata {

    private ReturnVisitRecordVOMode data;

    public ReturnVisitRecordVOMode getData() {
        return data;
    }

    public void setData(ReturnVisitRecordVOMode data) {
        this.data = data;
    }
}
