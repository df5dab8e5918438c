/*
 * Extends ResponseNodata with a list of CustAccountVOData that starts empty, not null; setData
 * replaces the list reference.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class CustAccountVOModel extends ResponseNodata {
    private List<CustAccountVOData> data = new ArrayList<>();

    public List<CustAccountVOData> getData() {
        return data;
    }

    public void setData(List<CustAccountVOData> data) {
        this.data = data;
    }
}
