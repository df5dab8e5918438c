/*
 * Serializable read-only record of one account flow entry: store name, description, trade
 * direction and amount, record type, a single sum and two dates. The amount and dates are strings,
 * while direction, record type and single sum are ints with no range checked here.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class AccountFlowVoData implements Serializable {
    private String storeName;
    private String desc;
    private int tradeDirection;
    private String tradeAmount;
    private String flowDate;
    private String recordTypeStr;
    private int recordType;
    private int singleSum;
    private String createDate;

    public String getStoreName() {
        return storeName;
    }

    public String getDesc() {
        return desc;
    }

    public int getTradeDirection() {
        return tradeDirection;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getFlowDate() {
        return flowDate;
    }

    public String getRecordTypeStr() {
        return recordTypeStr;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getSingleSum() {
        return singleSum;
    }

    public String getCreateDate() {
        return createDate;
    }
}
