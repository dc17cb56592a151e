package com.welravia.hrmanagementapp.model;

/**
 * One document of a notice, with the id of the notice it belongs to.
 */
public class CertificateDetailModel {
    private String documentname;
    private String documentId;
    private String eventId;

    public String getDocumentname() {
        return documentname;
    }

    public void setDocumentname(String documentname) {
        this.documentname = documentname;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
