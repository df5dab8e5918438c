/*
 * One customer entry with its own uuid, a separate customerUuid, name, phone and seePath, plus a
 * list of server name lines.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnVisitAndBespeakVO implements Serializable {
    private String uuid;
    private String customerUuid;
    private String customerName;
    private String phone;
    private String seePath;
    /**
     * Starts empty, and the getter returns the list itself.
     */
    private List<ServerNameShowListBean> serverNameShowList = new ArrayList<>();

    public String getUuid() {
        return uuid;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSeePath() {
        return seePath;
    }

    public List<ServerNameShowListBean> getServerNameShowList() {
        return serverNameShowList;
    }

    /**
     * Each line holds content, serverItemName, subServerName and operationTime strings, all
     * read-only. operationTime is text, so sorting by it gives time order only if its format sorts
     * as text.
     */
    public static class ServerNameShowListBean implements Serializable {
        private String content;
        private String serverItemName;
        private String subServerName;
        private String operationTime;

        public String getContent() {
            return content;
        }

        public String getServerItemName() {
            return serverItemName;
        }

        public String getSubServerName() {
            return subServerName;
        }

        public String getOperationTime() {
            return operationTime;
        }
    }
}
