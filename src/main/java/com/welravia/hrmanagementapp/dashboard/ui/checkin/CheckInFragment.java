/*
 * Shows the employee's attendance screen: it loads selectable status entries from a web service
 * into a dropdown, mirrors the view model's check-in state onto the check button, times and
 * labels, and keeps a clock ticking through a Timer. Location comes from the fused provider; each
 * fix updates the shared EmployeeApp.currentLatLng, moves the map camera and places or moves a
 * marker built from the employee's photo. A check tap reaches the view model only when developer
 * options are off, location is on, permissions are granted and a position is known. Lifecycle
 * order matters: onStart and onStop run the clock, while onResume and onPause start and stop
 * location updates.
 */
package com.welravia.hrmanagementapp.dashboard.ui.checkin;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welravia.hrmanagementapp.EmployeeApp;
import com.welravia.hrmanagementapp.MainActivity;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.activity.LocationActivity;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.model.CheckInResponse;
import com.welravia.hrmanagementapp.model.WorkingTimeModel;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.utils.DateTimeUtils;
import com.welravia.hrmanagementapp.utils.LocationUtils;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback so the child SupportMapFragment with id map can hand back its
 * GoogleMap; until onMapReady runs, mMap stays null and location fixes do not move the camera.
 */
public class CheckInFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Latest value observed from the view model, replaced on every change; it may be null.
     */
    public CheckInResponse checkInResponse;
    private CheckInViewModel checkInViewModel;
    AutoCompleteTextView autoCompleteTextView;
    private ImageView iv_barcode, iv_check;
    TextInputLayout tilDropDown;
    private ProfileResponse profileResponse;
    FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    LocationUtils locationUtils;
    private TextView tv_current_time, tv_current_date, tv_check_in_status, tv_check_in_time, tv_check_out_time, tv_working_hour;
    private Timer timer;
    /**
     * Temporary for the status label being read in fetchCheckInStatus; it ends up holding the last
     * label parsed.
     */
    String type;
    String tokenId;
    /**
     * Backs the dropdown adapter; onCreateView clears it before each fetch, so a recreated view on
     * the same fragment instance does not show duplicate entries.
     */
    ArrayList<String> list = new ArrayList<>();
    WebServiceCall webServiceCall;
    /**
     * Set true when a check tap passes the developer-mode and location-enabled checks, and reset
     * to false whenever an Ok response is observed.
     */
    boolean isClick;
    /**
     * Null until CreateMarker first adds the marker; after that, fixes only move it.
     */
    private Marker marker;
    private GoogleMap mMap;
    /**
     * Reused options for the position marker, created in onCreateView and filled in
     * CreateMarker.onPostExecute.
     */
    MarkerOptions endMarker;

    public static CheckInFragment newInstance() {
        return new CheckInFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Built first because fetchCheckInStatus below shows and hides its progress indicator.
        webServiceCall = new WebServiceCall(getContext());
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        checkInViewModel = new ViewModelProvider(this).get(CheckInViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        autoCompleteTextView = root.findViewById(R.id.filled_exposed_dropdown);

        // A NullPointerException anywhere in this block is only logged, so the later steps,
        // including initViews, are skipped and the view comes back without observers or listeners.
        try {
            profileResponse = SharedPreferenceHandler.getInstance().getProfileInfo();
            tokenId = SharedPreferenceHandler.getInstance().getToken();
            list.clear();
            // The request is asynchronous, so its response fills the dropdown after initViews has
            // already run.
            fetchCheckInStatus();
            endMarker = new MarkerOptions();

            // getMapAsync calls onMapReady later, once the child map fragment has its GoogleMap.
            SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            locationUtils = new LocationUtils(getContext());
            if (supportMapFragment != null)
                supportMapFragment.getMapAsync(this);

            // Must follow the view model lookup above, because it registers observers on
            // checkInViewModel.
            initViews(root);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return root;
    }


    /**
     * Sends a GET for the available statuses of the stored token, parses the "data" field as a
     * JSON array and fills list and the dropdown. The progress indicator shown here is hidden on
     * each of the three paths: success, parse or null failure, and Volley error.
     */
    private void fetchCheckInStatus() {
        webServiceCall.showProgress();
        String apiName = "https://www.payroll-service.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getEmployeeAvailableStatus/";
        // The token becomes the last path segment, followed by a slash.
        String postUrl = apiName + tokenId + "/";
        @SuppressLint("NonConstantResourceId") StringRequest stringRequest = new StringRequest(Request.Method.GET, postUrl, response -> {
            try {
                webServiceCall.hideProgress();
                JSONObject jsonObject = new JSONObject(response);
                if (!response.isEmpty()) {
                    // getString returns the text of the value even when it is already an array, so
                    // re-parsing works whether data arrives as an array or as an encoded string.
                    String data = jsonObject.getString("data");
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        // For data [{"1":"A"},{"2":"B"}] the loop reads key "1" from entry 0 and
                        // key "2" from entry 1; an entry without its key throws JSONException,
                        // which ends the loop and keeps the labels read so far.
                        JSONObject statusEntry = array.getJSONObject(i);
                        // Each status entry is keyed by its 1-based position
                        type = statusEntry.getString(String.valueOf(i + 1));
                        list.add(type);
                        if (getActivity() != null) {
                            // A new adapter over the same list is set on each pass, so after the
                            // loop the dropdown shows every label read; without an attached
                            // activity the UI wiring is skipped but labels still collect.
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.status_row, list);
                            autoCompleteTextView.setAdapter(arrayAdapter);
                            autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
                                String item = parent.getItemAtPosition(position).toString();
                                // EmployeeApp.mStatus is the shared field through which the chosen
                                // status leaves this screen.
                                EmployeeApp.mStatus = item;
                            });
                        }
                    }
                    // Leaves the first label selected whenever the list has an entry; with an
                    // empty list the text is untouched.
                    for (int i = 0; i < list.size(); i++) {
                        autoCompleteTextView.setText((list.get(0)), false);
                    }
                    // Publishes the default selection, so mStatus is set even if the user never
                    // opens the dropdown.
                    EmployeeApp.mStatus = autoCompleteTextView.getText().toString();
                }
            } catch (JSONException | NullPointerException e) {
                webServiceCall.hideProgress();
                e.printStackTrace();
            }
        }, error -> {
            webServiceCall.hideProgress();
            Log.e("volleyError", "error msg " + error.getLocalizedMessage());
        });
        // Ten seconds per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.getInstance(getContext()).addToRequestQue(stringRequest);

    }

    /**
     * Binds the views and wires the observers and click handlers; observers use the view lifecycle
     * owner, so they stop when this view is destroyed even if the fragment lives on.
     */
    private void initViews(View view) {
        tv_current_time = view.findViewById(R.id.tv_current_time);
        tv_current_date = view.findViewById(R.id.tv_current_date);
        iv_barcode = view.findViewById(R.id.iv_barcode);
        iv_check = view.findViewById(R.id.iv_check);
        tv_check_in_status = view.findViewById(R.id.tv_check_in_status);
        tv_check_in_time = view.findViewById(R.id.tv_check_in_time);
        tv_check_out_time = view.findViewById(R.id.tv_check_out_time);
        tv_working_hour = view.findViewById(R.id.tv_working_hour);
        tilDropDown = view.findViewById(R.id.tilDropDown);
        Log.i("getView_", String.valueOf(getActivity()));
        checkInViewModel.getCheckInResponseData().observe(getViewLifecycleOwner(), checkInResponse -> {
            this.checkInResponse = checkInResponse;
            Log.e("check  : ", "change data : " + new Gson().toJson(checkInResponse));
            // Only a non-null response whose status equals "Ok" in any case drives the button; a
            // last action of "CI" means the employee is checked in, so the screen offers check-out
            // and hides the status dropdown.
            if (checkInResponse != null && checkInResponse.getStatus() != null && checkInResponse.getStatus().equalsIgnoreCase("Ok")) {
                if (checkInResponse.getLastcheckaction().equalsIgnoreCase("CI")) {
                    iv_check.setImageResource(R.drawable.checkout_bgshadow);
                    tilDropDown.setVisibility(View.GONE);
                    iv_barcode.setImageResource(R.drawable.red_qr_circle);
                    tv_check_in_status.setText(getString(R.string.check_out));
                    try {
                        tv_check_in_time.setText(checkInResponse.getGlobalcheckIn());
                        tv_check_out_time.setText(checkInResponse.getGlobalcheckOut());
                        tv_working_hour.setText(checkInResponse.getTodayhoursworked());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    iv_check.setImageResource(R.drawable.white_shadow);
                    tilDropDown.setVisibility(View.VISIBLE);
                    iv_barcode.setImageResource(R.drawable.blue_qr);
                    tv_check_in_status.setText(getString(R.string.check_in));
                    try {
                        tv_check_in_time.setText(checkInResponse.getLastcheckIn());
                        tv_check_out_time.setText(checkInResponse.getGlobalcheckOut());
                        tv_working_hour.setText(checkInResponse.getTodayhoursworked());
                    } catch (Exception e) {
                        e.printStackTrace();
                        tilDropDown.setVisibility(View.VISIBLE);
                    }
                }
                isClick = false;
            } else {
                // For a null or non-Ok response the check-in time shows a placeholder; with a null
                // response the getters below throw inside the try, so the other two fields keep
                // their old text.
                tv_check_in_time.setText("--:--");
                try {
                    tv_check_out_time.setText(checkInResponse.getGlobalcheckOut());
                    tv_working_hour.setText(checkInResponse.getTodayhoursworked());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The emitted value is not read: each emission simply refreshes date and time from the
        // system clock, so the timer's tick is what drives this display.
        checkInViewModel.getWorkingHour().observe(getViewLifecycleOwner(), new Observer<WorkingTimeModel>() {
            @Override
            public void onChanged(WorkingTimeModel workingTimeModel) {
                tv_current_date.setText(DateTimeUtils.getCurrentDateInDDDMMMDD());
                tv_current_time.setText(DateTimeUtils.getCurrentTimeHHmm());
            }
        });

        iv_check.setOnClickListener(v -> {
            // Checking in is refused while developer options are enabled
            int developerMode = android.provider.Settings.Secure.getInt(getContext().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
            // The default of 0 treats a device without the setting as off; a value other than 0 or
            // 1 makes the tap do nothing.
            if (developerMode == 1) {
                CustomAlert alert = new CustomAlert(getContext());
                alert.showFailedAlertLong("Error", "\n" + getString(R.string.error_developer_mode), null);
            } else if (developerMode == 0) {
                // With location services off, the tap opens LocationActivity instead of checking.
                if (locationUtils.isLocationEnabled()) {
                    isClick = true;
                    // Granted permission alone is not enough: a known position is also required,
                    // otherwise an alert asks the user to wait and a fresh location request starts
                    // so a later tap can succeed.
                    if (locationUtils.checkPermissions() && checkInViewModel != null) {
                        if (EmployeeApp.currentLatLng != null) {
                            // The outcome comes back through the observed check-in LiveData, which
                            // updates the button.
                            checkInViewModel.tryCheckInOrOut(getActivity());
                        } else {
                            CustomAlert alert = new CustomAlert(getActivity());
                            alert.showFailedAlertLong(getString(R.string.ubicación), getString(R.string.espere_la), null);
                            getLastLocation();
                        }

                    } else
                        Dexter.withContext(getContext()).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                // A permanent denial can only be undone in system settings, so OK
                                // opens this app's details page; an ordinary denial does nothing
                                // and the next tap asks again.
                                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                    new AlertDialog.Builder(getContext()).setCancelable(false).setMessage(getString(R.string.permiso_de)).setPositiveButton("OK", (dialog, which) -> {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // Continues straight to the system dialog without showing a
                                // rationale first.
                                permissionToken.continuePermissionRequest();
                            }
                        }).onSameThread().check();
                } else {
                    Intent intent = new Intent(getContext(), LocationActivity.class);
                    startActivity(intent);
                }
            }
        });
        iv_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBarcodeTypeDialog();
            }
        });
    }

    /**
     * Shows a non-cancelable dialog where the user picks check-in or check-out before the barcode
     * screen opens. Each radio listener unchecks the other, so the pair behaves as mutually
     * exclusive, and the choice is saved to preferences under "isCheckedIn" rather than passed
     * along.
     */
    private void showBarcodeTypeDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.layout_choose_barcode_type, null);
        builder.setView(view);
        RadioButton rbCheckIn = view.findViewById(R.id.rbCheckIn);
        RadioButton rbCheckOut = view.findViewById(R.id.rbCheckout);
        Button btnGenerateQR = view.findViewById(R.id.btnGenerateQR);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        rbCheckIn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Choosing check-in stores false; choosing check-out below stores true.
                    SharedPreferenceHandler.getInstance().save("isCheckedIn", false);
                    rbCheckOut.setChecked(false);

                }
            }
        });
        rbCheckOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferenceHandler.getInstance().save("isCheckedIn", true);
                    rbCheckIn.setChecked(false);

                }
            }
        });
        // Because the dialog is not cancelable, this icon and the generate button are the only
        // ways to close it.
        iv_close.setOnClickListener(v ->
                dialog.dismiss());

        btnGenerateQR.setOnClickListener(v -> {
            // Repeats the developer-options check, so the barcode path is refused under the same
            // condition as the check button.
            int developerMode = Settings.Secure.getInt(getContext().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
            if (developerMode == 1) {
                CustomAlert alert = new CustomAlert(getContext());
                alert.showFailedAlertLong("Error", "\n" + getString(R.string.error_developer_mode), null);
            } else if (developerMode == 0) {
                // At least one type must be chosen before generating.
                if (!rbCheckIn.isChecked() && !rbCheckOut.isChecked()) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.select_type), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog closes before the host swaps fragments; the cast means this path
                    // works only when the host activity is MainActivity and throws
                    // ClassCastException with any other host.
                    dialog.dismiss();
                    ((MainActivity) getActivity()).loadBarCodeFragment();
                }
            }
        });
        dialog.show();
    }


    /**
     * Restarts location updates, records the device id and sends the user to LocationActivity
     * whenever location services are off on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getLastLocation();
        try {
            // ANDROID_ID is stored in the shared EmployeeApp.deviceID field; a failure is logged
            // and the old value kept.
            EmployeeApp.deviceID = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.e("check ", "device id set");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!locationUtils.isLocationEnabled()) {
            Intent intent = new Intent(getContext(), LocationActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume requests the updates again.
        if (locationCallback != null)
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Pairs with onStart, so the clock only ticks while the fragment is visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopClockTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
        startClockTimer();
    }

    /**
     * Cancels any earlier timer first, so repeated calls leave a single timer; the first tick runs
     * after 100 ms and then every 1000 ms at a fixed rate.
     */
    public void startClockTimer() {
        stopClockTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(new WorkingTimeFetchingTask(), 100, 1000);
        Log.d(TAG, "Restarted clock timer");
    }

    /**
     * Timer.cancel may be called again on an already cancelled timer without effect.
     */
    public void stopClockTimer() {
        if (null != timer)
            timer.cancel();
    }


    /**
     * Turns on the my-location layer when either location permission is held; without one it
     * returns before starting location updates.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        } else {
            return;
        }
        getLastLocation();
    }

    /**
     * Uses two sources: the last known location for a quick first value, then high-accuracy
     * updates every second. It is called from onResume, onMapReady and the check tap, and each
     * call replaces the earlier callback.
     */
    private void getLastLocation() {
        try {
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(requireActivity(), location -> {
                if (location != null) {
                    EmployeeApp.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                }
            });
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(1000);
            // The earlier request is replaced, not added to.
            if (locationCallback != null)
                fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            EmployeeApp.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            // Zoom level 20 keeps the camera close on every fix.
                            CameraUpdate newLatLngZoom = CameraUpdateFactory.newLatLngZoom(EmployeeApp.currentLatLng, 20f);
                            if (mMap != null)
                                mMap.moveCamera(newLatLngZoom);
                            // While the first marker is still being built, further fixes may start
                            // more tasks; onPostExecute removes the previous marker before adding,
                            // so only the latest stays on the map.
                            if (marker == null) {
                                new CreateMarker().execute();
                            } else {
                                marker.setPosition(EmployeeApp.currentLatLng);
                            }
                        }
                    }
                }
            };
            // Called from the main thread in every caller here, so Looper.myLooper delivers the
            // callbacks on the main thread.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the Timer's background thread and posts a new WorkingTimeModel to the view model on
     * the UI thread, which fires the clock observer in initViews.
     */
    private class WorkingTimeFetchingTask extends TimerTask {
        @Override
        public void run() {
            WorkingTimeModel pojo = new WorkingTimeModel();
            getActivity().runOnUiThread(() -> {
                if (null != checkInViewModel)
                    checkInViewModel.setWorkingHour(pojo);
            });
        }
    }

    /**
     * Renders the custom marker layout into a bitmap, showing the employee photo or a default user
     * icon when the photo is null; it returns null when the fragment has no context.
     */
    private Bitmap getMarkerBitmapFromView(Bitmap employeePictureBitmap) {

        if (getContext() != null) {
            @SuppressLint("InflateParams") View customMarkerView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_custom_marker_current, null);
            ImageView markerImageView = customMarkerView.findViewById(R.id.market_image);
            if (employeePictureBitmap != null) {
                markerImageView.setImageBitmap(employeePictureBitmap);
            } else {
                markerImageView.setImageResource(R.drawable.ic_user_24);
            }
            // Measuring and laying out are needed because the view was never attached; getWidth
            // and getHeight stay 0 until layout runs, and createBitmap rejects zero sizes.
            customMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
            Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getWidth(), customMarkerView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);

            customMarkerView.draw(canvas);
            return returnedBitmap;
        } else
            return null;
    }

    /**
     * Blocking download and decode of an image, so it must run off the main thread, as it does
     * from doInBackground. It returns null on an IOException or when the stream cannot be decoded,
     * and disconnects after the stream is closed.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Downloads the employee photo in the background, then on the main thread builds the marker
     * icon and adds the marker at the position current when the download finishes.
     */
    public class CreateMarker extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Void... voids) {
            try {
                // A missing profile throws here and yields null, so the marker falls back to the
                // default icon.
                return getBitmapFromURL(profileResponse.getEmployeepicture());
            } catch (NullPointerException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap resultPhoto) {
            super.onPostExecute(resultPhoto);
            endMarker.position(EmployeeApp.currentLatLng);
            // With a profile, string concatenation turns a null name into the text "null"; without
            // a profile the title is empty.
            endMarker.title(profileResponse != null ? "" + profileResponse.getEmployeename() : "");
            try {
                endMarker.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(resultPhoto)));
                if (marker != null)
                    marker.remove();
                marker = mMap.addMarker(endMarker);
            } catch (Exception e) {
                Log.e("Marker Exception", e.getLocalizedMessage());
            }
        }
    }

    /**
     * Swaps the nav_host_fragment container in the parent fragment manager and adds the change to
     * the back stack, so Back returns to the previous fragment.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.nav_host_fragment, someFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
