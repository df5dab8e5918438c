/*
 * Serializable per-day bespeak count entry: a date and its display string, an ifBeforeToday marker
 * and four int counts.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class BespeakCountOfMonthVo implements Serializable {
    private String date;
    private String dateStr;
    /**
     * Starts at 3 rather than 0, so an entry never passed through setIfBeforeToday reads as 3.
     */
    private int ifBeforeToday = 3;
    private int count1;
    private int count2;
    private int count3;
    private int count4;

    public String getDate() {
        return date;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getIfBeforeToday() {
        return ifBeforeToday;
    }

    public void setIfBeforeToday(int ifBeforeToday) {
        this.ifBeforeToday = ifBeforeToday;
    }

    public int getCount1() {
        return count1;
    }

    public int getCount2() {
        return count2;
    }

    public int getCount3() {
        return count3;
    }

    public int getCount4() {
        return count4;
    }
}
