/*
 * Extends ResponseNodata and is Serializable, holding a list of CommunicationMatterData that
 * starts empty; setData replaces the list reference instead of copying it.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunicationMatterModel extends ResponseNodata implements Serializable {
    private List<CommunicationMatterData> data = new ArrayList<>();

    public List<CommunicationMatterData> getData() {
        return data;
    }

    public void setData(List<CommunicationMatterData> data) {
        this.data = data;
    }
}
