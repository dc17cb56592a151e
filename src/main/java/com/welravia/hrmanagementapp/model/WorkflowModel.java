/*
 * A plain mutable holder for one pending request, filled field by field through its setters and
 * read back unchanged through its getters. Nothing is parsed, checked or derived, so each value
 * keeps whatever text it was set with, and any field left unset reads as null.
 */
package com.welravia.hrmanagementapp.model;

/**
 * One request waiting for the user's approval; every value is text as the server sends it.
 * Month-list entries set only monthName.
 */
public class WorkflowModel {
    /**
     * For a month-list entry this is the only field set, so every other getter returns null on
     * such an entry; code that reads request fields has to handle that.
     */
    private String monthName;
    private String type;
    private String requestId;
    private String document;
    private String profession;
    private String profile;
    /**
     * startDate, endDate and creationDate are held as text, so comparing or sorting them means
     * parsing them first; plain string order matches date order only when the format puts the year
     * first.
     */
    private String startDate;
    private String endDate;
    private String creationDate;
    /**
     * Kept separate from globalRequestStatus: setting one of them leaves the other unchanged, and
     * each is read through its own getter.
     */
    private String status;
    private String name;
    private String globalRequestStatus;

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGlobalRequestStatus() {
        return globalRequestStatus;
    }

    public void setGlobalRequestStatus(String globalRequestStatus) {
        this.globalRequestStatus = globalRequestStatus;
    }
}
