/*
 * Holds OperationSheetPageVO entries in a list that starts empty. OperationSheetPageVOModel
 * carries it as its data.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class OperationSheetPageModel extends ResponseNodata {
    private List<OperationSheetPageVO> list = new ArrayList<>();

    public List<OperationSheetPageVO> getList() {
        return list;
    }

    public void setList(List<OperationSheetPageVO> list) {
        this.list = list;
    }
}
