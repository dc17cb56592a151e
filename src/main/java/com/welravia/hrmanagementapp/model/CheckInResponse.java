/*
 * Carries a check-in reply as Gson maps it from JSON, one field per @SerializedName key. All seven
 * values, times and hours included, stay Strings, so callers parse any of them themselves.
 * Accessors only read or assign, with no checks.
 */
package com.welravia.hrmanagementapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInResponse {

    /**
     * status is free text; no allowed values are checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Field names copy the keys' mixed casing, but only the annotation value matters to Gson;
     * changing that value, not the field name, breaks the mapping.
     */
    @SerializedName("lastcheckaction")
    @Expose
    private String lastcheckaction;
    @SerializedName("globalcheckIn")
    @Expose
    private String globalcheckIn;
    @SerializedName("lastcheckIn")
    @Expose
    private String lastcheckIn;
    @SerializedName("globalcheckOut")
    @Expose
    private String globalcheckOut;
    /**
     * Hours worked stays text; a missing key leaves it null, not zero.
     */
    @SerializedName("todayhoursworked")
    @Expose
    private String todayhoursworked;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastcheckaction() {
        return lastcheckaction;
    }

    public void setLastcheckaction(String lastcheckaction) {
        this.lastcheckaction = lastcheckaction;
    }

    public String getGlobalcheckIn() {
        return globalcheckIn;
    }

    public void setGlobalcheckIn(String globalcheckIn) {
        this.globalcheckIn = globalcheckIn;
    }

    public String getLastcheckIn() {
        return lastcheckIn;
    }

    public void setLastcheckIn(String lastcheckIn) {
        this.lastcheckIn = lastcheckIn;
    }

    public String getGlobalcheckOut() {
        return globalcheckOut;
    }

    public void setGlobalcheckOut(String globalcheckOut) {
        this.globalcheckOut = globalcheckOut;
    }

    public String getTodayhoursworked() {
        return todayhoursworked;
    }

    public void setTodayhoursworked(String todayhoursworked) {
        this.todayhoursworked = todayhoursworked;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
