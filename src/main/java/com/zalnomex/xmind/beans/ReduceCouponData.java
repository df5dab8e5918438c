/*
 * Wraps a ReduceCouponListData list that starts empty and is returned itself, not a copy.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReduceCouponData implements Serializable {
    private List<ReduceCouponListData> list = new ArrayList<>();

    public List<ReduceCouponListData> getList() {
        return list;
    }
}
