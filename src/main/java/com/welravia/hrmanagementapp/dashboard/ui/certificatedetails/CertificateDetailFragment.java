/*
 * Shows one event's details and its document list, fetched from an HR web service using the stored
 * token and the eventId passed in the fragment arguments. onCreateView starts the GET in
 * getDetail, whose response fills the text views, the stored date strings and arrayList, which
 * CertificateDetailAdapter then displays. The set-event button asks for calendar write permission;
 * once it is granted, setEventOnCalender turns the stored start and end strings into millis and
 * addEventOnCalendar inserts the calendar entry. Tapping the link opens it in a browser, and the
 * back image navigates to a screen chosen by the status argument.
 */
package com.welravia.hrmanagementapp.dashboard.ui.certificatedetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.CertificateDetailAdapter;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.dashboard.ui.certificate.CertificateFragment;
import com.welravia.hrmanagementapp.dashboard.ui.userdetails.UserDetailFragment;
import com.welravia.hrmanagementapp.databinding.FragmentCertificateuserdetailBinding;
import com.welravia.hrmanagementapp.model.CertificateDetailModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificateDetailFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that run after the view is
     * gone find it null.
     */
    private FragmentCertificateuserdetailBinding binding;
    ImageView imageBack;
    CertificateDetailAdapter adapter;
    Fragment fragment = null;
    WebServiceCall webServiceCall;
    String token_id, statusVal;
    String event_id;
    TextView txtRestanse;
    CustomAlert customAlert;
    /**
     * Full "dd/MM/yyyy HH:mm" strings from the response; they stay null until getDetail succeeds,
     * which is what setEventOnCalender checks.
     */
    String eventSDate, eventEDate;
    /**
     * startDate and endDate keep only the date part of eventSDate and eventEDate, for display;
     * eventLink is read back from the link view when it is tapped.
     */
    String startDate, endDate, event_name, eventLocation, eventLink;
    Uri uri;

    /**
     * Shared with the adapter, which is built over this same list, so getDetail refills it in
     * place rather than replacing it.
     */
    ArrayList<CertificateDetailModel> arrayList = new ArrayList<>();

    public static CertificateDetailFragment newInstance() {
        return new CertificateDetailFragment();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        CertificateDetailViewModel certificateDetailViewModel =
                new ViewModelProvider(this).get(CertificateDetailViewModel.class);
        binding = FragmentCertificateuserdetailBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        customAlert = new CustomAlert(getContext());
        webServiceCall = new WebServiceCall(getContext());
        // Both arguments are required: getArguments() must be non-null and carry these keys, or
        // the calls here and the status comparison in the back handler fail.
        event_id = getArguments().getString("eventId");
        statusVal = getArguments().getString("status");
        token_id = SharedPreferenceHandler.getInstance().getToken();

        // The request is asynchronous, so its response arrives after the adapter below has been
        // created and the listeners set.
        getDetail(String.format("https://hr.example/Nomina/rh" +
                "/FCRH_AsistenciasController/AppAccess/SRV_getDetalleComunidadosApp/" + token_id + "/" + event_id + "/"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rcvCertificateDetail.setLayoutManager(layoutManager);
        adapter = new CertificateDetailAdapter(this, getContext(), arrayList);

        initViews(rootView);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "a" returns to UserDetailFragment and "b" to CertificateFragment; any other
                // status leaves the back image doing nothing.
                if (statusVal.equals("a"))
                {
                    fragment = new UserDetailFragment();
                    replaceFragment(fragment);
                }else if(statusVal.equals("b")){
                    fragment = new CertificateFragment();
                    replaceFragment(fragment);
                }
            }
        });


        //set event on calender
        binding.mtvSetEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webServiceCall.hideProgress();
                // Dexter handles the runtime check for WRITE_CALENDAR, so the calendar insert only
                // runs from the granted callback.
                Dexter.withContext(getContext())
                        .withPermission(Manifest.permission.WRITE_CALENDAR)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                               setEventOnCalender();

                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {

                                // check for permanent denial of permission
                                if (response.isPermanentlyDenied()) {
                                    // navigate user to app settings
                                    webServiceCall.hideProgress();
                                    // A permanent denial can no longer be answered by the system
                                    // prompt, so the user is sent toward the app settings page
                                    // instead; an ordinary denial is silently ignored.
                                    showSettingsDialog();
                                }
                            }
                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                           PermissionToken token) {
                                // No rationale is shown; the request simply proceeds to the system
                                // dialog.
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });

        //OPEN EVENT LINK IN BROWSER

        binding.tvEventLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.progressBar.setVisibility(View.VISIBLE);
                // The progress bar is shown first and the browser is opened 500 ms later from a
                // Handler; the spinner is hidden on both success and failure.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            eventLink = binding.tvEventLink.getText().toString().trim();
                            String urlFirstSlash = eventLink.split("/")[0];
                            if(urlFirstSlash.equals("https:") || urlFirstSlash.equals("http:")){
                                uri = Uri.parse(eventLink);
                                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }else{
                                uri = Uri.parse("https://"+eventLink);
                                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                            binding.progressBar.setVisibility(View.GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                            // By the time the delayed task runs the view may have been destroyed,
                            // so binding is checked before the spinner is hidden.
                            if (binding != null) binding.progressBar.setVisibility(View.GONE);
                        }
                    }

                },500);
            }
        });

        return rootView;
    }

    /**
     * Not cancelable, so the user must pick either the settings button or Cancel.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.necesito));
        builder.setMessage(getString(R.string.esta_aplicación));
        builder.setPositiveButton(getString(R.string.config), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private void openSettings() {
        // Opens this app's system details page, where calendar permission can be granted by hand;
        // it is checked again the next time the set-event button is tapped.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * eventSDate and eventEDate must be "dd/MM/yyyy HH:mm" strings, which are only set after
     * getDetail succeeds; until then nothing is added. Each is reformatted to "yyyy,MM,dd,HH,mm"
     * and split into fields, e.g. "05/03/2024 14:30" becomes "2024,03,05,14,30".
     */
    private void setEventOnCalender() {
        if (eventSDate == null || eventEDate == null) return;
        String sDate = eventSDate;
        String eDate = eventEDate;
        GregorianCalendar beginTime = new GregorianCalendar();
        GregorianCalendar endTime = new GregorianCalendar();
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy,MM,dd,HH,mm", Locale.getDefault());
        SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date eventStart = null,now=null,eventDay=null,today=null;
        try {
            eventStart = formatterDateTime.parse(sDate);
            sDate = formatter.format(eventStart);
            // Now is formatted and parsed back so it drops seconds, and both comparisons work to
            // the minute. today is the current date at midnight.
            String dateStr = formatterDateTime.format(Calendar.getInstance().getTime());
            now = formatterDateTime.parse(dateStr);
            eventDay = formatter2.parse(eventSDate);
            today = formatter2.parse(dateStr);
        } catch (ParseException e) {
        }


        // Splitting on commas yields five fields in year, month, day, hour, minute order, matching
        // the "yyyy,MM,dd,HH,mm" pattern.
        String[] dateSplit = sDate.split(",");
        String year = dateSplit[0];
        String month = dateSplit[1];
        String day = dateSplit[2];
        String hour = dateSplit[3];
        String min = dateSplit[4];
        // GregorianCalendar months are zero-based, hence the minus one: "2024,03,05,14,30" sets 5
        // March 2024 14:30 as (2024, 2, 5, 14, 30).
        beginTime.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day),
                Integer.parseInt(hour), Integer.parseInt(min));
        long startDate = beginTime.getTimeInMillis();

        // The end string goes through the same reformatting and field-by-field set as the start.
        try {
            Date enddate = formatterDateTime.parse(eDate);
            eDate = formatter.format(enddate);
        } catch (ParseException e) {
        }

        String[] endDateSplite = eDate.split(",");
        String endyear = endDateSplite[0];
        String endmonth = endDateSplite[1];
        String endday = endDateSplite[2];
        String endhour = endDateSplite[3];
        String endmin = endDateSplite[4];
        endTime.set(Integer.parseInt(endyear), Integer.parseInt(endmonth) - 1,
                Integer.parseInt(endday), Integer.parseInt(endhour), Integer.parseInt(endmin));
        long endDate = endTime.getTimeInMillis();
        // An event still in the future is added; for example, with now at 10:00 and a start at
        // 14:30 the same day, this branch is taken.
        if (now.before(eventStart) || eventStart.after(now)) {

            addEventOnCalendar(3, startDate, endDate);
        } else if (today.equals(eventDay)){

            addEventOnCalendar(3, startDate, endDate);
        }else {
            customAlert.showFailedAlertLong("Error", getString(R.string.fecha_del_evento), null);
        }
    }

    /**
     * CALENDAR_ID picks which device calendar gets the row; the entry uses the event name and
     * location from getDetail and the device's default time zone.
     */
    private void addEventOnCalendar(long CALENDAR_ID, long startDate, long endDate
    ) {
        try {
            ContentResolver cr = getContext().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, startDate);
            values.put(CalendarContract.Events.DTEND, endDate);
            values.put(CalendarContract.Events.TITLE, event_name);
            values.put(CalendarContract.Events.EVENT_LOCATION, eventLocation);
            values.put(CalendarContract.Events.CALENDAR_ID, CALENDAR_ID);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            // The returned row URI ends with the new event's id; if the insert fails or the id
            // cannot be parsed, the exception is caught and printed, and the success dialog is
            // never shown.
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            long eventID = Long.parseLong(uri.getLastPathSegment());
            customAlert.showSuccessDialog(getString(R.string.perfecto), getString(R.string.evento_Agregado), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("ResourceType")
    private void getDetail(String api_url) {
        webServiceCall.showProgress();
        StringRequest request = new StringRequest(Request.Method.GET, api_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // "documents" is read as a string holding a JSON array and is parsed
                    // separately below.
                    String documents = jsonObject.getString("documents");
                    event_name = jsonObject.getString("eventname");
                    eventSDate = jsonObject.getString("startdate");
                    eventEDate = jsonObject.getString("enddate");
                    eventLocation = jsonObject.getString("eventlocation");
                    // Only the part before the first space is kept, so "05/03/2024 14:30" shows as
                    // "05/03/2024" in the date line, which reads as start, "a", end.
                    String[] splitDate = eventSDate.split(" ");
                    startDate = splitDate[0];
                    String[] splitEdDate = eventEDate.split(" ");
                    endDate = splitEdDate[0];
                    binding.tvEventDesc.setText(jsonObject.getString("eventdescription"));
                    binding.tvEventLocation.setText(eventLocation);
                    binding.tvEventLink.setText(jsonObject.getString("eventlink"));
                    binding.eventName.setText(event_name);
                    binding.tvEventDate.setText(startDate + " " + "a" + " " + endDate);

                    JSONArray jsonArray = new JSONArray(documents);
                    // Cleared before refilling so that a repeated load does not duplicate rows; an
                    // empty array leaves the list empty.
                    arrayList.clear();
                    if (jsonArray.length() != 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject eObject = jsonArray.getJSONObject(i);
                            CertificateDetailModel certificateDetailModel = new CertificateDetailModel();
                            certificateDetailModel.setDocumentname(eObject.getString("documentname"));
                            certificateDetailModel.setDocumentId(eObject.getString("iddocument"));
                            certificateDetailModel.setEventId(event_id);
                            arrayList.add(certificateDetailModel);
                        }
                    }
                    webServiceCall.hideProgress();
                    // The adapter is attached only once data has arrived, and notifyDataSetChanged
                    // then redraws it with the refilled list.
                    binding.rcvCertificateDetail.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } catch (JSONException | NullPointerException e) {
                    webServiceCall.hideProgress();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                webServiceCall.hideProgress();
                Log.e("Volley", error.toString());
            }
        });

        // The timeout per attempt is 10 seconds, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(getContext()).addToRequestQue(request);
    }

    private void initViews(View v) {
        imageBack = v.findViewById(R.id.imageBack);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding so the fragment does not keep the destroyed view alive.
        binding = null;
    }

    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Swaps the target fragment into the nav_host_fragment container; adding it to the back
        // stack lets the back button return to this screen.
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);

        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
