/*
 * Serializable record for one entry in an appointment list, holding customer, store, staff,
 * supplier and relation details as plain strings beside separate date, time and combined
 * dateAndTime values. Two flags, select and isdel, are kept on the object itself and both start
 * false. Every accessor reads or writes its field directly, with no checks or conversion, so each
 * value is exactly what was last set.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class AppointmentListData implements Serializable {

    /**
     * 列表时间
     */
    private String dateAndTime;
    private boolean select = false;//是否选中
    private boolean isdel = false;//是否删除
    /**
     * The String fields from customerName through uuid start as empty strings, so their getters
     * return a non-null value until a setter stores null.
     */
    private String customerName = "";
    private String supplierCode = "";//#商家编码
    private String supplierLogo = "";
    /**
     * startType and state have no initializer and read 0 until set; their setters accept any int
     * without range checks.
     */
    private int startType;
    private int state;
    private String customerPhone = "";
    private String customerPicture = "";
    private String customerUuid = "";
    private String date = "";
    private String relationName = "";
    private String relationUuid = "";
    private String storeName = "";
    private String storeStaffName = "";
    private String storeStaffUuid = "";
    private String storeUuid = "";
    private String time = "";
    private String uuid = "";

    /**
     * bespeakType is a String that defaults to "1", whereas ChooseData keeps its bespeakType as an
     * int defaulting to 0.
     */
    private String bespeakType = "1";

    /**
     * dateAndTime has no initializer, so unlike most strings here this getter returns null until
     * setDateAndTime runs.
     */
    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    /**
     * The getter is named isIsdel and the setter setIsdel, so reflection-based tools will see the
     * property as "isdel".
     */
    public boolean isIsdel() {
        return isdel;
    }

    public void setIsdel(boolean isdel) {
        this.isdel = isdel;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBespeakType() {
        return bespeakType;
    }

    public void setBespeakType(String bespeakType) {
        this.bespeakType = bespeakType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerPicture() {
        return customerPicture;
    }

    public void setCustomerPicture(String customerPicture) {
        this.customerPicture = customerPicture;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getRelationUuid() {
        return relationUuid;
    }

    public void setRelationUuid(String relationUuid) {
        this.relationUuid = relationUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreStaffName() {
        return storeStaffName;
    }

    public void setStoreStaffName(String storeStaffName) {
        this.storeStaffName = storeStaffName;
    }

    public String getStoreStaffUuid() {
        return storeStaffUuid;
    }

    public void setStoreStaffUuid(String storeStaffUuid) {
        this.storeStaffUuid = storeStaffUuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


}
