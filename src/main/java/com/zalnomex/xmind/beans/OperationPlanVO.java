/*
 * Holds one operation plan entry: display strings for the code, planned time, course, name and
 * customer, plus a service uuid, an int state and a loaded flag. Every accessor passes its value
 * through unchanged.
 */
package com.zalnomex.xmind.beans;

/**
 * 根据门店Uuid获取手术计划单列表
 */

public class OperationPlanVO {
    //是否加载过了
    private boolean alreadyExtension;
    //手术编码
    private String num;
    //计划时间
    private String planDate;
    //疗程
    private String seePath;
    //手术名称
    private String serverName;
    //客户编号
    private String supplierCode;
    //客户名称
    private String supplierName;
    /**
     * The only uuid in the entry; the other identifying fields are codes and names shown as text.
     */
    private String serverUuid;
    /**
     * No state codes are defined here, and an unset value reads 0.
     */
    private int state;


    /**
     * alreadyExtension is a primitive boolean, so it starts false, and the is-prefixed getter
     * makes the bean property name alreadyExtension.
     */
    public boolean isAlreadyExtension() {
        return alreadyExtension;
    }

    public void setAlreadyExtension(boolean alreadyExtension) {
        this.alreadyExtension = alreadyExtension;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * planDate is kept as plain text; nothing here parses or validates it.
     */
    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getSeePath() {
        return seePath;
    }

    public void setSeePath(String seePath) {
        this.seePath = seePath;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public void setServerUuid(String serverUuid) {
        this.serverUuid = serverUuid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
