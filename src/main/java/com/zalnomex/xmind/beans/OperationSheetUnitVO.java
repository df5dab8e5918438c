/*
 * One operation unit with a name, a skip flag and a state, where the flag and the state are both
 * int codes.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class OperationSheetUnitVO implements Serializable{
    /**
     * ifSkip is an int, not a boolean. It reads 0 while unset, and no value is checked here.
     */
    private int ifSkip;
    private String unitName;
    private int state;

    public int getIfSkip() {
        return ifSkip;
    }

    public void setIfSkip(int ifSkip) {
        this.ifSkip = ifSkip;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
