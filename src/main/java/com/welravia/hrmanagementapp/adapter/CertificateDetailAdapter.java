/*
 * RecyclerView adapter that lists a certificate's documents by name and opens one on tap. The
 * click handler copies the row's document id, event id and the stored token into adapter fields.
 * openDocs then builds a GET request from those fields and sends it through the shared Volley
 * queue. The JSON reply's "file" value is parsed as a URI and handed to an ACTION_VIEW intent, and
 * the tapped row's progress bar is shown for the request and hidden on every outcome.
 */
package com.welravia.hrmanagementapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.dashboard.ui.certificatedetails.CertificateDetailFragment;
import com.welravia.hrmanagementapp.model.CertificateDetailModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateDetailAdapter extends RecyclerView.Adapter<CertificateDetailAdapter.MyHolder> {

    Context context;
    ArrayList<CertificateDetailModel> arrayList;
    /**
     * Shared between the click handler and openDocs: they are written on each tap and read when
     * the URL is built, and file keeps the last link received.
     */
    String token_id, file,documentId,eventId;

    public CertificateDetailAdapter(CertificateDetailFragment fragment, Context context, ArrayList<CertificateDetailModel> arrayList) {

        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_item_certificate_detail, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CertificateDetailModel model = arrayList.get(position);
        holder.tvDocs.setText(model.getDocumentname());

        holder.tvDocs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                documentId = model.getDocumentId();
                eventId = model.getEventId();
                token_id = SharedPreferenceHandler.getInstance().getToken();
                // The row's own progress bar is passed so only the tapped row shows loading.
                openDocs(holder.progressBar);
            }
        });

    }

    private void openDocs(ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        // Path segments are token, event id and document id, each followed by "/"; a null field
        // becomes the text "null" in the URL.
        String postUrl = String.format("https://www.payroll-portal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getComunicadoDocumentApp/" + token_id + "/" + eventId + "/" + documentId + "/");
        StringRequest request = new StringRequest(Request.Method.GET, postUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley runs these callbacks on the main thread, which is why the views can be
                // changed here.
                progressBar.setVisibility(View.GONE);
                JSONObject jsonObject;
                try {
                    // The reply must be a JSON object with a string "file"; a missing key or a
                    // non-JSON body lands in the catch and nothing opens.
                    jsonObject = new JSONObject(response);
                    file = jsonObject.getString("file");
                    Uri webpage = Uri.parse(file);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    context.startActivity(intent);
                } catch (JSONException e) {
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Log.e("Volley", error.toString());
            }
        });
        // Timeout of 10000 ms for the first attempt, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(context).addToRequestQue(request);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvDocs;
        ProgressBar progressBar;

        public MyHolder(View itemView) {
            super(itemView);
            tvDocs = itemView.findViewById(R.id.tv_certificateDocs);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
