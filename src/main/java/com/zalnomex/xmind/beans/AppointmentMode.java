/*
 * Response wrapper whose data object holds a list of AppointmentListData entries, initialised
 * empty.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class AppointmentMode extends ResponseNodata {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AppointmentListData> list = new ArrayList<>();

        public List<AppointmentListData> getList() {
            return list;
        }
    }
}
