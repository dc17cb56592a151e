/*
 * Lists the documents of a workflow item, one doc_item row each, and opens a document when its
 * name is tapped. A tap stores the document id, the employee id and the token kept by
 * SharedPreferenceHandler in adapter fields. openDoc then reads those fields to build a GET URL
 * and adds it to the shared Volley queue. It opens the "file" link from the JSON reply with a view
 * intent.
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
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.dashboard.ui.workflowdetail.WorkflowDetailFragment;
import com.welravia.hrmanagementapp.model.MyRequestDetailModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkFlowDocAdapter extends RecyclerView.Adapter<WorkFlowDocAdapter.RequestDetailHolder> {

    Context context;
    ArrayList<MyRequestDetailModel> arrayList;
    String file,idDoc,token_id,empId;


    public WorkFlowDocAdapter(WorkflowDetailFragment workflowDetailFragment, Context context, ArrayList<MyRequestDetailModel> detailModelArrayList)
    {
        this.context = context;
        this.arrayList = detailModelArrayList;
    }

    @NonNull
    @Override
    public RequestDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_item, parent, false);
        return new RequestDetailHolder(v);
    }

    @Override
    public void onBindViewHolder(RequestDetailHolder holder, int position)
    {
        final MyRequestDetailModel myRequestDetailModel = arrayList.get(position);

            // isEmpty is called on the name directly, so the model must supply a name that is not
            // null. An empty name hides the label and leaves the row without a listener.
            if (myRequestDetailModel.getDocumentname().isEmpty()) {
                holder.typeDoc.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because rows are recycled. A label hidden for
                // an earlier position would otherwise stay hidden.
                holder.typeDoc.setVisibility(View.VISIBLE);
                holder.typeDoc.setText(myRequestDetailModel.getDocumentname());
                holder.typeDoc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // These fields are shared by all rows and openDoc reads them, so they are
                        // set first. Each tap overwrites the values of the row tapped before.
                        idDoc = myRequestDetailModel.getIddocument();
                        // The token is read when the row is tapped, so a token stored after the
                        // list was built is still used.
                        token_id = SharedPreferenceHandler.getInstance().getToken();
                        empId = myRequestDetailModel.getEmpId();
                        openDoc(holder);
                    }
                });
            }
    }

    /**
     * Takes the tapped row's holder so that the spinner shown is that row's own. It is hidden
     * again on a reply, a parse failure or a network error.
     */
    private void openDoc(final RequestDetailHolder holder)
    {
        holder.progressBar.setVisibility(View.VISIBLE);

        String url = "https://www.hr-portal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getIncidenciaDocumentApp/" + token_id + "/" + empId +  "/" + idDoc + "/";

        StringRequest request = new StringRequest(StringRequest.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {
                holder.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject resObj = new JSONObject(response);
                    // A reply that is not a JSON object, or has no "file" key, throws
                    // JSONException here, and nothing is opened.
                    file = resObj.getString("file");


                    Uri uri = Uri.parse(file);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);


                } catch (JSONException e) {
                    holder.progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                holder.progressBar.setVisibility(View.GONE);
                Log.e("Volley", error.toString());
            }
        });

        VolleySingleton.getInstance(context).getRequestQueue();
        //set timeout for request
        int socketTimeout = 10000;
        // The first try gets 10 000 ms and there is one retry. A backoff multiplier of 1 adds the
        // current timeout to itself, so the retry waits up to 20 000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        VolleySingleton.getInstance(context).addToRequestQue(request);
    }

    @Override
    public int getItemCount()
    {
        return arrayList.size();
    }

    public class RequestDetailHolder extends RecyclerView.ViewHolder {

        TextView typeDoc;
        ProgressBar progressBar;

        public RequestDetailHolder(View itemView) {
            super(itemView);

            typeDoc = itemView.findViewById(R.id.tv_docs);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
