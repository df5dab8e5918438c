/*
 * Describes one sub-service by name and uuid, with an integer consume count and a list of detail
 * uuids. It implements Serializable, and its default field values (an int, strings and an
 * ArrayList of strings) all serialize.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubServerListData implements Serializable {

    /**
     * A primitive int, so it reads 0 rather than null when never set; no check keeps it
     * non-negative.
     */
    private int consumeNum;
    private String subServerName;
    private String subServerUuid;
    private List<String> detailUuidList=new ArrayList<>();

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
