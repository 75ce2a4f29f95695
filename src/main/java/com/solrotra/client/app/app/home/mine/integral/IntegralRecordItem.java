/*
 * Serializable holder for one points record with four string fields, all set through plain
 * setters. Any field left unset reads back as null. IntegralRecordAdapter reads only the
 * description.
 */
package com.solrotra.client.app.app.home.mine.integral;

import java.io.Serializable;

public class IntegralRecordItem implements Serializable {
    private String day;
    private String time;
    private String description;
    private String integral;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
