/*
 * Serializable read-only customer account entry of uuid, card name and balance, the balance a
 * string that needs parsing for arithmetic.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class CustAccountVOData implements Serializable {
    private String uuid;
    private String cardName;
    private String balance;

    public String getUuid() {
        return uuid;
    }

    public String getCardName() {
        return cardName;
    }

    public String getBalance() {
        return balance;
    }
}
