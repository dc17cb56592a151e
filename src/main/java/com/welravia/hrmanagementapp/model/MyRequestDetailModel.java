/*
 * Plain holder for nine String fields, such as documentname, estatus and execDate, each read and
 * set through its own accessor. Unlike the Gson models beside it, it has no serialization
 * annotations, so any reflective JSON mapping would use the field names exactly as written. Field
 * declarations sit between methods; their place has no effect on behavior.
 */
package com.welravia.hrmanagementapp.model;

public class MyRequestDetailModel {
    private String accionname;
    private String documentname;
    /**
     * token_id keeps an underscore that its accessor names repeat, unlike the camel-case empId.
     */
    private String token_id;

    public String getToken_id() {
        return token_id;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    private String empId;
    private String iddocument;
    private String estatus;

    public String getIddocument() {
        return iddocument;
    }

    public void setIddocument(String iddocument) {
        this.iddocument = iddocument;
    }

    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }

    public String getExecDate() {
        return execDate;
    }

    public void setExecDate(String execDate) {
        this.execDate = execDate;
    }

    /**
     * execDate is stored as text; setting it checks no date format.
     */
    private String execDate;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    private String picture;
    private String position;

    public String getAccionname() {
        return accionname;
    }

    public void setAccionname(String accionname) {
        this.accionname = accionname;
    }

    public String getDocumentname() {
        return documentname;
    }

    public void setDocumentname(String documentname) {
        this.documentname = documentname;
    }
}
