/*
 * Refund figures and times held as read-only strings: refundAmount, maxRefundAmount, createTime,
 * refundTime and descr. Nothing here checks refundAmount against maxRefundAmount.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class RefundInfoBean implements Serializable {
    private String refundAmount;
    private String maxRefundAmount;
    private String createTime;
    private String refundTime;
    private String descr;

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getMaxRefundAmount() {
        return maxRefundAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getDescr() {
        return descr;
    }
}
