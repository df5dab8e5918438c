/*
 * Two read-only int counts, num1 and num2, each 0 when unset.
 */
package com.zalnomex.xmind.beans;

public class ReturnVisiteAndBespeakNumVo {
    private int num1;
    private int num2;

    public int getNum1() {
        return num1;
    }

    public int getNum2() {
        return num2;
    }
}
