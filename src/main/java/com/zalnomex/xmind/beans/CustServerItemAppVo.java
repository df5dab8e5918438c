/*
 * Serializable record describing one entry: a server name and uuid, a spec type name, an entry
 * uuid, a count, an expiry string and a content text, each read and written through plain
 * accessors.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields changes it.
 */
public class CustServerItemAppVo implements Serializable {

    private String content;
    private String custServerItemUuid;
    /**
     * The expiry is held as a raw string; no date format is checked here.
     */
    private String expireDateBefore;
    /**
     * num is a plain int that defaults to 0, and the setter accepts any value, negative ones
     * included.
     */
    private int num;
    private String serverName;
    private String serverUuid;
    private String specTypeName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustServerItemUuid() {
        return custServerItemUuid;
    }

    public void setCustServerItemUuid(String custServerItemUuid) {
        this.custServerItemUuid = custServerItemUuid;
    }

    public String getExpireDateBefore() {
        return expireDateBefore;
    }

    public void setExpireDateBefore(String expireDateBefore) {
        this.expireDateBefore = expireDateBefore;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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

    public String getSpecTypeName() {
        return specTypeName;
    }

    public void setSpecTypeName(String specTypeName) {
        this.specTypeName = specTypeName;
    }
}
