/*
 * Holds the detail of one specialist appointment as strings for creator, customer, store,
 * appointment text and visit time, plus an integer deletion flag. Values are only stored and
 * returned.
 */
package com.zalnomex.xmind.beans;

public class SpecialistBespeakDetailVoData {

    private String createName;
    private String custName;
    private String specialistBespeak;
    private String specialistVisitTime;
    private String storeName;

    /**
     * Defaults to 0, so a detail built without calling setIfDelete reads as not deleted. No value
     * is rejected, so anything besides 0 and 1 is kept as given.
     */
    private int ifDelete=0;//1 删除  0不删除


    public int getIfDelete() {
        return ifDelete;
    }

    public void setIfDelete(int ifDelete) {
        this.ifDelete = ifDelete;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getSpecialistBespeak() {
        return specialistBespeak;
    }

    public void setSpecialistBespeak(String specialistBespeak) {
        this.specialistBespeak = specialistBespeak;
    }

    public String getSpecialistVisitTime() {
        return specialistVisitTime;
    }

    public void setSpecialistVisitTime(String specialistVisitTime) {
        this.specialistVisitTime = specialistVisitTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
