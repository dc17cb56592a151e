/*
 * Lists the user's payment receipts for a date range and lets one be opened in the premium screen.
 * onCreateView sets a default range from 60 days before to 60 days after today, starts the first
 * fetch, then wires two date pickers whose picks rewrite one end of the range and fetch again.
 * getData sends the token and both dates as path segments, rebuilds the shared arrayList from the
 * reply's "payments" array and refreshes the adapter that wraps that same list. Clicks from the
 * adapter arrive through OnClickReferenceSelect, and both it and the back icon navigate with
 * replaceFragment.
 */
package com.welravia.hrmanagementapp.dashboard.ui.refrence;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.ReferenceAdapter;
import com.welravia.hrmanagementapp.dashboard.ui.premiumversion.PremiumFragment;
import com.welravia.hrmanagementapp.dashboard.ui.userdetails.UserDetailFragment;
import com.welravia.hrmanagementapp.databinding.FragmentReferenceBinding;
import com.welravia.hrmanagementapp.model.ReferenceModel;
import com.welravia.hrmanagementapp.utils.ReferenceClickStatus;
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

public class ReferenceFragment extends Fragment implements ReferenceClickStatus {

    private FragmentReferenceBinding binding;
    ReferenceViewModel referenceViewModel;
    private RecyclerView rv_certificate;
    private ReferenceAdapter referenceAdapter;
    WebServiceCall webServiceCall;
    /**
     * Both are kept in dd-MM-yyyy with Locale.US, the form placed straight into the request URL.
     */
    String startDate, endDate;
    ImageView imageBack;
    /**
     * This same list instance is handed to the adapter, so getData refills it in place and the
     * adapter sees the new rows.
     */
    ArrayList<ReferenceModel> arrayList = new ArrayList<>();
    /**
     * Holds the last navigation target; it is reassigned right before each replaceFragment call.
     */
    Fragment fragment = null;
    String token_id;

    public static ReferenceFragment newInstance() {
        return new ReferenceFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        referenceViewModel = new ViewModelProvider(this).get(ReferenceViewModel.class);

        binding = FragmentReferenceBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        webServiceCall = new WebServiceCall(getContext());
        token_id = SharedPreferenceHandler.getInstance().getToken();

        // c and c1 are captured by the picker lambdas below and carry the currently chosen start
        // and end dates from one pick to the next.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Counting today as day 0, the default range runs from day -60 to day +60, a span of 120
        // days.
        c.add(Calendar.DATE, -60);
        startDate = df.format(c.getTime());
        binding.dateFromText.setText(startDate);

        Calendar c1 = Calendar.getInstance();
        SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        c1.add(Calendar.DATE, +60);
        endDate = df1.format(c1.getTime());
        binding.dateToText.setText(endDate);

        // Called before the adapter exists; Volley delivers the reply on the main thread after
        // onCreateView has returned, by which time referenceAdapter is set.
        getData();
        initViews(root);
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        rv_certificate.setLayoutManager(linearLayoutManager1);

        referenceAdapter = new ReferenceAdapter(this, getContext(), arrayList);

        imageBack.setOnClickListener(view -> replaceFragment(fragment = new UserDetailFragment()));


        binding.dateToText.setOnClickListener(view1 -> {
            final Calendar today = Calendar.getInstance();
            int year = today.get(Calendar.YEAR);
            int month = today.get(Calendar.MONTH);
            int day = today.get(Calendar.DAY_OF_MONTH);
            // The picker is built on today and then moved to c1 below, so it opens on the current
            // end date; the listener reads the picker itself rather than its callback arguments.
            DatePickerDialog datePickerDialog2 = new DatePickerDialog(getContext(), (datePicker, year1, monthOfYear, dayOfMonth) -> {

                c1.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                endDate = dateFormat.format(c1.getTime());
                binding.dateToText.setText(endDate);
                // Each pick fetches again at once with the new range.
                getData();
            }, year, month, day);

            datePickerDialog2.getDatePicker().updateDate(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH),
                    c1.get(Calendar.DATE));
            datePickerDialog2.show();
        });


        binding.dateFromText.setOnClickListener(view1 -> {
            final Calendar today = Calendar.getInstance();
            int year = today.get(Calendar.YEAR);
            int month = today.get(Calendar.MONTH);
            int day = today.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (datePicker, year1, monthOfYear, dayOfMonth) -> {

                // The picker's month is 0-based, the same form Calendar.set expects, so no
                // adjustment is needed.
                c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                startDate = dateFormat.format(c.getTime());
                binding.dateFromText.setText(startDate);
                getData();
            }, year, month, day);

            datePickerDialog.getDatePicker().updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DATE));
            datePickerDialog.show();
        });

        return root;
    }


    @SuppressLint("NotifyDataSetChanged")
    private void getData() {

        // Every branch of the reply and error handlers hides this progress again.
        webServiceCall.showProgress();

        // Token, start date and end date are path segments in that order, with a trailing slash.
        String url = "https://www.hr-service.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getRecibosApp/"
                + token_id + "/" + startDate + "/" + endDate + "/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            // The screen was left before the reply: nothing is shown.
            if (binding == null) {
                webServiceCall.hideProgress();
                return;
            }
            try {
                JSONObject jObject = new JSONObject(response);
                // getString also accepts an array value and returns its JSON text, so "payments"
                // parses whether the server sends an array or a string holding one.
                String payments = jObject.getString("payments");

                JSONArray jsonArray = new JSONArray(payments);

                // A missing "payments" key throws before this point and keeps the previous rows;
                // an empty array leaves the list empty and the screen shows no rows.
                arrayList.clear();


                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject data = jsonArray.getJSONObject(i);
                        ReferenceModel referenceModel = new ReferenceModel();
                        referenceModel.setPaymentId(data.getString("idrecibo"));
                        referenceModel.setUuid(data.getString("uuid"));
                        referenceModel.setTotal(data.getString("total"));
                        referenceModel.setFechapago(data.getString("fechapago"));
                        referenceModel.setStatus(data.getString("status"));
                        // firmado is read as an int, unlike the other fields; a missing key in any
                        // entry throws and leaves the earlier entries in the list with the adapter
                        // not notified.
                        referenceModel.setFirmado(data.getInt("firmado"));

                        arrayList.add(referenceModel);
                    }
                }
                webServiceCall.hideProgress();
                // The first reply attaches the adapter to the list view; later replies attach the
                // same instance again.
                binding.rvCertificate.setAdapter(referenceAdapter);
                referenceAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                webServiceCall.hideProgress();
                e.printStackTrace();
            }
        }, error -> {
            Log.e("Volley", error.toString());
            webServiceCall.hideProgress();
        });

        // Each attempt times out after 10 seconds, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(getContext()).addToRequestQue(stringRequest);
    }


    private void initViews(View root) {
        rv_certificate = root.findViewById(R.id.rv_certificate);
        imageBack = root.findViewById(R.id.imageBack);
        // Fills the view model's month list with twelve entries; initViews runs on the main
        // thread, which LiveData.setValue requires.
        if (referenceViewModel != null) {
            referenceViewModel.setupMonthList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a reply arriving after the view is gone hits the binding == null guard in
        // getData.
        binding = null;
    }

    @Override
    public void OnClickReferenceSelect(ReferenceModel referenceModel, int position, String reciboId) {
        // Opens the chosen receipt; reciboId comes from the adapter and status is always "b" from
        // this screen.
        fragment = new PremiumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("reciboId", reciboId);
        bundle.putString("status", "b");
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }


    /**
     * Replaces the nav_host_fragment content and puts the transaction on the back stack, so Back
     * returns to this list, whose view is rebuilt with the default range and fetched again.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
