/*
 * Holds one weekday entry: its name and two flags, one for whether it is selected and one for
 * whether it is a working day. Each is set and read through plain accessors with no checks.
 */
package com.welravia.hrmanagementapp.adapter;

public class WeekData
{
    private String weekName;
    private boolean isSelected,isWorkingDays;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public boolean isWorkingDays() {
        return isWorkingDays;
    }

    public void setWorkingDays(boolean workingDays) {
        isWorkingDays = workingDays;
    }
}
