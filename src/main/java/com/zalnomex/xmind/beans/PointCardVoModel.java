/*
 * Response type with a package-access PointCardVoData as data, null until set.
 */
package com.zalnomex.xmind.beans;

public class PointCardVoModel extends ResponseNodata {
    PointCardVoData data;

    public PointCardVoData getData() {
        return data;
    }

    public void setData(PointCardVoData data) {
        this.data = data;
    }
}
