/*
 * Lists payment references in a RecyclerView, one item_reference row each, with the uuid, the
 * total as US dollars, the date, a signed marker and a status badge. The fragment given to the
 * constructor must implement ReferenceClickStatus, and a tap on a row goes back to it with that
 * row's model. onBindViewHolder fills recycled rows, so each view it touches is set in every
 * branch of each choice. That way nothing from the row's previous position is left behind.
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
import com.welravia.hrmanagementapp.custom_view.MediumTextView;
import com.welravia.hrmanagementapp.model.ReferenceModel;
import com.welravia.hrmanagementapp.utils.ReferenceClickStatus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ReferenceAdapter extends RecyclerView.Adapter<ReferenceAdapter.AttendanceHolder>
{

    Context context;
    ArrayList<ReferenceModel> arrayList;
    ReferenceClickStatus positionClick;
    String payId;

    /**
     * The cast throws ClassCastException while the adapter is being built if the fragment does not
     * implement ReferenceClickStatus, so the contract is checked before any row is shown.
     */
    public ReferenceAdapter(Fragment referenceTempletFragment, Context context, ArrayList<ReferenceModel> referenceArrayList) {
        this.context = context;
        this.arrayList = referenceArrayList;
        positionClick = (ReferenceClickStatus) referenceTempletFragment;
    }

    @NonNull
    @Override
    public AttendanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reference, parent, false);
        return new AttendanceHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceHolder holder, int position)
    {
        ReferenceModel referenceModel = arrayList.get(position);

        // A null from the model, or a total that is not a number, stops binding this row at that
        // step. The exception is only logged.
        try
        {
            // payId is one field shared by all rows, so after a pass of binds it holds the id of
            // the last row bound, not of any particular row.
            payId = referenceModel.getPaymentId();


            // The listener is set before the total is parsed, so a row whose total fails to parse
            // still reacts to taps. This replaces the listener the recycled view had for its
            // previous position.
            holder.linearlyt_click.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The model captured in this bind is sent with the tap, together with the
                    // constant 1 and its payment id.
                    positionClick.OnClickReferenceSelect(referenceModel,1,referenceModel.getPaymentId());
                }
            });

            // The en-US locale is used whatever the device setting is, so a total of "1234.5"
            // becomes "$1,234.50". A total that is not a number throws here. The uuid, signed
            // marker, status and date then keep what the view showed for its previous position.
            double value =Double.parseDouble(referenceModel.getTotal());
            NumberFormat defaultFormat = NumberFormat.getCurrencyInstance(new Locale("en", "US"));
            String amountTV = defaultFormat.format(value);
            holder.total.setText(amountTV);

            holder.uuid.setText(referenceModel.getUuid());
            // Only a firmado value of 1 shows the marker. Any other number hides it, and GONE also
            // frees the space it took.
            if (referenceModel.getFirmado()==1) {
                holder.imgFirmado.setVisibility(View.VISIBLE);
            } else {
                holder.imgFirmado.setVisibility(View.GONE);
            }
            // Only "CANCELADO" (gray) and "ALTA" (green) show a badge, and the comparison is
            // case-sensitive. Any other status leaves the badge empty, as the layout has it.
            if (referenceModel.getStatus().equals("CANCELADO")) {
                holder.status.setBackgroundResource(R.drawable.bggray_shape);
                holder.status.setText(referenceModel.getStatus());
            }else if (referenceModel.getStatus().equals("ALTA")) {
                holder.status.setBackgroundResource(R.drawable.bggreen_shape);
                holder.status.setText(referenceModel.getStatus());
            }else {
                holder.status.setBackground(null);
                holder.status.setText("");
            }
            holder.date.setText(referenceModel.getFechapago());
        }
        catch (NullPointerException | NumberFormatException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount()
    {
        return arrayList.size();
    }

    public class AttendanceHolder extends RecyclerView.ViewHolder {

        TextView uuid;
        TextView total;
        TextView date;
        LinearLayout llyt,llyt1,linearlyt_click;
        MediumTextView status;
        CircleImageView imgFirmado;

        public AttendanceHolder(@NonNull View itemView)
        {
            super(itemView);

            linearlyt_click = itemView.findViewById(R.id.linearlyt_click);
            llyt = itemView.findViewById(R.id.llyt);
            llyt1 = itemView.findViewById(R.id.llyt1);

            uuid = itemView.findViewById(R.id.tv_uuid);
            total = itemView.findViewById(R.id.tv_totalCost);
            date = itemView.findViewById(R.id.tv_date);

            status= itemView.findViewById(R.id.tv_status);
            imgFirmado=itemView.findViewById(R.id.imgFirmado);


        }
    }
}
