/*
 * Acts as a pass-through launch screen: it shows the splash layout, then at once starts
 * ConfigurationActivityOne and finishes itself so back does not return here.
 */
package com.welravia.hrmanagementapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.login.ConfigurationActivityOne;

public class SplashActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        Window window = this.getWindow();
        window.setStatusBarColor(Color.WHITE);

        try{
            Bundle savedState = new Bundle();

            // onSaveInstanceState is called directly to copy this activity's current state into a
            // fresh bundle, which is then sent under the extra key "bundle".
            onSaveInstanceState(savedState);

            // Start the configuration screen, passing the saved state along
            Intent intent =new Intent(SplashActivity.this, ConfigurationActivityOne.class);
            intent.putExtra("bundle",savedState);
            startActivity(intent);

            // Close this activity
            SplashActivity.this.finish();
        }catch (Exception e){
            // If anything fails, the error is only printed and the splash stays open.
            e.printStackTrace();
        }
    }
}
