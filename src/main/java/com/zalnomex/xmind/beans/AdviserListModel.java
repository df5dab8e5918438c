/*
 * Response wrapper whose data is a list of ChildItemListBeanXData entries, initialised empty.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class AdviserListModel extends ResponseNodata {
    private List<ChildItemListBeanXData> data = new ArrayList<>();

    public List<ChildItemListBeanXData> getData() {
        return data;
    }
}
