/*
 * Response wrapper carrying one CustServerItemDetailVO as data, null until set.
 */
package com.zalnomex.xmind.beans;

public class CustServerItemDetailVOModel extends ResponseNodata {
    CustServerItemDetailVO data;

    public CustServerItemDetailVO getData() {
        return data;
    }

    public void setData(CustServerItemDetailVO data) {
        this.data = data;
    }
}
