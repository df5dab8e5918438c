/*
 * One order summary with uuid, type and state codes, payment amount and type, creation time, the
 * customer and the product lines.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListVoData implements Serializable {
    private String uuid;
    /**
     * orderType and orderState are raw ints that read as 0 when unset.
     */
    private int orderType;
    private int orderState;
    private String paymentAmount;
    private String payType;
    private String payTypeStr;
    private String createTime;
    private CustInfoBean custInfo;
    /**
     * Uses ProductListBean, not the OrderProductListBean that OrderInfoBean uses, so product lines
     * here carry no consume list or gift flag.
     */
    private List<ProductListBean> productList = new ArrayList<>();

    public String getUuid() {
        return uuid;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPaymentAmount() {
        return paymentAmount;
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

    public CustInfoBean getCustInfo() {
        return custInfo;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * A separate type from OrderInfoBean.CustInfoBean, even though its three string fields match.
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
