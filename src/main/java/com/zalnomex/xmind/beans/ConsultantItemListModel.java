/*
 * Extends ResponseNodata and is Serializable, holding a list of ChildItemListBeanXData, the
 * element type also used by the itemList of the sheet detail classes.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsultantItemListModel extends ResponseNodata implements Serializable {

    private List<ChildItemListBeanXData> data = new ArrayList<>();

    public List<ChildItemListBeanXData> getData() {
        return data;
    }

    public void setData(List<ChildItemListBeanXData> data) {
        this.data = data;
    }


}
