package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class ParamVOListBean implements Serializable {
    private String uuid;
    private String paramName;
    private BigDecimal paramValue;
    private String paramUnit;
    private String intParamValue;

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

    public String getIntParamValue() {
        return intParamValue;
    }
}
