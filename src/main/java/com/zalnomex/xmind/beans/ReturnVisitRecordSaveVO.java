/*
 * Collects the values for saving a return-visit record: the customer and store uuids, the reason,
 * the communication notes, the customer's feedback and the next visit date. All are plain strings
 * with getters and setters.
 */
package com.zalnomex.xmind.beans;

public class ReturnVisitRecordSaveVO {
    private String communicationMatter;//沟通事宜
    private String customerFeedback;//客户反馈
    private String customerUuid;//客户的uuid
    /**
     * Kept as a string with no format check here, so the text given is the text sent. Like every
     * field in this class, it starts null.
     */
    private String nextVisitDate;//下次回访时间
    private String returnReason;//回访原因
    private String storeUuid;//门店的uuid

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

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getNextVisitDate() {
        return nextVisitDate;
    }

    public void setNextVisitDate(String nextVisitDate) {
        this.nextVisitDate = nextVisitDate;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }
}
