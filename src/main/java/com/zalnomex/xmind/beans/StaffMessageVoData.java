/*
 * Wraps a StaffMessageVoListData list that starts empty and is returned itself.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class StaffMessageVoData {
    private List<StaffMessageVoListData> list = new ArrayList<>();

    public List<StaffMessageVoListData> getList() {
        return list;
    }
}
