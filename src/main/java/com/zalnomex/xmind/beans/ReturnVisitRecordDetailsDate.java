/*
 * Carries the full detail of one return-visit record: customer identity, reason, dates,
 * communication notes, feedback, service names, and a list of operators with job title and staff
 * name. The outer class and its nested operator bean both implement Serializable, so a whole
 * record, operator list included, can go through Java serialization. There is no logic beyond
 * storing and returning values.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnVisitRecordDetailsDate implements Serializable {

    /**
     * Unlike serverNameShow and subServerName below, these fields have no initial value, so their
     * getters return null until set.
     */
    private String customerName;
    private String customerUuid;
    private String phone;
    private String returnReason;
    private String seePath;
    private String serverItemName;
    private String uuid;
    /**
     * Dates are kept as plain strings. No format is checked or parsed here, so whatever text is
     * set is returned unchanged.
     */
    private String returnVisitDate;
    private String operationDate;
    private String communicationMatter;
    private String customerFeedback;
    /**
     * These two start as empty strings, so reading them on a new object yields "" rather than
     * null.
     */
    private String serverNameShow="";
    private String subServerName="";
    /**
     * Starts empty rather than null, so callers can iterate or add without a check. The getter
     * returns this same list, and the setter replaces it by reference without copying.
     */
    private List<OperatorListBean> operatorList=new ArrayList<>();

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

    public String getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(String operationDate) {
        this.operationDate = operationDate;
    }

    public String getCommunicationMatter() {
        return communicationMatter;
    }

    public void setCommunicationMatter(String communicationMatter) {
        this.communicationMatter = communicationMatter;
    }

    public String getCustomerFeedback() {
        return customerFeedback;
    }

    public void setCustomerFeedback(String customerFeedback) {
        this.customerFeedback = customerFeedback;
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

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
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

    public List<OperatorListBean> getOperatorList() {
        return operatorList;
    }

    public void setOperatorList(List<OperatorListBean> operatorList) {
        this.operatorList = operatorList;
    }

    /**
     * Implements Serializable because its instances live in operatorList. Without it, serializing
     * a record whose list holds any operator would fail with NotSerializableException.
     */
    public static class OperatorListBean implements Serializable {
        private String jobTitleName;
        private String staffUuidName;

        public String getJobTitleName() {
            return jobTitleName;
        }

        public void setJobTitleName(String jobTitleName) {
            this.jobTitleName = jobTitleName;
        }

        public String getStaffUuidName() {
            return staffUuidName;
        }

        public void setStaffUuidName(String staffUuidName) {
            this.staffUuidName = staffUuidName;
        }
    }
}
