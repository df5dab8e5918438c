/*
 * One work form entry holding ids for itself, its customer, server, sub server and relation, along
 * with names, content, amount, creation time, a state code and a list of OperatorData. state is
 * the only field with a setter; everything else is read-only.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkformDataBean implements Serializable {
    private String uuid;
    /**
     * An int state that is 0 when unset; setState lets it change in place without rebuilding the
     * entry.
     */
    private int state;
    private String createTime;
    private String content;
    /**
     * amount is text, so parse it before summing entries.
     */
    private String amount;
    private String customerUuid;
    private String customerName;
    private String customerHead;
    private String serverUuid;
    private String serverName;
    /**
     * serverName and serverNameShow are two separate strings, and nothing here derives one from
     * the other.
     */
    private String serverNameShow;
    private String subServerUuid;
    private String relationUuid;
    private String staffName;
    private String refundTypeName;
    /**
     * Starts empty, and the getter returns the list itself.
     */
    private List<OperatorData> operators = new ArrayList<>();

    public String getUuid() {
        return uuid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getAmount() {
        return amount;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerHead() {
        return customerHead;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerNameShow() {
        return serverNameShow;
    }

    public String getSubServerUuid() {
        return subServerUuid;
    }

    public String getRelationUuid() {
        return relationUuid;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getRefundTypeName() {
        return refundTypeName;
    }

    public List<OperatorData> getOperators() {
        return operators;
    }
}
