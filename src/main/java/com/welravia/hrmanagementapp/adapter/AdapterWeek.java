/*
 * RecyclerView adapter for a row of week days, each drawn as one letter inside a circle. The
 * circle drawable is picked from two flags on each WeekData, working day and selected, which gives
 * four looks. Data comes in through addWeekData, and the caller must refresh afterwards. A click
 * listener type is defined and may be passed in the second constructor.
 */
package com.welravia.hrmanagementapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welravia.hrmanagementapp.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterWeek extends RecyclerView.Adapter<AdapterWeek.WeekHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any data is added.
     */
    List<WeekData> list = new ArrayList<>();
    Context context;
    private AdapterWeek.AdapterClickListener adapterClickListener;

    public interface AdapterClickListener {
        void onDaySelected(int position, String day);
    }

    /**
     * This constructor leaves adapterClickListener null.
     */
    public AdapterWeek(Context context){
        this.context = context;
    }
    public AdapterWeek(Context context, AdapterWeek.AdapterClickListener adapterClickListener){
        this.adapterClickListener = adapterClickListener;
        this.context = context;
    }
    @Override
    public AdapterWeek.WeekHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weeks, parent, false);
        return new AdapterWeek.WeekHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterWeek.WeekHolder holder, int position) {
        WeekData weekData = list.get(position);
        // Shows only the first character of the day name, e.g. "Monday" gives "M"; an empty name
        // would throw StringIndexOutOfBoundsException.
        holder.tv_week.setText(weekData.getWeekName().substring(0, 1));
        // Text colour is reset to white on every bind; the transparent background is always
        // replaced below by one of the four circles.
        holder.tv_week.setBackground(context.getResources().getDrawable(R.drawable.transparent));
        holder.tv_week.setTextColor(context.getResources().getColor(R.color.white));
        // Working days use shape_circle_not_working, or shape_circle_primary when selected; rest
        // days use shape_circle_not_rest, or shape_circle_rest when selected.
        if (weekData.isWorkingDays()) {
            holder.tv_week.setBackground(context.getResources().getDrawable(R.drawable.shape_circle_not_working));
            if (weekData.isSelected()) {
                holder.tv_week.setBackground(context.getResources().getDrawable(R.drawable.shape_circle_primary));
            }
        }else{
            holder.tv_week.setBackground(context.getResources().getDrawable(R.drawable.shape_circle_not_rest));
            if(weekData.isSelected()){
                holder.tv_week.setBackground(context.getResources().getDrawable(R.drawable.shape_circle_rest));

            }
        }
    }

    /**
     * Clears the previously held list, then keeps a copy of the caller's list, so the caller's own
     * list is never cleared. It does not notify, so the caller must refresh. A null argument throws.
     */
    public void addWeekData(List<WeekData> weekData) {
        if (list != null) {
            list.clear();
        }
        list = new ArrayList<>(weekData);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class WeekHolder extends RecyclerView.ViewHolder {
        private TextView tv_week;


        public WeekHolder(View itemView) {
            super(itemView);
            tv_week = itemView.findViewById(R.id.tv_week);


        }
    }
}
