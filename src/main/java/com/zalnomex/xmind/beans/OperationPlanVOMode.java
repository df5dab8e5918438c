/*
 * Wraps a list of OperationPlanVO entries. It starts as an empty ArrayList, so getList returns
 * null only after setList(null).
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class OperationPlanVOMode {
    private List<OperationPlanVO> list = new ArrayList<>();

    public List<OperationPlanVO> getList() {
        return list;
    }

    public void setList(List<OperationPlanVO> list) {
        this.list = list;
    }

}
