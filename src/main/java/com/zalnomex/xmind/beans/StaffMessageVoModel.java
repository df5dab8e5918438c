/*
 * Holds one StaffMessageVoData as package-visible data on the ResponseNodata base.
 */
package com.zalnomex.xmind.beans;

public class StaffMessageVoModel extends ResponseNodata {
    StaffMessageVoData data;

    public StaffMessageVoData getData() {
        return data;
    }

    public void setData(StaffMessageVoData data) {
        this.data = data;
    }



}
