// Stand-in for play-services-location's LocationCallback (fused location does not run without
// Google Play services): receives the LocationResults of FusedLocationProviderClient's stand-in.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
