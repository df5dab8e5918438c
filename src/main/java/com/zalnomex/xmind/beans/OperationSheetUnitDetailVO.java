/*
 * Describes one sub-service within an operation: its uuid and name, its total time and step count
 * as strings, and the UnitListBean units that belong to it. Each accessor stores or returns its
 * value unchanged.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperationSheetUnitDetailVO implements Serializable {
    //单元详情总时间 字符串
    private String costTime;
    //单元详情总步骤 字符串
    private String step;
    private String subServerName;
    private String subServerUuid;
    /**
     * Starts empty, so callers can iterate without a null check; setUnitList can still store null.
     */
    private List<UnitListBean> unitList = new ArrayList<>();

    /**
     * Returned exactly as stored, with no unit text added, unlike OperationData.getSumOfTime.
     */
    public String getCostTime() {
        return costTime;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getSubServerName() {
        return subServerName;
    }

    public void setSubServerName(String subServerName) {
        this.subServerName = subServerName;
    }

    public String getSubServerUuid() {
        return subServerUuid;
    }

    public void setSubServerUuid(String subServerUuid) {
        this.subServerUuid = subServerUuid;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<UnitListBean> unitList) {
        this.unitList = unitList;
    }
}
