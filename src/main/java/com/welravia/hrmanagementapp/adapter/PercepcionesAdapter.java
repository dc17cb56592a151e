/*
 * Shows a list of PremiumModel entries in a RecyclerView, one premium_item row per entry with its
 * name and amount. The RecyclerView asks getItemCount for the size, calls onCreateViewHolder to
 * inflate a row and cache its views in MyHolder, and calls onBindViewHolder to fill a cached row
 * for a position. The list given to the constructor is kept by reference, so changes to it show
 * only after the caller notifies the adapter.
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
import com.welravia.hrmanagementapp.dashboard.ui.premiumversion.PremiumFragment;
import com.welravia.hrmanagementapp.model.PremiumModel;

import java.util.ArrayList;

public class PercepcionesAdapter extends RecyclerView.Adapter<PercepcionesAdapter.MyHolder> {

    Context context;
    ArrayList<PremiumModel> arrayList;
    public PercepcionesAdapter(PremiumFragment premiumFragment, Context context, ArrayList<PremiumModel> premiumArrayList) {
        this.arrayList = premiumArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_item, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The position comes from the RecyclerView and runs from 0 to getItemCount() - 1, so this
        // get stays in range while the list is unchanged.
        PremiumModel premiumModel = arrayList.get(position);
        holder.name.setText(premiumModel.getNamePercep());
        holder.amount.setText(premiumModel.getAmountPercep());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView textheading, textheadsecond, name, amount;
        public MyHolder(View itemView) {
            super(itemView);

            // The lookups run once per holder, and later binds reuse these references instead of
            // searching the row again.
            textheading = itemView.findViewById(R.id.textheading);
            name = itemView.findViewById(R.id.tv_nameText);
            amount = itemView.findViewById(R.id.tv_subTotal);

        }
    }
}
