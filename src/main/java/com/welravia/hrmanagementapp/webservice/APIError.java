package com.welravia.hrmanagementapp.webservice;

/**
 * The service's error body: a status and a message.
 */
public class APIError {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
