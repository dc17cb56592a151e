/*
 * Supplies the attendance screen with localized month names and with attendance records fetched
 * from the web service for one month and year, publishing both through LiveData that the fragment
 * observes. The request month and year live in AttendanceFragment's static fields:
 * getAttendanceData fills them with current values when null and sends them with the stored
 * profile's token and employee id. Results and empty results go to the records stream, and
 * failures show an alert.
 */
package com.welravia.hrmanagementapp.dashboard.ui.dashboard;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.MonthData;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.model.DoCheckModel;
import com.welravia.hrmanagementapp.model.attendance.AttendanceResponse;
import com.welravia.hrmanagementapp.model.attendance.Attendances;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.utils.EmployeeTimeUtils;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.webservice.ResponseHandler;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceViewModel extends AndroidViewModel {

    private MutableLiveData<List<MonthData>> monthDataMutableLiveData;
    /**
     * Holds locally saved check records; refreshAttendanceData swaps in a new instance each time
     * it loads them.
     */
    private MutableLiveData<List<DoCheckModel>> attendanceMutableLiveData;
    /**
     * This is the stream the fragment observes through getAttendanceMutableLiveData.
     */
    private MutableLiveData<List<Attendances>> attendancesMutableData;
    private MutableLiveData<String> mText;
    /**
     * Month names from the last setupMonthList call; index i is month i + 1.
     */
    List<String> list;

    public AttendanceViewModel(Application application) {
        super(application);
        monthDataMutableLiveData = new MutableLiveData<>();
        attendanceMutableLiveData = new MutableLiveData<>();
        attendancesMutableData = new MutableLiveData<>();
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
        getApplication().getApplicationContext();
    }

    public void refreshAttendanceData()
    {
        // Loads the saved check records and, only when the list is non-empty, replaces the field
        // with a new LiveData holding them; null or empty leaves it as it was.
        List<DoCheckModel> doCheckModels = SharedPreferenceHandler.getInstance().getAttendanceList();
        if (doCheckModels != null && doCheckModels.size() > 0)
        {
            attendanceMutableLiveData = new MutableLiveData<>();
            attendanceMutableLiveData.setValue(doCheckModels);
        }
    }

    public LiveData<String> getText() {
        return mText;
    }

    public MutableLiveData<List<MonthData>> getMonthDataMutableLiveData()
    {
        return monthDataMutableLiveData;
    }

    public MutableLiveData<List<Attendances>> getAttendanceMutableLiveData()
    {
        return attendancesMutableData;
    }

    public void setupMonthList() {
        try {
            String lang = SharedPreferenceHandler.getInstance().getLanguage();
            // "en" and any unknown language use the English array, and only "es" uses months_name;
            // a null language throws NullPointerException, which is caught and printed, and list
            // keeps its previous value.
            if (lang.equals("en"))
            {
                list = new ArrayList<>(Arrays.asList(getApplication().getResources().getStringArray(R.array.months_name_eng)));
            }
            else if (lang.equals("es"))
            {
                list = new ArrayList<>(Arrays.asList(getApplication().getResources().getStringArray(R.array.months_name)));
            }
            else {
                list = new ArrayList<>(Arrays.asList(getApplication().getResources().getStringArray(R.array.months_name_eng)));
            }

        } catch (Resources.NotFoundException | NullPointerException e) {
            e.printStackTrace();
        }

        // Builds one unselected entry per name in array order, so the fragment's position-plus-one
        // month number matches the name shown.
        List<MonthData> monthData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MonthData data = new MonthData();
            data.setMonthName(list.get(i));
            data.setSelected(false);
            monthData.add(data);
        }
        monthDataMutableLiveData.setValue(monthData);
    }

    public void getAttendanceData(Context context)
    {
        // Missing values are written back into the fragment's statics, so later calls that change
        // only the month or the year keep the other value.
        if (AttendanceFragment.selectedMonth == null)
        {
            AttendanceFragment.selectedMonth = EmployeeTimeUtils.getCurrentMonth();
        }
        if (AttendanceFragment.selectedYear == null)
        {
            AttendanceFragment.selectedYear = EmployeeTimeUtils.getCurrentYear();
        }
        // The token and employee id come from the profile saved in shared preferences, so a
        // profile must be stored before this runs.
        ProfileResponse profileResponse = SharedPreferenceHandler.getInstance().getProfileInfo();
        Map<String, String> map = new HashMap<>();
        map.put("token",profileResponse.getToken());
        map.put("employee",""+profileResponse.getIdemployee());
        map.put("month",AttendanceFragment.selectedMonth);
        map.put("year",AttendanceFragment.selectedYear);
        new WebServiceCall(context).getAttendanceList(map, new ResponseHandler<AttendanceResponse>() {
            @Override
            public void onResponse(AttendanceResponse response) {
                if (response != null) {
                    // A non-empty list is published as is; null or empty data publishes an empty
                    // list, so the screen replaces the previous month's rows instead of keeping
                    // them.
                    if (response != null && response.getData() != null && response.getData().size() != 0) {
                        attendancesMutableData.setValue(response.getData());
                    }
                    else {
                        attendancesMutableData.setValue(new ArrayList<>());
                    }
                } else {
                    // A null response is treated as a connection problem and shows the localized
                    // connection message.
                    String status = context.getString(R.string.internet_conn);
                    new CustomAlert(context).showFailedAlertLong("Error",status,null);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // Shows the error text from the web service in a long failure alert.
                new CustomAlert(context).showFailedAlertLong("Error",error,null);
            }
        });
    }
}
