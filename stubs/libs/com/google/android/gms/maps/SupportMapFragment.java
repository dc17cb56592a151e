/*
 * Stand-in for Google Maps' com.google.android.gms.maps.SupportMapFragment (Google Maps can't run here
 * without Play services): an androidx Fragment, usable as <fragment android:name=...>, whose getMapAsync
 * hands over (from the main looper, as a device does) a GoogleMap that keeps camera and markers. Its view
 * is a plain grey box listing the camera target and the markers.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap(this::showMap);
    private TextView mapView;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new TextView(inflater.getContext());
        mapView.setBackgroundColor(Color.LTGRAY);
        mapView.setTextColor(Color.BLACK);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        mapView.setPadding(padding, padding, padding, padding);
        showMap();
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    private void showMap() {
        if (mapView != null) {
            mapView.setText(map.describe());
        }
    }
}
