/*
 * Loads one request's detail over HTTP and renders it: getData queues a Volley GET built from the
 * session token and the "id" argument, and the reply callback parses the JSON into text views, a
 * status badge, a type icon and two RecyclerViews. The history and document lists are fields whose
 * instances are shared with their adapters, so the callback clears and refills them in place and
 * then attaches each adapter. The binding is set in onCreateView and nulled in onDestroyView, and
 * the callback checks it before touching any view. The back icon replaces this screen with
 * MyRequestFragment.
 */
package com.welravia.hrmanagementapp.dashboard.ui.myrequestdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.HistoryAdapter;
import com.welravia.hrmanagementapp.adapter.RequestDetailAdapter;
import com.welravia.hrmanagementapp.dashboard.ui.myrequests.MyRequestFragment;
import com.welravia.hrmanagementapp.databinding.FragmentRequestdetailBinding;
import com.welravia.hrmanagementapp.model.MyRequestDetailModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one request's detail. The request is fetched by its "id" argument and the stored token.
 * Its documents go into documentList and its approval history into historyList.
 */
public class RequestDetailFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; the asynchronous reply tests it before
     * using any view.
     */
    private  FragmentRequestdetailBinding binding;

    WebServiceCall webServiceCall;
    String id;
    String tokenId;
    ImageView imageBack;
    RequestDetailAdapter requestAdapter;
    HistoryAdapter historyAdapter;
    /**
     * Assigned only by the back-icon click, just before it is passed to replaceFragment.
     */
    Fragment fragment = null;
    /**
     * Both are filled from the reply: type picks the icon and status picks the badge background.
     */
    String type;
    String status;
    /**
     * These exact list instances are handed to the adapters in onCreateView, so they are refilled
     * with clear/add and never reassigned; reassigning them would leave the adapters showing the
     * old lists.
     */
    ArrayList<MyRequestDetailModel> documentList = new ArrayList<>();
    ArrayList<MyRequestDetailModel> historyList=new ArrayList<>();

    public static RequestDetailFragment newInstance() {
        return new RequestDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        RequestDetailViewModel mViewModel =
                new ViewModelProvider(this).get(RequestDetailViewModel.class);

        binding = FragmentRequestdetailBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        webServiceCall = new WebServiceCall(getContext());
        // The caller must put the request id under the "id" key in this fragment's arguments
        // before it is shown.
        id = getArguments().getString("id");
        tokenId = SharedPreferenceHandler.getInstance().getToken();
        // The request is sent before the adapters exist, but Volley delivers the reply later on
        // the main thread, after this method has returned and the adapters have been built.
        getData();

        LinearLayoutManager documentLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager historyLayoutManager
                = new LinearLayoutManager(getContext());

        requestAdapter = new RequestDetailAdapter(this, getContext(), documentList);
        historyAdapter = new HistoryAdapter(this, getContext(), historyList);

        binding.rcvRequestDetail.setLayoutManager(documentLayoutManager);
        binding.rcvHistory.setLayoutManager(historyLayoutManager);

        // Looked up on the root view directly rather than through the binding.
        imageBack = root.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment = new MyRequestFragment();
                replaceFragment(fragment);
            }
        });
        return root;
    }

    /**
     * Shows the progress indicator, builds the GET URL with the token and request id as the last
     * two path segments, and queues the request; the success, early-return, parse-failure and
     * error branches each call hideProgress.
     */
    private void getData() {
        webServiceCall.showProgress();
        String url = "https://www.hr-portal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getDetalleIncidenciaApp/" +
                tokenId + "/" + id + "/";

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("rrr", response);
                // The screen was left before the reply: only the progress is hidden.
                if (binding == null || getActivity() == null) {
                    webServiceCall.hideProgress();
                    return;
                }
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Kept so that every document row can carry the id from this reply.
                    String employeeId = jsonObject.getString("id");
                    //req type and icon set
                    type = jsonObject.getString("type");
                    String startDate = jsonObject.getString("startdate");
                    String endDate = jsonObject.getString("enddate");
                    // Read as a string and parsed into an array later, inside its own try block.
                    String history = jsonObject.getString("approvallog");
                    // comments
                    String comments = jsonObject.getString("comments");
                    binding.tvComments.setText(comments);
                    // employeeDetails  profile picture,name, position
                    Glide.with(getActivity())
                            .load(jsonObject.getString("picture"))
                            .into(binding.imgEmployeeProfile);
                    binding.tvEmployeeName.setText(jsonObject.getString("employeeofrequest"));
                    binding.tvEmployeePosition.setText(jsonObject.getString("position"));

                    // reqType,reqDates,amount
                    StringTokenizer tokenizer = new StringTokenizer(startDate, " ");
                    StringTokenizer tokenizer1 = new StringTokenizer(endDate, " ");

                    binding.tvAmount.setText(jsonObject.getString("amount"));
                    // The trailing " a " joins the start date to the end date in the next view so
                    // the two read as a range.
                    binding.tvDateStart.setText(tokenizer.nextToken() + " a ");
                    binding.tvEndDate.setText(tokenizer1.nextToken());
                    binding.tvType.setText(type);
                    status  = jsonObject.getString("status");
                    // The badge text is always the raw status; "APROBADA" and "RECHAZADA" get
                    // their own backgrounds, while "INICIADA" and any other value share the gray
                    // one.
                    if (status.equals("INICIADA")) {
                        binding.tvStatus.setText(status);
                        binding.tvStatus.setBackgroundResource(R.drawable.bggray_shape);
                    } else if (status.equals("APROBADA")) {
                        binding.tvStatus.setText(status);
                        binding.tvStatus.setBackgroundResource(R.drawable.gradient_button);

                    } else if (status.equals("RECHAZADA")) {
                        binding.tvStatus.setText(status);
                        binding.tvStatus.setBackgroundResource(R.drawable.gradient_label_rechazar);

                    } else {
                        binding.tvStatus.setText(status);
                        binding.tvStatus.setBackgroundResource(R.drawable.bggray_shape);
                    }

                    String documents = jsonObject.getString("documents");
                    // Matching is exact, including case and accents; a type not listed here leaves
                    // imgIcon with whatever image it already had.
                    switch (type) {
                        case "Faltas":
                            binding.imgIcon.setImageResource(R.drawable.ic_faltas);
                            break;
                        case "Vacaciones":
                            binding.imgIcon.setImageResource(R.drawable.ic_vacaciones);
                            break;
                        case "Home Office":
                            binding.imgIcon.setImageResource(R.drawable.homeoffice);
                            break;
                        case "Enfermedad":
                            binding.imgIcon.setImageResource(R.drawable.enfermedad);
                            break;
                        case "Horas extra (Hrs)":
                            binding.imgIcon.setImageResource(R.drawable.horasextras);
                            break;
                        case "Incapacidad RT":
                            binding.imgIcon.setImageResource(R.drawable.ic_incapacidad);
                            break;
                        case "Maternidad":
                            binding.imgIcon.setImageResource(R.drawable.maternidad);
                            break;
                        case "Médico (Hrs)":
                            binding.imgIcon.setImageResource(R.drawable.m_dico);
                            break;
                        case "Día descanso laborado":
                            binding.imgIcon.setImageResource(R.drawable.ic_d_a_descanso_laborado);
                            break;
                        case "Domingo laborado":
                            binding.imgIcon.setImageResource(R.drawable.ic_domingo_laborado);
                            break;
                        case "Día festivo laborado":
                            binding.imgIcon.setImageResource(R.drawable.ic_d_a_festivo_laborado);
                            break;
                        case "Permiso SGS":
                            binding.imgIcon.setImageResource(R.drawable.permiso_sgs);
                            break;
                        case "Permiso CGS":
                            binding.imgIcon.setImageResource(R.drawable.permiso_cgs);
                            break;
                        case "Retardos (Hrs)":
                            binding.imgIcon.setImageResource(R.drawable.retardos);
                            break;
                        case "Suspensión":
                            binding.imgIcon.setImageResource(R.drawable.suspension);
                            break;
                        case "Capacitación (Hrs)":
                            binding.imgIcon.setImageResource(R.drawable.capacitacion);
                            break;
                        case "Personal (Hrs)":
                            binding.imgIcon.setImageResource(R.drawable.ic_personal);
                            break;
                        case "Lactancia (Hrs)":
                            binding.imgIcon.setImageResource(R.drawable.ic_lactancia);
                            break;
                        case "Reembolso":
                            binding.imgIcon.setImageResource(R.drawable.ic_reembolso);
                            break;
                        case "Dcto. Préstamo":
                            binding.imgIcon.setImageResource(R.drawable.ic_dcto);
                            break;
                        case "Préstamo":
                            binding.imgIcon.setImageResource(R.drawable.pr_stamo);
                            break;
                        case "Anticipo de sueldo":
                            binding.imgIcon.setImageResource(R.drawable.ic_anticipo);
                            break;
                    }



                    // Separate try so that a malformed approval log is only logged and the
                    // document list is still parsed and shown.
                    try {
                        JSONArray jsonArray = new JSONArray(history);
                        // Cleared first so a second reply does not append duplicate rows.
                        historyList.clear();
                        // A zero-length array skips the loop, leaving the list empty; the adapter
                        // is still attached below, so an empty history shows no rows.
                        if (jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    MyRequestDetailModel myRequestModel = new MyRequestDetailModel();
                    myRequestModel.setExecDate(jsonObject1.getString("actionexecuteddate"));
                    myRequestModel.setEstatus(jsonObject1.getString("estatus"));
                    myRequestModel.setAccionname(jsonObject1.getString("employeeassigned"));
                    myRequestModel.setPosition(jsonObject1.getString("position"));
                    myRequestModel.setPicture(jsonObject1.getString("picture"));
                    historyList.add(myRequestModel);
                }
                }
                        webServiceCall.hideProgress();
                        // The adapter is attached only after the list is filled, then notified so
                        // it rebinds to the current contents.
                        binding.rcvHistory.setAdapter(historyAdapter);
                        historyAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Unlike the history, a parse failure here jumps to the outer catch, so
                    // documentList is left unchanged and its adapter is not attached.
                    JSONArray jsonArray = new JSONArray(documents);
                    documentList.clear();

                    if (jsonArray.length() != 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            MyRequestDetailModel documentModel = new MyRequestDetailModel();
                            documentModel.setDocumentname(jsonObject1.getString("documentname"));
                            documentModel.setIddocument(jsonObject1.getString("iddocument"));
                            // Each document row carries the request's id and the session token
                            // alongside its own document id.
                            documentModel.setEmpId(employeeId);
                            documentModel.setToken_id(tokenId);
                            documentList.add(documentModel);
                        }

                    }
                    // Hidden again here even if the history block already hid it.
                    webServiceCall.hideProgress();
                    binding.rcvRequestDetail.setAdapter(requestAdapter);
                    requestAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // Any JSONException outside the history block lands here; views set before the
                    // failure keep their new values.
                    webServiceCall.hideProgress();
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error or timeout the failure is logged and the progress hidden; no
                // view is changed.
                Log.e("Volley", error.toString());
                webServiceCall.hideProgress();
            }
        });

        VolleySingleton.getInstance(getContext()).getRequestQueue();
        // Initial timeout of 10000 ms, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(getContext()).addToRequestQue(stringRequest);

    }

    /**
     * Clearing the binding here is what makes the reply callback's null check skip view updates
     * after the screen is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Swaps the content of nav_host_fragment for the given fragment and records the transaction on
     * the back stack, so Back pops it and returns to this screen.
     */
    public void replaceFragment(Fragment fragment) {


        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
