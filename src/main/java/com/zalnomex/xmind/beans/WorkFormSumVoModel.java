/*
 * Response model holding a list of WorkFormSumHomeListVo, reached through getDate and setDate,
 * which read and write the data field.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class WorkFormSumVoModel extends ResponseNodata{

    private List<WorkFormSumHomeListVo> data = new ArrayList<>();

    public List<WorkFormSumHomeListVo> getDate() {
        return data;
    }

    public void setDate(List<WorkFormSumHomeListVo> date) {
        this.data = date;
    }
}
