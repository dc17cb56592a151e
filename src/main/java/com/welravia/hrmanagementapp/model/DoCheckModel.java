/*
 * Mutable holder with no checks; Gson maps the fields by the names in @SerializedName, so a Java
 * field can be renamed without losing stored data, but a changed serialized name cannot.
 */
package com.welravia.hrmanagementapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One check-in/check-out pair as stored by Gson in SharedPreferenceHandler. Times are epoch
 * milliseconds; 0 means not set.
 */
public class DoCheckModel {

    /**
     * A new object has checkIn false and both times 0, the not-set value.
     */
    @SerializedName("checkIn")
    @Expose
    private boolean checkIn;

    @SerializedName("checkInTime")
    @Expose
    private long checkInTime;

    @SerializedName("checkOutTime")
    @Expose
    private long checkOutTime;

    public boolean isCheckIn() {
        return checkIn;
    }

    public void setCheckIn(boolean checkIn) {
        this.checkIn = checkIn;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public long getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(long checkOutTime) {
        this.checkOutTime = checkOutTime;
    }
}
