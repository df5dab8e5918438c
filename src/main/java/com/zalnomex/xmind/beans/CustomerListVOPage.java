/*
 * Response wrapper holding a single CustomerListVOMode as data, which stays null until set.
 */
package com.zalnomex.xmind.beans;

public class CustomerListVOPage  extends ResponseNodata{
    private CustomerListVOMode data;

    public CustomerListVOMode getData() {
        return data;
    }

    public void setData(CustomerListVOMode data) {
        this.data = data;
    }
}
