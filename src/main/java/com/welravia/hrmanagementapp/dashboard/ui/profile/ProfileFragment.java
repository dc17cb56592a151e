/*
 * Shows the stored employee profile as text fields, a picture, two horizontal rows of weekday
 * items, and a map centred on the working centre with a marker drawn from the employee picture.
 * onCreateView reads the profile from shared preferences, requests the map asynchronously, binds
 * the views and fills them once from the stored copy. It then asks the web service for a fresh
 * profile; a reply with an employee name is saved and the views are filled again. setMap is
 * reached from onMapReady, setData and onResume, and does work only once both mMap and
 * profileResponse are set, so whichever of these comes last places the camera and marker.
 */
package com.welravia.hrmanagementapp.dashboard.ui.profile;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.welravia.hrmanagementapp.EmployeeApp;
import com.welravia.hrmanagementapp.MainActivity;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.AdapterWeek;
import com.welravia.hrmanagementapp.adapter.WeekData;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.webservice.ResponseHandler;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ProfileFragment extends Fragment implements OnMapReadyCallback {

    private ProfileViewModel profileViewModel;
    private AdapterWeek workingAdapter;
    private AdapterWeek restAdapter;
    private RecyclerView rv_working_days;
    private RecyclerView rv_rest_days;
    private TextView tv_assign_schedule;
    private TextView tv_employee_center;
    private TextView tv_employee_zipcode;
    private TextView tv_employee_date;
    private TextView tv_employee_department;
    private TextView tv_employee_name;
    private TextView tv_employee_position;
    private TextView tv_type;
    private GoogleMap mMap;
    /**
     * Shared with the inner CreateMarker task, which reads the picture URL and name from it.
     * setData reassigns it from shared preferences on every call.
     */
    ProfileResponse profileResponse;
    private ImageView iv_employee_image;
    private AppBarLayout appBarLayout;
    /**
     * The marker last added by CreateMarker. Both setMap and CreateMarker remove it before a new
     * one is added, so the map shows at most one of these markers at a time.
     */
    private Marker marker;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        profileViewModel =
                new ViewModelProvider(this).get(ProfileViewModel.class);
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        profileResponse = SharedPreferenceHandler.getInstance().getProfileInfo();
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        appBarLayout = root.findViewById(R.id.appBar);

        // onMapReady arrives later, so mMap stays null until then and setMap does nothing before
        // the map is ready; onMapReady then runs setMap itself.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        // A drag callback that refuses every drag stops the app bar from being dragged directly by
        // touch; it still collapses as the content below it scrolls.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
        params.setBehavior(behavior);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Hides the picture once the bar is within 250 px of fully collapsed. With a scroll
            // range of 600, an offset of -400 gives 400 - 600 = -200, which is at least -250, so
            // the picture is hidden; an offset of -300 gives -300 and the picture shows. The
            // listener is called only when layout runs, after initViews has assigned the view.
            if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() >= -250) {
                iv_employee_image.setVisibility(View.GONE);
            } else {
                iv_employee_image.setVisibility(View.VISIBLE);
            }
        });

        // initViews must come first because setData writes into the views it binds. setData shows
        // the stored copy at once, before the network reply arrives.
        initViews(root);
        setData();
        getProfileRespose();
        return root;
    }

    /**
     * The request uses the token from the stored profile. If no profile is stored, getToken
     * throws, the outer catch swallows it, and no request is sent.
     */
    private void getProfileRespose() {
        try {
            WebServiceCall webServiceCall = new WebServiceCall(getContext());
            webServiceCall.getProfileInfo(profileResponse.getToken(), new ResponseHandler<ProfileResponse>() {
                @Override
                public void onResponse(ProfileResponse profileResponse) {
                    // A reply without an employee name is neither saved nor shown, so the views
                    // keep the stored data; the header refresh below still runs.
                    if(profileResponse!=null && profileResponse.getEmployeename()!=null){
                        SharedPreferenceHandler.getInstance().saveUser(profileResponse);
                        setData();
                    }
                    try {
                        // getActivity is null once the fragment is detached. The cast expects the
                        // host to be MainActivity, and any exception from it is caught.
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).setHeaderUserProfile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views and connects each row of weekday items to its LiveData in the view model.
     * The observers are tied to the view lifecycle, so they stop when the view is destroyed and
     * are added again when it is recreated.
     */
    private void initViews(View view) {
        rv_working_days = view.findViewById(R.id.tv_working_days);
        rv_rest_days = view.findViewById(R.id.rv_rest_days);
        iv_employee_image = view.findViewById(R.id.iv_employee_image);
        tv_type = view.findViewById(R.id.tv_type);
        tv_assign_schedule = view.findViewById(R.id.tv_assigned_schedule);
        tv_employee_center = view.findViewById(R.id.tv_employee_center);
        tv_employee_zipcode = view.findViewById(R.id.tv_employee_zipcode);
        tv_employee_date = view.findViewById(R.id.tv_employe_date);
        tv_employee_department = view.findViewById(R.id.tv_employee_department);
        tv_employee_name = view.findViewById(R.id.tv_employee_name);
        tv_employee_position = view.findViewById(R.id.tv_employee_position);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        workingAdapter = new AdapterWeek(getContext());
        rv_working_days.setLayoutManager(layoutManager1);
        rv_working_days.setAdapter(workingAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        restAdapter = new AdapterWeek(getContext());
        rv_rest_days.setLayoutManager(layoutManager2);
        rv_rest_days.setAdapter(restAdapter);

        // The view model sets both lists in its constructor, so each observer receives its list as
        // soon as the view lifecycle starts.
        profileViewModel.getWeeklyWorkingDays().observe(getViewLifecycleOwner(), new Observer<List<WeekData>>() {
            @Override
            public void onChanged(List<WeekData> weekData) {
                // A null or empty list leaves the adapter unchanged.
                if (weekData != null && weekData.size() > 0) {
                    if (workingAdapter != null) {
                        workingAdapter.addWeekData(weekData);
                        workingAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        profileViewModel.getWeeklyRestDays().observe(getViewLifecycleOwner(), new Observer<List<WeekData>>() {
            @Override
            public void onChanged(List<WeekData> weekData) {
                if (weekData != null && weekData.size() > 0) {
                    if (restAdapter != null) {
                        restAdapter.addWeekData(weekData);
                        restAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void getMyLocation() {
        // If neither fine nor coarse location permission is granted, the method returns without
        // showing the location layer; no permission is requested here. mMap must already be set,
        // which onMapReady ensures.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
            }
        });

        try {
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This may run before or after setData, so it places the camera and marker itself. mMap must be
     * assigned before getMyLocation uses it.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        getMyLocation();
        setMap();
    }

    public void setData() {
        try {
            // The profile is reloaded every time, so a call made after getProfileRespose saves a
            // reply shows the new data.
            profileResponse = SharedPreferenceHandler.getInstance().getProfileInfo();
            // All text fields share one try block. If any getter throws, for example because no
            // profile is stored or the schedule list is empty, the fields after it keep their
            // previous text.
            tv_assign_schedule.setText(profileResponse.getAssignedschedules());
            tv_employee_center.setText(profileResponse.getWorkingcentername());
            tv_employee_zipcode.setText(profileResponse.getWorkingcenterzipcode());
            tv_employee_department.setText(profileResponse.getEmployeedepartment());
            tv_employee_name.setText(profileResponse.getEmployeename());
            tv_employee_position.setText(profileResponse.getEmployeeposition());
            tv_employee_date.setText(String.format("%s", profileResponse.getEmployedateofentry()));
            // The type label starts as the default string and is replaced by the horario prefix
            // followed by the first schedule's type when that type is not empty.
            tv_type.setText(getResources().getString(R.string.type_name));
            if (!profileResponse.getSchedules().get(0).getType().isEmpty())
                tv_type.setText(String.format(getString(R.string.horario) + "%s", profileResponse.getSchedules().get(0).getType()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (getContext() != null) {
                Log.e("check", "profile image" + profileResponse.getEmployeepicture());

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_user_placeholder);
                options.error(R.drawable.ic_user_placeholder);
                // Disk caching is off, so a changed picture at the same URL is not served from the
                // disk cache.
                options.diskCacheStrategy(DiskCacheStrategy.NONE);

                Glide.with(getContext()).setDefaultRequestOptions(options)
                        .load(profileResponse.getEmployeepicture()).into(iv_employee_image);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the steps above threw; setMap makes its own checks.
        setMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-centres the camera and rebuilds the marker every time the fragment resumes.
        setMap();
    }

    private void setMap() {
        try {
            if (mMap != null && profileResponse != null) {
                // Coordinates arrive as strings. A value that is not a number throws
                // NumberFormatException, which is caught, and the camera and marker are left as
                // they were.
                double lon = Double.parseDouble(profileResponse.getWorkingcenterlongitude());
                double lat = Double.parseDouble(profileResponse.getWorkingcenterlatitude());
                LatLng current = new LatLng(lat, lon);
                // The position is kept in EmployeeApp.currentLatLng, where CreateMarker reads it
                // when it places the marker, so the marker uses the latest position when the task
                // finishes.
                EmployeeApp.currentLatLng = current;
                // Zoom level 18 shows the area at street level.
                CameraUpdate center = CameraUpdateFactory.newLatLngZoom(current, 18);
                mMap.moveCamera(center);
                try {
                    // The previous marker is removed before a new one is requested, and again
                    // before a new one is added, so repeated calls from onMapReady, setData and
                    // onResume replace it even while an earlier task is still running.
                    if (marker != null) {
                        marker.remove();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new CreateMarker().execute();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * doInBackground downloads the employee picture off the main thread and returns null when
     * there is no URL or the download fails. onPostExecute runs on the main thread: it renders the
     * icon, removes the old marker and adds the new one.
     */
    public class CreateMarker extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Void... voids) {
            Bitmap bitmap = null;

            String imageUrl = profileResponse.getEmployeepicture();
            if (imageUrl != null)
                bitmap = getBitmapFromURL(imageUrl);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // An exception anywhere in these steps is caught, and then no new marker is added.
            try {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(EmployeeApp.currentLatLng);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(bitmap)));
                markerOptions.title(profileResponse.getEmployeename() + "");
                if (marker != null) {
                    marker.remove();
                }
                marker = mMap.addMarker(markerOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates the custom marker layout without a parent and shows the given picture, or a default
     * icon when the picture is null. The layout is measured at its natural size and drawn into an
     * ARGB_8888 bitmap of that size. Returns null when the fragment has no context.
     */
    private Bitmap getMarkerBitmapFromView(Bitmap bmp) {
        Bitmap returnedBitmap = null;
        if (getContext() != null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customMarkerView = inflater.inflate(R.layout.layout_custom_marker_current, null);
            ImageView markerImageView = customMarkerView.findViewById(R.id.market_image);
            if (bmp != null)
                markerImageView.setImageBitmap(bmp);
            else
                markerImageView.setImageResource(R.drawable.ic_user_24);
            // A view with no parent is never laid out by the system, so it must be measured and
            // laid out here. Without this, getWidth and getHeight would be 0, and createBitmap
            // throws IllegalArgumentException for a zero size.
            customMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
            returnedBitmap = Bitmap.createBitmap(customMarkerView.getWidth(), customMarkerView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            customMarkerView.draw(canvas);
        }

        return returnedBitmap;
    }

    /**
     * A blocking HTTP request, so it is called only from doInBackground. A malformed URL or a
     * network error is an IOException and gives null. decodeStream also returns null when the data
     * is not an image.
     */
    public static Bitmap getBitmapFromURL(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
