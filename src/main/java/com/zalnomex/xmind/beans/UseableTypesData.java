/*
 * A name with an int type code; when unset, type reads as 0.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class UseableTypesData implements Serializable {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
