/*
 * Holds a list of StoreInfolistBean as data on the ResponseNodata base. The list starts empty, so
 * getData is non-null until null is set.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class StaffStoreListModel extends ResponseNodata {

    private List<StoreInfolistBean> data=new ArrayList<>();

    public List<StoreInfolistBean> getData() {
        return data;
    }

    public void setData(List<StoreInfolistBean> data) {
        this.data = data;
    }

}
