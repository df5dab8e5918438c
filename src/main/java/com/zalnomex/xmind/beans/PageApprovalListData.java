/*
 * One approval entry with uuid, applicant name, headImg, store and creation time, plus type and
 * state codes, each paired with a name string.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class PageApprovalListData implements Serializable {
    private String uuid;
    /**
     * type and state are ints, while typeName and stateName are strings held alongside them;
     * nothing here keeps each pair consistent.
     */
    private int type;
    private String typeName;
    private int state;
    private String stateName;
    private String applyName;
    private String applyHeadImg;
    private String storeName;
    private String createTime;

    public String getUuid() {
        return uuid;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getApplyHeadImg() {
        return applyHeadImg;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
