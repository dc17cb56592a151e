/*
 * Launches an outside viewer for a fixed payroll web page on behalf of HomeFragment, and holds no
 * state.
 */
package com.welravia.hrmanagementapp.dashboard.ui.home;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    /**
     * Opens the payroll page in the browser.
     */
    public void openBrowser(FragmentActivity activity)
    {
        // ACTION_VIEW with an http URI lets the system pick an app that can show the page.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.fiscoclic.mx/nomina/"));
        // A null activity skips the launch silently instead of throwing.
        if (activity != null)
        {
            activity.startActivity(intent);
        }
    }

}
