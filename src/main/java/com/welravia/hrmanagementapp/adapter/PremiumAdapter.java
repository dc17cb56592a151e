/*
 * Holds a list of PremiumModel entries for a RecyclerView and inflates one premium_item row per
 * entry. The row count follows the list's size. The list starts empty and is swapped as a whole
 * through addRequestData, and the caller must then notify the adapter for the rows to change.
 */
package com.welravia.hrmanagementapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.model.PremiumModel;

import java.util.ArrayList;
import java.util.List;

public class PremiumAdapter extends RecyclerView.Adapter<PremiumAdapter.AttendanceHolder>
{
    List<PremiumModel> list = new ArrayList<>();

    @NonNull
    @Override
    public AttendanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_item, parent, false);
        return new AttendanceHolder(v);
    }

    @Override
    public void onBindViewHolder(AttendanceHolder holder, int position)
    {

        PremiumModel model = list.get(position);
    }

    /**
     * Replaces the backing list with the given one. The old list object is emptied in place first,
     * so other code holding that same object sees it empty. If the adapter's current list is
     * passed in, it is cleared before being kept and ends up empty.
     */
    public void addRequestData(List<PremiumModel> premiumModels)
    {
        if(list != null)
            list.clear();

        list = premiumModels;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AttendanceHolder extends RecyclerView.ViewHolder
    {
        TextView textOne,textheading,textTwo, textheadsecond;

        public AttendanceHolder(View itemView)
        {
            super(itemView);
            textOne = itemView.findViewById(R.id.textheading);
            textTwo = itemView.findViewById(R.id.textTwo);
            textheadsecond = itemView.findViewById(R.id.textheadsecond);
            textheading = itemView.findViewById(R.id.textheading);

        }
    }
}
