/*
 * Displays the activity_token layout and nothing more; it holds no state and registers no
 * listeners.
 */
package com.welravia.hrmanagementapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welravia.hrmanagementapp.R;

public class TokenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token);

    }
}
