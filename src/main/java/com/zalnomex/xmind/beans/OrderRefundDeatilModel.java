/*
 * Response type with an OrderRefundDeatil as data; the field has package access and is null until
 * set.
 */
package com.zalnomex.xmind.beans;

public class OrderRefundDeatilModel extends ResponseNodata {
    OrderRefundDeatil data;

    public OrderRefundDeatil getData() {
        return data;
    }

    public void setData(OrderRefundDeatil data) {
        this.data = data;
    }
}
