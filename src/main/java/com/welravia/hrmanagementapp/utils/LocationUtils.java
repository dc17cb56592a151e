/*
 * Obtains the device's location once and reports it, followed by its street address, to a
 * LocationListener. getLocation first checks both location permissions and whether GPS or network
 * location is on, and it asks for the permissions or opens LocationActivity when they are missing.
 * With both in place it asks the fused provider for the last known location and, only if that is
 * null, requests a single fresh high-accuracy fix that mLocationCallback handles. Both paths pass
 * the Location to onGetLatLong and then reverse-geocode it, calling onGetLocationAddress with the
 * first match.
 */
package com.welravia.hrmanagementapp.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.welravia.hrmanagementapp.EmployeeApp;
import com.welravia.hrmanagementapp.activity.LocationActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
    /**
     * Request code passed to requestPermissions; the activity's permission-result callback
     * receives it and can use it to recognise this request.
     */
    public static final int PERMISSION_ID = 1234;
    public interface LocationListener {
        void onGetLatLong(Location location);

        void onGetLocationAddress(Address address);
    }

    private FusedLocationProviderClient mFusedLocationClient;
    private final Context context;
    /**
     * Set by each getLocation call and read later by the update callback and the geocoding step. A
     * newer call therefore redirects the results of an earlier pending request.
     */
    private LocationListener locationListener;

    /**
     * The context must be an Activity, because requestPermissions and the opening of
     * LocationActivity both cast it to one.
     */
    public LocationUtils(Context context) {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        this.context = context;
    }

    public boolean checkPermissions() {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    public void getLocation(LocationListener listener) {
        locationListener = listener;
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mFusedLocationClient.getLastLocation().addOnCompleteListener(
                        task -> {
                            Location location = task.getResult();
                            if (location == null) {
                                // When there is no cached fix, a one-shot update is requested, and
                                // its result arrives through mLocationCallback rather than here.
                                requestNewLocationData();
                            } else {
                                try {
                                    // The device id is read only on this path. Any exception, such
                                    // as one thrown when the phone-state permission is missing, is
                                    // swallowed, and EmployeeApp.deviceID keeps its earlier value.
                                    EmployeeApp.deviceID = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                    Log.e("check ","device id"+EmployeeApp.deviceID);
                                } catch (Exception e) {

                                }

                                if (listener != null) {
                                    listener.onGetLatLong(location);
                                }
                                getLocationAddress(location.getLatitude(),location.getLongitude());
                            }
                        }
                );
            } else {
                // When location is off, opens LocationActivity unless the caller already is that
                // activity, so it is not started again from itself.
                if (!(context instanceof LocationActivity)) {
                    ((Activity) context).startActivity(new Intent(context, LocationActivity.class));
                }
            }
        } else {
            requestPermissions();
        }
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_ID
        );
    }

    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being enabled is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private LocationCallback mLocationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location mLastLocation = locationResult.getLastLocation();
            if (locationListener != null) {
                locationListener.onGetLatLong(mLastLocation);
            }
            getLocationAddress(mLastLocation.getLatitude(), mLastLocation.getLongitude());
        }
    };

    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for one update at high accuracy: with setNumUpdates(1) the request ends after the
        // first result, so the callback fires once per call.
        mLocationRequest.setInterval(5);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    private void getLocationAddress(double lat, double lng) {
        Address locationAddress;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        try {
            // Asks for at most one match and reports only the first. An empty or null list, or an
            // IOException, sends nothing to onGetLocationAddress.
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            if (addressList != null && addressList.size() > 0) {
                locationAddress = addressList.get(0);
                locationAddress.getMaxAddressLineIndex();
                if (locationListener != null)
                    locationListener.onGetLocationAddress(addressList.get(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
