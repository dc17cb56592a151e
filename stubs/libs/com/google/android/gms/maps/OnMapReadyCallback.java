/*
 * Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback (Google Maps can't run here
 * without Play services): told when SupportMapFragment's map is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
