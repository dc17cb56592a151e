/*
 * Shows the user's requests as cards with a creation date, a type icon, start and end dates,
 * documents, a status and a circular progress bar. For approved requests the bar shows the share
 * of the period from start to end that has passed. A tap on a card is passed to the host fragment
 * through MyRequestClickStatus with the model, the value 1 and the request id. The percentage and
 * second counts are fields reused by every bind, so each bind resets and recomputes them for its
 * own row.
 */
package com.welravia.hrmanagementapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.model.MyRequestsModel;
import com.welravia.hrmanagementapp.utils.MyRequestClickStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

public class MyRequestsAdapter extends RecyclerView.Adapter<MyRequestsAdapter.AttendanceHolder> {
    Context context;
    MyRequestClickStatus positionClick;
    ArrayList<MyRequestsModel> arrayList;
    /**
     * Working values for the row being bound. They carry no meaning between binds.
     */
    double percentage;
    double elapsedSeconds;
    double periodSeconds=0.0;

    public MyRequestsAdapter(Fragment c, Context context, ArrayList<MyRequestsModel> arrayList) {
        // The cast throws ClassCastException at construction if the fragment does not implement
        // MyRequestClickStatus.
        this.positionClick = (MyRequestClickStatus) c;
        this.context = context;
        this.arrayList = arrayList;

    }

    @NonNull
    @Override
    public AttendanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myrequests, parent, false);

        return new AttendanceHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceHolder holder, int position) {

        final MyRequestsModel requestsModel = arrayList.get(position);

        // A row whose dates don't parse shows no progress, not the previous row's.
        percentage = 0;
        // Start and end dates must use the "dd/MM/yyyy HH:mm" form. They are parsed in the default
        // time zone, and a parse failure leaves percentage at 0.
        try {
            String id = requestsModel.getId();
            String creationDate=requestsModel.getCreationDate();
            holder.tvCreationDate.setText(creationDate);

            holder.textMainType.setText(requestsModel.getMainType());
            holder.textType.setText("REQ-" + id);


            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

            // Formats the current time and parses it back, which drops the seconds so that now has
            // the same minute precision as the request dates.
            String currentDateandTime = sdf.format(new Date());

            String startDateFullRequest = requestsModel.getStartdate();
            String endDateFullRequest = requestsModel.getEnddate();

            long timeInSecondsFull = sdf.parse(currentDateandTime).getTime() / 1000;
            long startDateInSeconds = sdf.parse(startDateFullRequest).getTime() / 1000;
            long endDateInSeconds = sdf.parse(endDateFullRequest).getTime() / 1000;

            // Seconds of the request period that have already elapsed
            elapsedSeconds = (timeInSecondsFull - startDateInSeconds);
            // Worked example: start 08:00 and end 18:00 on the same day give a period of 36000 s.
            // At 13:00 the elapsed time is 18000 s, so percentage is 50.0. The value is not
            // clamped: it is negative before the start and above 100 after the end.
            periodSeconds = ((int) (endDateInSeconds - startDateInSeconds));
            // Equal start and end make the period zero. Dividing doubles by zero gives Infinity,
            // or NaN when now also equals the start, instead of throwing an exception.
            percentage = (elapsedSeconds / periodSeconds) * 100;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String startDate = requestsModel.getStartdate();
        String endDate = requestsModel.getEnddate();
        // Keeps only the text before the first space, which is the date part. Each date must
        // contain at least one non-space character, or nextToken throws NoSuchElementException.
        String str_startDate = new StringTokenizer(startDate, " ").nextToken();
        String str_endDate = new StringTokenizer(endDate, " ").nextToken();
        SimpleDateFormat sourceFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Shows the day, the month abbreviated in the default locale, and the year.
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        try {
            Date date1 = sourceFormat.parse(str_startDate);
            Date date2 = sourceFormat.parse(str_endDate);
            holder.textStartDate.setText(targetFormat.format(date1));
            holder.textEndDate.setText(targetFormat.format(date2));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.textDoc.setText(requestsModel.getDocuments());

        // The status must not be null, because equals is called on it.
        String status = requestsModel.getStatus();
        // The cast truncates: 49.9 becomes 49, NaN becomes 0, and Infinity becomes
        // Integer.MAX_VALUE.
        int p = (int) percentage;
        // Only approved requests show the elapsed share and the day count. Started, rejected and
        // other statuses show zero progress, hide the days and show a zero duration.
        if (status.equals("APROBADA")) {
            holder.circleProgressBar.setProgress(p);
            holder.textStatus.setTextColor(ContextCompat.getColor(context, R.color.color_primary));
            holder.textStatus.setText(status);
            // Hours and days come from the model as they are, followed by the localized unit
            // words.
            holder.textHour.setText(requestsModel.getHours() + " " + context.getString(R.string.horas));
            holder.textDay.setText(requestsModel.getDays() + " " + context.getString(R.string.dias));
            holder.textDay.setVisibility(View.VISIBLE);
            holder.circleProgressBar.setProgressBackgroundColor(ContextCompat.getColor(context, R.color.color_primary));

        } else if (!status.equals("RECHAZADA")) {
            // INICIADA, and any status not listed here, in purple.
            holder.circleProgressBar.setProgress(0);
            holder.textStatus.setTextColor(ContextCompat.getColor(context, R.color.color_purpleblue));
            holder.textStatus.setText(status);
            holder.textDay.setText("");
            holder.textDay.setVisibility(View.GONE);
            holder.textHour.setText("00:00:00");

        } else {
            holder.circleProgressBar.setProgress(0);
            holder.textStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.textStatus.setText(status);
            holder.textDay.setVisibility(View.GONE);
            holder.textDay.setText("");
            holder.textHour.setText("00:00:00");
        }

        // The type must not be null, because a switch on a null String throws
        // NullPointerException.
        String type = requestsModel.getType();
        // Type names must match exactly, accents and "(Hrs)" suffixes included. A type not listed
        // here shows the layout's generic icon.
        switch (type) {
            case "Incapacidad RT":
                holder.img_type.setImageResource(R.drawable.ic_incapacidad);
                break;

            case "Capacitación (Hrs)":
                holder.img_type.setImageResource(R.drawable.capacitacion);
                break;

            case "Préstamo":
                holder.img_type.setImageResource(R.drawable.pr_stamo);
                break;

            case "Faltas":
                holder.img_type.setImageResource(R.drawable.ic_faltas);
                break;

            case "Horas extra (Hrs)":
                holder.img_type.setImageResource(R.drawable.horasextras);
                break;

            case "Anticipo de sueldo":
                holder.img_type.setImageResource(R.drawable.ic_anticipo);
                break;

            case "Enfermedad":
                holder.img_type.setImageResource(R.drawable.enfermedad);
                break;
            case "Vacaciones":
                holder.img_type.setImageResource(R.drawable.ic_vacaciones);
                break;

            case "Suspensión":
                holder.img_type.setImageResource(R.drawable.suspension);
                break;

            case "Maternidad":
                holder.img_type.setImageResource(R.drawable.maternidad);
                break;

            case "Dcto. Préstamo":
                holder.img_type.setImageResource(R.drawable.ic_dcto);
                break;

            case "Reembolso":
                holder.img_type.setImageResource(R.drawable.ic_reembolso);
                break;

            case "Retardos (Hrs)":
                holder.img_type.setImageResource(R.drawable.retardos);
                break;

            case "Lactancia (Hrs)":
                holder.img_type.setImageResource(R.drawable.ic_lactancia);
                break;

            case "Permiso SGS":
                holder.img_type.setImageResource(R.drawable.permiso_sgs);
                break;

            case "Personal (Hrs)":
                holder.img_type.setImageResource(R.drawable.ic_personal);

                break;

            case "Permiso CGS":
                holder.img_type.setImageResource(R.drawable.permiso_cgs);
                break;

            case "Médico (Hrs)":
                holder.img_type.setImageResource(R.drawable.m_dico);
                break;

            case "Día descanso laborado":
                holder.img_type.setImageResource(R.drawable.ic_d_a_descanso_laborado);
                break;

            case "Domingo laborado":
                holder.img_type.setImageResource(R.drawable.ic_domingo_laborado);
                break;

            case "Día festivo laborado":
                holder.img_type.setImageResource(R.drawable.ic_d_a_festivo_laborado);
                break;

            case "Home Office":
                holder.img_type.setImageResource(R.drawable.homeoffice);
                break;

            default:
                holder.img_type.setImageResource(R.drawable.ic_type_select);
                break;
        }

        holder.linearlyt_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is read at tap time from the model captured for this position.
                String id = requestsModel.getId();
                positionClick.OnClickRequestSelect(requestsModel, 1,id);

            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows, so the RecyclerView never calls onBindViewHolder on it.
        if (arrayList != null) {
            return arrayList.size();
        } else {
            return 0;
        }
    }

    public class AttendanceHolder extends RecyclerView.ViewHolder {
        LinearLayout linearlyt_click;

        ImageView img_type;

        TextView textStatus;
        TextView textStartDate;
        TextView textEndDate;
        TextView textDoc;
        TextView textDay;
        TextView textHour;
        TextView textType;
        TextView textId;
        TextView textMainType;
        TextView tvCreationDate;
        CircleProgressBar circleProgressBar;

        public AttendanceHolder(@NonNull View itemView) {
            super(itemView);

            linearlyt_click = itemView.findViewById(R.id.linearlyt_click);

            textStatus = itemView.findViewById(R.id.text_Status);
            textStartDate = itemView.findViewById(R.id.text_startDate);
            textEndDate = itemView.findViewById(R.id.text_endDate);
            textDoc = itemView.findViewById(R.id.text_doc);
            textDay = itemView.findViewById(R.id.text_dias);
            textHour = itemView.findViewById(R.id.text_timeDuration);
            textType = itemView.findViewById(R.id.text_type);
            textMainType = itemView.findViewById(R.id.text_mainType);
            img_type = itemView.findViewById(R.id.img_type);
            // The circular progress bar is the view with id line_progress.
            circleProgressBar = itemView.findViewById(R.id.line_progress);
            tvCreationDate=itemView.findViewById(R.id.tv_creationDate);


        }
    }
}
