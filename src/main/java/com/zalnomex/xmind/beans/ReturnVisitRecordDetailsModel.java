/*
 * Pairs one ReturnVisitRecordDetailsDate as data with the ResponseNodata base and marks the whole
 * response Serializable; data is null until set.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

// 回访记录详情
public class ReturnVisitRecordDetailsModel extends ResponseNodata implements Serializable {

    private ReturnVisitRecordDetailsDate data;

    public ReturnVisitRecordDetailsDate getData() {
        return data;
    }

    public void setData(ReturnVisitRecordDetailsDate data) {
        this.data = data;
    }
}
