/*
 * Serializable response wrapper holding a list of OperationCustomerData; the list starts empty,
 * and serializing the wrapper also serializes each entry in it.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperationCustomerModel extends ResponseNodata implements Serializable{

    private List<OperationCustomerData> data = new ArrayList<>();

    public List<OperationCustomerData> getData() {
        return data;
    }

    public void setData(List<OperationCustomerData> data) {
        this.data = data;
    }
}
