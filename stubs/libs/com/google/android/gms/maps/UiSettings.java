/*
 * Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (Google Maps can't run here without
 * Play services): keeps the map's control settings; the plain map view has no controls to show them.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mapToolbarEnabled = true;
    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
