/*
 * Serializable node of a nested item tree: each node has ids, names, content, a staff owner, edit
 * and show flags, child nodes of its own type, and a list of CommunicationMatterData entries.
 * Child lists can nest to any depth, so code walking the tree must recurse or loop through
 * childItemList.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChildItemListBeanXData implements Serializable {
    private String id;
    private String uuid;
    private String name;
    private String itemName;
    private String content;
    private String staffUuid;
    private String staffName;
    private boolean editable;
    private boolean canShow;
    /**
     * Children share this type, and getChildItemList returns this live list, so adding to it grows
     * the tree in place.
     */
    private List<ChildItemListBeanXData> childItemList = new ArrayList<>();
    private List<CommunicationMatterData> mCurrentFunctionLists = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemName() {
        return itemName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public String getStaffName() {
        return staffName;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * editable can be changed after loading, while canShow has only a getter.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isCanShow() {
        return canShow;
    }

    public List<ChildItemListBeanXData> getChildItemList() {
        return childItemList;
    }

    public List<CommunicationMatterData> getmCurrentFunctionLists() {
        return mCurrentFunctionLists;
    }

    /**
     * Replaces the list reference without copying, so passing null makes getmCurrentFunctionLists
     * return null.
     */
    public void setmCurrentFunctionLists(List<CommunicationMatterData> mCurrentFunctionLists) {
        this.mCurrentFunctionLists = mCurrentFunctionLists;
    }
}
