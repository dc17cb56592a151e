/*
 * Shows the actions taken on a request as a list. Each row holds an image, an action name, a
 * position, an execution date and a status label whose background is chosen from the status text.
 * The adapter only reads the list it was given and sets no click handling.
 */
package com.welravia.hrmanagementapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.dashboard.ui.workflowdetail.WorkflowDetailFragment;
import com.welravia.hrmanagementapp.model.MyRequestDetailModel;

import java.util.ArrayList;

public class WorkflowHistoryAdapter extends RecyclerView.Adapter<WorkflowHistoryAdapter.RequestHistoryHolder> {

    /**
     * The list is stored by reference, and its size and positions are read directly in
     * getItemCount and onBindViewHolder.
     */
    ArrayList<MyRequestDetailModel> arrayList;
    Context context;

    public WorkflowHistoryAdapter(WorkflowDetailFragment workflowDetailFragment, Context context, ArrayList<MyRequestDetailModel> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }


    @NonNull
    @Override
    public RequestHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new RequestHistoryHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RequestHistoryHolder holder, final int position) {
        final MyRequestDetailModel model = arrayList.get(position);

        // Same image rule as the workflow list: the image loads only for a non-empty picture, and
        // a failed load, or no picture, shows image_1.
        if (model.getPicture() != null && !model.getPicture().equalsIgnoreCase("")) {
            Glide.with(context).load(model.getPicture()).error(R.drawable.image_1).into(holder.picture);
        } else {
            Glide.with(context).clear(holder.picture);
            holder.picture.setImageResource(R.drawable.image_1);
        }
        String estatus = model.getEstatus();
        holder.accioname.setText(model.getAccionname());
        holder.position.setText(model.getPosition());
        // The text "null" shows as a single space, and any other value is shown as given. A real
        // Java null here would throw on equals, as would a null status below.
        if(model.getExecDate().equals("null")){
            holder.execDate.setText(" ");
        }
        else {
            holder.execDate.setText(model.getExecDate());
        }

        // Every branch sets both text and background, so a recycled row is always fully reset. The
        // two waiting states share the gray shape, and APROBADA uses gradient_button. Any other
        // value, not only a rejection, gets the rejection background.
        if (estatus.equals("ESPERANDO APROBACI\u00d3N")) {
            holder.estatus.setText(model.getEstatus());
            holder.estatus.setBackgroundResource(R.drawable.bggray_shape);
        }else if(estatus.equals("INICIADA")){
            holder.estatus.setText(model.getEstatus());
            holder.estatus.setBackgroundResource(R.drawable.bggray_shape);
        }else if (estatus.equals("APROBADA")) {
            holder.estatus.setText(model.getEstatus());
            holder.estatus.setBackgroundResource(R.drawable.gradient_button);
        }else{
            holder.estatus.setText(model.getEstatus());
            holder.estatus.setBackgroundResource(R.drawable.gradient_label_rechazar);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Looks up the five views of history_item once per holder, so binding only has to set values.
     */
    public class RequestHistoryHolder extends RecyclerView.ViewHolder {
        TextView estatus,execDate,position,accioname;
        ImageView picture;

        public RequestHistoryHolder(@NonNull View itemView) {
            super(itemView);
            estatus=itemView.findViewById(R.id.tv_eStatus);
            execDate=itemView.findViewById(R.id.tv_actionExeDate);
            position=itemView.findViewById(R.id.tv_position);
            accioname=itemView.findViewById(R.id.tv_accionname);
            picture=itemView.findViewById(R.id.img_picture);
        }
    }


}
