/*
 * Holds one ReturnVisiteAndBespeakNumVo as package-visible data on the ResponseNodata base; it is
 * null until set.
 */
package com.zalnomex.xmind.beans;

public class ReturnVisiteAndBespeakNumVoModel extends ResponseNodata{

    ReturnVisiteAndBespeakNumVo data;



    public ReturnVisiteAndBespeakNumVo getData() {
        return data;
    }

    public void setData(ReturnVisiteAndBespeakNumVo data) {
        this.data = data;
    }
}
