/*
 * Describes one order in detail: its number, type and state codes, several money amounts, payment
 * type, times, the customer and the product lines. Every field has only a getter. The product list
 * is returned itself rather than copied, so it can still be changed through that getter.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderInfoBean implements Serializable {
    private String orderNo;
    private int orderType;
    private int orderState;
    /**
     * Amounts are strings, so any sum or comparison must parse them first; an unset amount is
     * null, not zero.
     */
    private String orderAmount;
    private String paymentAmount;
    private String discountAmount;
    private String storeDiscountAmount;
    private String payType;
    private String payTypeStr;
    private String createTime;
    private String payTime;
    /**
     * May be null when no customer was set, so check it before reading its fields.
     */
    private CustInfoBean custInfo;
    private List<OrderProductListBean> productList = new ArrayList<>();

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getStoreDiscountAmount() {
        return storeDiscountAmount;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public CustInfoBean getCustInfo() {
        return custInfo;
    }

    public List<OrderProductListBean> getProductList() {
        return productList;
    }

    /**
     * A nested customer record that is separate from the CustInfoBean nested in OrderListVoData,
     * so the two types cannot be assigned to each other even though their fields match.
     */
    public static class CustInfoBean implements Serializable {
        private String custName;
        private String phone;
        private String seePath;

        public String getCustName() {
            return custName;
        }

        public String getPhone() {
            return phone;
        }

        public String getSeePath() {
            return seePath;
        }
    }
}
