/*
 * Serializable response wrapper whose data is a list of CustServerItemListData; it starts empty,
 * so getData returns null only after setData is given null.
 */
package com.zalnomex.xmind.beans;

import com.zalnomex.xmind.CustServerItemListData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustServerItemListMode extends ResponseNodata implements Serializable{
    private List<CustServerItemListData> data = new ArrayList<>();

    public List<CustServerItemListData> getData() {
        return data;
    }

    public void setData(List<CustServerItemListData> data) {
        this.data = data;
    }
}
