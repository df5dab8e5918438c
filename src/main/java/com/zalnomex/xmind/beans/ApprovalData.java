/*
 * Serializable read-only record of one approval request: int type and state with display names
 * beside them, the applying staff member and store, the customer, supplier and card involved, a
 * served item with count and spec, a pay amount and type, delay dates before and after, inbound
 * and outbound stores, an ascription target, and two lists. details holds ApplyTypeModel key and
 * value lines and records holds ApprovalRecordVoData approval steps. Both lists start empty and
 * are exposed directly. Amounts, counts and dates are strings, so any arithmetic or date
 * comparison needs parsing by the caller.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApprovalData implements Serializable {
    /**
     * Numeric type code, with typeName holding text for it, and nothing here keeps the two in
     * step.
     */
    private int type;
    private String typeName;
    private int state;
    private String stateName;
    private String staffHead;
    private String staffName;
    private String storeName;
    private String customerUuid;
    private String customerName;
    private String customerPhone;
    private String applyReason;
    private String supplierCode;
    private String supplierName;
    private String custCardUuid;
    private String custCardName;
    private String custServerItemUuid;
    private String serverUuid;
    private String serverName;
    /**
     * A string here, unlike the int serverNum in CustomerBasicInfoData, so parse it before any
     * counting.
     */
    private String serverNum;
    private String specTypeName;
    private String payAmount;
    /**
     * An int code, while payAmount above is text; it stays zero until set.
     */
    private int payType;
    private String delayDateBefore;
    private String delayDateAfter;
    private String inStoreUuid;
    private String inStoreName;
    private String outStoreUuid;
    private String outStoreName;
    private String ascriptionUuid;
    private String ascriptionName;
    /**
     * getDetails returns this live list, so additions made through it change this object.
     */
    private List<ApplyTypeModel> details = new ArrayList<>();
    private List<ApprovalRecordVoData> records = new ArrayList<>();

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStaffHead() {
        return staffHead;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getCustCardUuid() {
        return custCardUuid;
    }

    public String getCustCardName() {
        return custCardName;
    }

    public String getCustServerItemUuid() {
        return custServerItemUuid;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerNum() {
        return serverNum;
    }

    public String getSpecTypeName() {
        return specTypeName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getPayType() {
        return payType;
    }

    public String getDelayDateBefore() {
        return delayDateBefore;
    }

    public String getDelayDateAfter() {
        return delayDateAfter;
    }

    public String getInStoreUuid() {
        return inStoreUuid;
    }

    public String getInStoreName() {
        return inStoreName;
    }

    public String getOutStoreUuid() {
        return outStoreUuid;
    }

    public String getOutStoreName() {
        return outStoreName;
    }

    public String getAscriptionUuid() {
        return ascriptionUuid;
    }

    public String getAscriptionName() {
        return ascriptionName;
    }

    public List<ApplyTypeModel> getDetails() {
        return details;
    }

    public List<ApprovalRecordVoData> getRecords() {
        return records;
    }
}
