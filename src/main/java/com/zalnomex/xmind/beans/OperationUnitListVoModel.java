/*
 * Response type whose data is a list of OperationUnitListVoData, the element type
 * OperationUnitListData also holds, and the list starts empty.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据子服务Uuid、服务项目查询手术单元列表
 */

public class OperationUnitListVoModel extends ResponseNodata {
    private List<OperationUnitListVoData> data = new ArrayList<>();

    public List<OperationUnitListVoData> getData() {
        return data;
    }

    public void setData(List<OperationUnitListVoData> data) {
        this.data = data;
    }
}
