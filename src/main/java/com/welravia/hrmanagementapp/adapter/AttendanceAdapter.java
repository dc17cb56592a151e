/*
 * RecyclerView adapter that shows one attendance record per row: date, day name, check-in and
 * check-out times and hours worked. Each time is joined to the record's check-in date and turned
 * into milliseconds through EmployeeTimeUtils, which also formats the shown values. A time
 * containing the placeholder "--:--" is parsed as "00:00" but displayed as the placeholder itself.
 */
package com.welravia.hrmanagementapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.model.attendance.Attendances;
import com.welravia.hrmanagementapp.utils.EmployeeTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceHolder> {

    /**
     * Starts empty so getItemCount is 0 until addList runs.
     */
    List<Attendances> list = new ArrayList<>();

    @Override
    public AttendanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance, parent, false);
        return new AttendanceHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceHolder holder, int position) {
        Attendances attendances = list.get(position);

        // Both strings use the check-in date, e.g. the date part plus "09:15", or plus "00:00"
        // when the time is "--:--"; a null time throws here.
        String check_in = attendances.getDateofcheckIn()+" "+ fixBlankTime(attendances.getCheckIn());
        String check_out = attendances.getDateofcheckIn()+" "+ fixBlankTime(attendances.getCheckout());

        long check_in_long = EmployeeTimeUtils.getDateTimeInMillis(check_in);
        long check_out_long = EmployeeTimeUtils.getDateTimeInMillis(check_out);

        holder.tv_date.setText(EmployeeTimeUtils.getDate(check_in_long));
        // The day name is taken from the check-out value, but since both values share the check-in
        // date it matches the check-in day.
        holder.tv_day_name.setText(EmployeeTimeUtils.getDayName(check_out_long));

        // The raw value is tested again so a missing time shows "--:--" rather than the formatted
        // midnight it was parsed as.
        if(attendances.getCheckIn().contains("--:--")){
            holder.tv_check_in_time.setText(attendances.getCheckIn());
        }else{
            holder.tv_check_in_time.setText(EmployeeTimeUtils.getTimeInHHmma(check_in_long));
        }

        if(attendances.getCheckout().contains("--:--")){
            holder.tv_check_out_time.setText(attendances.getCheckout());
        }else{
            holder.tv_check_out_time.setText(EmployeeTimeUtils.getTimeInHHmma(check_out_long));
        }


        holder.tv_working_hour.setText(EmployeeTimeUtils.getWorkingTimeBySplit(attendances.getHoursWorked()));

    }

    /**
     * to fix issue if check-in or check-out time is blank like --:--
     * @param time: check-in or check-out
     * @return : updated time
     */
    private String fixBlankTime(String time) {

        if(time.contains("--:--")){
            return "00:00";
        }
        return time;
    }

    /**
     * Keeps the caller's list itself rather than a copy and does not notify, so the caller must
     * refresh the view; a null list makes getItemCount throw.
     */
    public void addList(List<Attendances> list) {
        if (this.list != null) {
            this.list.clear();
        }
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AttendanceHolder extends RecyclerView.ViewHolder {

        TextView tv_date;
        TextView tv_day_name;
        TextView tv_check_in_time;
        TextView tv_check_out_time;
        TextView tv_working_hour;

        public AttendanceHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_day_name = itemView.findViewById(R.id.tv_day_name);
            tv_check_in_time = itemView.findViewById(R.id.tv_check_in_time);
            tv_check_out_time = itemView.findViewById(R.id.tv_check_out_time);
            tv_working_hour = itemView.findViewById(R.id.tv_working_hour);
        }
    }
}
