/*
 * Maps one attendance record from JSON via Gson, where each field's @SerializedName fixes its key.
 * All fourteen values, including coordinates, hour totals and minute counts, stay Strings. Getters
 * and setters only read and assign, so parsing, unit handling and null checks fall to the caller,
 * and a key absent from the JSON leaves its field null.
 */
package com.welravia.hrmanagementapp.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendances {


    /**
     * Ids stay Strings, so comparing two records' ids needs equals, not ==.
     */
    @SerializedName("idcheck")
    @Expose
    private String idcheck;
    @SerializedName("idemployee")
    @Expose
    private String idemployee;
    /**
     * The date and times arrive as separate strings in dateofcheckIn, checkIn, lastCheckIn and
     * checkout; no format is imposed, so joining them into one date-time needs the JSON's format
     * known.
     */
    @SerializedName("dateofcheckIn")
    @Expose
    private String dateofcheckIn;
    @SerializedName("checkIn")
    @Expose
    private String checkIn;
    @SerializedName("lastCheckIn")
    @Expose
    private String lastCheckIn;
    @SerializedName("checkout")
    @Expose
    private String checkout;
    /**
     * hoursWorked and objectiveHours are both text; comparing them needs both parsed into the same
     * unit first.
     */
    @SerializedName("hoursWorked")
    @Expose
    private String hoursWorked;
    @SerializedName("objectiveHours")
    @Expose
    private String objectiveHours;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * deviceID is text; nothing here compares it with any device.
     */
    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    /**
     * Latitude and longitude are strings; Double.parseDouble on them throws NumberFormatException
     * on non-numeric text and NullPointerException on null.
     */
    @SerializedName("checkInLatitude")
    @Expose
    private String checkInLatitude;
    @SerializedName("checkInLongitude")
    @Expose
    private String checkInLongitude;
    /**
     * minutesattendancedelay and extrahours use all-lower-case keys and hold text, so a missing
     * key leaves null rather than 0.
     */
    @SerializedName("minutesattendancedelay")
    @Expose
    private String minutesattendancedelay;
    @SerializedName("extrahours")
    @Expose
    private String extrahours;

    public String getIdcheck() {
        return idcheck;
    }

    public void setIdcheck(String idcheck) {
        this.idcheck = idcheck;
    }

    public String getIdemployee() {
        return idemployee;
    }

    public void setIdemployee(String idemployee) {
        this.idemployee = idemployee;
    }

    public String getDateofcheckIn() {
        return dateofcheckIn;
    }

    public void setDateofcheckIn(String dateofcheckIn) {
        this.dateofcheckIn = dateofcheckIn;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getLastCheckIn() {
        return lastCheckIn;
    }

    public void setLastCheckIn(String lastCheckIn) {
        this.lastCheckIn = lastCheckIn;
    }

    public String getCheckout() {
        return checkout;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    public String getHoursWorked() {
        return hoursWorked;
    }

    public void setHoursWorked(String hoursWorked) {
        this.hoursWorked = hoursWorked;
    }

    public String getObjectiveHours() {
        return objectiveHours;
    }

    public void setObjectiveHours(String objectiveHours) {
        this.objectiveHours = objectiveHours;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getCheckInLatitude() {
        return checkInLatitude;
    }

    public void setCheckInLatitude(String checkInLatitude) {
        this.checkInLatitude = checkInLatitude;
    }

    public String getCheckInLongitude() {
        return checkInLongitude;
    }

    public void setCheckInLongitude(String checkInLongitude) {
        this.checkInLongitude = checkInLongitude;
    }

    public String getMinutesattendancedelay() {
        return minutesattendancedelay;
    }

    public void setMinutesattendancedelay(String minutesattendancedelay) {
        this.minutesattendancedelay = minutesattendancedelay;
    }

    public String getExtrahours() {
        return extrahours;
    }

    public void setExtrahours(String extrahours) {
        this.extrahours = extrahours;
    }
}
