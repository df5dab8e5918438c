/*
 * Serializable customer profile used both as received data and as an editable form. It holds ids,
 * name, phone, image path, birthday, store and staff, an address split into province, city and
 * area code and name pairs, a served item with an int count and unit type, an unpaid-order flag
 * and a selection flag. The address and service fields have setters so they can be changed one by
 * one. custUuid, phone, seePath, store and staff have no setters and stay as given.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class CustomerBasicInfoData implements Serializable {
    private String uuid;
    private String custUuid;
    private String name;
    private String phone;
    private String seePath;
    private String birthday;
    private String storeName;
    private String staffName;
    /**
     * Each region has a code and a name set separately, and setting one leaves the other as it
     * was, so callers changing a region must set both to keep them matching.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    private String address;
    private String serverUuid;
    private String serverName;
    /**
     * An int count, unlike the string serverNum in ApprovalData, holding the Java default of 0
     * until set.
     */
    private int serverNum;
    private int unitType;
    /**
     * Neither hasOrderUnpaid nor select has a setter here, so both keep the value they were given.
     */
    private boolean hasOrderUnpaid;
    private boolean select;

    public String getUuid() {
        return uuid;
    }

    /**
     * uuid and name can be overwritten here, while custUuid has no setter.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCustUuid() {
        return custUuid;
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

    public String getSeePath() {
        return seePath;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public void setServerUuid(String serverUuid) {
        this.serverUuid = serverUuid;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getServerNum() {
        return serverNum;
    }

    public void setServerNum(int serverNum) {
        this.serverNum = serverNum;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public boolean isHasOrderUnpaid() {
        return hasOrderUnpaid;
    }

    public boolean isSelect() {
        return select;
    }
}
