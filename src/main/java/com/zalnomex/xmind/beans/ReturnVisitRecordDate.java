/*
 * Wraps a ReturnVisitRecordData list that starts empty and is returned without copying.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnVisitRecordDate implements Serializable {
    private List<ReturnVisitRecordData> list = new ArrayList<>();

    public List<ReturnVisitRecordData> getList() {
        return list;
    }
}
