/*
 * Extends ResponseNodata with a list of BespeakChoiceListVo items that starts empty, not null;
 * setData replaces the list reference.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class BespeakChoiceListVoModel extends ResponseNodata {
    private List<BespeakChoiceListVo> data = new ArrayList<>();

    public List<BespeakChoiceListVo> getData() {
        return data;
    }

    public void setData(List<BespeakChoiceListVo> data) {
        this.data = data;
    }
}
