/*
 * One store with uuid, name and supplierCode strings, each read-only and null when unset.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class StoreInfolistBean implements Serializable {
    private String uuid;
    private String name;
    private String supplierCode;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getSupplierCode() {
        return supplierCode;
    }
}
