/*
 * Wraps a list of WorkFormSumVo, exposed as getList and setList; the list starts empty rather than
 * null.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class WorkFormSumHomeListVo {

    List<WorkFormSumVo> workFormSumVoList = new ArrayList<>();

    public List<WorkFormSumVo> getList() {
        return workFormSumVoList;
    }

    public void setList(List<WorkFormSumVo> list) {
        this.workFormSumVoList = list;
    }
}
