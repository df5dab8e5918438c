/*
 * Holds one StoreOrderDetailVOModel as package-visible data on the ResponseNodata base.
 */
package com.zalnomex.xmind.beans;

public class StoreOrderDetailModel extends ResponseNodata {

    StoreOrderDetailVOModel data;

    public StoreOrderDetailVOModel getData() {
        return data;
    }

    public void setData(StoreOrderDetailVOModel data) {
        this.data = data;
    }

}
