/*
 * Response type that carries an OperationPlanVOMode as data, so the plan entries sit at data.list.
 */
package com.zalnomex.xmind.beans;

/**
 * 获取门店手术计划单的分页
 */

public class OperationPlanVOPage extends ResponseNodata {
    private OperationPlanVOMode data;

    public OperationPlanVOMode getData() {
        return data;
    }

    public void setData(OperationPlanVOMode data) {
        this.data = data;
    }
}
