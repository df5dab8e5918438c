/*
 * Extends ResponseNodata with two separate lists of ConsultantSheetListData, list and data, both
 * starting empty; ConsultantSheetModel nests this class as its own data.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ConsultantSheetListModel extends ResponseNodata {

    private List<ConsultantSheetListData> list = new ArrayList<>();

    public List<ConsultantSheetListData> getList() {
        return list;
    }

    public void setList(List<ConsultantSheetListData> list) {
        this.list = list;
    }

    public List<ConsultantSheetListData> getData() {
        return data;
    }

    public void setData(List<ConsultantSheetListData> data) {
        this.data = data;
    }

    /**
     * data is a separate list from list, so setting one leaves the other unchanged and each must
     * be read through its own getter.
     */
    private List<ConsultantSheetListData> data = new ArrayList<>();
}
