/*
 * Response type with a ReceptionDetailVoModel as data, so the entries sit at data.list.
 */
package com.zalnomex.xmind.beans;

public class ReceptionDetailVoPageModel extends ResponseNodata {
    private ReceptionDetailVoModel data;

    public ReceptionDetailVoModel getData() {
        return data;
    }

    public void setData(ReceptionDetailVoModel data) {
        this.data = data;
    }
}
