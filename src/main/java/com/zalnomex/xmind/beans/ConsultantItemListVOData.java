package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ConsultantItemListVOData implements Serializable {
    private String uuid;
    private String itemName;

    public String getUuid() {
        return uuid;
    }

    public String getItemName() {
        return itemName;
    }
}
