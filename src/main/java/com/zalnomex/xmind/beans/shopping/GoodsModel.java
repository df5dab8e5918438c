/*
 * Response wrapper that adds a data field holding one GoodsBean to the ResponseNodata base.
 */
package com.zalnomex.xmind.beans.shopping;

import com.zalnomex.xmind.beans.ResponseNodata;

public class GoodsModel extends ResponseNodata {

    private GoodsBean data;

    public GoodsBean getData() {
        return data;
    }

    public void setData(GoodsBean data) {
        this.data = data;
    }
}
