/*
 * Carries the data for one operation: service and sub-service identity, step and time totals, the
 * customer's name, sex and phone, the current course, and lists of units, consumables and
 * sub-services. Every list field starts as an empty ArrayList, and each getter hands back the
 * stored list itself, so changes a caller makes to a returned list show up in this object. Most
 * accessors pass values through unchanged. The step and time getters add display text, and the
 * customer id accessors map onto custUuid.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 手术数据对象
 */

public class OperationData implements Serializable {
    //服务名称
    private String serverNameShow;
    //子服务uuid
    private String subServerUuid;
    //子服务名称
    private String subServerName;
    //操作共几步
    private String sumOfStep;
    //操作共几分钟
    private String sumOfTime;
    //服务项目uuid
    private String serverItemUuid;
    //客户Uuid
    private String custUuid;
    //服务项目名称
    private String serverItemName;
    //客户名称
    private String customerName;
    //性别
    private String sex;
    //手机号
    private String phone;
    //现疗程
    private String seePath;

    //手术单元明细集合
    private List<OperationSheetUnitDetailVO> unitDetailList = new ArrayList<>();
    //手术耗材List
    private List<ParamVOListBeanX> consumableList = new ArrayList<>();
    //子服务List
    private List<SubServerVO> subServerList = new ArrayList<>();
    /**
     * Holds UnitListBean entries directly, alongside unitDetailList, whose
     * OperationSheetUnitDetailVO entries each carry their own unitList as well.
     */
    private List<UnitListBean> unitList = new ArrayList<>();

    public List<SubServerVO> getSubServerList() {
        return subServerList;
    }

    /**
     * Replaces the list reference rather than copying its elements, so passing null makes
     * getSubServerList return null.
     */
    public void setSubServerList(List<SubServerVO> subServerList) {
        this.subServerList = subServerList;
    }

    public List<ParamVOListBeanX> getConsumableList() {
        return consumableList;
    }

    public void setConsumableList(List<ParamVOListBeanX> consumableList) {
        this.consumableList = consumableList;
    }

    public List<OperationSheetUnitDetailVO> getUnitDetailList() {
        return unitDetailList;
    }

    public void setUnitDetailList(List<OperationSheetUnitDetailVO> unitDetailList) {
        this.unitDetailList = unitDetailList;
    }

    public String getServerNameShow() {
        return serverNameShow;
    }

    public void setServerNameShow(String serverNameShow) {
        this.serverNameShow = serverNameShow;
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

    /**
     * Wraps the raw count in display text: sumOfStep "5" gives "共 5个步骤", and an unset value gives
     * "共 null个步骤". setSumOfStep stores the raw value, so feeding this getter's result back into
     * the setter wraps it twice.
     */
    public String getSumOfStep() {
        return "共 " + sumOfStep + "个步骤";
    }

    public void setSumOfStep(String sumOfStep) {
        this.sumOfStep = sumOfStep;
    }

    /**
     * Wraps the value the same way getSumOfStep does: sumOfTime "30" gives "共需 30分钟".
     */
    public String getSumOfTime() {
        return "共需 " + sumOfTime + "分钟";
    }

    public void setSumOfTime(String sumOfTime) {
        this.sumOfTime = sumOfTime;
    }

    public String getServerItemUuid() {
        return serverItemUuid;
    }

    public void setServerItemUuid(String serverItemUuid) {
        this.serverItemUuid = serverItemUuid;
    }

    /**
     * The customerId accessors read and write the custUuid field. Code that goes by field names
     * sees custUuid, while code that goes by accessors sees customerId.
     */
    public String getCustomerId() {
        return custUuid;
    }

    public void setCustomerId(String customerId) {
        this.custUuid = customerId;
    }

    public String getServerItemName() {
        return serverItemName;
    }

    public void setServerItemName(String serverItemName) {
        this.serverItemName = serverItemName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSeePath() {
        return seePath;
    }

    public void setSeePath(String seePath) {
        this.seePath = seePath;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<UnitListBean> unitList) {
        this.unitList = unitList;
    }
}
