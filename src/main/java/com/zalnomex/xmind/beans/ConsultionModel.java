/*
 * Extends ResponseNodata and is Serializable, carrying one ConsultionData payload that is null
 * until set.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ConsultionModel extends ResponseNodata implements Serializable {
    public ConsultionData getData() {
        return data;
    }

    public void setData(ConsultionData data) {
        this.data = data;
    }

    /**
     * The field is public, so code can read or assign it directly without the accessors.
     */
    public ConsultionData data;
}
