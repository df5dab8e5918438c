/*
 * Carries one row of a ranking list: the position, its rise or fall, a commission score, staff and
 * store names, an address and a few display values, all set and read through plain getters and
 * setters.
 */
package com.zalnomex.xmind.beans;

public class TopTenBean {
    /**
     * rangeType 1=之前 2=前后10名
     */

    //排行
    private int ranking;
    //升降
    private int rankNum;
    //升降序号
    private int rankChange;
    //提成成绩
    private String num;
    //店员姓名
    private String staffName;
    //店铺名称
    private String storeName;


    /**
     * Left at Java defaults until set: flag is false, and seePath below is null and actionType is
     * 0.
     */
    private boolean flag;

    private String seePath;


    private int actionType;

    /**
     * Defaults to 1, so a bean that never calls setRangeType reports the first range mode in the
     * class comment; setRangeType accepts any other int without a check.
     */
    private int rangeType=1;

    //地址
    private String addressName;


    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Held as a String, so any parsing or formatting is left to whoever reads it.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getRankChange() {
        return rankChange;
    }

    public void setRankChange(int rankChange) {
        this.rankChange = rankChange;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    /**
     * ranking is the position itself, while rankNum and rankChange hold the movement values; the
     * three are set independently and nothing keeps them consistent.
     */
    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getSeePath() {
        return seePath;
    }

    public void setSeePath(String seePath) {
        this.seePath = seePath;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }



}
