/*
 * Holds the JSON values under "hashtimestamp" and "timestamp" as Strings mapped by Gson; this
 * class neither computes nor checks any hash, and its accessors only read or assign.
 */
package com.welravia.hrmanagementapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HashTokenResponse {

    @SerializedName("hashtimestamp")
    @Expose
    private String hashtimestamp;

    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    public String getHashtimestamp() {
        return hashtimestamp;
    }

    public void setHashtimestamp(String hashtimestamp) {
        this.hashtimestamp = hashtimestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
