/*
 * Shows an attendance screen with a horizontal row of month names, a year label that opens a
 * picker, and a vertical list of attendance records for the chosen month and year. Choosing a
 * month or a year writes the shared static selectedMonth or selectedYear and then asks
 * AttendanceViewModel to fetch; the view model reads those same statics as request parameters and
 * fills any that are null with the current month or year. Month names and fetched records come
 * back through two LiveData streams observed here. The observers must be registered before
 * setupMonthList and the first fetch publish their values.
 */
package com.welravia.hrmanagementapp.dashboard.ui.dashboard;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.AttendanceAdapter;
import com.welravia.hrmanagementapp.adapter.MonthAdapter;
import com.welravia.hrmanagementapp.adapter.MonthData;
import com.welravia.hrmanagementapp.model.attendance.Attendances;
import com.welravia.hrmanagementapp.utils.EmployeeTimeUtils;
import com.welravia.hrmanagementapp.utils.MonthYearPickerDialog;

import java.util.Calendar;
import java.util.List;

public class AttendanceFragment extends Fragment {

    private AttendanceViewModel attendanceViewModel;
    private MonthAdapter monthAdapter;
    private AttendanceAdapter attendanceAdapter;
    private RecyclerView rv_month,rv_attendance;
    private TextView tv_year_picker;
    /**
     * Shared with AttendanceViewModel, which reads them as the request's month and year and fills
     * them when null; the month is a two-digit string from "01" to "12".
     */
    public static String selectedYear = null,selectedMonth = null;

    public static AttendanceFragment newInstance() {
        return new AttendanceFragment();
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        attendanceViewModel =
                new ViewModelProvider(this).get(AttendanceViewModel.class);
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        initViews(root);
        return root;
    }

    private void initViews(@NonNull View root) {
        rv_month = root.findViewById(R.id.rv_month);
        rv_attendance = root.findViewById(R.id.rv_attendence);
        tv_year_picker = root.findViewById(R.id.tv_year_picker);
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(getContext());
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        monthAdapter = new MonthAdapter(getContext(), new MonthAdapter.AdapterClickListener() {
            @Override
            public void onMonthSelected(int position, String monthName) {
                // Redraws the month row before the month is stored and the fetch starts.
                monthAdapter.notifyDataSetChanged();

                // The adapter position is zero-based, so the month is position plus one, padded to
                // two digits: position 2 gives "03" and position 10 gives "11".
                if (position + 1 < 10)
                {
                    selectedMonth = "0"+(position + 1);
                }
                else {
                    selectedMonth = ""+(position + 1);
                }

                // The fetch reads selectedMonth and selectedYear, and its result arrives through
                // the attendance observer below.
                attendanceViewModel.getAttendanceData(getContext());
            }
        });
        rv_month.setLayoutManager(horizontalLayoutManager);
        rv_month.setAdapter(monthAdapter);

        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getContext());
        attendanceAdapter = new AttendanceAdapter();
        rv_attendance.setLayoutManager(linearLayoutManager);
        rv_attendance.setAdapter(attendanceAdapter);

        // Bound to the view lifecycle, so updates stop when the view is destroyed and are not
        // delivered to a stale layout.
        attendanceViewModel.getAttendanceMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<Attendances>>() {
            @Override
            public void onChanged(List<Attendances> attendances) {
                // Logs the whole received list as JSON.
                Log.e("check value", "do list "+ new Gson().toJson(attendances));
                // Passes the list to the adapter and redraws all rows; an empty list from the view
                // model means the month had no records.
                attendanceAdapter.addList(attendances);
                attendanceAdapter.notifyDataSetChanged();
            }
        });


        attendanceViewModel.getMonthDataMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<MonthData>>() {
            @Override
            public void onChanged(List<MonthData> monthData) {
                // Null or empty month lists are ignored, so the month row keeps whatever it
                // already shows.
                if (monthData != null && monthData.size() > 0) {
                    if (monthAdapter != null) {
                        monthAdapter.addMonthData(monthData);
                        monthAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // The label starts at the current year, while selectedYear may still be null; the view
        // model then falls back to the current year, so the label and the request agree.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        tv_year_picker.setText(String.valueOf(mYear));
        tv_year_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYearPicker();
            }
        });

        if (attendanceViewModel != null)
        {
            // Publishes the month names to the month observer registered above.
            attendanceViewModel.setupMonthList();
        }

        if (monthAdapter != null)
        {
            // Parsed as a month number, since getCurrentMonth also seeds selectedMonth in the view
            // model. For example, "03" gives 3, and a non-numeric string throws
            // NumberFormatException.
            int pos = Integer.parseInt(EmployeeTimeUtils.getCurrentMonth());
            if (pos >= monthAdapter.getItemCount())
            {
               // Converts the one-based month to a zero-based row position: pos 3 for March
               // selects and scrolls to position 2.
               monthAdapter.selectedPosition = pos - 1;
               monthAdapter.notifyDataSetChanged();
               horizontalLayoutManager.scrollToPosition(pos-1);
                // the screen opens on the current month and year, so a choice left from an earlier visit must not be loaded
                selectedYear = selectedMonth = null;
                attendanceViewModel.getAttendanceData(getContext());
            }
        }
    }

    /**
     * Uses only the year from the dialog; its month and day are ignored because the month comes
     * from the month row.
     */
    public void showYearPicker()
    {
        MonthYearPickerDialog monthYearPickerDialog = new MonthYearPickerDialog();
        monthYearPickerDialog.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Log.e("check year",""+ year);
                tv_year_picker.setText(""+ year);
                // Only the year changes here, so a later fetch keeps the month already chosen, or
                // the current month if none was chosen.
                selectedYear = ""+year;
                attendanceViewModel.getAttendanceData(getContext());
            }
        });
        monthYearPickerDialog.show(getChildFragmentManager(), "DatePicker");
    }

}
