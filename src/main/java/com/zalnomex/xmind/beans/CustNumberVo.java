/*
 * Carries a set of visitor counts and money figures: five int counts of visitors by kind, plus
 * money and quantity figures kept as decimal strings, most of which start at "0". Eight of the
 * money fields have a companion getter ending in float that parses the string again on every call,
 * so callers can add or compare values without parsing them. Setters accept any text and check
 * nothing, so a non-numeric value is stored quietly and fails only when its float getter is
 * called; the plain string getter still returns it unchanged.
 */
package com.zalnomex.xmind.beans;

public class CustNumberVo {

    private int numberOfMember; // 会员数
    private int numberOfNew;                    // 新规会员数
    private int numberOfOtherStoreMember;       // 外店会员数
    private int numberOfScatterer;   // 散客
    /**
     * The int counts default to 0 and are set one by one; nothing here keeps numberOfSum equal to
     * the sum of the other four.
     */
    private int numberOfSum;     // 到店总人数
    /**
     * createTime starts as "0" rather than a date, so a caller that never sets it reads "0", not
     * null.
     */
    private String createTime = "0";
    /**
     * Money strings default to "0" so the float getters return 0.0 on a freshly built object
     * instead of throwing.
     */
    private String equityAdd = "0";

    private String equityBack = "0";
    private String equityUse = "0";
    private String equityWriteOff = "0";
    private String otherBackMoney = "0";
    private String otherUseMoney = "0";
    private String pointCardAddMoney = "0";
    private String pointCardBackMoney = "0";
    private String pointCardBackNum = "0";

    private String pointCardUseMoney = "0";
    private String serveOperateMoney = "0";
    private String storeWriteOff = "0";

    private String businessIncome = "0";

    /**
     * timeRange starts as empty text, not null.
     */
    private String timeRange = "";
    /**
     * These three count strings have no default, so they read null until set, and none of them has
     * a float getter.
     */
    private String pointCardAddNum;
    private String pointCardUseNum;
    private String serveOperateNum;

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public String getPointCardAddNum() {
        return pointCardAddNum;
    }

    public void setPointCardAddNum(String pointCardAddNum) {
        this.pointCardAddNum = pointCardAddNum;
    }

    public String getPointCardUseNum() {
        return pointCardUseNum;
    }

    public void setPointCardUseNum(String pointCardUseNum) {
        this.pointCardUseNum = pointCardUseNum;
    }

    public String getServeOperateNum() {
        return serveOperateNum;
    }

    public void setServeOperateNum(String serveOperateNum) {
        this.serveOperateNum = serveOperateNum;
    }

    public int getNumberOfMember() {
        return numberOfMember;
    }

    public void setNumberOfMember(int numberOfMember) {
        this.numberOfMember = numberOfMember;
    }

    public int getNumberOfNew() {
        return numberOfNew;
    }

    public void setNumberOfNew(int numberOfNew) {
        this.numberOfNew = numberOfNew;
    }

    public int getNumberOfOtherStoreMember() {
        return numberOfOtherStoreMember;
    }

    public void setNumberOfOtherStoreMember(int numberOfOtherStoreMember) {
        this.numberOfOtherStoreMember = numberOfOtherStoreMember;
    }

    public int getNumberOfScatterer() {
        return numberOfScatterer;
    }

    public void setNumberOfScatterer(int numberOfScatterer) {
        this.numberOfScatterer = numberOfScatterer;
    }

    public int getNumberOfSum() {
        return numberOfSum;
    }

    public void setNumberOfSum(int numberOfSum) {
        this.numberOfSum = numberOfSum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEquityAdd() {
        return equityAdd;
    }

    /**
     * Parses equityAdd anew on each call, so "12.50" gives 12.5f; per Float.parseFloat, a null
     * field throws NullPointerException and text such as "abc" throws NumberFormatException.
     */
    public float getEquityAddfloat() {
        return Float.parseFloat(equityAdd);
    }

    /**
     * Stores the text unchecked; a bad value only shows up later, when getEquityAddfloat parses
     * it.
     */
    public void setEquityAdd(String equityAdd) {
        this.equityAdd = equityAdd;
    }

    public String getEquityBack() {
        return equityBack;
    }

    /**
     * Same parsing as getEquityAddfloat, applied to equityBack.
     */
    public float getEquityBackfloat() {
        return Float.parseFloat(equityBack);
    }

    public void setEquityBack(String equityBack) {
        this.equityBack = equityBack;
    }

    public String getEquityUse() {
        return equityUse;
    }

    public float getEquityUsefloat() {
        return Float.parseFloat(equityUse);
    }

    public void setEquityUse(String equityUse) {
        this.equityUse = equityUse;
    }

    /**
     * equityWriteOff, pointCardBackNum, serveOperateMoney, storeWriteOff and businessIncome have
     * only string getters, so callers must parse them themselves.
     */
    public String getEquityWriteOff() {
        return equityWriteOff;
    }

    public void setEquityWriteOff(String equityWriteOff) {
        this.equityWriteOff = equityWriteOff;
    }

    public String getOtherBackMoney() {
        return otherBackMoney;
    }

    public float getOtherBackMoneyfloat() {
        return Float.parseFloat(otherBackMoney);
    }

    public void setOtherBackMoney(String otherBackMoney) {
        this.otherBackMoney = otherBackMoney;
    }

    public String getOtherUseMoney() {
        return otherUseMoney;
    }

    public float getOtherUseMoneyfloat() {
        return Float.parseFloat(otherUseMoney);
    }

    public void setOtherUseMoney(String otherUseMoney) {
        this.otherUseMoney = otherUseMoney;
    }

    public String getPointCardAddMoney() {
        return pointCardAddMoney;
    }

    public float getPointCardAddMoneyfloat() {
        return Float.parseFloat(pointCardAddMoney);
    }

    public void setPointCardAddMoney(String pointCardAddMoney) {
        this.pointCardAddMoney = pointCardAddMoney;
    }

    public String getPointCardBackMoney() {
        return pointCardBackMoney;
    }

    public float getPointCardBackMoneyfloat() {
        return Float.parseFloat(pointCardBackMoney);
    }

    public void setPointCardBackMoney(String pointCardBackMoney) {
        this.pointCardBackMoney = pointCardBackMoney;
    }

    public String getPointCardBackNum() {
        return pointCardBackNum;
    }

    public void setPointCardBackNum(String pointCardBackNum) {
        this.pointCardBackNum = pointCardBackNum;
    }

    public String getPointCardUseMoney() {
        return pointCardUseMoney;

    }

    /**
     * Float keeps about seven significant digits, so a large amount such as "123456789.12" comes
     * back rounded.
     */
    public float getPointCardUseMoneyfloat() {
        return Float.parseFloat(pointCardUseMoney);
    }

    public void setPointCardUseMoney(String pointCardUseMoney) {
        this.pointCardUseMoney = pointCardUseMoney;
    }

    public String getServeOperateMoney() {
        return serveOperateMoney;
    }

    public void setServeOperateMoney(String serveOperateMoney) {
        this.serveOperateMoney = serveOperateMoney;
    }

    public String getStoreWriteOff() {
        return storeWriteOff;
    }

    public void setStoreWriteOff(String storeWriteOff) {
        this.storeWriteOff = storeWriteOff;
    }

    public String getBusinessIncome() {
        return businessIncome;
    }

    public void setBusinessIncome(String businessIncome) {
        this.businessIncome = businessIncome;
    }


}
