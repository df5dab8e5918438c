/*
 * Groups an order's info bean, refund info bean and list of approval entries into one object.
 */
package com.zalnomex.xmind.beans;

import java.util.List;

public class StoreOrderDetailVOModel {

    private OrderInfoBean orderInfo;
    private RefundInfoBean refundInfo;
    /**
     * Unlike several list fields in these beans, approvalList has no initial value, so
     * getApprovalList returns null until set.
     */
    private List<ApprovalListBean> approvalList;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public RefundInfoBean getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfoBean refundInfo) {
        this.refundInfo = refundInfo;
    }

    public List<ApprovalListBean> getApprovalList() {
        return approvalList;
    }

    public void setApprovalList(List<ApprovalListBean> approvalList) {
        this.approvalList = approvalList;
    }
}
