/*
 * Shows a screen asking the user to turn on device location, with a button that opens the system
 * location settings. Each time the activity resumes, including on return from settings,
 * checkLocationAccess asks LocationUtils whether location is enabled and finishes the activity if
 * it is, so the screen stays up only while location is off.
 */
package com.welravia.hrmanagementapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.utils.LocationUtils;

import java.util.concurrent.ScheduledExecutorService;

public class LocationActivity extends AppCompatActivity {


    private ScheduledExecutorService scheduler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gps_enable);
        Window window = this.getWindow();
        window.setStatusBarColor(Color.WHITE);

        final TextView tvBtnLocation = findViewById(R.id.btn_location);
        tvBtnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system location settings screen; coming back from it triggers onResume
                // and so a fresh check.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLocationAccess();
    }


    public void checkLocationAccess() {

        LocationUtils locationUtils = new LocationUtils(this);
        if (locationUtils.isLocationEnabled()) {
            try {
                LocationActivity.this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
