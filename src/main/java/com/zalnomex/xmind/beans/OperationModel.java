/*
 * Pairs the inherited ResponseNodata fields with one OperationData payload, which is null until
 * set.
 */
package com.zalnomex.xmind.beans;

public class OperationModel extends ResponseNodata {
    private OperationData data;

    public OperationData getData() {
        return data;
    }

    public void setData(OperationData data) {
        this.data = data;
    }
}
