/*
 * Holds a month name, a heading and three name/amount pairs (Percep, Deduc, Otros), all as Strings
 * with plain getters and setters. Amounts are kept as text, so any sum or formatting needs parsing
 * first, and an unset field is null rather than zero.
 */
package com.welravia.hrmanagementapp.model;

public class PremiumModel {
    private String monthName;
    private String heading;
    private String namePercep;
    /**
     * Each amount is set apart from its name, so a pair can hold a name with a null amount or the
     * reverse.
     */
    private String amountPercep;
    private String nameDeduc;
    private String amountDeduc;
    private String nameOtros;
    /**
     * amountOtros, like the other two amounts, accepts any text, including non-numeric values.
     */
    private String amountOtros;

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getNamePercep() {
        return namePercep;
    }

    public void setNamePercep(String namePercep) {
        this.namePercep = namePercep;
    }

    public String getAmountPercep() {
        return amountPercep;
    }

    public void setAmountPercep(String amountPercep) {
        this.amountPercep = amountPercep;
    }

    public String getNameDeduc() {
        return nameDeduc;
    }

    public void setNameDeduc(String nameDeduc) {
        this.nameDeduc = nameDeduc;
    }

    public String getAmountDeduc() {
        return amountDeduc;
    }

    public void setAmountDeduc(String amountDeduc) {
        this.amountDeduc = amountDeduc;
    }

    public String getNameOtros() {
        return nameOtros;
    }

    public void setNameOtros(String nameOtros) {
        this.nameOtros = nameOtros;
    }

    public String getAmountOtros() {
        return amountOtros;
    }

    public void setAmountOtros(String amountOtros) {
        this.amountOtros = amountOtros;
    }
}
