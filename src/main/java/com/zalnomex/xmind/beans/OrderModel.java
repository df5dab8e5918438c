/*
 * Holds a list of ProductVOList items from the shopping package; the list starts empty.
 */
package com.zalnomex.xmind.beans;

import com.zalnomex.xmind.beans.shopping.ProductVOList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderModel implements Serializable {
    /**
     * Public, so the list can be read or swapped directly, bypassing the accessors.
     */
    public List<ProductVOList> mProductVOList = new ArrayList<>();

    public List<ProductVOList> getmProductVOList() {
        return mProductVOList;
    }

    public void setmProductVOList(List<ProductVOList> mProductVOList) {
        this.mProductVOList = mProductVOList;
    }
}
