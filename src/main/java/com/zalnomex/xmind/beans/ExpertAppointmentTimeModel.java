/*
 * Adds a string list as data, empty by default, to the inherited code and msg.
 */
package com.zalnomex.xmind.beans;

import java.util.ArrayList;
import java.util.List;

public class ExpertAppointmentTimeModel extends ResponseNodata {
    private List<String> data = new ArrayList<>();

    public List<String> getData() {
        return data;
    }
}
