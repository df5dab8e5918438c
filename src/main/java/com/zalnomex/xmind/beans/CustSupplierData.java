/*
 * Serializable customer-supplier record holding uuids for the record and the customer, two names,
 * phone, image path, code and store. Only custName has a setter, so every other field keeps the
 * value it was given.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class CustSupplierData implements Serializable {
    private String uuid;
    private String custUuid;
    /**
     * name and custName are separate fields, and setCustName changes only custName.
     */
    private String name;
    private String custName;
    private String phone;
    private String seePath;
    private String code;
    private String storeUuid;
    private String storeName;

    public String getUuid() {
        return uuid;
    }

    public String getCustUuid() {
        return custUuid;
    }

    public String getName() {
        return name;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSeePath() {
        return seePath;
    }

    public String getCode() {
        return code;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }
}
