/*
 * Response wrapper whose data is a list of AchievementData, initialised empty.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class AchievementModel extends ResponseNodata {
    private List<AchievementData> data = new ArrayList<>();

    public List<AchievementData> getData() {
        return data;
    }
}
