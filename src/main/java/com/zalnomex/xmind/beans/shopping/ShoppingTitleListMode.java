/*
 * Response wrapper whose data is a list of ShoppingTitleListData. The list starts empty, so
 * getData returns a non-null list unless setData is passed null.
 */
package com.zalnomex.xmind.beans.shopping;

import com.zalnomex.xmind.beans.ResponseNodata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingTitleListMode extends ResponseNodata implements Serializable {
    private List<ShoppingTitleListData> data = new ArrayList<>();

    public List<ShoppingTitleListData> getData() {
        return data;
    }

    public void setData(List<ShoppingTitleListData> data) {
        this.data = data;
    }
}
