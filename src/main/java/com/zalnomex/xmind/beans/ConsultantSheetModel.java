/*
 * Nests a ConsultantSheetListModel as data, so sheet rows sit one level down under its list or
 * data; it stays null until set.
 */
package com.zalnomex.xmind.beans;

public class ConsultantSheetModel extends ResponseNodata {

    private ConsultantSheetListModel data;

    public ConsultantSheetListModel getData() {
        return data;
    }

    public void setData(ConsultantSheetListModel data) {
        this.data = data;
    }

}
