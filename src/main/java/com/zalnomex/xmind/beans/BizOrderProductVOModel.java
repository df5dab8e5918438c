/*
 * Extends ResponseNodata with a list of BizOrderProductVO items that starts empty, not null;
 * setData replaces the list reference.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class BizOrderProductVOModel extends ResponseNodata {
    private List<BizOrderProductVO> data = new ArrayList<>();

    public List<BizOrderProductVO> getData() {
        return data;
    }

    public void setData(List<BizOrderProductVO> data) {
        this.data = data;
    }
}
