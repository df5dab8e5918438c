/*
 * Response type that holds a package-access ReduceCouponData as data and is marked Serializable.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ReduceCouponModel extends ResponseNodata implements Serializable {
    ReduceCouponData data;

    public ReduceCouponData getData() {
        return data;
    }

    public void setData(ReduceCouponData data) {
        this.data = data;
    }
}
