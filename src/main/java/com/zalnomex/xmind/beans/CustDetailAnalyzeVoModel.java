/*
 * Extends ResponseNodata with one CustDetailAnalyzeVo payload, which stays null until setData
 * runs.
 */
package com.zalnomex.xmind.beans;

public class CustDetailAnalyzeVoModel extends ResponseNodata {

    private CustDetailAnalyzeVo data;

    public CustDetailAnalyzeVo getData() {
        return data;
    }

    public void setData(CustDetailAnalyzeVo data) {
        this.data = data;
    }
}
