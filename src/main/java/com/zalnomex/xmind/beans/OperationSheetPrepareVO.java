/*
 * Groups preparation items by type. The PrepareTypeVOData list starts empty, and each entry holds
 * its own prepare list.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperationSheetPrepareVO implements Serializable{
    private List<PrepareTypeVOData> prepareTypeList = new ArrayList<>();

    public List<PrepareTypeVOData> getPrepareTypeList() {
        return prepareTypeList;
    }

    public void setPrepareTypeList(List<PrepareTypeVOData> prepareTypeList) {
        this.prepareTypeList = prepareTypeList;
    }
}
