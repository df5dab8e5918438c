/*
 * Serializable read-only pair of a product name and a consumed amount, with the amount kept as a
 * string.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ConsumeListBean implements Serializable {
    private String productName;
    private String consumeNum;

    public String getProductName() {
        return productName;
    }

    public String getConsumeNum() {
        return consumeNum;
    }
}
