/*
 * Plain holder with no logic: every field starts null and each setter stores its argument
 * unchanged, so no date or id is checked or parsed here.
 */
package com.welravia.hrmanagementapp.model;

/**
 * One notice (comunicado) row of the notices list; every value is text as the server sends it.
 * Month-list entries set only monthName.
 */
public class CertificateModel {
    /**
     * Null on notice rows; on month-list entries it is the only field set, so readers must check
     * which kind of row they hold.
     */
    private String monthName;
    private String eventname;
    private String startdate;
    private String enddate;
    /**
     * Kept as one string; this class does not split or count the documents.
     */
    private String documents;
    private String event_id;

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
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

    public String getDocuments() {
        return documents;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }
}
