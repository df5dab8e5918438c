/*
 * Serializable read-only record of one approval step: approver name, head image, reason and update
 * time as strings, plus an int action code, the same fields as ApprovalRecordVoData.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ApprovalRecordListBean implements Serializable {
    private String approverName;
    private String approverHeadImg;
    private String approverReason;
    private String updateTime;
    private int action;

    public String getApproverName() {
        return approverName;
    }

    public String getApproverHeadImg() {
        return approverHeadImg;
    }

    public String getApproverReason() {
        return approverReason;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getAction() {
        return action;
    }
}
