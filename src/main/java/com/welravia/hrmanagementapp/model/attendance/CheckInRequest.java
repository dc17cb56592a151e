/*
 * Holds the fields of one check-in or check-out call. Gson uses the key given in each
 * SerializedName, so renaming a Java field leaves the JSON unchanged, while changing an annotation
 * value changes the key the server receives.
 */
package com.welravia.hrmanagementapp.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the check-in/check-out POST. Every value is sent as a String; action is "CI" or
 * "CO".
 */
public class CheckInRequest {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Coordinates are strings, so the caller chooses how they are formatted, and that exact text
     * is what gets sent; in CheckInTest, 19.4326 and -99.1332 come back from the server unchanged
     * as checkInLatitude and checkInLongitude.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("deviceid")
    @Expose
    private String deviceid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
