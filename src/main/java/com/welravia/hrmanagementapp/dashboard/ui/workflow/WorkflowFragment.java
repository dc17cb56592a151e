/*
 * Lists workflow requests fetched from the server for a date range and a status tab, and opens a
 * detail screen when one is tapped. onCreateView sets the default range to 60 days either side of
 * today, wires the three tab labels and the two date fields, and calls getDetail. getDetail builds
 * the request URL from the shared status, token_id, startDate and endDate fields. Each tab click
 * or date pick changes one of those fields and calls getDetail again; its Volley response listener
 * refills arrayList, updates the active tab's count label and attaches workflowAdapter. Row taps
 * come back through OnClickWorkflowSelect.
 */
package com.welravia.hrmanagementapp.dashboard.ui.workflow;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.WorkflowAdapter;
import com.welravia.hrmanagementapp.dashboard.ui.userdetails.UserDetailFragment;
import com.welravia.hrmanagementapp.dashboard.ui.workflowdetail.WorkflowDetailFragment;
import com.welravia.hrmanagementapp.databinding.FragmentWorkflowBinding;
import com.welravia.hrmanagementapp.model.WorkflowModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.utils.WorkflowClickStatus;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the WorkflowClickStatus argument to WorkflowAdapter, so row selections are handled by
 * OnClickWorkflowSelect below.
 */
public class WorkflowFragment extends Fragment  implements WorkflowClickStatus {

    private WorkflowViewModel workflowViewModel;
    private FragmentWorkflowBinding binding;
    private RecyclerView rv_myrequest;
    private WorkflowAdapter workflowAdapter;
    /**
     * The same instance is handed to WorkflowAdapter and is only cleared and refilled, never
     * reassigned.
     */
    ArrayList<WorkflowModel> arrayList = new ArrayList<>();
    WebServiceCall webServiceCall;
    Fragment fragment = null;
    /**
     * Range bounds in dd-MM-yyyy form, inserted as two path segments of the request URL; set when
     * the view is created and replaced by the date pickers.
     */
    String startDate, endDate;
    String url = "";
    /**
     * Number of items parsed from the last non-empty response; it is not reset when a response has
     * no items, but in that case it is not displayed.
     */
    int count= 0;
   /**
    * status picks the URL suffix in getDetail: "a", "b" or "c" come from the three tabs, and the
    * initial empty string falls to the default case.
    */
   String token_id, status ="";
    Calendar cEnd = Calendar.getInstance();
    public static WorkflowFragment newInstance() {
        return new WorkflowFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Obtained before initViews runs, because initViews calls setupMonthList on it.
        workflowViewModel =
                new ViewModelProvider(this).get(WorkflowViewModel.class);
        binding = FragmentWorkflowBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // The field outlives the view, so items loaded into an earlier view are dropped before the
        // first fetch.
        arrayList.clear();
        webServiceCall = new WebServiceCall(getContext());
        initViews(root);
        token_id = SharedPreferenceHandler.getInstance().getToken();

        // Default start is 60 days before today; this Calendar is also captured by the start-date
        // picker and overwritten with each choice, so the picker reopens on the last selected day.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, -60);
        // Locale.US keeps the formatted digits in ASCII whatever the device locale, since the text
        // goes into the URL path.
        DateFormat startDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        startDate = startDateFormat.format(date.getTime());
        binding.dateFromText.setText(startDate);


        // Default end is 60 days after today; like date, it is reused and overwritten by the
        // end-date picker.
        Calendar date_end = Calendar.getInstance();
        date_end.add(Calendar.DATE, 60);
        DateFormat endDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
         endDate = endDateFormat.format(date_end.getTime());
        binding.dateToText.setText(endDate);

       // getDetail only enqueues the request, so the layout manager, adapter and listeners below
       // are set up while it is in flight; the response listener is what attaches workflowAdapter
       // to the RecyclerView.
       getDetail();

       LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rv_myrequest.setLayoutManager(mLayoutManager);

        workflowAdapter = new WorkflowAdapter(this, getContext(),arrayList);


        binding.imageBack.setOnClickListener(view ->{
            fragment = new UserDetailFragment();
           replaceFragment(fragment);
        });
        // The R.string.pendientes tab: clears the list, sets status to "a" (URL suffix /E/) and
        // shows only this tab's underline view. getDetail returns before any response, so the
        // isEmpty check sees the just-cleared list and resets the labels with a zero count; a
        // non-empty response later overwrites this tab's label with the real count.
        binding.mtvReviser.setOnClickListener(v ->{
           arrayList.clear();
          status = "a";

           binding.viewPendients.setVisibility(View.VISIBLE);
           binding.viewAprovbar.setVisibility(View.INVISIBLE);
           binding.viewRechazadas.setVisibility(View.INVISIBLE);

            getDetail();
            if(arrayList.isEmpty()){
                binding.mtvReviser.setText(getString(R.string.pendientes) + "(" +0 + ")");
                binding.mtvAprobe.setText(getString(R.string.aprobadas));
                binding.mtvRechace.setText(getString(R.string.rechazadas));

            }
        });
        // Same sequence for the R.string.aprobadas tab, with status "b" selecting the /A/ suffix.
        binding.mtvAprobe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                status = "b";
                binding.viewAprovbar.setVisibility(View.VISIBLE);
                binding.viewPendients.setVisibility(View.INVISIBLE);
                binding.viewRechazadas.setVisibility(View.INVISIBLE);
                getDetail();
                if(arrayList.isEmpty()){
                    binding.mtvAprobe.setText(getString(R.string.aprobadas)+ "(" +0 + ")");
                    binding.mtvReviser.setText(getString(R.string.pendientes));
                    binding.mtvRechace.setText(getString(R.string.rechazadas));
                }
             }
        });

        // Same sequence for the R.string.rechazadas tab, with status "c" selecting the /R/ suffix.
        binding.mtvRechace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                status = "c";
                binding.viewRechazadas.setVisibility(View.VISIBLE);
                binding.viewPendients.setVisibility(View.INVISIBLE);
                binding.viewAprovbar.setVisibility(View.INVISIBLE);
                getDetail();
                if(arrayList.isEmpty()){
                    binding.mtvRechace.setText(getString(R.string.rechazadas)+ "(" +0 + ")");
                    binding.mtvReviser.setText(getString(R.string.pendientes));
                    binding.mtvAprobe.setText(getString(R.string.aprobadas));
                }
            }
        });



        // Picking a day stores it in date_end, reformats endDate and refetches with whatever
        // status is current.
        binding.dateToText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // The listener reads the date back from the picker rather than its parameters;
                // DatePicker months are zero-based like Calendar.MONTH, so they pass straight to
                // Calendar.set. The current-date values given to the constructor are replaced by
                // updateDate below.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        (datePicker, year, month, day) -> {
                            date_end.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                            endDate = sdf.format(date_end.getTime());

                            binding.dateToText.setText(endDate);
                            getDetail();
                        }, mYear, mMonth, mDay);

                // Open the picker on the currently selected end date
                datePickerDialog.getDatePicker().updateDate(date_end.get(Calendar.YEAR),
                            date_end.get(Calendar.MONTH),
                            date_end.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();

            }
        });

        // Same flow as the end-date picker, writing into date and startDate instead.
        binding.dateFromText.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    (datePicker, year, month, dayOfMonth) -> {
                        date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy" , Locale.US);
                        startDate = sdf1.format(date.getTime());

                       binding.dateFromText.setText(startDate);
                        getDetail();
                    }, mYear, mMonth, mDay);

            // Open the picker on the currently selected start date
            datePickerDialog.getDatePicker().updateDate(date.get(Calendar.YEAR),date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();

        });

        return root;
    }


    /**
     * Shows the progress indicator and enqueues a GET; the progress is hidden again on success, on
     * a JSONException or NullPointerException while parsing, and on a Volley error. For example,
     * status "b" yields a path ending in token_id/startDate/endDate/A/.
     */
    public void getDetail() {

        switch (status) {
            case "a":
                url = "https://www.hr-portal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getIncidenciasPorAprobarApp/" + token_id +"/" + startDate +"/"+ endDate + "/E/";
                break;
            case "b":
                 url = "https://www.hr-portal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getIncidenciasPorAprobarApp/" + token_id +"/" + startDate +"/"+ endDate + "/A/";

                break;
            case "c":
                 url = "https://www.hr-portal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getIncidenciasPorAprobarApp/" + token_id +"/" + startDate +"/"+ endDate + "/R/";

                break;
            // Reached while status is still its initial empty string, before any tab has been
            // clicked; requests the /ALL/ suffix.
            default:
                url = "https://www.hr-portal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getIncidenciasPorAprobarApp/" + token_id +"/" + startDate +"/"+ endDate + "/ALL/";
                break;
        }
            webServiceCall.showProgress();
// Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.d("lom", response);

                          // The body must be an object whose "requestsforcheck" value is read as a
                          // string and parsed again as an array; a missing key or malformed text
                          // throws JSONException before the clear below, so the previous items
                          // stay in the list.
                          JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("requestsforcheck");
                            JSONArray jsonArray = new JSONArray(result);
                            arrayList.clear();

                                for (int i = 0; i < jsonArray.length(); i++) {

                                // Every listed field is required: a missing key makes getString
                                // throw, abandoning the loop with the list only partly refilled
                                // and the adapter not notified.
                                JSONObject jsonResult = jsonArray.getJSONObject(i);
                                WorkflowModel workflowModel = new WorkflowModel();

                          workflowModel.setType(jsonResult.getString("type"));
                         workflowModel.setRequestId(jsonResult.getString("idrequest"));
                         workflowModel.setDocument(jsonResult.getString("documents"));
                         workflowModel.setProfession(jsonResult.getString("position"));
                         workflowModel.setProfile(jsonResult.getString("picture"));
                         workflowModel.setStartDate(jsonResult.getString("startdate"));
                         workflowModel.setEndDate(jsonResult.getString("enddate"));
                         workflowModel.setCreationDate(jsonResult.getString("creationdate"));
                         workflowModel.setStatus(jsonResult.getString("status"));
                         workflowModel.setName(jsonResult.getString("employeeofrequest"));
                         workflowModel.setGlobalRequestStatus(jsonResult.getString("globalrequeststatus"));

                                arrayList.add(workflowModel);
                                // After the loop, count equals the array length; for example, 3
                                // items leave count at 3, and the active tab shows its label
                                // followed by (3).
                                count = i + 1;
                            }

                            // Show the number of loaded requests on the selected tab
                            if (jsonArray.length() != 0) {
                                // Each status check has its own try, so a null binding after the
                                // view is destroyed only skips that label; with an empty array,
                                // the labels keep whatever the tab click set.
                                try {
                                    if (status.equals("a")) {
                                        binding.mtvAprobe.setText(getString(R.string.aprobadas));
                                        binding.mtvRechace.setText(getString(R.string.rechazadas));
                                        binding.mtvReviser.setText(getString(R.string.pendientes) + "(" + count + ")");
                                    }
                                }catch(NullPointerException e){
                                    e.printStackTrace();
                                }
                                try {
                                    if (status.equals("b")) {
                                        binding.mtvReviser.setText(getString(R.string.pendientes));
                                        binding.mtvRechace.setText(getString(R.string.rechazadas));
                                        binding.mtvAprobe.setText(getString(R.string.aprobadas) + "(" + count + ")");
                                    }
                                }catch (NullPointerException e){
                                    e.printStackTrace();
                                }

                                try {
                                    if (status.equals("c")) {
                                        binding.mtvReviser.setText(getString(R.string.pendientes));
                                        binding.mtvAprobe.setText(getString(R.string.aprobadas));
                                        binding.mtvRechace.setText(getString(R.string.rechazadas) + "(" + count + ")");
                                    }
                                }catch (NullPointerException e){
                                    e.printStackTrace();
                                }
                            }

                            // Setting the adapter here attaches it on the first response; if the
                            // view is gone, binding is null, and the NullPointerException is
                            // caught below, which still hides the progress.
                            binding.rvMyrequest.setAdapter(workflowAdapter);
                            workflowAdapter.notifyDataSetChanged();

                            webServiceCall.hideProgress();

                        } catch (JSONException | NullPointerException e) {
                            webServiceCall.hideProgress();
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        webServiceCall.hideProgress();
                        Log.e("Volley", error.toString());
                    }
                }
        );

        // 10000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // Add the request to the RequestQueue.
                VolleySingleton.getInstance(getContext()).addToRequestQue(stringRequest);

    }
    /**
     * Looks up the RecyclerView with findViewById rather than through the binding, then fills the
     * view model's month list; the null check only matters if this runs before workflowViewModel
     * is assigned.
     */
    private void initViews(View mView) {
        rv_myrequest = mView.findViewById(R.id.rv_myrequest);
        if (workflowViewModel != null) {
            workflowViewModel.setupMonthList();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy; responses arriving later reach the NullPointerException
        // handling in getDetail's listener.
        binding = null;
    }

    /**
     * Uses add, not replace, so this fragment stays underneath in nav_host_fragment; the
     * transaction goes on the back stack, so Back removes the new fragment and shows this one
     * again.
     */
    public void replaceFragment(Fragment fragment){

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.nav_host_fragment, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Only the id string reaches the detail screen, as the argument under key "id".
     */
    @Override
    public void OnClickWorkflowSelect(WorkflowModel workflowModel, int position, String id ) {
        fragment = new WorkflowDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        replaceFragment(fragment);

     }
}
