/*
 * Holds a page of OrderListVoData entries in a list that starts empty.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ResultPageOrderListVo {
    private List<OrderListVoData> list = new ArrayList<>();

    public List<OrderListVoData> getList() {
        return list;
    }

    public void setList(List<OrderListVoData> list) {
        this.list = list;
    }
}
