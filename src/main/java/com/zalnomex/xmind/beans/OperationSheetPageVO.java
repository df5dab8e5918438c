/*
 * Summarizes one operation sheet entry with uuid, serverNameShow, counselorName, operator,
 * cooperationer and createTime as read-only strings.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class OperationSheetPageVO implements Serializable {
    private String uuid;
    private String serverNameShow;
    private String counselorName;
    private String operator;
    private String cooperationer;
    private String createTime;
    /**
     * state is a plain int whose values are not defined here; an absent value reads as 0, so 0
     * cannot be told apart from unset.
     */
    private int state;

    public String getUuid() {
        return uuid;
    }

    public String getServerNameShow() {
        return serverNameShow;
    }

    public String getCounselorName() {
        return counselorName;
    }

    public String getOperator() {
        return operator;
    }

    public String getCooperationer() {
        return cooperationer;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }
}
