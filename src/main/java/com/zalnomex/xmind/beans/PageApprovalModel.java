/*
 * Response type that carries a PageApprovalData in its private data field, null until set.
 */
package com.zalnomex.xmind.beans;

public class PageApprovalModel extends ResponseNodata {
    private PageApprovalData data;

    public PageApprovalData getData() {
        return data;
    }

    public void setData(PageApprovalData data) {
        this.data = data;
    }
}
