/*
 * One preparation category: a type name, a selection flag, and the OperationSheetPrepareData items
 * under it, which start empty.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrepareTypeVOData implements Serializable{
    /**
     * The field is named isSelect, but the accessors are isSelect and setSelect. So the bean
     * property is select, while the field name is isSelect.
     */
    private boolean isSelect;
    //手术准备分类名称
    private String typeName;
    private List<OperationSheetPrepareData> prepareList = new ArrayList<>();

    public List<OperationSheetPrepareData> getPrepareList() {
        return prepareList;
    }

    public void setPrepareList(List<OperationSheetPrepareData> prepareList) {
        this.prepareList = prepareList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
