/*
 * Response wrapper whose data is a list of CustSupplierData, empty until it is replaced through
 * setData.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class CustSupplierModel extends ResponseNodata {
    private List<CustSupplierData> data = new ArrayList<>();

    public List<CustSupplierData> getData() {
        return data;
    }

    public void setData(List<CustSupplierData> data) {
        this.data = data;
    }
}
