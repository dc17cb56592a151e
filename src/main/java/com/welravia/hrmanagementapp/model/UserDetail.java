package com.welravia.hrmanagementapp.model;

/**
 * One day of the employee's schedule: the day name and its hours, both as text.
 */
public class UserDetail {
    private String day;
    private String hour;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }
}
