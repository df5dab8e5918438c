/*
 * Holds a prepaid account uuid with its refundable balance and point value, both kept as decimal
 * text.
 */
package com.zalnomex.xmind.beans;

public class PointCardVoData {
    private String prepaidAccountUuid;
    //可退余额
    private String returnableAccount = "0.00";
    //积分价值
    private String returnablePoint = "0";

    public String getPrepaidAccountUuid() {
        return prepaidAccountUuid;
    }

    public void setPrepaidAccountUuid(String prepaidAccountUuid) {
        this.prepaidAccountUuid = prepaidAccountUuid;
    }

    public String getReturnableAccount() {
        return returnableAccount;
    }

    public void setReturnableAccount(String returnableAccount) {
        this.returnableAccount = returnableAccount;
    }

    public String getReturnablePoint() {
        return returnablePoint;
    }

    public void setReturnablePoint(String returnablePoint) {
        this.returnablePoint = returnablePoint;
    }
}
