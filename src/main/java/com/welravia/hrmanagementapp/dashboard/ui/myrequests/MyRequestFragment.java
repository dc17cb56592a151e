/*
 * Shows the signed-in user's own requests in a list, filtered by a date range and a status tab,
 * loaded from the HR web service. onCreateView sets the range to today minus and plus 60 days and
 * starts the first load. It also wires two date pickers and three status tabs; each one updates a
 * shared field (startDate, endDate or status) and calls getData again. getData builds the request
 * path from those fields and the stored token. Its Volley callback refills arrayList, which the
 * adapter displays, and rewrites the tab labels with the count. Tapping an item or the back image
 * swaps this fragment out of nav_host_fragment and keeps it on the back stack.
 */
package com.welravia.hrmanagementapp.dashboard.ui.myrequests;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.MyRequestsAdapter;
import com.welravia.hrmanagementapp.dashboard.ui.myrequestdetail.RequestDetailFragment;
import com.welravia.hrmanagementapp.dashboard.ui.userdetails.UserDetailFragment;
import com.welravia.hrmanagementapp.databinding.FragmentMyrequestsBinding;
import com.welravia.hrmanagementapp.model.MyRequestsModel;
import com.welravia.hrmanagementapp.utils.MyRequestClickStatus;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRequestFragment extends Fragment implements MyRequestClickStatus {

    /**
     * Session token, read once in onCreateView and placed as a path segment in every request URL.
     */
    String token_id;
    WebServiceCall webServiceCall;
    /**
     * Both dates are kept as dd-MM-yyyy strings because getData inserts them into the request path
     * as they are; the pickers overwrite them on each selection.
     */
    String startDate,  endDate;

    String uri;
    ProgressDialog progressDialog;
    private FragmentMyrequestsBinding binding;
    private RecyclerView rv_myrequest;
    private MyRequestViewModel requestViewModel;
    private MyRequestsAdapter requestAdapter;

    /**
     * Backing list handed to MyRequestsAdapter; each successful response clears and refills it in
     * place, and the tab handlers clear it before a reload so old rows disappear at once.
     */
    ArrayList<MyRequestsModel> arrayList=new ArrayList<>();
    Fragment fragment = null;

    /**
     * Number of entries in the last non-empty response, shown in the active tab's label.
     */
    int count=0;
    /**
     * Active tab filter: "a", "b" or "c" from the tabs, or empty before any tab is tapped, which
     * getData maps to the ALL filter.
     */
    String status="";
    Calendar cEnd = Calendar.getInstance();

    public MyRequestFragment() {
    }

    public static MyRequestFragment newInstance() {
        return new MyRequestFragment();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Scoped to this fragment, so the same view model survives view recreation; it must exist
        // before initViews, which calls into it.
        requestViewModel = new ViewModelProvider(this).get(MyRequestViewModel.class);

        binding = FragmentMyrequestsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // The fragment instance can outlive its view, so rows left from a previous view are
        // dropped before the first load.
        arrayList.clear();
        //init Variables
        webServiceCall=new WebServiceCall(getContext());
        token_id= SharedPreferenceHandler.getInstance().getToken();

        //Setup Date Start
        Calendar cStart = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // The default range spans 120 days around today: start is today minus 60 days and end is
        // today plus 60, both formatted with the US locale so the digits stay ASCII.
        cStart.add(Calendar.DATE, -60);
        startDate = sdf.format(cStart.getTime());
        binding.dateFromText.setText(startDate);

        //setup date end
        Calendar cEnd = Calendar.getInstance();
        SimpleDateFormat sde = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        cEnd.add(Calendar.DATE, 60);
        endDate = sde.format(cEnd.getTime());

        binding.dateToText.setText(endDate);

        // Runs before any tab is chosen, so status is still empty and the first load asks for all
        // statuses.
        getData();//make the request with Json Volley

        //call to open the Datepiker
        binding.dateToText.setOnClickListener((View v) -> {

            Calendar calendarView = Calendar.getInstance();
            int year = calendarView.get(Calendar.YEAR);
            int month = calendarView.get(Calendar.MONTH);
            int day = calendarView.get(Calendar.DAY_OF_MONTH);

            // Create the new DatePickerDialog instance.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker picker, int yearSelect, int monthofYear, int dayofMonth) {

                    // The picker's values equal the callback arguments; cEnd is updated so the
                    // next opening of this dialog starts on the chosen end date.
                    int year = picker.getYear();
                    int month = picker.getMonth();
                    int day = picker.getDayOfMonth();

                    cEnd.set(year, month, day);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    endDate = simpleDateFormat.format(cEnd.getTime());
                    binding.dateToText.setText(endDate);
                    // Reloads with the current tab filter and the new end date.
                    getData();

                }
            }, year, month, day);
            // Setting the date to the display
            datePickerDialog.getDatePicker().updateDate(cEnd.get(Calendar.YEAR), cEnd.get(Calendar.MONTH), cEnd.get(Calendar.DAY_OF_MONTH));

            // Show the DatePickerDialog
            datePickerDialog.show();
        });

        binding.dateFromText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int year, month, day;
                Calendar calendarViewF = Calendar.getInstance();
                year = calendarViewF.get(Calendar.YEAR);
                month = calendarViewF.get(Calendar.MONTH);
                day = calendarViewF.get(Calendar.DAY_OF_MONTH);

                // Create the new DatePickerDialog instance.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (picker, yearSelect, monthofYear, dayofMonth) -> {

                    int year1 = picker.getYear();
                    int month1 = picker.getMonth();
                    int day1 = picker.getDayOfMonth();

                    // cStart is the local created above and captured by this listener, so a
                    // selection carries over to the next opening of the dialog.
                    cStart.set(year1, month1, day1);
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    startDate = simpleDateFormat1.format(cStart.getTime());
                    binding.dateFromText.setText(startDate);
                    getData();
                }, year, month, day);
                datePickerDialog.getDatePicker().updateDate(cStart.get(Calendar.YEAR), cStart.get(Calendar.MONTH), cStart.get(Calendar.DAY_OF_MONTH));
                // Show the DatePickerDialog
                datePickerDialog.show();
            }
        });

        //init views
        initViews(root);

        //Make Request Adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Created after initViews, but the LiveData observer there first fires only once the view
        // lifecycle is started, after onCreateView returns, so requestAdapter is set by then. The
        // adapter is attached to the RecyclerView only inside the response handler.
        requestAdapter=new MyRequestsAdapter(this,getContext(),arrayList);
        rv_myrequest.setLayoutManager(layoutManager);

        binding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new UserDetailFragment replaces this one; the transaction is on the back
                // stack, so system back still returns here.
                fragment = new UserDetailFragment();
                replaceFragment(fragment);
            }
        });

        //Management shows the options lost requests Pendientes, Aprobadas,Rechazadas
        binding.tvPendientes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and notifying first empties the list on screen while the filtered
                // reload is in flight.
                arrayList.clear();
                requestAdapter.notifyDataSetChanged();
                status="a";
                binding.viewPendients.setVisibility(View.VISIBLE);
                binding.viewAprovbar.setVisibility(View.INVISIBLE);
                binding.viewRechazadas.setVisibility(View.INVISIBLE);
                // getData only queues the request, so the list is still empty when the check below
                // runs; this branch therefore always sets the "(0)" label, which the response
                // overwrites with the real count if it returns any entries.
                getData();
                if (arrayList.isEmpty()){
                    binding.tvPendientes.setText(getString(R.string.pendientes)+"(0)");
                    binding.tvAprobadas.setText(getString(R.string.aprobadas));
                    binding.tvRechazadas.setText(getString(R.string.rechazadas));
                }
            }
        });

        binding.tvAprobadas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                requestAdapter.notifyDataSetChanged();
                status="b";
                binding.viewAprovbar.setVisibility(View.VISIBLE);
                binding.viewPendients.setVisibility(View.INVISIBLE);
                binding.viewRechazadas.setVisibility(View.INVISIBLE);
                // Same pattern as the pending tab, with status "b" mapped to APROBADA.
                getData();
                if (arrayList.isEmpty()){
                    binding.tvAprobadas.setText(getString(R.string.aprobadas)+"(0)");
                    binding.tvPendientes.setText(getString(R.string.pendientes));
                    binding.tvRechazadas.setText(getString(R.string.rechazadas));
                }
            }
        });

        binding.tvRechazadas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                requestAdapter.notifyDataSetChanged();
                status="c";
                binding.viewRechazadas.setVisibility(View.VISIBLE);
                binding.viewPendients.setVisibility(View.INVISIBLE);
                binding.viewAprovbar.setVisibility(View.INVISIBLE);
                // Same pattern again, with status "c" mapped to RECHAZADA.
                getData();
                if (arrayList.isEmpty()){
                    binding.tvRechazadas.setText(getString(R.string.rechazadas)+"(0)");
                    binding.tvPendientes.setText(getString(R.string.pendientes));
                    binding.tvAprobadas.setText(getString(R.string.aprobadas));
                }
            }
        });

        return root;
    }

    //Request of the API to get the lost requests
    private void getData(){

        // The status code picks the last path segment: "a" gives INICIADA, "b" APROBADA, "c"
        // RECHAZADA and anything else ALL. The token and both dates come from fields, so they must
        // be set before this is called.
        switch (status){
            case "a":
                uri = "https://www.hrportal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getMisIncidenciasApp/" + token_id + "/" + startDate + "/" + endDate + "/INICIADA/";
                break;
            case "b":
                uri = "https://www.hrportal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getMisIncidenciasApp/" + token_id + "/" + startDate + "/" + endDate + "/APROBADA/";
                break;
            case "c":
                uri = "https://www.hrportal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getMisIncidenciasApp/" + token_id + "/" + startDate + "/" + endDate + "/RECHAZADA/";
                break;
            default:
                uri = "https://www.hrportal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getMisIncidenciasApp/" + token_id + "/" + startDate + "/" + endDate + "/ALL/";
                break;
        }

        // The progress indicator is hidden on each exit path below: success, JSON failure and
        // network error.
        webServiceCall.showProgress();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, uri, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The requests value is read as a string and parsed again, which works whether
                    // the server sends an array or the array's JSON text.
                    String rq = jsonObject.getString("requests");
                    JSONArray jsonArray = new JSONArray(rq);
                    // Cleared here as well because several loads can be in flight, for example
                    // after two quick tab taps; the last response to arrive decides the contents.
                    arrayList.clear();

                    // An empty array leaves the list empty and skips the count and label update,
                    // so the labels stay as the tab handler set them.
                    if (jsonArray.length() == 0) {

                    } else {
                        int i;
                        for (i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectmore = jsonArray.getJSONObject(i);

                            MyRequestsModel modelRequest = new MyRequestsModel();
                            // Main type and type both come from the same type field. Each key is
                            // required: getString throws JSONException if one is missing, which
                            // jumps to the catch with the rows parsed so far left in the list and
                            // the adapter not notified.
                            modelRequest.setMainType(jsonObjectmore.getString("type"));
                            modelRequest.setId(jsonObjectmore.getString("id"));
                            modelRequest.setType(jsonObjectmore.getString("type"));
                            modelRequest.setStatus(jsonObjectmore.getString("status"));
                            modelRequest.setStartdate(jsonObjectmore.getString("startdate"));
                            modelRequest.setEnddate(jsonObjectmore.getString("enddate"));
                            modelRequest.setDays(jsonObjectmore.getString("days"));
                            modelRequest.setDocuments(jsonObjectmore.getString("documents"));
                            modelRequest.setHours(jsonObjectmore.getString("hours"));
                            modelRequest.setAmount(jsonObjectmore.getString("amount"));
                            modelRequest.setCreationDate(jsonObjectmore.getString("creationdate"));
                            arrayList.add(modelRequest);
                        }

                        // After the loop i equals the number of entries, e.g. 3 for a
                        // three-element array.
                        count = i;

                        // The view may have been destroyed while the request was running
                        if (binding != null) {
                            // Only the active tab gets a count suffix and the other two are reset
                            // to their plain titles; with an empty status (ALL), no label changes.
                            if (status.equals("a")) {
                                binding.tvPendientes.setText(getString(R.string.pendientes) + "(" + count + ")");
                                binding.tvAprobadas.setText(getString(R.string.aprobadas));
                                binding.tvRechazadas.setText(getString(R.string.rechazadas));
                            }

                            if (status.equals("b")) {
                                binding.tvAprobadas.setText(getString(R.string.aprobadas) + "(" + count + ")");
                                binding.tvPendientes.setText(getString(R.string.pendientes));
                                binding.tvRechazadas.setText(getString(R.string.rechazadas));
                            }

                            if (status.equals("c")) {
                                binding.tvRechazadas.setText(getString(R.string.rechazadas) + "(" + count + ")");
                                binding.tvPendientes.setText(getString(R.string.pendientes));
                                binding.tvAprobadas.setText(getString(R.string.aprobadas));
                            }
                        }

                    }


                    webServiceCall.hideProgress();


                    // Attaching happens here on every success; before the first success the
                    // RecyclerView has no adapter.
                    rv_myrequest.setAdapter(requestAdapter);
                    requestAdapter.notifyDataSetChanged();

                } catch (JSONException e) {

                    // Parsing failures are only logged; the list keeps whatever was added before
                    // the failure.
                    webServiceCall.hideProgress();

                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts leave the list and labels unchanged.
                Log.e("Volley", error.toString());

                webServiceCall.hideProgress();

            }
        });
        VolleySingleton.getInstance(getContext()).getRequestQueue();
        // The initial timeout is 10 seconds with Volley's default retry count; a backoff
        // multiplier of 1.0 adds the current timeout to itself per retry, so a retry waits 20
        // seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // The request runs on Volley's queue and the listeners above are delivered on the main
        // thread, which is why they can touch views directly.
        VolleySingleton.getInstance(getContext()).addToRequestQue(stringRequest);

    }


    /**
     * Swaps the content of nav_host_fragment using the manager that holds this fragment;
     * addToBackStack(null) lets back navigation restore this list.
     */
    public void replaceFragment(Fragment fragment) {

         FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void initViews(View view) {

        // The RecyclerView is looked up by id from the inflated root rather than through binding.
        rv_myrequest = view.findViewById(R.id.rv_myrequest);
        if (requestViewModel != null) {
            // Fills the view model's LiveData with twelve month entries; these are not copied into
            // arrayList, so the adapter's rows come only from getData.
            requestViewModel.setupMonthList();
        }

        // Observed with the view lifecycle, so the observer is removed when the view is destroyed;
        // each change only logs the list as JSON and refreshes the adapter.
        requestViewModel.getrequestMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<MyRequestsModel>>() {
            @Override
            public void onChanged(List<MyRequestsModel> monthListModels) {
                Log.e("check value", "do list " + new Gson().toJson(monthListModels));
                requestAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding lets a pending Volley callback skip the label updates once the view
        // is gone.
        binding = null;
    }

    @Override
    public void OnClickRequestSelect(MyRequestsModel myRequestsModel, int position, String id) {

        //If you have click in the incidence you must go to the window of Approve or Rejected the incidence
        fragment = new RequestDetailFragment();
        Bundle bundle = new Bundle();

        bundle.putString("id", id);
        fragment.setArguments(bundle);

        replaceFragment(fragment);

    }

}
