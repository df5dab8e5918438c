/*
 * Holds a list of ReceptionDetailVo entries that starts empty, so a read before setList gets an
 * empty list.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ReceptionDetailVoModel {
    private List<ReceptionDetailVo> list = new ArrayList<>();

    public List<ReceptionDetailVo> getList() {
        return list;
    }

    public void setList(List<ReceptionDetailVo> list) {
        this.list = list;
    }

}
