/*
 * Holds a user's identity and role strings, a phone, an assignType code, and three lists of menu
 * entries, job titles and stores. Strings start as empty text and lists as empty lists, so a
 * partly filled object has no nulls unless a setter is passed null. Setters store the given
 * references, so a list passed to a setter is shared, not copied.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class LoginModelBean {

    /**
     * As an int, assignType is 0 on construction, the first of the two codes listed beside it.
     */
    private int assignType; // assignType 0 门店主管  assignType 1 顾客运营
    private String uuid = "";
    private String name = "";
    private String seePath = "";
    private String roleName = "";
    private String roleName2 = "";
    private String phone = "";
    /**
     * The field is named appMenuList, but its accessors are getMenuList/setMenuList, so tools that
     * read accessors see a property named menuList, while tools that read fields see appMenuList.
     */
    private List<WorkBenchDate> appMenuList = new ArrayList<>();
    private List<JobTitleListModel> jobTitleList = new ArrayList<>();
    private List<StoreInfolistBean> storeList = new ArrayList<>();

    public String getPhone() {
        return phone;
    }

    public int getAssignType() {
        return assignType;
    }

    public void setAssignType(int assignType) {
        this.assignType = assignType;
    }

    public List<WorkBenchDate> getMenuList() {
        return appMenuList;
    }

    public void setMenuList(List<WorkBenchDate> menuList) {
        appMenuList = menuList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<JobTitleListModel> getJobTitleList() {
        return jobTitleList;
    }

    public void setJobTitleList(List<JobTitleListModel> jobTitleList) {
        this.jobTitleList = jobTitleList;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeePath() {
        return seePath;
    }

    public void setSeePath(String seePath) {
        this.seePath = seePath;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName2() {
        return roleName2;
    }

    public void setRoleName2(String roleName2) {
        this.roleName2 = roleName2;
    }

    public List<StoreInfolistBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreInfolistBean> storeList) {
        this.storeList = storeList;
    }
}
