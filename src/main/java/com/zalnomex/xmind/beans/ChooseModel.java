/*
 * Extends ResponseNodata and is Serializable, holding a ChooseData list that starts empty, so
 * getData returns non-null until setData stores null.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseModel extends ResponseNodata implements Serializable {
    private List<ChooseData> data = new ArrayList<>();

    public List<ChooseData> getData() {
        return data;
    }

    public void setData(List<ChooseData> data) {
        this.data = data;
    }
}
