/*
 * Response type whose data is a list of ReturnVisitAndBespeakVO entries. It starts empty, so a
 * read before setData sees no entries.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 回访预约列表
 */

public class ReturnVisiBespeakVOModel extends ResponseNodata {
    private List<ReturnVisitAndBespeakVO> data = new ArrayList<>();

    public List<ReturnVisitAndBespeakVO> getData() {
        return data;
    }

    public void setData(List<ReturnVisitAndBespeakVO> data) {
        this.data = data;
    }
}
