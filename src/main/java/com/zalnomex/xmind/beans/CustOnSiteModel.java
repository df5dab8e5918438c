/*
 * Response wrapper whose data is a list of CustomerBasicInfoData, starting as an empty list rather
 * than null.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class CustOnSiteModel extends ResponseNodata {
    List<CustomerBasicInfoData> data = new ArrayList<>();

    public List<CustomerBasicInfoData> getData() {
        return data;
    }

    public void setData(List<CustomerBasicInfoData> data) {
        this.data = data;
    }
}
