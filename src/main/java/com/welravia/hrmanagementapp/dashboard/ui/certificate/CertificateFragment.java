/*
 * Shows a list of events fetched from a remote service for a date window, and lets the user change
 * the window or open one event. onCreateView sets the window from 60 days before today to 60 days
 * after, starts the first fetch and wires two date pickers. Each picker rewrites one end of the
 * window and fetches again. getData refills the shared arrayList from the JSON reply and refreshes
 * the adapter, with a progress indicator shown until either listener runs. Tapping a row or the
 * back icon swaps another fragment into the navigation host through replaceFragment.
 */
package com.welravia.hrmanagementapp.dashboard.ui.certificate;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.CertificateAdapter;
import com.welravia.hrmanagementapp.dashboard.ui.certificatedetails.CertificateDetailFragment;
import com.welravia.hrmanagementapp.dashboard.ui.userdetails.UserDetailFragment;
import com.welravia.hrmanagementapp.databinding.FragmentCertificateBinding;
import com.welravia.hrmanagementapp.model.CertificateModel;
import com.welravia.hrmanagementapp.utils.PositionClickStatus;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificateFragment extends Fragment implements PositionClickStatus {

    CertificateViewModel certificateViewModel;

    /**
     * Handed to the adapter's constructor and refilled in place by getData rather than reassigned,
     * so the instance the adapter received is the one that changes.
     */
    ArrayList<CertificateModel> arrayList=new ArrayList<>();

    private FragmentCertificateBinding binding;
    ImageView imageBack;
    private CertificateAdapter certificateAdapter;
    WebServiceCall webServiceCall;
    /**
     * Window bounds as dd-MM-yyyy text, used verbatim as path segments, so a picker must update
     * them before calling getData.
     */
    String startDate;
    String endDate, token_id;

    Fragment fragment = null;

    PositionClickStatus positionClick;

    public static CertificateFragment newInstance() {
        return new CertificateFragment();


    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        certificateViewModel =
                new ViewModelProvider(this).get(CertificateViewModel.class);

        binding = FragmentCertificateBinding.inflate(inflater, container, false);
        View root = binding.getRoot();


        webServiceCall = new WebServiceCall(getContext());

        token_id = SharedPreferenceHandler.getInstance().getToken();

        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy",
                Locale.US);

        // Calendar.add rolls month and year as needed, so near the start of a year the default
        // start falls in the previous year.
        c.add(Calendar.DATE, -60);
        startDate = dateFormat.format(c.getTime());
        binding.dateFromText.setText(startDate);


        // cEnd, like c above, is captured by the picker listeners and keeps the last chosen date.
        Calendar cEnd = Calendar.getInstance();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy",
                Locale.US);
        cEnd.add(Calendar.DATE, 60);
        endDate = dateFormat1.format(cEnd.getTime());
        binding.dateToText.setText(endDate);

        // The fetch starts before certificateAdapter is assigned below, and the response listener
        // reads that field, so this relies on the reply arriving after onCreateView returns.
        getData();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        binding.rvCertificate.setLayoutManager(linearLayoutManager);
        certificateAdapter=new CertificateAdapter(this, getContext(),arrayList);
        binding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pushes a new UserDetailFragment rather than popping this one, so each press adds
                // another back-stack entry.
                fragment = new UserDetailFragment();
                replaceFragment(fragment);
            }
        });

        binding.dateToText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local c shadows the start-date Calendar; the listener below writes only
                // cEnd.
                Calendar c = Calendar.getInstance();
                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // The callback parameters are ignored and the same values are read from
                        // the picker; both DatePicker and Calendar.set use zero-based months, so
                        // no adjustment is needed.
                        int year1 = datePicker.getYear();
                        int month1 = datePicker.getMonth();
                        int day1 = datePicker.getDayOfMonth();
                        cEnd.set(year1, month1, day1);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy",
                                Locale.US);
                        endDate = dateFormat.format(cEnd.getTime());

                        binding.dateToText.setText(endDate);
                        getData();

                    }
                }, year, month, day);
                // The dialog is built on today's date, then moved to the current end bound so it
                // opens where the window ends.
                datePickerDialog.getDatePicker().updateDate(cEnd.get(Calendar.YEAR), cEnd.get(Calendar.MONTH), cEnd.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        binding.dateFromText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        int year1 = datePicker.getYear();
                        int month1 = datePicker.getMonth();
                        int day1 = datePicker.getDayOfMonth();
                        // Here c is the start-date Calendar from onCreateView, since this handler
                        // names its own local calendar.
                        c.set(year1, month1, day1);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy",
                                Locale.US);
                        startDate = dateFormat.format(c.getTime());

                        binding.dateFromText.setText(startDate);
                        getData();

                    }
                }, year, month, day);
                datePickerDialog.getDatePicker().updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        return root;
    }

    private void getData() {
        // Hidden again in the success, parse-failure and network-error paths.
        webServiceCall.showProgress();
        // Base endpoint followed by token, start date and end date, each closed by a slash.
        StringBuilder stringBuilderWBS = new StringBuilder();
        stringBuilderWBS.append("https://www.payroll-service.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getComunidadosApp/");
        stringBuilderWBS.append(token_id);
        stringBuilderWBS.append("/");
        stringBuilderWBS.append(startDate);
        stringBuilderWBS.append("/");
        stringBuilderWBS.append(endDate);
        stringBuilderWBS.append( "/");


        String url = String.format(stringBuilderWBS.toString());
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject obj = new JSONObject(response);
                            // getString also returns an array value as JSON text, so this parses
                            // whether events arrives as an array or as a string holding one; a
                            // missing events key throws into the catch.
                            String events = obj.getString("events");
                            JSONArray jsonArray = new JSONArray(events);
                            // Cleared before parsing, so an empty events array leaves an empty
                            // list and no rows.
                            arrayList.clear();
                            if (jsonArray.length() != 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    CertificateModel certificateModel = new CertificateModel();
                                    // All five keys must be present; a missing one throws partway
                                    // through the loop, leaving the items parsed so far in the
                                    // list.
                                    certificateModel.setEventname(jsonObject1.getString("eventname"));
                                    certificateModel.setStartdate(jsonObject1.getString("startdate"));
                                    certificateModel.setEnddate(jsonObject1.getString("enddate"));
                                    certificateModel.setDocuments(jsonObject1.getString("documents"));
                                    certificateModel.setEvent_id(jsonObject1.getString("id"));
                                    arrayList.add(certificateModel);
                                }
                            }
                            binding.rvCertificate.setAdapter(certificateAdapter);
                            certificateAdapter.notifyDataSetChanged();
                            webServiceCall.hideProgress();

                        } catch (JSONException|NullPointerException jsonException) {
                            certificateAdapter.notifyDataSetChanged();
                            webServiceCall.hideProgress();
                            jsonException.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The list and adapter are left as they were; only the indicator is hidden and the
                // error logged.
                webServiceCall.hideProgress();
                Log.e("Volley", error.toString());
            }
        });
        // 10 s timeout, one retry, multiplier 1.0: Volley adds timeout times multiplier before the
        // retry, so the second attempt waits 20 s, about 30 s in all before the error listener
        // runs.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        VolleySingleton.getInstance(getContext()).addToRequestQue(request);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy, since the fragment instance can outlive its view.
        binding = null;
    }

    @Override
    public void OnClickSelect(CertificateModel certificateModel, int itemPosition, String eventId) {
        fragment = new CertificateDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        bundle.putString("status", "b");

        fragment.setArguments(bundle);
        replaceFragment(fragment);
        
    }


    /**
     * Records the replacement on the back stack, so system Back returns to the fragment shown
     * before.
     */
    public void replaceFragment(Fragment fragment){

        FragmentTransaction fragmentTransaction =  getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }



}
