/*
 * Holds one staff entry for a ranking display: the names of the staff member, store and address,
 * three int ranking values, a direction code, a flag and two more strings. Each accessor passes
 * its value through unchanged.
 */
package com.zalnomex.xmind.beans;

public class OtherStaffBean {
    private String addressName;
    /**
     * Stored as an int, so the two-digit codes in the comment arrive as 0, 1 and 2. Because 0 is
     * also the int default, an unset row reads as unchanged.
     */
    private int actionType;//00不变  01上升  02下降
    /**
     * A primitive boolean, so it stays false until set.
     */
    private boolean flag;
    private String num;
    /**
     * rankChange is a separate int from actionType; nothing here keeps the amount and the
     * direction consistent.
     */
    private int rankChange;
    private int rankNum;
    /**
     * ranking and rankNum are independent ints, and no relation between them is enforced here.
     */
    private int ranking;
    private String seePath;
    private String staffName;
    private String storeName;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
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
