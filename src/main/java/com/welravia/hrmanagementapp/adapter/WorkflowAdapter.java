/*
 * Binds workflow approval requests to RecyclerView rows. Each row shows a profile image, person,
 * document, type, reformatted start and end dates, and a status area picked from the request's
 * global status and the item's own status. While a request is still open for this item, the row
 * shows approve and reject buttons. Each button sends a GET through VolleySingleton with the
 * stored token, the request id and an A or R flag; a parsed reply redraws the row and calls the
 * fragment's getDetail. Tapping the row body reports the model, its list position and request id
 * to the fragment through the WorkflowClickStatus callback.
 */
package com.welravia.hrmanagementapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.MediumTextView;
import com.welravia.hrmanagementapp.dashboard.ui.workflow.WorkflowFragment;
import com.welravia.hrmanagementapp.model.WorkflowModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.utils.WorkflowClickStatus;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkflowAdapter extends RecyclerView.Adapter<WorkflowAdapter.AttendanceHolder> {

    /**
     * The caller's list is kept by reference, not copied. Positions index straight into it, so the
     * owner's changes show once a notify call is made.
     */
    ArrayList<WorkflowModel> arrayList;
    Context context;
    /**
     * This is the same object as workflowFragment, seen through the click interface. Row taps go
     * through this field, while request results go to workflowFragment.
     */
    WorkflowClickStatus positionClick;
    /**
     * Both are overwritten on every bind. The button listeners read token_id when clicked, so they
     * send the token read at the latest bind. requestId is stored, but the listeners take the id
     * from their own model.
     */
    String token_id,requestId;
    /**
     * Replaced on every bind, so the request callbacks call hideProgress on whichever instance was
     * created last.
     */
    WebServiceCall webServiceCall;
    WorkflowFragment workflowFragment;

    public WorkflowAdapter(WorkflowFragment workflowFragment, Context context, ArrayList<WorkflowModel> arrayList) {
        this.positionClick = workflowFragment;
        this.context = context;
        this.arrayList = arrayList;
        this.workflowFragment = workflowFragment;

    }

    @NonNull
    @Override
    public WorkflowAdapter.AttendanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow, parent, false);
        return new AttendanceHolder(view);
    }

    @SuppressLint("Range")
    @Override
    public void onBindViewHolder(@NonNull final WorkflowAdapter.AttendanceHolder holder, final int position) {
        final WorkflowModel model = arrayList.get(position);
        // The image is loaded only for a non-null, non-empty profile value; a failed load, or no
        // profile value, shows image_1.
        if (model.getProfile() != null && !model.getProfile().equalsIgnoreCase("")) {
            Glide.with(context).load(model.getProfile()).error(R.drawable.image_1).into(holder.picture);
        } else {
            Glide.with(context).clear(holder.picture);
            holder.picture.setImageResource(R.drawable.image_1);
        }

        // A null start or end date raises NullPointerException, and an unparseable one raises
        // ParseException. Both are only logged, and the two date views then keep whatever text the
        // recycled row held before.
        try {
            token_id= SharedPreferenceHandler.getInstance().getToken();
            webServiceCall= new WebServiceCall(context);

            requestId= model.getRequestId();

            // Only the first space-separated token is kept, so a value shaped as dd/MM/yyyy
            // followed by a time drops the time. The date is then re-formatted as day, short month
            // name and year in the default locale.
            StringTokenizer startTokenizer = new StringTokenizer(model.getStartDate(), " ");
            String startDate = startTokenizer.nextToken();
            StringTokenizer endTokenizer = new StringTokenizer(model.getEndDate(), " ");
            String endDate = endTokenizer.nextToken();
            SimpleDateFormat sourceFormat = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
            Date oStartDate = sourceFormat.parse(startDate);
            Date oEndDate = sourceFormat.parse(endDate);
            @SuppressLint("DefaultLocale") String sStartDate = targetFormat.format(oStartDate);
            @SuppressLint("DefaultLocale") String sEndDate = targetFormat.format(oEndDate);
            holder.startDate.setText(sStartDate);
            holder.endDate.setText(sEndDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        holder.document.setText(model.getDocument());
        holder.type.setText(model.getType());
        holder.creationDate.setText(model.getCreationDate());

        // Both status strings must be non-null, because equals is called on them outside the try
        // block.
        String globalStatus= model.getGlobalRequestStatus();


        holder.name.setText(model.getName());
        holder.profession.setText(model.getProfession());

        String status=model.getStatus();

        // The buttons appear only while the global status is INICIADA and this item's own status
        // is neither APROBADA nor RECHAZADA. Once the item is decided, a gray disabled label
        // showing the global status takes their place.
        if(globalStatus.equals("INICIADA")){
            if(!status.equals("APROBADA") && !status.equals("RECHAZADA"))
            {
                holder.btnLayout.setVisibility(View.VISIBLE);
                holder.textLabelStatus.setVisibility(View.GONE);
                holder.globalStatusA.setText(context.getString(R.string.aprobar));
                holder.globalStatusR.setText(context.getString(R.string.rechazar));
                holder.globalStatusR.setBackgroundResource(R.drawable.gradient_button_rechazar);
                holder.globalStatusR.setTextColor(context.getResources().getColor(R.color.button_text_color));
                holder.globalStatusA.setBackgroundResource(R.drawable.gradient_button_purple);
            }else{
                ViewGroup.LayoutParams listItemParams = holder.textLabelStatus.getLayoutParams();
                // The width is in pixels, and each label branch sets the same 500.
                listItemParams.width = 500;
                holder.textLabelStatus.setLayoutParams(listItemParams);
                holder.textLabelStatus.setVisibility(View.VISIBLE);
                holder.btnLayout.setVisibility(View.GONE);
                holder.textLabelStatus.setText(globalStatus);
                holder.tvLabel.setVisibility(View.VISIBLE);
                holder.textLabelStatus.setEnabled(false);
                holder.textLabelStatus.setBackgroundResource(R.drawable.bggray_shape);
            }
        }
        // A decided global status always hides the buttons and shows a colored, disabled label.
        // For a global value other than INICIADA, APROBADA or RECHAZADA, none of these views is
        // set, so a recycled row keeps the layout of the item it showed before.
        if (globalStatus.equals("APROBADA")) {
            ViewGroup.LayoutParams listItemParams = holder.textLabelStatus.getLayoutParams();
            listItemParams.width = 500;
            holder.textLabelStatus.setLayoutParams(listItemParams);
            holder.btnLayout.setVisibility(View.GONE);
            holder.textLabelStatus.setVisibility(View.VISIBLE);
            holder.textLabelStatus.setText(globalStatus);
            holder.tvLabel.setVisibility(View.VISIBLE);
            holder.textLabelStatus.setEnabled(false);
            holder.textLabelStatus.setBackgroundResource(R.drawable.gradient_button);
        }else if(globalStatus.equals("RECHAZADA")) {
            ViewGroup.LayoutParams listItemParams = holder.textLabelStatus.getLayoutParams();
            listItemParams.width = 500;
            holder.textLabelStatus.setVisibility(View.VISIBLE);
            holder.btnLayout.setVisibility(View.GONE);
            holder.textLabelStatus.setLayoutParams(listItemParams);
            holder.textLabelStatus.setText(globalStatus);
            holder.textLabelStatus.setEnabled(false);
            // Only this branch sets the label's text color.
            holder.textLabelStatus.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvLabel.setVisibility(View.VISIBLE);
            holder.textLabelStatus.setBackgroundResource(R.drawable.gradient_label_rechazar);
        }

        // Any other item status leaves eStatus's text and background untouched.
        if (status.equals("INICIADA")) {
            holder.eStatus.setText(status);
            holder.eStatus.setBackgroundResource(R.drawable.bggray_shape);
        } else if (status.equals("APROBADA")) {
            holder.eStatus.setText(status);
            holder.eStatus.setBackgroundResource(R.drawable.gradient_button);
        } else if (status.equals("RECHAZADA")) {
            holder.eStatus.setText(status);
            holder.eStatus.setBackgroundResource(R.drawable.gradient_label_rechazar);
        }


        holder.globalStatusA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approve and reject both go through getStatus and differ only in the A or R path
                // segment. The path also carries the token and this row's request id.
                String url = "https://backend.example/Nomina/rh/FCRH_IncidenciasController/AppAccess/SRV_getAprobarIncidencia/"+token_id+"/"+model.getRequestId()+"/A/OK/";
                getStatus(url, holder);
            }
        });

        holder.globalStatusR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://backend.example/Nomina/rh/FCRH_IncidenciasController/AppAccess/SRV_getAprobarIncidencia/"+token_id+"/"+model.getRequestId()+"/R/OK/";
                getStatus(url,holder);
            }
        });

        holder.linearlyt_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up with indexOf at tap time, not taken from the bound
                // position, so it follows later list changes. With equal duplicates, indexOf
                // returns the first match.
                positionClick.OnClickWorkflowSelect(model,arrayList.indexOf(model),model.getRequestId());
            }
        });
    }

    /**
     * Sends the decision URL as a GET. A reply that parses as JSON with a status key redraws this
     * holder's row and then calls the fragment's getDetail. A reply that is not JSON or lacks the
     * key, or a network error, only hides the progress of webServiceCall.
     */
    private void getStatus(String url, AttendanceHolder holder) {
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    // The status value is read but the item is refreshed whatever it says
                    object.getString("status");
                    // getAdapterPosition is read when the reply arrives, so it names the row the
                    // holder shows at that moment.
                    notifyItemChanged(holder.getAdapterPosition());
                    workflowFragment.getDetail();
                } catch (JSONException e) {
                    webServiceCall.hideProgress();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", error.toString());
                webServiceCall.hideProgress();
            }
        });
        VolleySingleton.getInstance(context).getRequestQueue();
        // This allows one retry with multiplier 1.0. Volley adds the current timeout times the
        // multiplier to itself, so the first try waits 10 s and the retry 20 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,  // timeout in milliseconds
                1,
                1.0f));
        VolleySingleton.getInstance(context).addToRequestQue(stringRequest);

    }

    @Override
    public int getItemCount() {
        // Counts the list shared with the owner, so it follows the owner's changes once they are
        // notified.
        return arrayList.size();
    }

    /**
     * Looks up each view of item_workflow once per holder, so binding only has to set values.
     */
    public class AttendanceHolder extends RecyclerView.ViewHolder {
        TextView name,profession,document,type,startDate,endDate,creationDate,eStatus,tvLabel,textLabelStatus;
        MediumTextView globalStatusA,globalStatusR;
        ImageView picture;
        LinearLayout linearlyt_click,btnLayout;

        public AttendanceHolder(@NonNull View itemView) {
            super(itemView);

            linearlyt_click=itemView.findViewById(R.id.linearlyt_click);
            name=itemView.findViewById(R.id.text_name);
            profession=itemView.findViewById(R.id.text_profession);
            document=itemView.findViewById(R.id.text_documents);
            type=itemView.findViewById(R.id.text_type);
            startDate=itemView.findViewById(R.id.text_startDate);
            endDate=itemView.findViewById(R.id.text_endDate);
            globalStatusA=itemView.findViewById(R.id.text_generalstatusA);
            globalStatusR=itemView.findViewById(R.id.text_generalStatusR);
            picture=itemView.findViewById(R.id.img_profile);
            creationDate=itemView.findViewById(R.id.tv_creationDate);
            eStatus=itemView.findViewById(R.id.mtv_status);
            tvLabel=itemView.findViewById(R.id.tvLabel);
            textLabelStatus=itemView.findViewById(R.id.text_labelStatus);
            btnLayout=itemView.findViewById(R.id.btnLayout);
        }
    }


}
