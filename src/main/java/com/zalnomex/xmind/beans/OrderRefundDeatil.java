/*
 * Describes a refund request: the applicant's name, headImg and store, a state code with its
 * stateName text, the refund details in a nested OrderRefundDeatilBean, and a list of approval
 * records. All of these values are read-only through getters.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderRefundDeatil implements Serializable {
    private String name;
    private String headImg;
    private String storeName;
    private int state;
    private String stateName;
    /**
     * This field has the same name as the outer class but holds the nested type; it is null when
     * absent.
     */
    private OrderRefundDeatilBean orderRefundDeatil;
    /**
     * Starts as an empty list rather than null.
     */
    private List<ApprovalRecordListBean> approvalRecordList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public OrderRefundDeatilBean getOrderRefundDeatil() {
        return orderRefundDeatil;
    }

    public List<ApprovalRecordListBean> getApprovalRecordList() {
        return approvalRecordList;
    }

    public static class OrderRefundDeatilBean implements Serializable {
        private String orderUuid;
        private int orderType;
        private String custName;
        private String applyReason;
        /**
         * totalAmount and refundableAmount are strings, so parse them before comparing, because
         * text order differs from numeric order: "9.00" sorts after "10.00" as text.
         */
        private String totalAmount;
        private String refundableAmount;
        private List<ApprovalProductListBean> productList = new ArrayList<>();

        public String getOrderUuid() {
            return orderUuid;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getCustName() {
            return custName;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getRefundableAmount() {
            return refundableAmount;
        }

        public List<ApprovalProductListBean> getProductList() {
            return productList;
        }
    }
}
