/*
 * One staff message with uuid, type, title, content, date and searchDate strings, plus an optional
 * bizParams record.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class StaffMessageVoListData implements Serializable {
    private String uuid;
    /**
     * type is a string here, unlike the int type codes in other beans, so compare it with equals,
     * not ==.
     */
    private String type;
    private String title;
    private String content;
    private String date;
    private String searchDate;
    /**
     * Null when absent, so read its fields only after a null check.
     */
    private BizParamsBean bizParams;

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public BizParamsBean getBizParams() {
        return bizParams;
    }

    /**
     * Holds customerUuid, customerName, storeUuid and its own date, which is separate from the
     * outer message's date and searchDate.
     */
    public static class BizParamsBean implements Serializable {
        private String customerUuid;
        private String customerName;
        private String storeUuid;
        private String date;

        public String getCustomerUuid() {
            return customerUuid;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getStoreUuid() {
            return storeUuid;
        }

        public String getDate() {
            return date;
        }
    }
}
