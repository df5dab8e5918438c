/*
 * Splits CustServerItemListData entries into two lists, supportList and notSupportList, both
 * starting empty so callers can iterate without null checks.
 */
package com.zalnomex.xmind.beans;

import com.zalnomex.xmind.CustServerItemListData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustServerItemDetailVO implements Serializable {
    /**
     * The two lists are independent; nothing here stops one entry from appearing in both.
     */
    private List<CustServerItemListData> notSupportList = new ArrayList<>();
    private List<CustServerItemListData> supportList = new ArrayList<>();

    public List<CustServerItemListData> getNotSupportList() {
        return notSupportList;
    }

    public void setNotSupportList(List<CustServerItemListData> notSupportList) {
        this.notSupportList = notSupportList;
    }

    public List<CustServerItemListData> getSupportList() {
        return supportList;
    }

    public void setSupportList(List<CustServerItemListData> supportList) {
        this.supportList = supportList;
    }
}
