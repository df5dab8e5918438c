/*
 * Serializable record of one customer entry: customer, item, sub-item, staff, counselor, room and
 * assignee names and uuids, a nested list of SubServerListData, an int state and a select flag.
 * Several fields are declared between accessors but are ordinary instance fields like the rest.
 * The custUuid field is reached only through getCustomerId/setCustomerId.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperationCustomerData  implements Serializable{


    private String serverNameJoin;//父
    /**
     * Because custUuid has only the getCustomerId/setCustomerId accessors, accessor-based tools
     * see a property named customerId, while field-based tools see custUuid.
     */
    private String custUuid;//顾客
    private String customerName;
    /**
     * Of the string fields, only seePath starts as empty text; all the others start null.
     */
    private String seePath = "";
    private String serverItemUuid; //项目预约
    private String serverItemName;
    /**
     * select is a plain flag read through isSelect; it starts false.
     */
    private boolean select = false;
    private String uuid;

    private String counselorName;
    private String roomName;

    private String name;
    private String phone;


    private String staffUuid;
    private String staffName;
    private String assignUserName;

    /**
     * subServerList starts empty, and setSubServerList stores the given list itself. Serializing
     * this object also serializes each SubServerListData in the list, so those entries must be
     * serializable too.
     */
    private List<SubServerListData> subServerList = new ArrayList<>();

    public String getAssignUserName() {
        return assignUserName;
    }

    public void setAssignUserName(String assignUserName) {
        this.assignUserName = assignUserName;
    }

    public List<SubServerListData> getSubServerList() {
        return subServerList;
    }

    public void setSubServerList(List<SubServerListData> subServerList) {
        this.subServerList = subServerList;
    }

    public String getServerNameShow() {
        return serverNameShow;
    }

    public void setServerNameShow(String serverNameShow) {
        this.serverNameShow = serverNameShow;
    }

    private String serverNameShow;

    public String getSubServerUuid() {
        return subServerUuid;
    }

    public void setSubServerUuid(String subServerUuid) {
        this.subServerUuid = subServerUuid;
    }

    public String getSubServerName() {
        return subServerName;
    }

    public void setSubServerName(String subServerName) {
        this.subServerName = subServerName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private String subServerUuid;

    private String subServerName;

    /**
     * state is an int that defaults to 0; this class defines no values for it and checks none.
     */
    private int state;


    public String getServerItemUuid() {
        return serverItemUuid;
    }

    public void setServerItemUuid(String serverItemUuid) {
        this.serverItemUuid = serverItemUuid;
    }

    public String getCustomerId() {
        return custUuid;
    }

    public void setCustomerId(String custUuid) {
        this.custUuid = custUuid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSeePath() {
        return seePath;
    }

    public void setSeePath(String seePath) {
        this.seePath = seePath;
    }

    public String getServerItemName() {
        return serverItemName;
    }

    public void setServerItemName(String serverItemName) {
        this.serverItemName = serverItemName;
    }

    public String getCounselorName() {
        return counselorName;
    }

    public void setCounselorName(String counselorName) {
        this.counselorName = counselorName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
    }

    public String getServerNameJoin() {
        return serverNameJoin;
    }

    public void setServerNameJoin(String serverNameJoin) {
        this.serverNameJoin = serverNameJoin;
    }
}
