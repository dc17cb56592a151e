package com.welravia.hrmanagementapp;

import android.app.Application;

import com.google.android.gms.maps.model.LatLng;

/**
 * The application. Holds the process-wide values the screens share: the device id sent with each
 * check, the last known location and the availability status chosen at check-in.
 */
public class EmployeeApp extends Application {

    private static EmployeeApp instance;
    public static String deviceID;
    public static LatLng currentLatLng;
    public static String mStatus;

    /**
     * Set in onCreate, before any activity starts, because SharedPreferenceHandler reads it.
     */
    public static EmployeeApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
