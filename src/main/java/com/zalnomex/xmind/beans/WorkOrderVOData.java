/*
 * One work order with the customer's head, name and phone, payment and discount amounts, pay type
 * text and pay time, plus its product lines.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkOrderVOData implements Serializable {
    private String customerHead;
    private String customerName;
    private String customerPhone;
    /**
     * Amounts are strings, so parse both before deriving a total from them.
     */
    private String paymentAmount;
    private String discountAmount;
    private String payTypeStr;
    private String payTime;
    /**
     * Uses ProductListBean, whose setters let each line's name, price, state and selection change
     * in place.
     */
    private List<ProductListBean> productList = new ArrayList<>();

    public String getCustomerHead() {
        return customerHead;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public String getPayTime() {
        return payTime;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }
}
