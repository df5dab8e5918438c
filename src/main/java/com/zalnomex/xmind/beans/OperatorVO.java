/*
 * Identifies one operator: a job title by uuid and name, a staff member by uuid and name, and an
 * item job uuid.
 */
package com.zalnomex.xmind.beans;

/**
 * 操作人对象
 */

public class OperatorVO {
    /**
     * All five fields start non-null, so getters return null only after a setter stores null.
     * Until then callers can use string methods on them without a null check.
     */
    private String itemJobUuid = "";
    private String jobTitleName = "";
    private String jobTitleUuid = "";
    private String staffUuid = "";
    private String staffName = "";

    public String getItemJobUuid() {
        return itemJobUuid;
    }

    public void setItemJobUuid(String itemJobUuid) {
        this.itemJobUuid = itemJobUuid;
    }

    public String getJobTitleName() {
        return jobTitleName;
    }

    public void setJobTitleName(String jobTitleName) {
        this.jobTitleName = jobTitleName;
    }

    public String getJobTitleUuid() {
        return jobTitleUuid;
    }

    public void setJobTitleUuid(String jobTitleUuid) {
        this.jobTitleUuid = jobTitleUuid;
    }

    public String getStaffUuid() {
        return staffUuid;
    }

    public void setStaffUuid(String staffUuid) {
        this.staffUuid = staffUuid;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }
}
