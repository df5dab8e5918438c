/*
 * Response wrapper whose data is a list of WorkBenchDate entries, the same type LoginModelBean
 * keeps in appMenuList.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class MenuVOModel extends ResponseNodata {
    private List<WorkBenchDate> data = new ArrayList<>();

    public List<WorkBenchDate> getData() {
        return data;
    }

    public void setData(List<WorkBenchDate> data) {
        this.data = data;
    }
}
