/*
 * Holds a single ReturnVisitRecordDate as data on the ResponseNodata base and is Serializable as a
 * whole; data stays null until set.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

//回访记录
public class ReturnVisitRecordModel extends ResponseNodata implements Serializable {

    private ReturnVisitRecordDate data;

    public ReturnVisitRecordDate getData() {
        return data;
    }

    public void setData(ReturnVisitRecordDate data) {
        this.data = data;
    }
}
