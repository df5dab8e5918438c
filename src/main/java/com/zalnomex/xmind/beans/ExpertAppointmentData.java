/*
 * Describes one appointment entry: customer name and phone, a specialistBespeak label and its
 * uuid, and a visit time, all read-only strings.
 */
package com.zalnomex.xmind.beans;

import java.io.Serializable;

public class ExpertAppointmentData implements Serializable {
    private String uuid;
    private String name;
    private String seePath;
    private String custName;
    private String custPhoneNumber;
    private String specialistBespeak;
    private String specialistBespeakUuid;
    private String specialistVisitTime;
    /**
     * The only writable field. It starts false and only setSelect changes it, while every other
     * field has just a getter.
     */
    private boolean select;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getSeePath() {
        return seePath;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustPhoneNumber() {
        return custPhoneNumber;
    }

    public String getSpecialistBespeak() {
        return specialistBespeak;
    }

    public String getSpecialistBespeakUuid() {
        return specialistBespeakUuid;
    }

    public String getSpecialistVisitTime() {
        return specialistVisitTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
