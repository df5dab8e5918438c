/*
 * Describes one unit of an operation sheet: sheet and detail uuids, a name, a time, a cost, a skip
 * flag, a selection flag, two state codes and a list of parameter items. Several accessors are
 * named differently from the fields they touch, so callers must go by the accessor name.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnitListBean implements Serializable{



    /**
     * costTime : 0
     * operationSheetUuid : 04C34418620940F3BAEC198162A69367
     * operationSheetDetailUuid : C5E00378E4C748C8B7B98874CBB10826
     * ifSkip : 1
     * operationTime : string
     * unitName : string
     */
    private long costTime;
    private String operationSheetUuid;
    /**
     * Read and written only through getOperationSheetDetailUuid and setOperationSheetDetailUuid,
     * which match the key used in the sample above.
     */
    private String unitUuid;//operationSheetDetailUuid
    private int ifSkip;
    private String operationTime;
    private String unitName;
    private boolean select=false;

    private int mystate=0;//0未开始    1进行中   2已结束
    private int state=0;// 1不可用    0可用

    /**
     * Exposed as getParamVOList and setParamVOList; it starts empty, so the getter returns
     * non-null until null is set.
     */
    private List<ParamVOListBeanX> itemList = new ArrayList<>();

    /**
     * getStateO and setStateO reach the availability field state, while getState and setState
     * below reach mystate, the progress code; calling the wrong pair swaps the two meanings.
     */
    public int getStateO() {
        return state;
    }

    public void setStateO(int state) {
        this.state = state;
    }


    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getOperationSheetUuid() {
        return operationSheetUuid;
    }

    public void setOperationSheetUuid(String operationSheetUuid) {
        this.operationSheetUuid = operationSheetUuid;
    }

    public int getIfSkip() {
        return ifSkip;
    }

    public void setIfSkip(int ifSkip) {
        this.ifSkip = ifSkip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getOperationSheetDetailUuid() {
        return unitUuid;
    }

    public void setOperationSheetDetailUuid(String operationSheetDetailUuid) {
        this.unitUuid = operationSheetDetailUuid;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public int getState() {
        return mystate;
    }

    public void setState(int state) {
        this.mystate = state;
    }

    public List<ParamVOListBeanX> getParamVOList() {
        return itemList;
    }

    public void setParamVOList(List<ParamVOListBeanX> paramVOList) {
        this.itemList = paramVOList;
    }


}
