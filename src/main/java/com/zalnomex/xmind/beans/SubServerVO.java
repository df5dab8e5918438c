/*
 * Holds one sub-server entry: its name and uuid, a consumption count and a list of detail uuids,
 * all set and read through plain getters and setters with no checks.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class SubServerVO {

    /**
     * 消耗次数
     */
    private int consumeNum;
    private String subServerName;
    private String subServerUuid;
    /**
     * Starts as an empty list, so getDetailUuidList returns non-null until setDetailUuidList is
     * given null; the setter keeps the caller's list itself rather than a copy.
     */
    private List<String> detailUuidList = new ArrayList<>();

    public int getConsumeNum() {
        return consumeNum;
    }

    public void setConsumeNum(int consumeNum) {
        this.consumeNum = consumeNum;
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

    public List<String> getDetailUuidList() {
        return detailUuidList;
    }

    public void setDetailUuidList(List<String> detailUuidList) {
        this.detailUuidList = detailUuidList;
    }
}
