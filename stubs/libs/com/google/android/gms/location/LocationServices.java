// Stand-in for play-services-location's LocationServices (fused location does not run without
// Google Play services): hands out a client that works on the platform LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
