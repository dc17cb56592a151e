/*
 * Shows the signed-in employee's dashboard. onCreateView reads the stored profile, department,
 * name, position and token, binds the views, then queues the home request (getData) and the
 * profile request (getProfileRespose). getData's reply fills the vacation labels and the progress
 * bar. It turns daily hours into a bar chart through dayHourList, dayList, hourList and dayName,
 * then fills the last payment receipt and the event list. These lists are fields that are only
 * ever appended to, which is why the swipe refresh empties them before calling getData again.
 * Tapping the receipt or an event swaps in PremiumFragment or CertificateDetailFragment through
 * replaceFragment, passing ids in a Bundle.
 */
package com.welravia.hrmanagementapp.dashboard.ui.userdetails;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.moos.library.HorizontalProgressView;
import com.welravia.hrmanagementapp.MainActivity;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.EventNextAdapter;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.dashboard.ui.certificatedetails.CertificateDetailFragment;
import com.welravia.hrmanagementapp.dashboard.ui.premiumversion.PremiumFragment;
import com.welravia.hrmanagementapp.databinding.FragmentUserdetailBinding;
import com.welravia.hrmanagementapp.login.ConfigurationActivityOne;
import com.welravia.hrmanagementapp.model.EventNext30DaysModel;
import com.welravia.hrmanagementapp.model.UserDetail;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.UserClickPosition;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.webservice.ResponseHandler;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to EventNextAdapter as its UserClickPosition, so event taps arrive in OnClickUserEvent.
 */
public class UserDetailFragment extends Fragment implements UserClickPosition {

    /**
     * Filled and redrawn by prepareChartData after each home reply.
     */
    private BarChart chart;
    CustomAlert customAlert;
    /**
     * Valid from onCreateView until onDestroyView sets it back to null.
     */
    private FragmentUserdetailBinding binding;
    /**
     * Start with the values stored in preferences and are replaced by those of the profile reply.
     */
    String empName = "", empPosition = "", empDepartment = "";
    ProfileResponse profileResponse;

    /**
     * UUID, date and paymentId come from "lastpaymentreceipt"; paymentId is handed to
     * PremiumFragment as "reciboId" and stays "" until a reply has set it.
     */
    String day = "", UUID = "", date = "", paymentId = "";
    /**
     * Receipt total, shown formatted as US currency.
     */
    double total;
    /**
     * Hours and minutes of the last entry handled by createChartData; the refresh sets both back
     * to 0.
     */
    float m = 0, h = 0;
    /**
     * Raw strings from the home reply; workinghoursperday holds the text of a JSON array that is
     * parsed after the labels are set.
     */
    String holidaysperyear = "", holidaysenjoyed = "", remainingvacation = "", holidayslast30days = "",
            absencelast30days = "", incapacitylast30days = "", workinghoursperday = "";
    /**
     * Appended to the path of the home request URL.
     */
    String token_id;

    TextView vacaciones, faltas, incapacidad, totales, Disftutados, txtRestanse;

    /**
     * dayName holds the x-axis labels, hourList the "H:M" strings in sorted-day order, dayList the
     * sorted day strings, and eventList is the same list object the adapter shows.
     */
    ArrayList<String> dayName = new ArrayList<>();
    ArrayList<String> hourList = new ArrayList<>();
    ArrayList<String> dayList = new ArrayList<>();
    ArrayList<EventNext30DaysModel> eventList = new ArrayList<>();
    EventNextAdapter eventNextAdapter;
    /**
     * Day and hour pairs in the order the reply lists them, before sorting.
     */
    List<UserDetail> dayHourList = new ArrayList<>();
    UserDetail userDetail;
    /**
     * Holds the last destination built by a click handler.
     */
    Fragment fragment = null;

    /**
     * Used for the progress dialog during refresh; getProfileRespose creates its own instance.
     */
    WebServiceCall webServiceCall;
    HorizontalProgressView horizontalProgressView;

    public static UserDetailFragment newInstance() {
        return new UserDetailFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentUserdetailBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // An exception here skips the rest of this block only; the adapter, progress bar and
        // listeners below are still set up and the view is returned.
        try {
            profileResponse = SharedPreferenceHandler.getInstance().getProfileInfo();
            empDepartment = SharedPreferenceHandler.getInstance().getEmpDepart();
            token_id = SharedPreferenceHandler.getInstance().getToken();
            empName = SharedPreferenceHandler.getInstance().getEmpName();
            empPosition = SharedPreferenceHandler.getInstance().getEmpPosition();
            webServiceCall = new WebServiceCall(getContext());
            customAlert = new CustomAlert(getContext());

//            set Id
            chart = root.findViewById(R.id.fragment_verticalbarchart_chart);
            txtRestanse = root.findViewById(R.id.txtRestanse);
            Disftutados = root.findViewById(R.id.Disftutados);
            totales = root.findViewById(R.id.totales);
            vacaciones = root.findViewById(R.id.vacaciones);
            faltas = root.findViewById(R.id.faltas);
            incapacidad = root.findViewById(R.id.incapacidad);

            // Only queues the request; the reply is handled later in the listener, which also sets
            // the adapter again.
            getData();

            if (!empDepartment.isEmpty()) {
                binding.empDepart.setText(empDepartment);
            } else {
                binding.empDepart.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rcvEvent.setLayoutManager(layoutManager);

        // The adapter keeps this very eventList, so getData's appends show up after
        // notifyDataSetChanged.
        eventNextAdapter = new EventNextAdapter(this, getContext(), eventList);
        binding.rcvEvent.setAdapter(eventNextAdapter);

        // The bar starts at 0 and is moved only when the reply has both the yearly and the enjoyed
        // holiday counts.
        horizontalProgressView = root.findViewById(R.id.progressView_horizontal);
        horizontalProgressView.setStartProgress(0);
        horizontalProgressView.setStartColor(Color.parseColor("#1A68FD"));
        horizontalProgressView.setEndColor(Color.parseColor("#1A68FD"));
        horizontalProgressView.setTrackColor(Color.parseColor("#E5E7EA"));
        horizontalProgressView.setTrackWidth(10);

        // getData only appends to these lists, so they are cleared first. Without this the bars,
        // hours and events would be doubled on each refresh. The event list is told of its
        // emptying at once. The swipe spinner is hidden at once and the progress dialog covers
        // the 2 second delay.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            webServiceCall.showProgress();
            dayName.clear();
            eventList.clear();
            eventNextAdapter.notifyDataSetChanged();
            hourList.clear();
            dayHourList.clear();
            dayList.clear();
            m = 0;
            h = 0;
            binding.swipeRefreshLayout.setRefreshing(false);
            new Handler().postDelayed(() -> {
                getData();
                Log.d("hrList", String.valueOf(hourList));
                // Runs right after getData has queued its request, not when the reply arrives.
                webServiceCall.hideProgress();
            }, 2000);
        });

        // Opens the receipt screen for the last parsed paymentId with status "a".
        binding.lytReceipt.setOnClickListener(view-> {
            fragment = new PremiumFragment();
            Bundle bundle = new Bundle();
            bundle.putString("reciboId", paymentId);
            bundle.putString("status", "a");
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        });


        // Uses the token of the profile read from preferences above.
        getProfileRespose();
        return root;
    }

    private void getData() {

        // The token is a path segment followed by a trailing slash.
        String baseurl = "https://payroll.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getHomeApp/" + token_id + "/";

        StringRequest webReq = new StringRequest(Request.Method.GET, baseurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response:", response);
                        JSONObject parentObject = null;
                        try {
                            parentObject = new JSONObject(response);

                            /*Logout User is condition is true*/
                            if (parentObject.has("status")) {
                                customAlert.showFailedAlertLong("Error",
                                        parentObject.getString("status"), null);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (getActivity() != null && SharedPreferenceHandler.getInstance().getAuthenticationData() != null) {
                                                SharedPreferenceHandler.getInstance().resetToken();
                                                startActivity(new Intent(getContext(), ConfigurationActivityOne.class));
                                                getActivity().finish();
                                            }
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 3000);
                            }

                            // A missing key stops the remaining label updates only. The chart code
                            // below then uses whatever workinghoursperday holds, and an empty
                            // string there makes JSONArray throw, which skips the chart and the
                            // receipt.
                            try {

                                workinghoursperday = parentObject.getString("workinghoursperday");

                                holidaysperyear = parentObject.getString("holidaysperyear");
                                holidaysenjoyed = parentObject.getString("holidaysenjoyed");
                                remainingvacation = parentObject.getString("remainingvacation");
                                holidayslast30days = parentObject.getString("holidayslast30days");
                                absencelast30days = parentObject.getString("absenceslast30days");
                                incapacitylast30days = parentObject.getString("incapacitylast30days");
                                // The getActivity checks keep getString from running once the
                                // fragment is detached.
                                if (!holidaysenjoyed.isEmpty() && getActivity() != null) {
                                    Disftutados.setText(getActivity().getString(R.string.disfrutadas) + " " + holidaysenjoyed + " " + getActivity().getString(R.string.dias));
                                }
                                if (!remainingvacation.isEmpty() && getActivity() != null) {
                                    txtRestanse.setText(remainingvacation + " " + getString(R.string.dias));
                                }
                                if (!holidaysperyear.isEmpty() && getActivity() != null) {
                                    totales.setText(getActivity().getString(R.string.totales) + " " + holidaysperyear + " " + getActivity().getString(R.string.dias));
                                }
                                // Shows the enjoyed share as a percentage: with 12 per year and 3
                                // enjoyed, 3 / 12 * 100 gives a progress of 25.
                                if (!holidaysperyear.isEmpty() && !holidaysenjoyed.isEmpty()) {
                                    float perYear = Float.parseFloat(holidaysperyear);
                                    float enjoyed = Float.parseFloat(holidaysenjoyed);
                                    float share = enjoyed / perYear * 100;
                                    horizontalProgressView.setProgress(share);
                                }

                                if (!holidayslast30days.isEmpty()) {
                                    vacaciones.setText(holidayslast30days);
                                }
                                if (!absencelast30days.isEmpty()) {
                                    faltas.setText(absencelast30days);
                                }
                                if (!incapacitylast30days.isEmpty()) {
                                    incapacidad.setText(incapacitylast30days);
                                } else {
                                    Log.d("response", "no value");
                                }



                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                            }

                            // Each element is an object with "day" and "hours" strings.
                            JSONArray jsonArray = new JSONArray(workinghoursperday);
                            if (jsonArray.length() != 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    day = jsonObject.getString("day");
                                    String hour = jsonObject.getString("hours");

                                    userDetail = new UserDetail();
                                    userDetail.setDay(day);
                                    userDetail.setHour(hour);

                                    dayHourList.add(userDetail);
                                }
                            }

                            for (int i = 0; i < dayHourList.size(); i++) {
                                dayList.add(String.valueOf(dayHourList.get(i).getDay()));
                            }
                            // Lexicographic string order, which also sets the order of the bars.
                            Collections.sort(dayList);

                            // Each sorted day gathers the hours of every entry with that day. A
                            // day listed twice thus sits twice in dayList, and each pass adds both
                            // hours, giving four hourList entries for it.
                            for (int i = 0; i < dayList.size(); i++) {
                                for (int j = 0; j < dayHourList.size(); j++) {
                                    if (dayHourList.get(j).getDay().equals(dayList.get(i))) {
                                        hourList.add(String.valueOf(dayHourList.get(j).getHour()));
                                    }
                                }
                            }
                            Log.d("ddd", String.valueOf(hourList));
                            for (int k = 0; k < dayList.size(); k++) {
                                // Keeps the second "-" separated part as the axis label, so
                                // "a-b-c" gives "b".
                                dayName.add(dayList.get(k).split("-")[1]);
                            }

                            // createChartData reads hourList, configureChartAppearance labels the
                            // bars with dayName, and prepareChartData attaches and redraws the
                            // data.
                            BarData data = createChartData();
                            configureChartAppearance();
                            prepareChartData(data);

                            // A missing receipt throws into the catch below, skipping the receipt
                            // views; events are parsed in their own try block.
                            JSONObject jsonObject = parentObject.getJSONObject("lastpaymentreceipt");
                            UUID = jsonObject.getString("uuid");
                            date = jsonObject.getString("date");
                            total = jsonObject.getDouble("total");
                            // The en-US locale fixes the format, so 1234.5 shows as "$1,234.50".
                            String amount = NumberFormat.getCurrencyInstance(new Locale("en", "US")).format(total);
                            paymentId = jsonObject.getString("id");


                            // The card is shown once any receipt field is set and is never hidden
                            // again here, so it stays visible across refreshes.
                            if (!UUID.isEmpty() || !date.isEmpty() || !paymentId.isEmpty() || total != 0) {
                                binding.lytReceipt.setVisibility(View.VISIBLE);
                            }

                            binding.tvUuid.setText(UUID);
                            binding.tvDate.setText(date);
                            binding.tvTotal.setText(amount);

                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                        }

                        // Kept apart so a failure in the blocks above does not stop the events. If
                        // the reply was not valid JSON, parentObject is null and the
                        // NullPointerException is caught.
                        try {
                            JSONArray jsonArray = new JSONArray(parentObject.getString("eventsnext30days"));

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                EventNext30DaysModel eventNextModel = new EventNext30DaysModel();
                                eventNextModel.setId(jsonObject.getString("id"));
                                eventNextModel.setDate(jsonObject.getString("date"));
                                eventNextModel.setName(jsonObject.getString("name"));
                                eventNextModel.setDocument(jsonObject.getString("documents"));
                                eventList.add(eventNextModel);
                            }
                            // Sets the adapter again and notifies it, since the list has been
                            // appended to in place.
                            binding.rcvEvent.setAdapter(eventNextAdapter);
                            eventNextAdapter.notifyDataSetChanged();
                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                }, error -> Log.e("Volley", error.toString()));
        // 10 second timeout, one retry, with a backoff multiplier of 1.
        webReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // Requests go through the app-wide Volley queue held by VolleySingleton.
        VolleySingleton.getInstance(getContext()).addToRequestQue(webReq);
    }

    private void configureChartAppearance() {
        chart.getDescription().setEnabled(false);
        chart.setDrawValueAboveBar(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // A granularity of 1 keeps one label per bar index, which IndexAxisValueFormatter maps to
        // dayName at that index.
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(dayName));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(1f);
        leftAxis.setAxisMinimum(0f);
        // The left axis is hidden and the scale is shown on the right axis with 7 labels from 0.
        leftAxis.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setLabelCount(7);
        rightAxis.setDrawAxisLine(true);
        rightAxis.enableGridDashedLine(5f, 5f, 0.5f);
        rightAxis.setAxisLineColor(Color.parseColor("#0300F3"));
    }

    /**
     * Builds one bar per hourList entry at x = index, valued in decimal hours, and keeps a running
     * total for totalTime. With "7:45" and "8:30", the bars are 7.75 and 8.5. The minutes reach
     * 75, which carries to give "16 h 15 m".
     */
    private BarData createChartData() {
        ArrayList<BarEntry> values = new ArrayList<>();
        int minutes = 0;
        int hr = 0;
        for (int i = 0; i < hourList.size(); i++) {
            // Each entry must have the form "H:M"; both parts are parsed as numbers.
            h = (float) Double.parseDouble(hourList.get(i).split(":")[0]);
            m = (float) Double.parseDouble(hourList.get(i).split(":")[1]);
            minutes = (int) (minutes + m);
            hr = (int) (hr + h);
            // A single subtraction of 60 per entry carries minutes into hours.
            if (minutes >= 60) {
                minutes = minutes - 60;
                hr++;
            }
            String totalHour = hr + " h " + minutes + " m";
            // Written on every pass, so the label ends with the full total; an empty hourList
            // leaves the previous text in place.
            binding.totalTime.setText(totalHour);
            float min = (m / 60);
            float value = (h + min);
            float barValue = (value * 100) / 100;
            values.add(new BarEntry(i, barValue));
        }

        BarDataSet set1 = new BarDataSet(values, "");
        set1.setColor(Color.parseColor("#0300F3"));
        set1.setHighLightColor(Color.parseColor("#0300F3"));
        // Zooming is switched off so the bars keep their fitted layout.
        chart.setScaleEnabled(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        // Each bar fills 0.7 of the one-unit spacing between indices.
        data.setBarWidth(0.7f);
        return data;
    }

    private void prepareChartData(BarData data) {
        // A text size of 0 hides the value numbers drawn on the bars.
        data.setValueTextSize(0f);
        chart.setData(data);
        chart.setFitBars(true);
        chart.getXAxis().setTextColor(Color.parseColor("#9090AD"));
        chart.getAxisRight().setTextColor(Color.parseColor("#9090AD"));
        chart.getLegend().setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);

        // notifyDataSetChanged makes the chart recompute its ranges from the new data, and
        // invalidate redraws it.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * The profile token is read from profileResponse, which onCreateView loaded from preferences.
     */
    private void getProfileRespose() {
        WebServiceCall webServiceCall = new WebServiceCall(getContext());

        // The token comes from the profile stored in preferences. A non-null reply with an
        // employee name is saved, and shown by setData.
        webServiceCall.getProfileInfo(profileResponse.getToken(), new ResponseHandler<ProfileResponse>() {
            @Override
            public void onResponse(ProfileResponse response) {
                if (response != null && response.getEmployeename() != null) {
                    SharedPreferenceHandler.getInstance().saveUser(response);
                    profileResponse = response;
                    empName = response.getEmployeename();
                    empPosition = response.getEmployeeposition();

                    setData();

                    try {
                        // The header refresh needs the host to be MainActivity; a failed cast
                        // lands in the catch.
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).setHeaderUserProfile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Uses the profile, name and position last read: those captured in onCreateView, then those
     * of the profile reply.
     */
    private void setData() {
        try {
            if (getContext() != null) {
                Log.e("check", "profile image" + profileResponse.getEmployeepicture());
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_user_placeholder);
                requestOptions.error(R.drawable.ic_user_placeholder);
                // Pictures are kept out of Glide's disk cache and are fetched again, with the
                // placeholder shown on failure.
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);

                Glide.with(getContext())
                        .setDefaultRequestOptions(requestOptions)
                        .load(profileResponse.getEmployeepicture())
                        .into(binding.imageView);
                binding.empName.setText(empName);
                binding.empPosition.setText(empPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; a new binding is made on the next onCreateView.
        binding = null;
    }

    /**
     * Opens the certificate screen, passing the event id as "eventId" with status "a".
     */
    @Override
    public void OnClickUserEvent(EventNext30DaysModel eventNext30DaysModel, int position, String id) {
        fragment = new CertificateDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eventId", id);
        bundle.putString("status","a");
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    /**
     * Replaces the content of nav_host_fragment and adds the step to the back stack, so Back
     * returns here. This needs an attached activity, since getActivity is dereferenced.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, someFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
