/*
 * Serializable group of bespeak choices with a name, an int type and a list of
 * BespeakChoiceListVoData that starts empty.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BespeakChoiceListVo implements Serializable {
    private String name;
    private int type;
    /**
     * open is an int with only a getter, while isOpen is a separate boolean changed by setOpen,
     * and the two are never synced here.
     */
    private int open;
    private boolean isOpen;
    private List<BespeakChoiceListVoData> dto = new ArrayList<>();

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getOpen() {
        return open;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public List<BespeakChoiceListVoData> getDto() {
        return dto;
    }
}
