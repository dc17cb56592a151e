/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (Google Maps can't run here without
 * Play services): a marker on the stand-in GoogleMap, which makes it; remove takes it off that map.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mapMarkers;
    private final Runnable onChange;
    private final String title;
    private final BitmapDescriptor icon;
    private LatLng position;

    /** Made by the stand-in GoogleMap: its marker list and what to run after a change. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers, Runnable onChange) {
        this.mapMarkers = mapMarkers;
        this.onChange = onChange;
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
        onChange.run();
    }

    public String getTitle() {
        return title;
    }

    public void remove() {
        mapMarkers.remove(this);
        onChange.run();
    }
}
