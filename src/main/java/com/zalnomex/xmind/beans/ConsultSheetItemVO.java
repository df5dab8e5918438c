/*
 * Serializable pair of uuid and content, set through setters and with no getters here.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ConsultSheetItemVO implements Serializable {
    private String uuid;
    private String content;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
