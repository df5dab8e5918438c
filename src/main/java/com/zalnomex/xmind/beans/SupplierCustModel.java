/*
 * Response model that adds a SupplierCustData payload to the fields inherited from ResponseNodata.
 */
package com.zalnomex.xmind.beans;

public class SupplierCustModel extends ResponseNodata {
    public SupplierCustData data;

    public SupplierCustData getData() {
        return data;
    }

    public void setData(SupplierCustData data) {
        this.data = data;
    }
}
