/*
 * Extends ResponseNodata and is Serializable, carrying one CustomerBasicInfoData as data, null
 * until setData runs.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class CustInfoModel extends ResponseNodata implements Serializable {


    private CustomerBasicInfoData data;

    public CustomerBasicInfoData getData() {
        return data;
    }

    public void setData(CustomerBasicInfoData data) {
        this.data = data;
    }


}
