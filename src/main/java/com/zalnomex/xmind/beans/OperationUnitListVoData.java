/*
 * One unit entry with uuid, name, originalName and timeStr strings, an int skip and a select flag.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class OperationUnitListVoData implements Serializable {
    private String uuid;
    private String name;
    private String originalName;
    private String timeStr;
    /**
     * skip is read-only and reads 0 when unset.
     */
    private int skip;
    /**
     * The only writable field; it stays false until setSelect changes it.
     */
    private boolean select;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public int getSkip() {
        return skip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
