/*
 * Serializable read-only entry with a name, a count and a unit, all strings, so the count is not
 * parsed here.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class AppOperationSheetDetailPrepareListBean implements Serializable {
    private String name;
    private String count;
    private String unit;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getUnit() {
        return unit;
    }
}
