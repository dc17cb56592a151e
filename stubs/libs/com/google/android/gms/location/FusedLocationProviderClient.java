// Stand-in for play-services-location's FusedLocationProviderClient (fused location does not run
// without Google Play services): hands on to the platform LocationManager's GPS and network
// providers. Its Task is the real play-services-tasks one.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests are served from the platform GPS and network providers instead of fused location, so
 * priority and fastest interval are ignored. Each new request first posts the newest last known
 * fix, which the library does not promise.
 */
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location of the GPS and network providers, or null. */
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(newestLastKnown());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Listens on every enabled provider. A last known location is delivered first, as the fused
     * provider does with a recent fix; after numUpdates results the request ends by itself.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        final Looper deliveryLooper = looper != null ? looper : Looper.getMainLooper();
        final int[] remaining = {request.numUpdates};
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (listeners.get(callback) != this || remaining[0] <= 0) {
                    return;
                }
                if (--remaining[0] == 0) {
                    removeLocationUpdates(callback);
                }
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            listeners.put(callback, listener);
            for (String provider : PROVIDERS) {
                if (locationManager.isProviderEnabled(provider)) {
                    // The interval becomes the provider's minimum time between updates, with no
                    // distance filter. A provider that is disabled at this moment is never added
                    // later.
                    locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, deliveryLooper);
                }
            }
            final Location last = newestLastKnown();
            if (last != null) {
                new Handler(deliveryLooper).post(() -> listener.onLocationChanged(last));
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            removeLocationUpdates(callback);
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private Location newestLastKnown() {
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (!locationManager.getAllProviders().contains(provider)) {
                continue;
            }
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
