/*
 * Extends ResponseNodata with a single CustAccountVOData payload, null until setData runs.
 */
package com.zalnomex.xmind.beans;

public class CustAccountModel extends ResponseNodata {

    private CustAccountVOData data;

    public CustAccountVOData getData() {
        return data;
    }

    public void setData(CustAccountVOData data) {
        this.data = data;
    }


}
