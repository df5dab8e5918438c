package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class ParamVOListBean implements Serializable {
    private String uuid;
    private String paramName;
    private BigDecimal paramValue;
    private String paramUnit;

    public String getUuid() {
        return uuid;
    }

    public String getParamName() {
        return paramName;
    }

    public BigDecimal getParamValue() {
        return paramValue;
    }

    public void setParamValue(BigDecimal paramValue) {
        this.paramValue = paramValue;
    }

    public String getParamUnit() {
        return paramUnit;
    }

    /** The whole part of paramValue, as the counters show it (rows built in the app have no server value). */
    public String getIntParamValue() {
        return paramValue == null ? "0" : String.valueOf(paramValue.intValue());
    }
}
