/*
 * Holds one employee profile as parsed from JSON by Gson. Each field is filled from the key named
 * in its @SerializedName, and the nested "schedules" array becomes a list of Schedule objects.
 * Every value other than that list arrives as a String and stays one, so callers must parse
 * numbers, coordinates or dates themselves. There is no logic: getters and setters only read and
 * write the fields. Any field whose key is absent from the JSON stays null.
 */
package com.welravia.hrmanagementapp.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileResponse {

    @SerializedName("idemployee")
    @Expose
    private String idemployee;
    @SerializedName("employername")
    @Expose
    private String employername;
    @SerializedName("employerpicture")
    @Expose
    private String employerpicture;
    @SerializedName("workingcentername")
    @Expose
    private String workingcentername;
    @SerializedName("workingcenterzipcode")
    @Expose
    private String workingcenterzipcode;
    /**
     * The working center's latitude and longitude are kept as text. A caller that needs a number
     * must parse them and handle null or malformed values.
     */
    @SerializedName("workingcenterlatitude")
    @Expose
    private String workingcenterlatitude;
    @SerializedName("workingcenterlongitude")
    @Expose
    private String workingcenterlongitude;
    @SerializedName("employeename")
    @Expose
    private String employeename;
    @SerializedName("employedateofentry")
    @Expose
    private String employedateofentry;
    @SerializedName("employeepicture")
    @Expose
    private String employeepicture;
    @SerializedName("employeeposition")
    @Expose
    private String employeeposition;
    @SerializedName("employeedepartment")
    @Expose
    private String employeedepartment;
    @SerializedName("weeklyrestdays")
    @Expose
    private String weeklyrestdays;
    @SerializedName("employeezipcode")
    @Expose
    private String employeezipcode;
    /**
     * Kept as a plain String, apart from the structured schedules list below. Nothing in the class
     * ties the two together.
     */
    @SerializedName("assignedschedules")
    @Expose
    private String assignedschedules;
    /**
     * Starts as null and stays null when the JSON has no "schedules" key. Readers of getSchedules
     * must therefore check for null as well as for an empty list.
     */
    @SerializedName("schedules")
    @Expose
    private List<Schedule> schedules = null;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Carried as received; nothing in the class reads or checks it.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public String getIdemployee() {
        return idemployee;
    }

    public void setIdemployee(String idemployee) {
        this.idemployee = idemployee;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    /**
     * The getter name follows the JSON key's spelling. Renaming it would not change how Gson fills
     * the field, because that depends only on the annotation.
     */
    public String getEmployedateofentry() {
        return employedateofentry;
    }

    public void setEmployedateofentry(String employedateofentry) {
        this.employedateofentry = employedateofentry;
    }

    public String getEmployeepicture() {
        return employeepicture;
    }

    public void setEmployeepicture(String employeepicture) {
        this.employeepicture = employeepicture;
    }

    public String getEmployeeposition() {
        return employeeposition;
    }

    public void setEmployeeposition(String employeeposition) {
        this.employeeposition = employeeposition;
    }

    public String getEmployeedepartment() {
        return employeedepartment;
    }

    public void setEmployeedepartment(String employeedepartment) {
        this.employeedepartment = employeedepartment;
    }

    public String getWeeklyrestdays() {
        return weeklyrestdays;
    }

    public void setWeeklyrestdays(String weeklyrestdays) {
        this.weeklyrestdays = weeklyrestdays;
    }

    public String getAssignedschedules() {
        return assignedschedules;
    }

    public void setAssignedschedules(String assignedschedules) {
        this.assignedschedules = assignedschedules;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    /**
     * Stores the given list reference as it is, so later changes to the caller's list are seen
     * through getSchedules.
     */
    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public String getEmployeezipcode() {
        return employeezipcode;
    }

    public void setEmployeezipcode(String employeezipcode) {
        this.employeezipcode = employeezipcode;
    }

    public String getEmployername() {
        return employername;
    }

    public void setEmployername(String employername) {
        this.employername = employername;
    }

    public String getEmployerpicture() {
        return employerpicture;
    }

    public void setEmployerpicture(String employerpicture) {
        this.employerpicture = employerpicture;
    }

    public String getWorkingcentername() {
        return workingcentername;
    }

    public void setWorkingcentername(String workingcentername) {
        this.workingcentername = workingcentername;
    }

    public String getWorkingcenterzipcode() {
        return workingcenterzipcode;
    }

    public void setWorkingcenterzipcode(String workingcenterzipcode) {
        this.workingcenterzipcode = workingcenterzipcode;
    }

    public String getWorkingcenterlatitude() {
        return workingcenterlatitude;
    }

    public void setWorkingcenterlatitude(String workingcenterlatitude) {
        this.workingcenterlatitude = workingcenterlatitude;
    }

    public String getWorkingcenterlongitude() {
        return workingcenterlongitude;
    }

    public void setWorkingcenterlongitude(String workingcenterlongitude) {
        this.workingcenterlongitude = workingcenterlongitude;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
