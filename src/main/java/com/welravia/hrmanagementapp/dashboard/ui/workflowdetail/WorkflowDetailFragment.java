/*
 * Shows the detail of one request fetched from a server and lets the user approve or reject it.
 * onCreateView reads the request id from the arguments and the stored token, then
 * getWorkFlowDetail sends a GET, fills the header fields, picks the approve/reject controls from
 * the status, and refills the history and document lists behind two RecyclerViews. The approve and
 * reject buttons build a GET URL from the same token and id and hand it to sendComment, which
 * reports a non-"Ok" status and then calls getWorkFlowDetail again so the screen shows the new
 * state. binding is set in onCreateView and cleared in onDestroyView, and both success listeners
 * check it for null before touching any view.
 */
package com.welravia.hrmanagementapp.dashboard.ui.workflowdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.WorkFlowDocAdapter;
import com.welravia.hrmanagementapp.adapter.WorkflowHistoryAdapter;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.dashboard.ui.certificatedetails.CertificateDetailViewModel;
import com.welravia.hrmanagementapp.dashboard.ui.workflow.WorkflowFragment;
import com.welravia.hrmanagementapp.databinding.FragmentWorkflowdetailBinding;
import com.welravia.hrmanagementapp.model.MyRequestDetailModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkflowDetailFragment extends Fragment {

    private FragmentWorkflowdetailBinding binding;
    /**
     * Holds the destination of the back icon, created fresh on each click.
     */
    Fragment fragment=null;
    ImageView imageBack;
    /**
     * Passed to historyAdapter once and never reassigned, so each detail reply clears and refills
     * this same list in place before notifyDataSetChanged.
     */
    ArrayList<MyRequestDetailModel> historyList = new ArrayList<>();
    /**
     * Shared with documentAdapter in the same way as historyList: cleared and refilled on every
     * detail reply.
     */
    ArrayList<MyRequestDetailModel> arrayListDoc = new ArrayList<>();
    WorkflowHistoryAdapter historyAdapter;
    WorkFlowDocAdapter documentAdapter;
    TextView txtRestanse;
    WebServiceCall webServiceCall;
    /**
     * Both values become path segments of every URL this screen builds, so they must be set before
     * any request is sent.
     */
    String requestId, token_id;
    /**
     * Holds the text last read from etComment by the approve button, replaced in place by its
     * encoded form.
     */
    String comment;
    CustomAlert customAlert;

    public static WorkflowDetailFragment newInstance() {
        return new WorkflowDetailFragment();
    }

    @Override
    public  View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
        CertificateDetailViewModel workflowDetailViewModel =
                new ViewModelProvider(this).get(CertificateDetailViewModel.class);
        // Keeps the window from resizing or panning when the keyboard opens, so the keyboard draws
        // over the layout instead.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        binding = FragmentWorkflowdetailBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        webServiceCall=new WebServiceCall(getContext());
        // The fragment must be created with an arguments bundle; without one, getArguments()
        // returns null and this line throws.
        requestId = getArguments().getString("id");
        token_id = SharedPreferenceHandler.getInstance().getToken();
        customAlert = new CustomAlert(getContext());
        initViews(root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager historyLayoutManager = new LinearLayoutManager(getContext());
        // Both adapters are built before any data arrives but are attached to their RecyclerViews
        // only inside the detail reply.
        documentAdapter = new WorkFlowDocAdapter(this,getContext(),arrayListDoc);
        historyAdapter = new WorkflowHistoryAdapter(this,getContext(),historyList);
        binding.rcvDocs.setLayoutManager(layoutManager);
        binding.rcvHistorial.setLayoutManager(historyLayoutManager);
        // The first load starts here; every approve or reject reply triggers another one.
        getWorkFlowDetail();
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment = new WorkflowFragment();
                replaceFragment(fragment);

            }
        });

        // An empty comment sends the fixed "OK" segment. Otherwise the trimmed text is
        // percent-encoded, for example "visto bueno" becomes "visto%20bueno", so spaces and
        // slashes cannot split the path.
        binding.mtextViewStatusA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment = binding.etComment.getText().toString();
                if(comment.isEmpty()){
                    String url = "https://www.fiscoclic.mx/Nomina/rh/FCRH_IncidenciasController/AppAccess/SRV_getAprobarIncidencia/" + token_id + "/" + requestId + "/A/OK/";
                    sendComment(url);
                }else {
                    try {
                        // The comment travels as a path segment, so every reserved character is percent-encoded
                        comment = Uri.encode(comment.trim());
                        String url = "https://www.fiscoclic.mx/Nomina/rh/FCRH_IncidenciasController/AppAccess/SRV_getAprobarIncidencia/" + token_id + "/" + requestId + "/A/" + comment + "/";
                        sendComment(url);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        // Rejecting ignores whatever is typed in etComment and always sends the same fixed
        // segments.
        binding.mtextViewStatusR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url ="https://www.fiscoclic.mx/Nomina/rh/FCRH_IncidenciasController/AppAccess/SRV_getAprobarIncidencia/"+token_id+"/"+requestId+"/R/CANCEL/";
                sendComment(url);


            }
        });

        return root;
    }

    /**
     * Sends the approve or reject URL by GET and expects a JSON object with a "status" field. Any
     * status other than "Ok" (in any case) is shown in an alert, and the detail is reloaded in
     * both cases. A reply that is not JSON or lacks "status" is only logged and nothing is
     * reloaded. A network failure shows the error text and also skips the reload.
     */
    private void sendComment(String approveUrl) {

        StringRequest stringReq = new StringRequest(Request.Method.GET, approveUrl,
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        // The screen was left before the reply: nothing is shown or reloaded.
                        if (binding == null) return;
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            String statusMsg = jsonObject.getString("status");

                            if (response != null && statusMsg != null) {
                                if (!statusMsg.equalsIgnoreCase("Ok")) {
                                    customAlert.showFailedAlertLong("Error", statusMsg, null);
                                }
                            }
                            // Reloading from the server, rather than changing the buttons locally,
                            // is what switches the controls to the approved or rejected state.
                            getWorkFlowDetail();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                ,

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // variable error is created for getting the error
                        Log.e("Volley", error.toString());
                        customAlert.showFailedAlertLong("Error", error.toString(), null);
                    }
                }
        ) {


        };

        VolleySingleton.getInstance(getContext()).getRequestQueue();
        // With a 10000 ms timeout, one retry and a multiplier of 1.0, Volley gives the retry a
        // 20000 ms timeout. A call can therefore wait about 30 seconds before the error listener
        // runs.
        int socketTimeout = 10000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        stringReq.setRetryPolicy(policy);

        VolleySingleton.getInstance(getContext()).addToRequestQue(stringReq);

    }

    /**
     * Builds a full-screen dialog with a transparent window background, so only the layout's own
     * shapes show. The close icon and the button both dismiss it, and setCancelable(true) lets the
     * back key dismiss it too.
     */
    public void paymentSuccessDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.payment_success_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Copying the current attributes first keeps everything except width and height. Applying
        // MATCH_PARENT after setContentView makes the dialog fill the window.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);


        TextView tv_msg=dialog.findViewById(R.id.tv_msg);
        ImageView iv_cancel=dialog.findViewById(R.id.iv_cancel);
        tv_msg.setText("Se ha enviado tu solicitud");

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnUnderstood = dialog.findViewById(R.id.btnUnderstood);
        btnUnderstood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the progress indicator and hides it on every exit: view gone, a parse failure, a
     * network error, or a finished render. The reply must be one JSON object. Its "approvallog"
     * and "documents" fields hold JSON arrays encoded as strings, and both are parsed again.
     */
    private void getWorkFlowDetail() {

        webServiceCall.showProgress();
        String detailUrl = "https://www.fiscoclic.mx/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getDetalleIncidenciaApp/" + token_id + "/" + requestId + "/";
        StringRequest stringReq = new StringRequest(Request.Method.GET, detailUrl,
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        // The view was destroyed before the reply came, so only the progress
                        // indicator is cleared.
                        if (binding == null) {
                            webServiceCall.hideProgress();
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("eeee", response);

                            String profileImg = jsonObject.getString("picture");

                            Glide.with(getActivity())
                                    .load(profileImg)
                                    .into(binding.imgEmployeeProfile);

                            binding.tvEmployeeName.setText(jsonObject.getString("employeeofrequest"));
                            binding.tvEmployeePosition.setText(jsonObject.getString("position"));


                            String id = jsonObject.getString("id");
                            String type = jsonObject.getString("type");
                            String startDate = jsonObject.getString("startdate");
                            String endDate = jsonObject.getString("enddate");
                            String approvalLog = jsonObject.getString("approvallog");
                            boolean allowtoaproveorreject = jsonObject.getBoolean("allowtoaproveorreject");
                            // Splitting on spaces and taking the first token keeps only the part
                            // before the first space. A value "A B" therefore shows as "A", and
                            // the line reads start + " a " + end.
                            StringTokenizer tStart = new StringTokenizer(startDate, " ");
                            StringTokenizer tEnd = new StringTokenizer(endDate, " ");


                            binding.textViewAmount.setText(jsonObject.getString("amount"));
                            binding.textViewDate.setText(tStart.nextToken() + " a " + tEnd.nextToken());
                            binding.textViewType.setText(type);


                            // Four cases: "INICIADA" with allowtoaproveorreject true styles both
                            // buttons as active. "APROBADA" shows only the disabled approve button
                            // labelled with the status. "RECHAZADA" shows only the disabled reject
                            // button labelled the same way. Any other value, including "INICIADA"
                            // without permission, shows a disabled gray approve button with the
                            // iniciada label.
                            String stat = jsonObject.getString("status");
                            if (stat.equals("INICIADA") && allowtoaproveorreject){
                                binding.mtextViewStatusA.setText(getString(R.string.aprobar_caps));
                                binding.mtextViewStatusR.setBackgroundResource(R.drawable.gradient_button_rechazar);
                                binding.mtextViewStatusR.setText(R.string.rechazar_caps);
                                binding.mtextViewStatusR.setFocusable(true);
                                binding.mtextViewStatusA.setFocusable(true);
                                binding.mtextViewStatusA.setBackgroundResource(R.drawable.gradient_button_purple);
                            }else if (stat.equals("APROBADA")){
                                // Layout widths are in pixels, so 400 is not scaled for screen
                                // density.
                                binding.mtextViewStatusA.getLayoutParams().width = 400;
                                binding.mtextViewStatusA.setText(stat);
                                binding.mtextViewStatusA.setEnabled(false);
                                binding.etComment.setEnabled(false);
                                binding.mtextViewStatusA.setBackgroundResource(R.drawable.gradient_button);
                                binding.mtextViewStatusA.setTextColor(getContext().getResources().getColor(R.color.white));
                                binding.mtextViewStatusR.setVisibility(View.GONE);
                                binding.mtextViewStatusA.setVisibility(View.VISIBLE);
                            }else if (stat.equals("RECHAZADA")){
                                // Besides disabling the field, this stops it from taking focus by
                                // touch, so no keyboard opens on a rejected request.
                                binding.etComment.setFocusableInTouchMode(false);
                                ViewGroup.LayoutParams layoutParams = binding.mtextViewStatusR.getLayoutParams();
                                layoutParams.width = 400;
                                binding.mtextViewStatusR.setLayoutParams(layoutParams);
                                binding.mtextViewStatusR.setVisibility(View.VISIBLE);
                                binding.mtextViewStatusR.setText(stat);
                                binding.mtextViewStatusR.setEnabled(false);
                                binding.etComment.setEnabled(false);
                                binding.mtextViewStatusA.setVisibility(View.GONE);
                                binding.mtextViewStatusR.setTextColor(getContext().getResources().getColor(R.color.white));

                                binding.mtextViewStatusR.setBackgroundResource(R.drawable.gradient_label_rechazar);
                            }else{
                                binding.etComment.setEnabled(false);
                                ViewGroup.LayoutParams layoutParams = binding.mtextViewStatusA.getLayoutParams();
                                layoutParams.width = 400;
                                binding.mtextViewStatusA.setLayoutParams(layoutParams);
                                binding.mtextViewStatusA.setText(getString(R.string.iniciada_caps));
                                binding.mtextViewStatusA.setEnabled(false);
                                binding.mtextViewStatusR.setVisibility(View.GONE);
                                binding.mtextViewStatusA.setBackgroundResource(R.drawable.bggray_shape);
                            }

                            // The server's "comments" value overwrites whatever the user typed, so
                            // after an approve reload the box shows the stored comment.
                            String comment = jsonObject.getString("comments");
                            binding.etComment.setText(comment);
                            String documents = jsonObject.getString("documents");
                            // The history parse has its own catch, so a malformed approvallog
                            // still lets the documents below be parsed and shown. If the array
                            // itself fails to parse, the failure comes before clear() and the
                            // previous history stays.
                            try {
                                JSONArray jsonArray = new JSONArray(approvalLog);
                                historyList.clear();
                                // An empty array leaves the list empty, and the adapter is still
                                // attached so the RecyclerView shows no rows.
                                if (jsonArray.length() != 0) {
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject obj = jsonArray.getJSONObject(j);
                                        MyRequestDetailModel model = new MyRequestDetailModel();
                                        model.setExecDate(obj.getString("actionexecuteddate"));
                                        model.setEstatus(obj.getString("estatus"));
                                        model.setAccionname(obj.getString("employeeassigned"));
                                        model.setPosition(obj.getString("position"));
                                        model.setPicture(obj.getString("picture"));
                                        historyList.add(model);

                                    }
                                }
                                webServiceCall.hideProgress();
                                binding.rcvHistorial.setAdapter(historyAdapter);
                                historyAdapter.notifyDataSetChanged();

                            } catch (JSONException err) {
                                webServiceCall.hideProgress();
                                err.printStackTrace();
                            }

                            JSONArray documentArray = new JSONArray(documents);

                            arrayListDoc.clear();
                            if (documentArray.length() != 0) {

                                for (int j = 0; j < documentArray.length(); j++) {
                                    JSONObject obj = documentArray.getJSONObject(j);
                                    MyRequestDetailModel documentModel = new MyRequestDetailModel();
                                    documentModel.setDocumentname(obj.getString("documentname"));
                                    documentModel.setIddocument(obj.getString("iddocument"));
                                    // Every document row also carries the request's "id", so the
                                    // adapter can tie a document back to its request.
                                    documentModel.setEmpId(id);
                                    arrayListDoc.add(documentModel);
                                }
                            }

                            // Hidden again here because the history path may already have hidden
                            // it; this call covers the path that reaches the documents.
                            webServiceCall.hideProgress();
                            binding.rcvDocs.setAdapter(documentAdapter);
                            documentAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            webServiceCall.hideProgress();
                            e.printStackTrace();
                        }

                    }
                }
                ,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // variable error is created for getting the error
                        Log.e("Volley", error.toString());
                        webServiceCall.hideProgress();
                    }
                }
        ) {

        };
        VolleySingleton.getInstance(getContext()).getRequestQueue();
        int socketTimeout = 10000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        stringReq.setRetryPolicy(policy);

        VolleySingleton.getInstance(getContext()).addToRequestQue(stringReq);
    }

    /**
     * Finds the back icon by id in the inflated root rather than through binding.
     */
    private void initViews(View root) {
        imageBack = root.findViewById(R.id.imageBack);

    }

    /**
     * Clearing binding is what lets late Volley replies detect that the view is gone and skip all
     * view updates.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Returns early without an activity or a focused view, because the window token needed to
     * close the keyboard comes from the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) return;

        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Replaces whatever the nav_host_fragment container holds. Adding to the back stack lets the
     * back key return to this detail screen.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction =  getFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, someFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Does nothing beyond the superclass, so returning to this screen does not reload the detail.
     */
    @Override
    public void onResume() {
        super.onResume();


    }
}
