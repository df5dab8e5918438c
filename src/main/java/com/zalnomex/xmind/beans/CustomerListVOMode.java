/*
 * Wraps a CustomerListVO list that starts empty and is returned itself, not a copy.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class CustomerListVOMode {
    private List<CustomerListVO> list = new ArrayList<>();

    public List<CustomerListVO> getList() {
        return list;
    }
}
