/*
 * Extends ResponseNodata and is Serializable, holding a list of ConsultantItemListVOData that
 * starts empty; setData replaces the list reference.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsultantItemListVOModel extends ResponseNodata implements Serializable {
    private List<ConsultantItemListVOData> data = new ArrayList<>();

    public List<ConsultantItemListVOData> getData() {
        return data;
    }

    public void setData(List<ConsultantItemListVOData> data) {
        this.data = data;
    }
}
