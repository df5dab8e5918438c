/*
 * Serializable read-only pair of a product name and its seePath string.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class BizOrderProductVO implements Serializable {
    private String productName;
    private String seePath;

    public String getProductName() {
        return productName;
    }

    public String getSeePath() {
        return seePath;
    }
}
