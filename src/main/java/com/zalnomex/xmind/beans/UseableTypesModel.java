/*
 * Response model whose payload is a list of UseableTypesData, added to the fields inherited from
 * ResponseNodata.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class UseableTypesModel extends ResponseNodata{
    private List<UseableTypesData> data = new ArrayList<>();

    public List<UseableTypesData> getData() {
        return data;
    }

    public void setData(List<UseableTypesData> data) {
        this.data = data;
    }
}
