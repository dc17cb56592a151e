/*
 * Shows the workflow detail layout with a back image that finishes the activity and returns to the
 * previous screen.
 */
package com.welravia.hrmanagementapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.welravia.hrmanagementapp.R;

public class WorkflowDetailActivity extends AppCompatActivity {
    ImageView imageBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_workflowdetail);
        // initViews must run before the listener is set, since imageBack is null until
        // findViewById fills it.
        initViews();

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkflowDetailActivity.this.finish();
            }
        });
    }

    private void initViews() {


        imageBack = findViewById(R.id.imageBack);

    }
}
