/*
 * Wraps an instrument list of OperationUnitListVoData that starts empty.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperationUnitListData implements Serializable {
    private List<OperationUnitListVoData> mInstrumentList = new ArrayList<>();

    /**
     * The accessor names keep the field's m prefix, so the bean property is mInstrumentList.
     */
    public List<OperationUnitListVoData> getmInstrumentList() {
        return mInstrumentList;
    }

    public void setmInstrumentList(List<OperationUnitListVoData> mInstrumentList) {
        this.mInstrumentList = mInstrumentList;
    }
}
