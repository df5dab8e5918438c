/*
 * One prepared item with name, count, num and unit strings, each read-only.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class OperationSheetPrepareData implements Serializable {
    private String name;
    private String count;
    private String num;
    private String unit;
    /**
     * Public with no accessor, so callers read and write type directly.
     */
    public int type;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }
}
