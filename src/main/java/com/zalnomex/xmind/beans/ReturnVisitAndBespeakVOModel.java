/*
 * Wraps a list of ReturnVisitAndBespeakVO as the data field on top of the ResponseNodata base;
 * data stays null until it is set.
 */
package com.zalnomex.xmind.beans;

import java.util.List;

public class ReturnVisitAndBespeakVOModel extends ResponseNodata {

    List<ReturnVisitAndBespeakVO> data;

    public List<ReturnVisitAndBespeakVO> getData() {
        return data;
    }

    public void setData(List<ReturnVisitAndBespeakVO> data) {
        this.data = data;
    }
}
