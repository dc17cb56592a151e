/*
 * Plain holder with no logic: every field starts null and each setter stores its argument
 * unchanged. Because even counts and amounts are strings, nothing here checks a value, and a
 * missing one stays null.
 */
package com.welravia.hrmanagementapp.model;

/**
 * One of the employee's own requests; every value is text as the server sends it.
 * Month-list entries set only monthName.
 */
public class MyRequestsModel {
    /**
     * Null on request rows; month-list entries set only this field, so every other getter returns
     * null for them.
     */
    private String monthName;
    private String mainType;
    private String id;
    private String type;
    /**
     * Kept as the server's text; code comparing it must match that text exactly, including case.
     */
    private String status;
    private String startdate;
    private String enddate;
    /**
     * days, hours and amount are text; any arithmetic needs parsing first, which fails on null,
     * empty or non-numeric values.
     */
    private String days;
    private String documents;
    private String hours;
    private String amount;
    /**
     * Stored as sent; this class fixes no date format.
     */
    private String creationDate;

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDocuments() {
        return documents;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }
}
