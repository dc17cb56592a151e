/*
 * RecyclerView adapter that shows certificate events with name, start date, end date and document
 * text. A tap on a row reports the row's model and event id back to the hosting fragment through
 * PositionClickStatus.
 */
package com.welravia.hrmanagementapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.model.CertificateModel;
import com.welravia.hrmanagementapp.utils.PositionClickStatus;

import java.util.ArrayList;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.AttendanceHolder> {

    Context context;
    /**
     * The caller's list is held as is, so changes to it appear once the caller notifies the
     * adapter.
     */
    ArrayList<CertificateModel> arrayList;
    PositionClickStatus positionClick;


    public CertificateAdapter(Fragment fragment, Context context, ArrayList<CertificateModel> arrayList) {

        this.context = context;
        this.arrayList = arrayList;
        // The fragment must implement PositionClickStatus; otherwise this cast throws
        // ClassCastException when the adapter is built.
        positionClick = (PositionClickStatus) fragment;

    }

    @Override
    public AttendanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificate, parent, false);
        return new AttendanceHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceHolder holder, int position) {
        CertificateModel model = arrayList.get(position);
        // A NullPointerException here, such as from a view missing in item_certificate, is printed
        // and the fields after it stay unset, while the click listener below is still attached.
        try {
            holder.textTitle.setText(model.getEventname());
            holder.startDate.setText(model.getStartdate());
            holder.endDate.setText(model.getEnddate());
            holder.tvDoc.setText(model.getDocuments());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Set on every bind, so a recycled holder's listener is replaced and always refers to the
        // model at its current position.
        holder.linearlyt_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String event_id = model.getEvent_id();
                // The second argument passed is always 1.
                positionClick.OnClickSelect(model, 1, event_id);

            }
        });

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class AttendanceHolder extends RecyclerView.ViewHolder {

        TextView textTitle, startDate, endDate, tvDoc;
        LinearLayout linearlyt_click;

        public AttendanceHolder(View itemView) {
            super(itemView);
            linearlyt_click = itemView.findViewById(R.id.linearlyt_click);
            textTitle = itemView.findViewById(R.id.textTitle);
            startDate = itemView.findViewById(R.id.startDate);
            endDate = itemView.findViewById(R.id.endDate);
            tvDoc = itemView.findViewById(R.id.tvDoc);
        }
    }
}
