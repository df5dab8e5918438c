/*
 * Serializable consultation record with a uuid, the customer's uuid and name, seePath, createDate
 * and a list of ChildItemListBeanXData items. It mirrors the fields of
 * ConsultSheetItemDetailVODada, and ConsultionModel carries it as its payload.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsultionData implements Serializable{

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCustUuid() {
        return custUuid;
    }

    public void setCustUuid(String custUuid) {
        this.custUuid = custUuid;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getSeePath() {
        return seePath;
    }

    public void setSeePath(String seePath) {
        this.seePath = seePath;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<ChildItemListBeanXData> getItemList() {
        return itemList;
    }

    public void setItemList(List<ChildItemListBeanXData> itemList) {
        this.itemList = itemList;
    }

    private String uuid;
    private String custUuid;
    private String custName;
    private String seePath;
    private String createDate;
    /**
     * itemList starts empty while the strings start null; getItemList returns this same list
     * object, so a caller's additions change this record.
     */
    private List<ChildItemListBeanXData> itemList = new ArrayList<>();
}
