/*
 * Holds one customer entry as six strings, including both phone and phoneEncrypt. It has only
 * getters, so nothing in this class changes a value once it is set, and any field never set reads
 * as null.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class CustomerListVO implements Serializable {
    private String uuid;
    private String customerName;
    private String phone;
    private String phoneEncrypt;
    private String seePath;
    private String lastArriveDate;

    public String getUuid() {
        return uuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneEncrypt() {
        return phoneEncrypt;
    }

    public String getSeePath() {
        return seePath;
    }

    public String getLastArriveDate() {
        return lastArriveDate;
    }
}
