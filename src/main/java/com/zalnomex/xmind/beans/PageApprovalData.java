/*
 * Wraps a PageApprovalListData list that starts empty and is returned itself, not copied.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class PageApprovalData {
    private List<PageApprovalListData> list = new ArrayList<>();

    public List<PageApprovalListData> getList() {
        return list;
    }
}
