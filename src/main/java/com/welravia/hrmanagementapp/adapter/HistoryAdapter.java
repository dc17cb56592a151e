/*
 * Shows the history entries of a request: a picture, the action name, the position, an execution
 * date and a status label. The status label's background is chosen from the status text. Pictures
 * are loaded with Glide using the stored context, and a placeholder is used when no URL is given.
 * The adapter only displays rows and attaches no click handling.
 */
package com.welravia.hrmanagementapp.adapter;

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
import com.welravia.hrmanagementapp.dashboard.ui.myrequestdetail.RequestDetailFragment;
import com.welravia.hrmanagementapp.model.MyRequestDetailModel;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.RequestHistoryHolder> {
    Context context;
    ArrayList<MyRequestDetailModel> arrayList;
    /**
     * The fragment argument is not kept. The context is kept because Glide needs it to load
     * pictures.
     */
    public HistoryAdapter(RequestDetailFragment c, Context mContext, ArrayList<MyRequestDetailModel> arrayList) {
        this.arrayList=arrayList;
        this.context=mContext;
    }



    @NonNull
    @Override
    public RequestHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new RequestHistoryHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RequestHistoryHolder holder, int position) {
        final MyRequestDetailModel model=arrayList.get(position);
        // The picture loads only when the model has a non-empty picture URL. Glide shows image_1 if
        // that image fails to load, and a row without a URL shows image_1 as the layout does.
        if (model.getPicture()!=null && !model.getPicture().equalsIgnoreCase("")) {
            Glide.with(context).load(model.getPicture()).error(R.drawable.image_1).into(holder.picture);
        } else {
            // Clearing cancels any Glide request still pending on this reused ImageView, so an
            // earlier row's picture cannot arrive later and replace the placeholder.
            Glide.with(context).clear(holder.picture);
            holder.picture.setImageResource(R.drawable.image_1);
        }
            // The status must not be null, because equals is called on it below.
            String estatus = model.getEstatus();
            String accion = model.getAccionname();
            holder.accioname.setText(accion);
            holder.position.setText(model.getPosition());
            // The execution date must not be null. The literal text "null" counts as a missing
            // date and is shown as a single space, so the row keeps its height instead of showing
            // the word.
            if (model.getExecDate().equals("null")) {
                holder.execDate.setText(" ");
            } else {
                holder.execDate.setText(model.getExecDate());
            }
            // Status matching is exact and case-sensitive, accents included. Both pending states
            // get the gray background, approved gets the gradient button and rejected gets the
            // reject label. Other values get the layout's gray background.
            if (estatus.equals("ESPERANDO APROBACIÓN")) {
                holder.estatus.setText(model.getEstatus());
                holder.estatus.setBackgroundResource(R.drawable.bggray_shape);
            } else if (estatus.equals("INICIADA")) {
                holder.estatus.setText(model.getEstatus());
                holder.estatus.setBackgroundResource(R.drawable.bggray_shape);
            } else if (estatus.equals("APROBADA")) {
                holder.estatus.setText(model.getEstatus());
                holder.estatus.setBackgroundResource(R.drawable.gradient_button);
            } else if (estatus.equals("RECHAZADA")) {
                holder.estatus.setText(model.getEstatus());
                holder.estatus.setBackgroundResource(R.drawable.gradient_label_rechazar);
            } else {
                holder.estatus.setText(model.getEstatus());
                holder.estatus.setBackgroundResource(R.drawable.bggray_shape);
            }
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return arrayList.size();
    }

    public class RequestHistoryHolder extends RecyclerView.ViewHolder {

        TextView estatus, execDate, accioname, position;
        ImageView picture;

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        public RequestHistoryHolder(@NonNull View itemView) {
            super(itemView);
            estatus = itemView.findViewById(R.id.tv_eStatus);
            execDate = itemView.findViewById(R.id.tv_actionExeDate);
            position = itemView.findViewById(R.id.tv_position);
            accioname = itemView.findViewById(R.id.tv_accionname);
            picture = itemView.findViewById(R.id.img_picture);

        }
    }
}
