/*
 * Serializable read-only summary of a consultant sheet: its uuid and creation date string.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ConsultantSheetListData implements Serializable {
    private String uuid;
    private String createDate;

    public String getUuid() {
        return uuid;
    }

    public String getCreateDate() {
        return createDate;
    }
}
