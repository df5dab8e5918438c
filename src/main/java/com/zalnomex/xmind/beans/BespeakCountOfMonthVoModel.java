/*
 * Extends ResponseNodata with a list of BespeakCountOfMonthVo items that starts empty, not null;
 * setData swaps in the given list reference.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class BespeakCountOfMonthVoModel extends ResponseNodata {
    private List<BespeakCountOfMonthVo> data = new ArrayList<>();

    public List<BespeakCountOfMonthVo> getData() {
        return data;
    }

    public void setData(List<BespeakCountOfMonthVo> data) {
        this.data = data;
    }
}
