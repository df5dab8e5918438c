/*
 * One summary row with an int type, name, sumAmount and times strings, and an uncheckNum count.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class WorkFormSumVo implements Serializable {
    private int type;
    private String name;
    private String sumAmount;
    private String times;
    /**
     * An int count that reads 0 when unset.
     */
    private int uncheckNum;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public String getTimes() {
        return times;
    }

    public int getUncheckNum() {
        return uncheckNum;
    }
}
