/*
 * Extends ResponseNodata with one ApprovalData payload, which stays null until setData runs.
 */
package com.zalnomex.xmind.beans;

public class ApprovalModel extends ResponseNodata {

    private ApprovalData data;

    public ApprovalData getData() {
        return data;
    }

    public void setData(ApprovalData data) {
        this.data = data;
    }


}
