/*
 * Shows one payroll receipt's detail and lets the user download, email or sign it. onCreateView
 * reads the token from shared preferences and the receipt id and back target from the arguments,
 * wires the views, then calls getDetail. The string reply from getDetail fills the header text and
 * the three lists behind the perceptions, deductions and other-payments adapters. The parsed reply
 * is kept in jsonObject so the PDF and XML downloads can read their URLs later. Downloads pass a
 * storage-permission check and then go to the system DownloadManager, while emailing and signing
 * each send a Volley request built from the same token and receipt id.
 */
package com.welravia.hrmanagementapp.dashboard.ui.premiumversion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.DeduccionesAdapter;
import com.welravia.hrmanagementapp.adapter.OtrospagosAdapter;
import com.welravia.hrmanagementapp.adapter.PercepcionesAdapter;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.dashboard.ui.refrence.ReferenceFragment;
import com.welravia.hrmanagementapp.dashboard.ui.userdetails.UserDetailFragment;
import com.welravia.hrmanagementapp.databinding.FragmentPremiumBinding;
import com.welravia.hrmanagementapp.model.PremiumModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.io.ByteArrayOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getDetail refills the three list fields in place and then notifies each adapter, and that is how
 * the screen refreshes.
 */
public class PremiumFragment extends Fragment {
    ImageView imageBack;

    private DeduccionesAdapter deduccionesAdapter;
    private PercepcionesAdapter percepcionesAdapter;
    private OtrospagosAdapter otrospagosAdapter;
    private PremiumViewModel premiumViewModel;
    private FragmentPremiumBinding binding;
    /**
     * Looked up by id in initViews; crd_payment and crd_paysuccess get their listeners through
     * these fields, while the receipt and XML cards are wired through the binding.
     */
    CardView crd_viewreciept,crd_xml,crd_payment,crd_paysuccess;
    ArrayList<PremiumModel> percepList = new ArrayList<>();
    ArrayList<PremiumModel> deduccList = new ArrayList<>();
    ArrayList<PremiumModel> otrosList = new ArrayList<>();
    /**
     * token_id comes from shared preferences, and paymentId and backStatusVal come from the
     * "reciboId" and "status" arguments; email holds the last address accepted by the email dialog
     * and is what sendEmail reads.
     */
    String token_id ,email,percepciones,deducciones,otrospagos,paymentId,backStatusVal;
    CustomAlert customAlert;
    WebServiceCall webServiceCall;
    Fragment fragment = null;
    /**
     * Parsed detail reply, null until getDetail's reply is parsed; a download started before then
     * throws inside its try and the exception is only printed.
     */
    JSONObject jsonObject = null;
    /**
     * Records which card started the permission check, "a" for PDF and "b" for XML, because the
     * permission result arrives later in a callback.
     */
    String btnClickStatus="";


    public static PremiumFragment newInstance() {
        return new PremiumFragment();
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("InflateParams")
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so this fragment and its view model share one
        // lifetime.
        premiumViewModel = new ViewModelProvider(this).get(PremiumViewModel.class);
        binding = FragmentPremiumBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        customAlert = new CustomAlert(getContext());
        webServiceCall = new WebServiceCall(getContext());
        token_id = SharedPreferenceHandler.getInstance().getToken();
        try {
            // With no arguments, paymentId and backStatusVal both stay null.
            if (getArguments() != null) {
                paymentId = getArguments().getString("reciboId");
                backStatusVal=getArguments().getString("status");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Must run before the listeners below, since imageBack, crd_payment and crd_paysuccess are
        // only assigned in initViews.
        initViews(root);
        try {
            // The request is sent before the adapters exist; Volley delivers the reply later on
            // the main thread, after this method has created them.
            getDetail();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LinearLayoutManager percepLLM = new LinearLayoutManager(getContext());
        LinearLayoutManager deductLLM = new LinearLayoutManager(getContext());
        LinearLayoutManager otrosLLM = new LinearLayoutManager(getContext());
        // Each adapter gets its list field; getDetail clears and refills these same lists before
        // calling notifyDataSetChanged.
        percepcionesAdapter = new PercepcionesAdapter(PremiumFragment.this,getContext(),percepList);
        deduccionesAdapter = new DeduccionesAdapter(PremiumFragment.this,getContext(),deduccList);
        otrospagosAdapter = new OtrospagosAdapter(PremiumFragment.this,getContext(),otrosList);

        binding.rcvPercep.setLayoutManager(percepLLM);
        binding.rcvDeducc.setLayoutManager(deductLLM);
        binding.rcvOtrospagos.setLayoutManager(otrosLLM);
        binding.crdViewreciept.setOnClickListener(v -> {
            btnClickStatus="a";
            checkStoragePermission();
        });
        binding.crdXml.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                btnClickStatus="b";
                checkStoragePermission();
            }
        });
        crd_payment.setOnClickListener(v -> emailDialog());
        crd_paysuccess.setOnClickListener(v -> signatureDialog());
        // The "status" argument picks the back target: "a" opens the user detail screen, "b" the
        // reference screen, and any other value does nothing.
        imageBack.setOnClickListener(v -> {
            if (backStatusVal.equals("a")){
                fragment = new UserDetailFragment();
                replaceFragment(fragment);
            }
            else if (backStatusVal.equals("b")){
                fragment = new ReferenceFragment();
                replaceFragment(fragment);
            }


        });

        return root;


    }

    /**
     * Asks for both storage permissions through Dexter; once all are granted, btnClickStatus picks
     * the PDF or XML download, and a refusal or any other status shows the permission alert.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkStoragePermission() {
        Dexter.withContext(getContext()).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted() && btnClickStatus.equals("a")) {
                    downloadPdf();
                }
                else if (report.areAllPermissionsGranted() && btnClickStatus.equals("b")){
                    downloadXml();
                }
                else {
                    CustomAlert customAlert = new CustomAlert(getContext());
                    customAlert.showFailedAlert("Error",getString(R.string.give_storage_permission),null);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the token lets the system permission prompt appear again instead of
                // ending the request.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Saves the file from the reply's "xml" URL into the public Downloads folder; the receipt
     * title string has its spaces turned to underscores, so a title "A B C" gives "A_B_C.xml".
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void downloadXml() {
        try {
            String url = jsonObject.getString("xml");
            String file_name = getString(R.string.recibo_de_nómina).replace(" ","_");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file_name+".xml");
            DownloadManager manager = (DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            request.setMimeType("application/xml");
            request.allowScanningByMediaScanner();

            // Enqueue the download only while a network connection is available
            if (isConnected()) {
                Toast.makeText(getContext(), getString(R.string.descarga_iniciada), Toast.LENGTH_SHORT).show();
                // Both mobile and Wi-Fi are allowed, so the download may run on either network
                // type.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                        | DownloadManager.Request.NETWORK_WIFI);
                manager.enqueue(request);
            }
            else {

                Toast.makeText(getContext(), getText(R.string.internet_conn), Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as downloadXml, but it reads the "pdf" URL and saves a ".pdf" file with the PDF
     * MIME type.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void downloadPdf() {
        try {
            String url = jsonObject.getString("pdf");
            String file_name = getString(R.string.recibo_de_nómina).replace(" ","_");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file_name+".pdf");
            DownloadManager manager = (DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            request.setMimeType("application/pdf");
            request.allowScanningByMediaScanner();
            // Enqueue the download only while a network connection is available
            if (isConnected()) {
                Toast.makeText(getContext(), getString(R.string.descarga_iniciada), Toast.LENGTH_SHORT).show();
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                        | DownloadManager.Request.NETWORK_WIFI);
                manager.enqueue(request);
            }
            else {

                Toast.makeText(getContext(), getString(R.string.internet_conn), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }
    /**
     * With no active network, getActiveNetworkInfo returns null and the answer is false; otherwise
     * it is whether that network is connected.
     */
    boolean isConnected(){
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo!= null){
            return networkInfo.isConnected();
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getDetail() throws JSONException {
        webServiceCall.showProgress();
        // The path carries the token and then the receipt id, each followed by a slash.
        String detailApi = "https://www.payroll.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getDetalleReciboApp/"+token_id+"/"+paymentId+"/";
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                detailApi,
                response -> {
                    try {
                        // An empty body is only logged; the later reads of jsonObject then throw
                        // and end in the catch, which hides the progress indicator.
                        if (response.isEmpty()) {
                            Log.e("error ", response);
                        } else {
                            jsonObject = new JSONObject(response);
                            binding.tvUuidNo.setText(jsonObject.getString("uuid"));
                            binding.tvFetchDate.setText(jsonObject.getString("fechapago"));
                            double total = jsonObject.getDouble("total");
                            // US-dollar currency format, so a total of 1234.5 shows as
                            // "$1,234.50".
                            Locale local = new Locale("en","US");
                            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(local);
                            String amount = numberFormat.format(total);
                            binding.tvTotalAmount.setText(amount);

                            percepciones = jsonObject.getString("percepciones");
                            JSONArray percepArray = new JSONArray(percepciones);
                            percepList.clear();
                            // A section's card is made visible only when its array has entries, so
                            // an empty section keeps the card's layout visibility.
                            if (percepArray.length() != 0){
                                binding.cv1.setVisibility(View.VISIBLE);
                                for (int i = 0; i<percepArray.length();i++){
                                    JSONObject percep = percepArray.getJSONObject(i);
                                    PremiumModel premiumModel = new PremiumModel();
                                    premiumModel.setNamePercep(percep.getString("name"));
                                    // Perception amounts get a "$" in front of the server text;
                                    // deduction and other-payment amounts below are shown as
                                    // received.
                                    premiumModel.setAmountPercep("$"+percep.getString("total"));
                                    percepList.add(premiumModel);

                                }
                            }

                        }
                        webServiceCall.hideProgress();
                        binding.rcvPercep.setAdapter(percepcionesAdapter);
                        percepcionesAdapter.notifyDataSetChanged();

                        deducciones = jsonObject.getString("deducciones");
                        JSONArray deduccArray = new JSONArray(deducciones);
                        deduccList.clear();
                        if (deduccArray.length() != 0){
                            binding.cv2.setVisibility(View.VISIBLE);
                            for (int i = 0; i<deduccArray.length();i++){
                                JSONObject deducc = deduccArray.getJSONObject(i);
                                PremiumModel premiumModel = new PremiumModel();
                                premiumModel.setNameDeduc(deducc.getString("name"));
                                premiumModel.setAmountDeduc(deducc.getString("total"));
                                deduccList.add(premiumModel);

                            }
                        }

                        binding.rcvDeducc.setAdapter(deduccionesAdapter);
                        webServiceCall.hideProgress();
                        deduccionesAdapter.notifyDataSetChanged();

                        otrospagos = jsonObject.getString("otrospagos");
                        JSONArray otrosArray = new JSONArray(otrospagos);
                        otrosList.clear();
                        if (otrosArray.length() != 0){
                            binding.cv3.setVisibility(View.VISIBLE);
                            for (int i = 0; i<otrosArray.length();i++){
                                JSONObject otros = otrosArray.getJSONObject(i);
                                PremiumModel premiumModel = new PremiumModel();
                                // Each other-payment row stores the whole otrospagos text as its
                                // heading.
                                premiumModel.setHeading(otrospagos);
                                premiumModel.setNameOtros(otros.getString("name"));
                                premiumModel.setAmountOtros(otros.getString("total"));
                                otrosList.add(premiumModel);

                            }
                        }

                        binding.rcvOtrospagos.setAdapter(otrospagosAdapter);
                        webServiceCall.hideProgress();
                        otrospagosAdapter.notifyDataSetChanged();
                    } catch (JSONException | NullPointerException error) {
                        webServiceCall.hideProgress();
                        error.printStackTrace();
                    }
                }, error -> {
            webServiceCall.hideProgress();
            Log.e("Volley", error.toString());
        }
        );
        // First attempt times out after 10 s and one retry is allowed; Volley adds the timeout
        // times the 1.0 multiplier, so the retry waits 20 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        VolleySingleton.getInstance(getContext()).addToRequestQue(stringRequest);

    }

    /**
     * The address is trimmed, so a blank entry counts as empty and keeps the dialog open with an
     * error; otherwise the address goes into email, the dialog closes and sendEmail runs.
     */
    public void emailDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.email_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView iv_cancel = dialog.findViewById(R.id.iv_cancel);
        Button btnSend = dialog.findViewById(R.id.btnSend);
        iv_cancel.setOnClickListener(v -> dialog.dismiss());
        btnSend.setOnClickListener(v -> {
            TextInputLayout tilEmail = dialog.findViewById(R.id.tilEmail);
            email = Objects.requireNonNull(tilEmail.getEditText()).getText().toString().trim();
            if (email.isEmpty()){
                tilEmail.setErrorEnabled(true);
                tilEmail.setError(getString(R.string.enter_email));
                tilEmail.requestFocus();
            }
            else {
                tilEmail.setErrorEnabled(false);
                dialog.dismiss();
                sendEmail();
            }
        });
        dialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void sendEmail() {
        // The typed address, encoded, is the last path segment, after the receipt id.
        String emailApi = "https://www.payroll.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_enviarReciboApp/"+token_id+"/"+paymentId+"/"+Uri.encode(email)+"/";
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                emailApi,
                response -> {
                    // The screen was left before the reply: nothing is shown.
                    if (binding == null || !isAdded()) return;
                    try {
                        JSONObject object = new JSONObject(response);
                        String statusVal = object.getString("status");
                        if (statusVal.equalsIgnoreCase("Ok")){
                            customAlert.showSuccessDialog(getString(R.string.perfecto), getString(R.string.se_ha_enviado_tu_recibo), null);
                        }
                        else {
                            customAlert.showFailedAlertLong("Error",statusVal,null);                        }
                    } catch (JSONException | NullPointerException error) {
                        error.printStackTrace();
                    }
                }, error -> {
            // The Volley error's text is shown in the failure alert.
            customAlert.showFailedAlertLong("Error",String.valueOf(error),null);
            Log.e("Volley", error.toString());
        }
        );
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        VolleySingleton.getInstance(getContext()).addToRequestQue(stringRequest);

    }

    @SuppressLint("InflateParams")
    public void signatureDialog(){
        Dialog dialog = new Dialog(getActivity(),R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.signature_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The current window attributes are copied first, so only width and height change to match
        // the parent.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        Button btn_Erase = dialog.findViewById(R.id.btnErase);
        Button btn_Sign = dialog.findViewById(R.id.btnSign);

        // btnErase clears the pad. It neither closes the dialog nor saves anything.
        btn_Erase.setOnClickListener(v -> ((SignaturePad) dialog.findViewById(R.id.signature_pad)).clear());
        // Turns the drawing into a PNG with a transparent background, Base64-encodes it and
        // uploads it; PNG is lossless, so the quality value 100 has no effect.
        btn_Sign.setOnClickListener(v -> {
            SignaturePad signaturePad = dialog.findViewById(R.id.signature_pad);
            Bitmap bitmap = signaturePad.getTransparentSignatureBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            // Base64.DEFAULT inserts line breaks in the output, and the string is sent that way.
            String imageString= Base64.encodeToString(imageBytes,Base64.DEFAULT);
            saveSignature(imageString);
            dialog.dismiss();
        });
        ImageView iv_cancel = dialog.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void saveSignature(String encodedSign) {
        String singApi = "https://www.payroll.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_firmaReciboNominaApp/"+token_id+"/"+paymentId+"/";
        // This local object shadows the field, so the stored detail reply used by the downloads
        // stays unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("base64sign","data:image/png;base64,"+encodedSign);
        } catch (JSONException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }

        // A network or server error is shown in the failure alert.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, singApi, jsonObject,
                response -> {
                    // The screen was left before the reply: nothing is shown.
                    if (binding == null || !isAdded()) return;
                    // Any status other than "Ok", in any letter case, is shown as the error text.
                    String statusResponse = null;
                    try {
                        statusResponse = response.getString("status");
                        if (statusResponse.equalsIgnoreCase("Ok")){
                            customAlert.showSuccessDialog(getString(R.string.perfecto), getString(R.string.se_ha_firmado), null);
                        }
                        else {
                            customAlert.showFailedAlertLong("Error",statusResponse,null);
                        }

                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }, error -> {
            customAlert.showFailedAlertLong("Error",String.valueOf(error),null);
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        VolleySingleton.getInstance(getContext()).addToRequestQue(jsonObjectRequest);
    }

    /**
     * Replaces what nav_host_fragment shows and adds the change to the back stack, so the system
     * back button returns to this screen.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment, someFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Looks up the views not reached through the binding and asks the view model to build its
     * month list.
     */
    private void initViews(View root) {

        imageBack = root.findViewById(R.id.imageBack);


        crd_viewreciept=root.findViewById(R.id.crd_viewreciept);
        crd_xml=root.findViewById(R.id.crd_xml);
        crd_payment=root.findViewById(R.id.crd_payment);
        crd_paysuccess=root.findViewById(R.id.crd_paysuccess);


        // onCreateView assigns premiumViewModel before calling this method, so on that path the
        // list is always built.
        if (premiumViewModel!= null)
            premiumViewModel.setupMonthList();
    }

    /**
     * Clearing binding lets the view be released; the reply callbacks in sendEmail and
     * saveSignature check it to skip replies that arrive after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
