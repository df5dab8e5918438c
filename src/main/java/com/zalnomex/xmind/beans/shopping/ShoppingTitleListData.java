/*
 * Serializable item that pairs a name with an integer type, both set only through its
 * constructors.
 */
package com.zalnomex.xmind.beans.shopping;

import java.io.Serializable;

public class ShoppingTitleListData implements Serializable {
    /**
     * No method here assigns uuid, so getUuid returns null unless a deserializer filled it.
     */
    private String uuid;
    private String name;
    private int type;

    /**
     * The one-argument form leaves type at its default of 0.
     */
    public ShoppingTitleListData(String name) {
        this.name = name;
    }

    public ShoppingTitleListData(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
