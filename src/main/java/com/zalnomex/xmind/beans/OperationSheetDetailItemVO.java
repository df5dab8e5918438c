/*
 * Serializable data holder for one step: a list of OperationSheetUnitVO entries, an ordering
 * number, a sub-server id and name, and a cost time. It has only plain getters and setters, with
 * no checks or logic.
 */
package com.zalnomex.xmind.beans;

import com.zalnomex.xmind.beans.OperationSheetUnitVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 仪器时间 内响应数据类
 */
public class OperationSheetDetailItemVO implements Serializable {

    /**
     * 时间集合
     */
    private List<OperationSheetUnitVO> unitList = new ArrayList<>();

    /**
     * 排序
     */
    private int step;
    /**
     * 服务器ID
     */
    private String subServerUuid;
    /**
     * 服务器名字
     */
    private String subServerName;

    /**
     * Plain int with no unit or range enforced here; it stays 0 until set.
     */
    private int costTime;

    public List<OperationSheetUnitVO> getUnitList() {
        return unitList;
    }

    /**
     * Stores the given list reference as is; passing null makes getUnitList return null instead of
     * the initial empty list.
     */
    public void setUnitList(List<OperationSheetUnitVO> unitList) {
        this.unitList = unitList;
    }

    public int getCostTime() {
        return costTime;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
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

}
