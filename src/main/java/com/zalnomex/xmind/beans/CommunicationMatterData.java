/*
 * Serializable mutable entry for one selectable item: uuid, name and price as strings, int num and
 * consumeNum, a sub-server link and two boolean flags, select and moreNum. Most fields have
 * setters so screens can build or edit entries. consumeNum, subServerUuid and subServerName can be
 * written but have no getters here.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class CommunicationMatterData implements Serializable {
    private String uuid;
    private String name;
    /**
     * Price stays a string while num is an int, so a total needs the price parsed first.
     */
    private String price;
    private int num;
    private int consumeNum;
    private String subServerUuid;
    private String subServerName;
    private boolean select;
    private boolean moreNum;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setConsumeNum(int consumeNum) {
        this.consumeNum = consumeNum;
    }

    public void setSubServerUuid(String subServerUuid) {
        this.subServerUuid = subServerUuid;
    }

    public void setSubServerName(String subServerName) {
        this.subServerName = subServerName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isMoreNum() {
        return moreNum;
    }

    public void setMoreNum(boolean moreNum) {
        this.moreNum = moreNum;
    }
}
