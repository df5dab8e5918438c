/*
 * Holds a list of CustServerItemAppVo as data; the list starts empty, and setData replaces it
 * wholesale.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class CustServerItemAppVoModel {


    private List<CustServerItemAppVo> data = new ArrayList<>();

    public List<CustServerItemAppVo> getData() {
        return data;
    }

    public void setData(List<CustServerItemAppVo> data) {
        this.data = data;
    }
}
