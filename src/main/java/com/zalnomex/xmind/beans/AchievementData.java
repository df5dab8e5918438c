/*
 * Serializable group of achievement entries for one store, with a boolean flag and a list of
 * ShoppingData items that starts empty.
 */
package com.zalnomex.xmind.beans;

import com.zalnomex.xmind.beans.shopping.ShoppingData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AchievementData implements Serializable {
    private String storeName;
    private boolean flag;
    private List<ShoppingData> achievements = new ArrayList<>();

    public String getStoreName() {
        return storeName;
    }

    public boolean isFlag() {
        return flag;
    }

    public List<ShoppingData> getAchievements() {
        return achievements;
    }
}
