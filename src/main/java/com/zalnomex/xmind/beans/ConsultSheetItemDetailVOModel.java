/*
 * Extends ResponseNodata and is Serializable, carrying one ConsultSheetItemDetailVODada as data,
 * which stays null until setData runs.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ConsultSheetItemDetailVOModel extends ResponseNodata implements Serializable {

    private ConsultSheetItemDetailVODada data;

    public ConsultSheetItemDetailVODada getData() {
        return data;
    }

    public void setData(ConsultSheetItemDetailVODada data) {
        this.data = data;
    }


}
