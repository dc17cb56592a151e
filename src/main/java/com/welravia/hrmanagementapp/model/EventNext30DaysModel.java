package com.welravia.hrmanagementapp.model;

/**
 * One event of the next 30 days shown on the employee summary; every value is text.
 */
public class EventNext30DaysModel {
    private String id;
    private String date;
    private String name;
    private String document;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }
}
