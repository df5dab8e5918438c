/*
 * Serializable key and value entry that also carries a boolean isList flag and a string list that
 * starts empty, all exposed through getters only.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyTypeModel implements Serializable {
    private String key;
    private String value;
    private boolean isList;
    private List<String> list = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isList() {
        return isList;
    }

    public List<String> getList() {
        return list;
    }
}
