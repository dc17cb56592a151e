/*
 * Shows month names and highlights the row at selectedPosition with the gradient background and
 * white text. A tap stores that row's position and passes the position and the month name to
 * AdapterClickListener. The adapter does not notify itself of changes. The host must refresh the
 * view after a tap or after addMonthData for the highlight or the rows to change.
 */
package com.welravia.hrmanagementapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welravia.hrmanagementapp.R;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter  extends RecyclerView.Adapter<MonthAdapter.MonthHolder> {


    public interface AdapterClickListener{
        void onMonthSelected(int position,String monthName);
    }

     List<MonthData> list = new ArrayList<>();
     /**
      * Starts at 0, so the first month is highlighted before any tap. The field is public so the
      * host can set it.
      */
     public int selectedPosition = 0;

    Context context;

    private AdapterClickListener adapterClickListener;


    public MonthAdapter(Context context,AdapterClickListener adapterClickListener){
        this.adapterClickListener = adapterClickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_months, parent, false);


        return new MonthHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {

        final MonthData month = list.get(position);

        holder.tv_month.setText(month.getMonthName());

       // Each bind first resets a row to transparent with black text, because a reused holder may
       // still carry the highlight from the selected row.
       holder.tv_month.setBackground(context.getResources().getDrawable(R.drawable.transparent));
       holder.tv_month.setTextColor(context.getResources().getColor(R.color.black2));

        if(selectedPosition == position){

            holder.tv_month.setBackground(context.getResources().getDrawable(R.drawable.gradient_button));
            holder.tv_month.setTextColor(context.getResources().getColor(R.color.white));

        }

        holder.tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the position captured at bind time. The old and new rows are only redrawn
                // when the host refreshes the adapter.
                selectedPosition = position;
                adapterClickListener.onMonthSelected(position,month.getMonthName());
            }
        });
    }

    /**
     * Empties the list held until now, then keeps the caller's list itself rather than a copy. No
     * notify call is made here.
     */
    public void addMonthData(List<MonthData> data){

        if(list!=null){
            list.clear();
        }
        list = data;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MonthHolder extends RecyclerView.ViewHolder{

        private TextView tv_month;

        public MonthHolder(@NonNull View itemView) {
            super(itemView);

            tv_month = itemView.findViewById(R.id.tv_month);
        }
    }

}
