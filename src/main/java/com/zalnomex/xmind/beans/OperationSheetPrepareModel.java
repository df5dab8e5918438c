/*
 * Response type that carries an OperationSheetPrepareVO as data and is marked Serializable.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class OperationSheetPrepareModel extends ResponseNodata implements Serializable{
    /**
     * Public, so the field can be read or replaced directly as well as through the accessors.
     */
    public OperationSheetPrepareVO data;

    public OperationSheetPrepareVO getData() {
        return data;
    }

    public void setData(OperationSheetPrepareVO data) {
        this.data = data;
    }
}
