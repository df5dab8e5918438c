/*
 * Holds the values for updating an existing return-visit record identified by uuid. These are the
 * reason, notes, feedback, finishing user, next visit date, a single replenishment date and a list
 * of them, and a list of service entries of type ReturnVisitAndBespeakVO.ServerNameShowListBean.
 * Values are only stored and returned; nothing here checks or links them.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ReturnVisitRecordUpdateVO {

    private String communicationMatter;
    private String customerFeedback;
    private String finishedUser;
    private String nextVisitDate;
    private String replenishmentDate;
    private String returnReason;
    private String uuid;
    /**
     * Has no initial value, so getServerNameShowList returns null until set, unlike
     * replenishmentDateList below, which starts empty.
     */
    private List<ReturnVisitAndBespeakVO.ServerNameShowListBean> serverNameShowList;
    /**
     * Starts as an empty ArrayList and is returned as the same live list, so items added through
     * the getter stay in this object. The single replenishmentDate field is stored separately and
     * is not kept in step with this list.
     */
    private List<String> replenishmentDateList=new ArrayList<>();


    public List<String> getReplenishmentDateList() {
        return replenishmentDateList;
    }

    public void setReplenishmentDateList(List<String> replenishmentDateList) {
        this.replenishmentDateList = replenishmentDateList;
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

    public String getFinishedUser() {
        return finishedUser;
    }

    public void setFinishedUser(String finishedUser) {
        this.finishedUser = finishedUser;
    }

    public String getNextVisitDate() {
        return nextVisitDate;
    }

    public void setNextVisitDate(String nextVisitDate) {
        this.nextVisitDate = nextVisitDate;
    }

    public String getReplenishmentDate() {
        return replenishmentDate;
    }

    public void setReplenishmentDate(String replenishmentDate) {
        this.replenishmentDate = replenishmentDate;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<ReturnVisitAndBespeakVO.ServerNameShowListBean> getServerNameShowList() {
        return serverNameShowList;
    }

    public void setServerNameShowList(List<ReturnVisitAndBespeakVO.ServerNameShowListBean> serverNameShowList) {
        this.serverNameShowList = serverNameShowList;
    }
}
