/*
 * Holds one approval list row: an int approvalState with applicant name, creation date,
 * description, seePath and store name, all read and written through plain accessors.
 */
package com.zalnomex.xmind.beans;

public class ApprovalListBean {
    /**
     * No field has an initializer, so every string reads null and approvalState reads 0 until set;
     * unlike most classes here it does not implement Serializable.
     */
    private int approvalState;
    private String applyName;
    private String createDate;
    private String descr;
    private String seePath;
    private String storeName;

    public int getApprovalState() {
        return approvalState;
    }

    public void setApprovalState(int approvalState) {
        this.approvalState = approvalState;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getSeePath() {
        return seePath;
    }

    public void setSeePath(String seePath) {
        this.seePath = seePath;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
