/*
 * Response model that adds a single WorkOrderVOData payload to the inherited ResponseNodata
 * fields.
 */
package com.zalnomex.xmind.beans;

public class WorkOrderVOModel extends ResponseNodata{
    private WorkOrderVOData data;

    public WorkOrderVOData getData() {
        return data;
    }

    public void setData(WorkOrderVOData data) {
        this.data = data;
    }
}
