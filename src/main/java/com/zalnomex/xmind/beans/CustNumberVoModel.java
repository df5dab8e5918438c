/*
 * Wraps a single CustNumberVo as data, which stays null until set.
 */
package com.zalnomex.xmind.beans;

public class CustNumberVoModel {

    private CustNumberVo data;

    public CustNumberVo getData() {
        return data;
    }

    public void setData(CustNumberVo data) {
        this.data = data;
    }

}
