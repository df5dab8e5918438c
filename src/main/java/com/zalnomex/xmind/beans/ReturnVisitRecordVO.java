/*
 * Describes one row of a return-visit or appointment list. It holds customer, staff, supplier and
 * service item details as strings, an integer type flag for the kind of record, and a list of
 * service category names. All members are plain fields with getters and setters, so any meaning of
 * the flag or the names lies with the code that fills and reads them.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ReturnVisitRecordVO {
    /**
     * Every String field here starts null; only type and serverNameShowList have initial values.
     */
    private String customerName;//客户的姓名
    private String customerUuid;//客户的uuid
    private String memberStaff;//会员专员
    private String operationer;//操作的员工
    private String phone;//客户的手机号
    private String returnVisitDate;//回访日期
    private String seePath;//目前看病的阶段
    private String serverItemName;//服务项目的名称（可能为一级，可能为二级）
    private String serverItemUuid;//服务项目的uuid（可能为一级，可能为二级）
    private String serverNameShow;//服务项目的大类别
    private String staffName;//员工的姓名
    /**
     * The item pair above and this sub-service pair are stored independently, and nothing here
     * checks that they agree.
     */
    private String subServerName;//服务项目的二级名称
    private String subServerUuid;//服务项目的二级uuid
    private String supplierCode;//供应商的微信号
    private String supplierName;//供应商的名称
    /**
     * Defaults to 0, so a record built without calling setType counts as the first kind. The value
     * is not range-checked, so numbers other than 0 and 1 are stored as given.
     */
    private int type=0;//0 回访记录  1预约记录
    private String uuid;//回访记录的uuid

    /**
     * Starts as an empty ArrayList, so its getter is non-null on a new object, while the single
     * serverNameShow string starts null. The two are not synced, so setting one leaves the other
     * as it was.
     */
    private List<String> serverNameShowList=new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getServerNameShowList() {
        return serverNameShowList;
    }

    public void setServerNameShowList(List<String> serverNameShowList) {
        this.serverNameShowList = serverNameShowList;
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

    public String getMemberStaff() {
        return memberStaff;
    }

    public void setMemberStaff(String memberStaff) {
        this.memberStaff = memberStaff;
    }

    public String getOperationer() {
        return operationer;
    }

    public void setOperationer(String operationer) {
        this.operationer = operationer;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReturnVisitDate() {
        return returnVisitDate;
    }

    public void setReturnVisitDate(String returnVisitDate) {
        this.returnVisitDate = returnVisitDate;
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

    public String getServerItemUuid() {
        return serverItemUuid;
    }

    public void setServerItemUuid(String serverItemUuid) {
        this.serverItemUuid = serverItemUuid;
    }

    public String getServerNameShow() {
        return serverNameShow;
    }

    public void setServerNameShow(String serverNameShow) {
        this.serverNameShow = serverNameShow;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
