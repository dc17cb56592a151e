/*
 * A plain mutable holder for one receipt's values. Each value is filled through its setter and
 * read back unchanged through its getter, with no checks or conversion. Every String field starts
 * null and firmado starts 0 until it is set.
 */
package com.welravia.hrmanagementapp.model;

/**
 * One payroll receipt row. total is text that callers parse as a number; firmado is 1 once the
 * receipt is signed. Month-list entries set only monthName.
 */
public class ReferenceModel {
    private String monthName;
    private String paymentId;
    private String uuid;
    private String total;
    private String fechapago;
    private String status;
    /**
     * Stays 0 on any instance whose setter was never called, such as a month-list entry, so such
     * an entry reads as unsigned.
     */
    private int firmado;

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFechapago() {
        return fechapago;
    }

    public void setFechapago(String fechapago) {
        this.fechapago = fechapago;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getFirmado() {
        return firmado;
    }

    public void setFirmado(int firmado) {
        this.firmado = firmado;
    }
}
