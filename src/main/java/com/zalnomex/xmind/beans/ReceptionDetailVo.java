/*
 * Exposes two display values, each picked from a pair of fields: getCom prefers context over
 * describe, and getSignTime prefers signTime over time. The setters write only the fallback
 * fields.
 */
package com.zalnomex.xmind.beans;

public class ReceptionDetailVo {
    private String time = null;
    private String describe = null;
    private String signTime = null;
    private String context = null;


    public void setTime(String time) {
        this.time = time;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Example: with describe "a" and context null it returns "a"; once context holds a value, that
     * value wins.
     */
    public String getCom() {
        String result = describe;
        if (context != null) {
            result = context;
        }
        return result;
    }

    public void setCom(String com) {
        this.describe = com;
    }

    public String getSignTime() {
        String result = time;

        if (signTime != null) {
            result = signTime;
        }
        return result;
    }

    /**
     * Writes time, the fallback that getSignTime returns when signTime is null, in the same way
     * setCom writes describe.
     */
    public void setSignTime(String signTime) {
        this.time = signTime;
    }
}
