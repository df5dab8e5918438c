/*
 * Describes one listing row: a store's name, type, phone, address, coordinates and distance, a
 * visit time with its uuids, an image path, a member-store flag, and four int counters split by Am
 * and Pm suffixes into sums and balances. Every field has plain accessors, and the member-store
 * flag has two accessor pairs.
 */
package com.zalnomex.xmind.beans;

public class ExperAppointmentListVOData  {
    private String storeType;
    private String telephone;
    private String uuid;
    /**
     * This one flag is reached through two accessor pairs, isMemberStore/setMemberStore and
     * isIsMemberStore/setIsMemberStore; both read and write this same field, so a change made
     * through either is seen by the other.
     */
    private boolean isMemberStore;
    private String specialistVisitUuid;
    private String seePath;



    private String name;
    private String address;
    /**
     * Distance, latitude and longitude are kept as strings; nothing here parses them or checks
     * their range.
     */
    private String distance;
    private String latitude;
    private String longitude;


    private String specialistVisitTime;
    private String storeName;
    private String specialistVisitSonUuid;


    /**
     * The four counters default to 0 and are set independently; nothing here ties a balance to its
     * sum, so balanceAm may exceed sumAm.
     */
    private int sumAm;

    private int sumPm;

    private int balanceAm;
    private int balancePm;

    public int getSumAm() {
        return sumAm;
    }

    public void setSumAm(int sumAm) {
        this.sumAm = sumAm;
    }

    public int getSumPm() {
        return sumPm;
    }

    public void setSumPm(int sumPm) {
        this.sumPm = sumPm;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isMemberStore() {
        return isMemberStore;
    }

    /**
     * The assignment needs no this. because the parameter is named memberStore and does not shadow
     * the field isMemberStore.
     */
    public void setMemberStore(boolean memberStore) {
        isMemberStore = memberStore;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Second getter for the same flag that isMemberStore() returns.
     */
    public boolean isIsMemberStore() {
        return isMemberStore;
    }

    /**
     * Here the parameter shares the field's name, so this. is required; without it the assignment
     * would only overwrite the parameter.
     */
    public void setIsMemberStore(boolean isMemberStore) {
        this.isMemberStore = isMemberStore;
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

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSpecialistVisitTime() {
        return specialistVisitTime;
    }

    public void setSpecialistVisitTime(String specialistVisitTime) {
        this.specialistVisitTime = specialistVisitTime;
    }

    public String getSpecialistVisitUuid() {
        return specialistVisitUuid;
    }

    public void setSpecialistVisitUuid(String specialistVisitUuid) {
        this.specialistVisitUuid = specialistVisitUuid;
    }


    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getBalanceAm() {
        return balanceAm;
    }

    public void setBalanceAm(int balanceAm) {
        this.balanceAm = balanceAm;
    }

    public int getBalancePm() {
        return balancePm;
    }

    public void setBalancePm(int balancePm) {
        this.balancePm = balancePm;
    }

    public String getSpecialistVisitSonUuid() {
        return specialistVisitSonUuid;
    }

    public void setSpecialistVisitSonUuid(String specialistVisitSonUuid) {
        this.specialistVisitSonUuid = specialistVisitSonUuid;
    }
}
