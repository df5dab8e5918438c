/*
 * Serializable read-only product line of an approval: name, quantity and unit price as strings, an
 * int order type and a gift flag read through isIsGift.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ApprovalProductListBean implements Serializable {
    private String productName;
    private String num;
    private String unitPrice;
    private int orderType;
    private boolean isGift;

    public String getProductName() {
        return productName;
    }

    public String getNum() {
        return num;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public boolean isIsGift() {
        return isGift;
    }
}
