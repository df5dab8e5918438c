/*
 * Response type with an OperationSheetPageModel as data, which puts the sheet entries two levels
 * down at data.list.
 */
package com.zalnomex.xmind.beans;

public class OperationSheetPageVOModel extends ResponseNodata {
    private OperationSheetPageModel data;

    public OperationSheetPageModel getData() {
        return data;
    }

    public void setData(OperationSheetPageModel data) {
        this.data = data;
    }
}
