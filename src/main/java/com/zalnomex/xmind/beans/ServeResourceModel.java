/*
 * Carries one ServeResourceData as data on the ResponseNodata base; data stays null until set.
 */
package com.zalnomex.xmind.beans;

public class ServeResourceModel extends ResponseNodata {

    private ServeResourceData data;

    public ServeResourceData getData() {
        return data;
    }

    public void setData(ServeResourceData data) {
        this.data = data;
    }

}
