/*
 * Response wrapper whose data is a list of ExpertAppointmentData, set to an empty list so it is
 * not null by default.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ExpertAppointmentVoModel extends ResponseNodata {
    private List<ExpertAppointmentData> data = new ArrayList<>();

    public List<ExpertAppointmentData> getData() {
        return data;
    }

    public void setData(List<ExpertAppointmentData> data) {
        this.data = data;
    }
}
