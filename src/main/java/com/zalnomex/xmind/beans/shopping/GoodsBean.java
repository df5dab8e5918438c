/*
 * Holds a GoodsListBean list that starts empty. setGoodsList swaps in the passed list itself, and
 * passing null makes getGoodsList return null.
 */
package com.zalnomex.xmind.beans.shopping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsBean implements Serializable {
    private List<GoodsListBean> goodsList = new ArrayList<>();

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }
}
