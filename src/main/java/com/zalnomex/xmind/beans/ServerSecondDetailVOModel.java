/*
 * Holds one ServerSecondDetailVOData as data on the ResponseNodata base; it is null until set.
 */
package com.zalnomex.xmind.beans;

public class ServerSecondDetailVOModel extends ResponseNodata {

    private ServerSecondDetailVOData data;

    public ServerSecondDetailVOData getData() {
        return data;
    }

    public void setData(ServerSecondDetailVOData data) {
        this.data = data;
    }
}
