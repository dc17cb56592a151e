/*
 * Bundles an int image, a type String and seven Boolean flags, each read and written through its
 * own getter and setter with no cross-checks. The flags use the wrapper type, so each is null
 * until set, and unboxing an unset one in a condition throws NullPointerException. Fields have
 * package-private access, so classes in this package can also use them directly.
 */
package com.welravia.hrmanagementapp.model;

public class ObjectModel {
    /**
     * As a primitive int, image is 0 when never set; no meaning for that value is given here.
     */
    int image;
    /**
     * Seven flags share one declaration; each setter changes only its own field.
     */
    Boolean allowMoreThanOrEqualTo1DayCalendarSelection,allowLessThan1DayCalendarSelection,allow1DaySelectionOnly,
            allowStartDateHourCalendarSelection,allowInputHoursEdition,allowInputAmountEdition,allowUploadFiles;
    /**
     * type is free text; no set of values is checked.
     */
    String type;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored wrapper, possibly null; Boolean.TRUE.equals on the result treats an unset
     * flag as false without unboxing.
     */
    public Boolean getAllowMoreThanOrEqualTo1DayCalendarSelection() {
        return allowMoreThanOrEqualTo1DayCalendarSelection;
    }

    public void setAllowMoreThanOrEqualTo1DayCalendarSelection(Boolean allowMoreThanOrEqualTo1DayCalendarSelection) {
        this.allowMoreThanOrEqualTo1DayCalendarSelection = allowMoreThanOrEqualTo1DayCalendarSelection;
    }

    public Boolean getAllowLessThan1DayCalendarSelection() {
        return allowLessThan1DayCalendarSelection;
    }

    public void setAllowLessThan1DayCalendarSelection(Boolean allowLessThan1DayCalendarSelection) {
        this.allowLessThan1DayCalendarSelection = allowLessThan1DayCalendarSelection;
    }

    public Boolean getAllow1DaySelectionOnly() {
        return allow1DaySelectionOnly;
    }

    public void setAllow1DaySelectionOnly(Boolean allow1DaySelectionOnly) {
        this.allow1DaySelectionOnly = allow1DaySelectionOnly;
    }

    public Boolean getAllowStartDateHourCalendarSelection() {
        return allowStartDateHourCalendarSelection;
    }

    public void setAllowStartDateHourCalendarSelection(Boolean allowStartDateHourCalendarSelection) {
        this.allowStartDateHourCalendarSelection = allowStartDateHourCalendarSelection;
    }

    public Boolean getAllowInputHoursEdition() {
        return allowInputHoursEdition;
    }

    public void setAllowInputHoursEdition(Boolean allowInputHoursEdition) {
        this.allowInputHoursEdition = allowInputHoursEdition;
    }

    public Boolean getAllowInputAmountEdition() {
        return allowInputAmountEdition;
    }

    public void setAllowInputAmountEdition(Boolean allowInputAmountEdition) {
        this.allowInputAmountEdition = allowInputAmountEdition;
    }

    public Boolean getAllowUploadFiles() {
        return allowUploadFiles;
    }

    public void setAllowUploadFiles(Boolean allowUploadFiles) {
        this.allowUploadFiles = allowUploadFiles;
    }
}
