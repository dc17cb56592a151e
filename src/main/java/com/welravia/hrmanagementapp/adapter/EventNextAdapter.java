/*
 * Shows upcoming events as rows of name, date and document text. A tap on a row's clickable layout
 * is handed to the host fragment through UserClickPosition, along with the bound event, the value
 * 1 and the event's id. The host fragment must implement that interface, because the constructor
 * casts it.
 */
package com.welravia.hrmanagementapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.model.EventNext30DaysModel;
import com.welravia.hrmanagementapp.utils.UserClickPosition;

import java.util.ArrayList;

public class EventNextAdapter extends RecyclerView.Adapter<EventNextAdapter.MyHolder> {

    Context context;
    UserClickPosition clickListener;
    ArrayList<EventNext30DaysModel> arrayList;

    public EventNextAdapter(Fragment c, Context context, ArrayList<EventNext30DaysModel> arrayList) {

        this.context=context;
        this.arrayList=arrayList;
        // The cast throws ClassCastException at construction if the fragment does not implement
        // UserClickPosition.
        clickListener=(UserClickPosition)c;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_event_item, parent, false);

        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        final EventNext30DaysModel event = arrayList.get(position);

        holder.textTitle.setText(event.getName());
        holder.eventDate.setText(event.getDate());
        holder.tvDoc.setText(event.getDocument());
        // Marks this holder as not recyclable, so its view is not handed to another position and
        // the click listener stays with this event.
        holder.setIsRecyclable(false);


        // Logs the bound event's fields at verbose level under the tag "usee".
        Log.v("usee",event.getName()+" "+event.getDate()+" "+event.getId()+" "+event.getDocument());

        holder.linearlyt_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when the tap happens, from the event captured for this position.
                String id=event.getId();

                clickListener.OnClickUserEvent(event,1,id);

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        TextView textTitle,eventDate,tvDoc;
        LinearLayout linearlyt_click;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            // Only the lytComunicado layout takes the tap, not the whole item view.
            linearlyt_click=itemView.findViewById(R.id.lytComunicado);

            textTitle=itemView.findViewById(R.id.eventName);
            eventDate=itemView.findViewById(R.id.eventDate);
            tvDoc=itemView.findViewById(R.id.tvDocument);
        }
    }
}
