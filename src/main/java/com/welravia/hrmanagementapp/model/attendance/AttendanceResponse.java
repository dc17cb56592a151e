package com.welravia.hrmanagementapp.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the attendance list reply. A missing "data" key leaves the list null.
 */
public class AttendanceResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Attendances> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Attendances> getData() {
        return data;
    }

    public void setData(List<Attendances> data) {
        this.data = data;
    }
}
