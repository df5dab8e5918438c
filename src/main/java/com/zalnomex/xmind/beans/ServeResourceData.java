/*
 * Groups two lists of OperationUnitListVoData, one for instruments and one for products. Each
 * starts as an empty ArrayList, so its getter returns a non-null list until null is set. The
 * getters return the live lists rather than copies.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ServeResourceData {

    private List<OperationUnitListVoData> instrumnetList=new ArrayList<>();
    private List<OperationUnitListVoData> productList=new ArrayList<>();

    public List<OperationUnitListVoData> getInstrumnetList() {
        return instrumnetList;
    }

    public void setInstrumnetList(List<OperationUnitListVoData> instrumnetList) {
        this.instrumnetList = instrumnetList;
    }

    public List<OperationUnitListVoData> getProductList() {
        return productList;
    }

    public void setProductList(List<OperationUnitListVoData> productList) {
        this.productList = productList;
    }

}
