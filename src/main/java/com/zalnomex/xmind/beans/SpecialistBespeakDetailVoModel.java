/*
 * Wraps one SpecialistBespeakDetailVoData as data on the ResponseNodata base; data is null until
 * set.
 */
package com.zalnomex.xmind.beans;

public class SpecialistBespeakDetailVoModel extends ResponseNodata {
    private SpecialistBespeakDetailVoData data;


    public SpecialistBespeakDetailVoData getData() {
        return data;
    }

    public void setData(SpecialistBespeakDetailVoData data) {
        this.data = data;
    }
}
