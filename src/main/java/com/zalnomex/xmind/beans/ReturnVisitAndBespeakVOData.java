/*
 * Holds one customer's identity and phone together with a list of service entries. Each entry
 * pairs a service item with a sub-service, by both name and uuid, plus a content text. The outer
 * object holds that list through a plain getter and setter, and the nested static class is a flat
 * bean with no behaviour. Nothing here validates or derives a value; each one is stored and
 * returned as given.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ReturnVisitAndBespeakVOData {
    private String customerName;
    private String customerUuid;
    private String phone;
    /**
     * Starts as an empty ArrayList, so getServerNameShowList returns a non-null list until a
     * caller passes null to the setter. The getter hands out the live list, so adding to it
     * changes this object.
     */
    private List<ServerNameShowListBean> serverNameShowList=new ArrayList<>();

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<ServerNameShowListBean> getServerNameShowList() {
        return serverNameShowList;
    }

    public void setServerNameShowList(List<ServerNameShowListBean> serverNameShowList) {
        this.serverNameShowList = serverNameShowList;
    }

    /**
     * Static, so entries can be built without an outer instance. Its uuid fields let an item and
     * its sub-service be told apart by identifier rather than by name alone.
     */
    public static class ServerNameShowListBean {
        private String content;
        private String serverItemName;
        private String serverItemUuid;
        private String subServerName;
        private String subServerUuid;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getServerItemName() {
            return serverItemName;
        }

        public void setServerItemName(String serverItemName) {
            this.serverItemName = serverItemName;
        }

        public String getServerItemUuid() {
            return serverItemUuid;
        }

        public void setServerItemUuid(String serverItemUuid) {
            this.serverItemUuid = serverItemUuid;
        }

        public String getSubServerName() {
            return subServerName;
        }

        public void setSubServerName(String subServerName) {
            this.subServerName = subServerName;
        }

        public String getSubServerUuid() {
            return subServerUuid;
        }

        public void setSubServerUuid(String subServerUuid) {
            this.subServerUuid = subServerUuid;
        }
    }
}
