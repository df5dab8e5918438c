/*
 * Response type whose data is a list of UnitListBean that starts empty.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class OperationSheetDetailModel extends ResponseNodata {
    /**
     * The field has package access, so classes in this package can reach it without the accessors.
     */
    List<UnitListBean> data = new ArrayList<>();

    public List<UnitListBean> getData() {
        return data;
    }

    public void setData(List<UnitListBean> data) {
        this.data = data;
    }
}
