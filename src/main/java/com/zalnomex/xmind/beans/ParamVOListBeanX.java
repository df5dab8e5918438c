/*
 * Groups an item name and type with a consumable name and type and the list of ParamVOListBean
 * values that goes with them.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParamVOListBeanX implements Serializable {
    private String itemName;
    private int itemType;
    private String consumableName;
    private int consumableType;
    private List<ParamVOListBean> paramList = new ArrayList<>();

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getConsumableName() {
        return consumableName;
    }

    public int getConsumableType() {
        return consumableType;
    }

    public List<ParamVOListBean> getParamList() {
        return paramList;
    }

    /**
     * Replaces the list reference rather than copying its items, so later changes to the passed
     * list show here; passing null makes getParamList return null.
     */
    public void setParamList(List<ParamVOListBean> paramList) {
        this.paramList = paramList;
    }
}
