/*
 * Pairs a seePath string with a gift list. The list starts empty and its getter returns that same
 * list object, so changes made through it alter this instance.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoVoData implements Serializable {
    private String seePath;
    private List<GiftListBean> giftList = new ArrayList<>();

    public String getSeePath() {
        return seePath;
    }

    public List<GiftListBean> getGiftList() {
        return giftList;
    }
}
