/*
 * Write-only pair of uuid and number strings; the class offers setters but no getters.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ProductOlder2List implements Serializable {
    private String uuid;
    private String number;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
