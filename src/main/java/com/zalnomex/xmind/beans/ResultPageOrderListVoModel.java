/*
 * Response type that carries a ResultPageOrderListVo as data, which puts the orders at data.list.
 */
package com.zalnomex.xmind.beans;

public class ResultPageOrderListVoModel extends ResponseNodata {
    private ResultPageOrderListVo data;

    public ResultPageOrderListVo getData() {
        return data;
    }

    public void setData(ResultPageOrderListVo data) {
        this.data = data;
    }
}
