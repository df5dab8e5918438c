/*
 * Pairs a consumable uuid with a numeric value; neither field has a default, so both read null
 * until set.
 */
package com.zalnomex.xmind.beans;

import java.math.BigDecimal;

public class OperationParamVO {
    //手术耗材uuid
    private String operationParamUuid;
    /**
     * BigDecimal keeps the exact decimal value, with no float rounding.
     */
    private BigDecimal paramValue;

    public String getOperationParamUuid() {
        return operationParamUuid;
    }

    public void setOperationParamUuid(String operationParamUuid) {
        this.operationParamUuid = operationParamUuid;
    }

    public BigDecimal getParamValue() {
        return paramValue;
    }

    public void setParamValue(BigDecimal paramValue) {
        this.paramValue = paramValue;
    }
}
