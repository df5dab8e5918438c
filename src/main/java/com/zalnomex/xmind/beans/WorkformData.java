/*
 * Work form view with the customer's head, name and phone, a refundTime string, a ShoppingData
 * list of details and a WorkformDataBean list.
 */
package com.zalnomex.xmind.beans;

import com.zalnomex.xmind.beans.shopping.ShoppingData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkformData implements Serializable {
    private String customerHead;
    private String customerName;
    private String customerPhone;
    private String refundTime;
    /**
     * details and list both start empty and are returned themselves, so callers that add items
     * change this object.
     */
    private List<ShoppingData> details = new ArrayList<>();
    private List<WorkformDataBean> list = new ArrayList<>();

    public String getCustomerHead() {
        return customerHead;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public List<ShoppingData> getDetails() {
        return details;
    }

    public List<WorkformDataBean> getList() {
        return list;
    }
}
