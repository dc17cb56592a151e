/*
 * Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (Google Maps can't run here without
 * Play services): keeps its camera position, markers, settings and listeners, and tells its
 * SupportMapFragment to show them again after each change. It draws no map and reports no location.
 */
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Runnable onChange;
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnMapClickListener onMapClickListener;

    GoogleMap(Runnable onChange) {
        this.onChange = onChange;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        onChange.run();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        onChange.run();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** As on a device, a marker needs a position. */
    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        Marker marker = new Marker(options, markers, onChange);
        markers.add(marker);
        onChange.run();
        return marker;
    }

    /** What the plain map view shows: the camera, the my-location layer and each marker. */
    String describe() {
        StringBuilder text = new StringBuilder("Map (stand-in)\ncamera: ").append(cameraPosition.target)
                .append(" zoom ").append(cameraPosition.zoom);
        if (myLocationEnabled) {
            text.append("\nmy location: on");
        }
        for (Marker marker : markers) {
            text.append("\nmarker: ").append(marker.getTitle()).append(" at ").append(marker.getPosition());
        }
        return text.toString();
    }
}
