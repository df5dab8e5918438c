/*
 * Response wrapper that adds a data field holding one GoodsDetailBean to the ResponseNodata base.
 */
package com.zalnomex.xmind.beans.shopping;

import com.zalnomex.xmind.beans.ResponseNodata;

public class GoodsDetailModel extends ResponseNodata {

    private GoodsDetailBean data;

    public GoodsDetailBean getData() {
        return data;
    }

    public void setData(GoodsDetailBean data) {
        this.data = data;
    }
}
