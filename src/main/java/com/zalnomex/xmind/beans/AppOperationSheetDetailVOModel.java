/*
 * Response wrapper whose data is a single AppOperationSheetDetailVO object.
 */
package com.zalnomex.xmind.beans;

public class AppOperationSheetDetailVOModel extends ResponseNodata {
    private AppOperationSheetDetailVO data;

    public AppOperationSheetDetailVO getData() {
        return data;
    }
}
