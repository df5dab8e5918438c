/*
 * Holds a list of ReturnVisitRecordVO rows. The list starts empty, so getList is non-null until
 * null is set.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ReturnVisitRecordVOMode {


    private List<ReturnVisitRecordVO> list = new ArrayList<>();


    public List<ReturnVisitRecordVO> getList() {
        return list;
    }

    public void setList(List<ReturnVisitRecordVO> list) {
        this.list = list;
    }
}
