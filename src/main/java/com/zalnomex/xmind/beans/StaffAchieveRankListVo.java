/*
 * Ranking result with a timeStr label, a show flag, an otherStaff entry that may be null, and a
 * topTen list that starts empty.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class StaffAchieveRankListVo {
    private String timeStr;
    private boolean show;
    private OtherStaffBean otherStaff;
    private List<TopTenBean> topTen = new ArrayList<>();

    public String getTimeStr() {
        return timeStr;
    }

    public boolean isShow() {
        return show;
    }

    public OtherStaffBean getOtherStaff() {
        return otherStaff;
    }

    public List<TopTenBean> getTopTen() {
        return topTen;
    }
}
