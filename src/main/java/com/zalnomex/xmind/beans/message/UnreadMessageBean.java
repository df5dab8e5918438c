/*
 * Holds unread message counts in three categories plus a total, as plain int fields with getters
 * and setters.
 */
package com.zalnomex.xmind.beans.message;

import java.io.Serializable;

public class UnreadMessageBean implements Serializable{

    /**
     * DISCOUNT : 1
     * RECOMMEND : 2
     * SERVICE : 0
     * total : 3
     */

    private int DISCOUNT;
    private int RECOMMEND;
    private int SERVICE;
    /**
     * total is stored, not computed: the sample gives 1 + 2 + 0 = 3, but nothing here keeps it
     * equal to the sum of the three counters.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSERVICE() {
        return SERVICE;
    }

    public void setSERVICE(int SERVICE) {
        this.SERVICE = SERVICE;
    }

    public int getRECOMMEND() {
        return RECOMMEND;
    }

    public void setRECOMMEND(int RECOMMEND) {
        this.RECOMMEND = RECOMMEND;
    }

    public int getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(int DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }
}
