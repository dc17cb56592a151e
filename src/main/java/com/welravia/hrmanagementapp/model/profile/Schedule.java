/*
 * Describes one schedule entry inside a profile, filled by Gson from an element of the "schedules"
 * JSON array. It carries a type, a color, an availability status, up to three schedule slots each
 * paired with a string of days, and objective hours, all as Strings. There is no logic: the
 * accessors only read and write fields. A missing key leaves its field null.
 */
package com.welravia.hrmanagementapp.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Schedule {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("availablestatus")
    @Expose
    private String availablestatus;
    /**
     * The three slots are independent fields. An entry whose JSON omits the later slots leaves
     * those pairs null, so code that reads them should check each one.
     */
    @SerializedName("firstschedule")
    @Expose
    private String firstschedule;
    /**
     * Holds the days for the first slot as raw text; nothing here parses or validates its format.
     */
    @SerializedName("daysfirstschedule")
    @Expose
    private String daysfirstschedule;
    @SerializedName("secondschedule")
    @Expose
    private String secondschedule;
    @SerializedName("dayssecondschedule")
    @Expose
    private String dayssecondschedule;
    @SerializedName("thirdschedule")
    @Expose
    private String thirdschedule;
    @SerializedName("daysthirdschedule")
    @Expose
    private String daysthirdschedule;
    /**
     * Kept as text. A caller doing arithmetic on it must parse it and decide how to treat null or
     * non-numeric values.
     */
    @SerializedName("objectivehours")
    @Expose
    private String objectivehours;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAvailablestatus() {
        return availablestatus;
    }

    public void setAvailablestatus(String availablestatus) {
        this.availablestatus = availablestatus;
    }

    public String getFirstschedule() {
        return firstschedule;
    }

    public void setFirstschedule(String firstschedule) {
        this.firstschedule = firstschedule;
    }

    public String getDaysfirstschedule() {
        return daysfirstschedule;
    }

    public void setDaysfirstschedule(String daysfirstschedule) {
        this.daysfirstschedule = daysfirstschedule;
    }

    public String getSecondschedule() {
        return secondschedule;
    }

    public void setSecondschedule(String secondschedule) {
        this.secondschedule = secondschedule;
    }

    public String getDayssecondschedule() {
        return dayssecondschedule;
    }

    public void setDayssecondschedule(String dayssecondschedule) {
        this.dayssecondschedule = dayssecondschedule;
    }

    public String getThirdschedule() {
        return thirdschedule;
    }

    public void setThirdschedule(String thirdschedule) {
        this.thirdschedule = thirdschedule;
    }

    public String getDaysthirdschedule() {
        return daysthirdschedule;
    }

    public void setDaysthirdschedule(String daysthirdschedule) {
        this.daysthirdschedule = daysthirdschedule;
    }

    public String getObjectivehours() {
        return objectivehours;
    }

    public void setObjectivehours(String objectivehours) {
        this.objectivehours = objectivehours;
    }

}
