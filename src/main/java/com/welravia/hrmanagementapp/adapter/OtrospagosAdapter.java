/*
 * Shows a list of other-payment rows, each giving a name and an amount taken from the
 * other-payments fields of a PremiumModel. It uses the same premium_item layout as
 * DeduccionesAdapter. The adapter only reads the list it is given and attaches no click handling.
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

public class OtrospagosAdapter  extends RecyclerView.Adapter<OtrospagosAdapter.MyHolder>{
    Context context;

    ArrayList<PremiumModel>arrayList;

    /**
     * The PremiumFragment argument is not stored. The list itself is kept rather than a copy, so
     * later changes to it show up once the RecyclerView is notified.
     */
    public OtrospagosAdapter(PremiumFragment premiumFragment, Context context, ArrayList<PremiumModel> itemArrayList) {
        this.arrayList= itemArrayList;
        this.context = context;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_item,parent,false);

        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OtrospagosAdapter.MyHolder holder, int position) {
        // Reads the other-payments pair of the model rather than the deduction pair that
        // DeduccionesAdapter binds.
        final PremiumModel premiumModel = arrayList.get(position);
        String name=premiumModel.getNameOtros();
        String amount=premiumModel.getAmountOtros();


            holder.name.setText(name);
            holder.amount.setText(amount);

    }


    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return arrayList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {


        TextView textheading, textheadsecond, name, amount;


        public MyHolder(@NonNull View itemView) {
            super(itemView);
            textheading = itemView.findViewById(R.id.textheading);


            name = itemView.findViewById(R.id.tv_nameText);
            amount = itemView.findViewById(R.id.tv_subTotal);


        }

    }
}
