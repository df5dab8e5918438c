/*
 * Holds CommunicationMatterData entries in two separate lists, the not-supported one and the
 * supported one. Both start as empty ArrayLists, so the getters are non-null until null is set.
 * Which entry goes into which list is decided entirely by whoever fills them.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServerSecondDetailVOData implements Serializable {

    private List<CommunicationMatterData> notSupportList=new ArrayList<>();//不支持改期列表
    private List<CommunicationMatterData> supportList=new ArrayList<>();//支持改期列表

    public List<CommunicationMatterData> getNotSupportList() {
        return notSupportList;
    }

    public void setNotSupportList(List<CommunicationMatterData> notSupportList) {
        this.notSupportList = notSupportList;
    }

    public List<CommunicationMatterData> getSupportList() {
        return supportList;
    }

    public void setSupportList(List<CommunicationMatterData> supportList) {
        this.supportList = supportList;
    }

}
