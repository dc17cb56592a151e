/*
 * Shows the home screen, where tapping the URL text asks HomeViewModel to open a web page through
 * the hosting activity. The view model is created in onActivityCreated, after onCreateView has
 * already set the click listener, so the listener checks for null and a tap that comes earlier
 * does nothing.
 */
package com.welravia.hrmanagementapp.dashboard.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welravia.hrmanagementapp.R;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;
    private TextView mTvUrl;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root =  inflater.inflate(R.layout.home_fragment, container, false);
        initViews(root);
        return root;
    }

    private void initViews(@NonNull View root) {
        mTvUrl = root.findViewById(R.id.tv_url);
        mTvUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeViewModel != null)
                {
                    // getActivity may be null if the fragment is detached, and openBrowser then
                    // skips the launch.
                    homeViewModel.openBrowser(getActivity());
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same instance is returned across configuration changes.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
    }

}
