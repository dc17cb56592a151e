package com.welravia.hrmanagementapp.adapter;

/**
 * Plain holder for one month: its name and whether it is selected. The flag starts false.
 */
public class MonthData
{
    private String monthName;
    private boolean isSelected;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }
}
