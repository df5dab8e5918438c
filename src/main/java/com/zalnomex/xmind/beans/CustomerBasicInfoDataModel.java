/*
 * Serializable response wrapper around a list of CustomerBasicInfoData; the list starts empty, and
 * setData stores the caller's list itself rather than a copy.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerBasicInfoDataModel extends ResponseNodata implements Serializable{


    private List<CustomerBasicInfoData> data = new ArrayList<>();

    public List<CustomerBasicInfoData> getData() {
        return data;
    }

    public void setData(List<CustomerBasicInfoData> data) {
        this.data = data;
    }
}
