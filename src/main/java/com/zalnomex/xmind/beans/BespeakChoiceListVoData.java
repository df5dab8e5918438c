/*
 * Serializable entry for one server choice, pairing serverUuid and serverName with an int
 * residualSum; the fields are declared after their accessors.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class BespeakChoiceListVoData implements Serializable {
    private String serverUuid;

    public String getServerUuid() {
        return serverUuid;
    }

    public void setServerUuid(String serverUuid) {
        this.serverUuid = serverUuid;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getResidualSum() {
        return residualSum;
    }

    public void setResidualSum(int residualSum) {
        this.residualSum = residualSum;
    }

    private String serverName;
    /**
     * residualSum reads 0 until set, and its setter stores negative values unchanged.
     */
    private int residualSum;
}
