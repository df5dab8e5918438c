/*
 * Pairs one product UUID with a quantity. Both are kept as Strings with no checks, so a
 * non-numeric num is stored and returned exactly as given.
 */
package com.zalnomex.xmind.beans.shopping;

import java.io.Serializable;

public class ProductVOList implements Serializable {

    private String num;
    private String productUuid;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

}
