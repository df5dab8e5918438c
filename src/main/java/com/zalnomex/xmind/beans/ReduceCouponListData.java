/*
 * One coupon entry with uuid, name, discountPrice, consumePrice, remarks and end as strings, plus
 * a select flag.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ReduceCouponListData implements Serializable {
    private String uuid;
    private String name;
    /**
     * Prices are strings, so parse them before comparing or subtracting.
     */
    private String discountPrice;
    private String consumePrice;
    private String remarks;
    private String end;
    /**
     * The only writable field; it is false by default, so a new entry starts unselected.
     */
    private boolean select;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getConsumePrice() {
        return consumePrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getEnd() {
        return end;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
