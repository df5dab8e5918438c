/*
 * Stores a customer's return-visit record as nine string fields with getters and setters and no
 * other logic. Every field starts as an empty string, so getters return "" rather than null until
 * a setter stores null. Being Serializable with only String fields, an instance can be written
 * whole through Java serialization.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

// 回访记录数据
public class ReturnVisitRecordData implements Serializable {

    /**
     * Empty-string defaults let callers compare or concatenate these values on a freshly created
     * record without a null check. A setter called with null still brings null back.
     */
    private String customerName="";
    private String customerUuid="";
    private String phone="";
    private String seePath="";
    private String serverItemName="";
    private String uuid="";
    private String returnVisitDate="";
    private String serverNameShow="";
    private String subServerName="";

    public String getServerNameShow() {
        return serverNameShow;
    }

    public void setServerNameShow(String serverNameShow) {
        this.serverNameShow = serverNameShow;
    }

    public String getSubServerName() {
        return subServerName;
    }

    public void setSubServerName(String subServerName) {
        this.subServerName = subServerName;
    }

    public String getReturnVisitDate() {
        return returnVisitDate;
    }

    public void setReturnVisitDate(String returnVisitDate) {
        this.returnVisitDate = returnVisitDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSeePath() {
        return seePath;
    }

    public void setSeePath(String seePath) {
        this.seePath = seePath;
    }

    public String getServerItemName() {
        return serverItemName;
    }

    public void setServerItemName(String serverItemName) {
        this.serverItemName = serverItemName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
