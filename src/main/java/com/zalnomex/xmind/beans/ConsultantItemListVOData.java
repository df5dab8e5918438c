/*
 * Serializable top-level consultant item with a uuid and a name. Its childItemList holds
 * ChildItemListBeanXData nodes, starts empty and is returned directly.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsultantItemListVOData implements Serializable {
    private String uuid;
    private String itemName;
    private List<ChildItemListBeanXData> childItemList = new ArrayList<>();

    public String getUuid() {
        return uuid;
    }

    public String getItemName() {
        return itemName;
    }

    public List<ChildItemListBeanXData> getChildItemList() {
        return childItemList;
    }
}
