/*
 * One gift entry made of a name and a number, where number is kept as a string, not a numeric
 * type.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class GiftListBean implements Serializable {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
