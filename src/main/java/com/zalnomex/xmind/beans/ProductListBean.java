/*
 * One product line with name, seePath, num, actualPrice, state and a select flag. The name, price,
 * state and selection can be changed in place, while seePath and num are read-only.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ProductListBean implements Serializable {
    private String productName;
    private String seePath;
    private String num;
    private String actualPrice;
    private int productState;
    private boolean select;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSeePath() {
        return seePath;
    }

    public String getNum() {
        return num;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    /**
     * actualPrice is a string, so this stores the text as given with no number check.
     */
    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public int getProductState() {
        return productState;
    }

    public void setProductState(int productState) {
        this.productState = productState;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
