/*
 * Serializable record of one service: its name, its UUID and the count left on it. Each accessor
 * stores or returns its field unchanged.
 */
package com.zalnomex.xmind.constant;

import java.io.Serializable;

public class LastServersData implements Serializable {
    /**
     * The remaining count is a String, so doing arithmetic on it needs a parse first.
     */
    private String residualSum; //剩余次数
    private String serverName; //服务名称
    private String serverUuid;  //服务UUID

    public String getResidualSum() {
        return residualSum;
    }

    public void setResidualSum(String residualSum) {
        this.residualSum = residualSum;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public void setServerUuid(String serverUuid) {
        this.serverUuid = serverUuid;
    }
}
