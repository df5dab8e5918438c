/*
 * Response wrapper whose data is a list of ExperAppointmentListVOData rows, starting empty rather
 * than null.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ExperAppointmentListModel extends ResponseNodata{
    private List<ExperAppointmentListVOData> data = new ArrayList<>();

    public List<ExperAppointmentListVOData> getData() {
        return data;
    }

    public void setData(List<ExperAppointmentListVOData> data) {
        this.data = data;
    }
}
