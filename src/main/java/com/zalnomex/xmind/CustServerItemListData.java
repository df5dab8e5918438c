/*
 * Serializable bean for one line of a customer's service order. It carries the item and service
 * chosen, the selected technician and job title, the room, the price, the counts and the card
 * data, all through plain getters and setters. Its only logic is getSpecTypeString, which turns
 * the numeric specType into a card-type label. Because the class implements Serializable, any
 * field added later must itself be serializable or be marked transient.
 */
package com.zalnomex.xmind;

import java.io.Serializable;

public class CustServerItemListData implements Serializable {
    private int flag = 0;

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    /**
     * Per the inline note, 0 means a per-use card, 1 an annual card and 2 voided. Because it
     * starts at 0, a new instance counts as a per-use card until setUnitType is called.
     */
    private int unitType = 0;//类型(0：次卡,1：年卡,2：作废)
    /**
     * The accessors are named isChange and setChange, so JavaBeans-style tooling sees this as a
     * property named change rather than isChange.
     */
    private boolean isChange = false;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public String getSeePath() {
        return seePath;
    }

    public void setSeePath(String seePath) {
        this.seePath = seePath;
    }

    private String seePath;
    private String custServerItemUuid;//客人服务订单项
    private String expireDateBefore;//过期时间

    public String getCustServerItemUuid() {
        return custServerItemUuid;
    }

    public void setCustServerItemUuid(String custServerItemUuid) {
        this.custServerItemUuid = custServerItemUuid;
    }

    public String getExpireDateBefore() {
        return expireDateBefore;
    }

    public void setExpireDateBefore(String expireDateBefore) {
        this.expireDateBefore = expireDateBefore;
    }

    public String getSpecTypeName() {
        return specTypeName;
    }

    public void setSpecTypeName(String specTypeName) {
        this.specTypeName = specTypeName;
    }

    private String specTypeName;//品项规格类型名称
    /**
     * Maps specType to a label: 0 and 1 both give the single-use label, 2 a month card, 3 a
     * quarter card, 4 a half-year card and 5 an annual card. Any other value, such as -1 or 6,
     * matches no case and keeps the single-use label assigned before the switch, so the result is
     * never null. For example, specType 3 returns the quarter-card string.
     */
    public String getSpecTypeString(){
        String specTypeString="单次";
        switch (specType)
        {
            case 0:
                specTypeString="单次";
                break;
            case 1:
                specTypeString="单次";
                break;
            case 2:
                specTypeString="月卡";
                break;
            case 3:
                specTypeString="季卡";
                break;
            case 4:
                specTypeString="半年卡";
                break;
            case 5:
                specTypeString="年卡";
                break;
        }
        return specTypeString;
    }
    public int getSpecType() {
        return specType;
    }

    public void setSpecType(int specType) {
        this.specType = specType;
    }

    /**
     * Starts at 0, so getSpecTypeString returns the single-use label until setSpecType changes it.
     */
    private int specType = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;//品项名称

    public String getJobTitleUuid() {
        return jobTitleUuid;
    }

    public void setJobTitleUuid(String jobTitleUuid) {
        this.jobTitleUuid = jobTitleUuid;
    }

    private String jobTitleUuid;//选定技师岗位职称uuid

    public String getJobTitleName() {
        return jobTitleName;
    }

    public void setJobTitleName(String jobTitleName) {
        this.jobTitleName = jobTitleName;
    }

    private String jobTitleName;//选定技师岗位职称名称

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    private String  roomName;//房间编号

    /**
     * -1 is the marker for unlimited or not-a-per-use card, so callers must treat it apart from a
     * real remaining count of 0.
     */
    private int residualSum=-1;//剩余可操作次数(-1:无限制/非单次卡)

    public int getResidualSum() {
        return residualSum;
    }

    public void setResidualSum(int residualSum) {
        this.residualSum = residualSum;
    }

    /**
     * serverName, serverUuid, staffUuid and staffName start as empty strings, unlike name, uuid
     * and the job-title fields, which start as null. Their getters therefore return "" until a
     * setter runs.
     */
    private String serverName = "";//服务名称

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    private String serverUuid = "";//服务项uuid

    public String getServerUuid() {
        return serverUuid;
    }

    public void setServerUuid(String serverUuid) {
        this.serverUuid = serverUuid;
    }

    private String staffUuid = "";//选定技师uuid

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
    }

    private String staffName = "";//选定技师名称

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    private String uuid;//客人服务单项uuid

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Held as a whole int with no scale applied here, so every reader and writer must agree on
     * what one unit of the amount is.
     */
    private int costPrice;//金额

    public int getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    public int getOperationUnitCount() {
        return operationUnitCount;
    }

    public void setOperationUnitCount(int operationUnitCount) {
        this.operationUnitCount = operationUnitCount;
    }

    private int operationUnitCount;//总数

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    private int times;//次数

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    private String typeName;//卡类型名称
}
