/*
 * Holds one StaffAchieveRankListVo as data on the ResponseNodata base; it is null until set.
 */
package com.zalnomex.xmind.beans;

public class StaffAchieveRankListVoModel extends ResponseNodata {

    private StaffAchieveRankListVo data;

    public StaffAchieveRankListVo getData() {
        return data;
    }

    public void setData(StaffAchieveRankListVo data) {
        this.data = data;
    }

}
