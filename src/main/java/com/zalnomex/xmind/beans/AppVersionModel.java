/*
 * Response wrapper whose data is one AppVersionData version record.
 */
package com.zalnomex.xmind.beans;

public class AppVersionModel extends ResponseNodata {
    private AppVersionData data;

    public AppVersionData getData() {
        return data;
    }
}
