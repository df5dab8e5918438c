/*
 * Response type that holds an OrderDetailVOData as data. The field has package access rather than
 * private.
 */
package com.zalnomex.xmind.beans;

public class OrderDetailVOModel extends ResponseNodata {
    OrderDetailVOData data;

    public OrderDetailVOData getData() {
        return data;
    }

    public void setData(OrderDetailVOData data) {
        this.data = data;
    }
}
