/*
 * One product line of an order with name, seePath, num and unitPrice strings, type and state
 * codes, a gift flag and a consume list.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderProductListBean implements Serializable {
    private String productName;
    private String seePath;
    private String num;
    private String unitPrice;
    private int orderType;
    /**
     * productState is the only settable field, so a line's state can be updated in place while its
     * other data stays fixed.
     */
    private int productState;
    private boolean gift;
    /**
     * Starts empty, and the getter returns this same list, so adding to it changes the line.
     */
    private List<ConsumeListBean> consumeList = new ArrayList<>();

    public String getProductName() {
        return productName;
    }

    public String getSeePath() {
        return seePath;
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

    public int getProductState() {
        return productState;
    }

    public void setProductState(int productState) {
        this.productState = productState;
    }

    public boolean isGift() {
        return gift;
    }

    public List<ConsumeListBean> getConsumeList() {
        return consumeList;
    }
}
