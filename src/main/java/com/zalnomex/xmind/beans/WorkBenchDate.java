/*
 * One workbench menu entry with code, menuName, icon, a sort order and an iconRes int.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class WorkBenchDate implements Serializable {
    private String code;
    private String menuName;
    private String icon;
    private int sort;
    private int iconRes;

    /**
     * Sets only menuName, sort and iconRes, so code and icon stay null after construction, and
     * getCode and getIcon return null.
     */
    public WorkBenchDate(String menuName, int sort, int iconRes) {
        this.menuName = menuName;
        this.sort = sort;
        this.iconRes = iconRes;
    }

    public String getCode() {
        return code;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getIcon() {
        return icon;
    }
}
