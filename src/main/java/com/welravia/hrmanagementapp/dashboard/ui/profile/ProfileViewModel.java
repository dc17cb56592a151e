/*
 * Builds two lists of seven weekday items, Monday to Sunday, for the profile screen and exposes
 * them as LiveData. Working days come from the first schedule's day string and rest days from the
 * weekly rest days string; both are read from the stored profile when the view model is
 * constructed. Each string is split on "-", and a day is selected when one piece equals its short
 * name exactly.
 */
package com.welravia.hrmanagementapp.dashboard.ui.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welravia.hrmanagementapp.adapter.WeekData;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileViewModel extends ViewModel {

    /**
     * The order of this list sets the order of the items in both lists. Matching is exact and
     * case-sensitive: "Lun-Mie-Vie" selects Lun, Mie and Vie, but "lun" or " Lun" selects nothing.
     */
    private ArrayList<String> dayNames = new ArrayList<String>(Arrays.asList("Lun", "Mar", "Mie", "Jue", "Vie", "Sab", "Dom"));
    private MutableLiveData<List<WeekData>> workingDaysMutableLiveData = new MutableLiveData<List<WeekData>>();
    private MutableLiveData<List<WeekData>> restDaysMutableLiveData = new MutableLiveData<List<WeekData>>();

    private MutableLiveData<String> mText;

    public ProfileViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
        // Both set methods assign new LiveData objects. The getters return whichever object is
        // current, so a caller should fetch them after any set call.
        setWorkingDays();
        setRestDays();
    }

    public LiveData<String> getText() {
        return mText;
    }

    public LiveData<List<WeekData>> getWeeklyWorkingDays() {
        return workingDaysMutableLiveData;
    }

    public LiveData<List<WeekData>> getWeeklyRestDays() {
        return restDaysMutableLiveData;
    }

    public void setWorkingDays() {
        List<WeekData> weekData = new ArrayList<>();
        ProfileResponse response = null;
        List<String> items=new ArrayList<>();
        try {
            // A missing profile or a null schedule list throws NullPointerException here, which is
            // caught, so every day is left unselected.
            response=SharedPreferenceHandler.getInstance().getProfileInfo();
            if(response.getSchedules()!=null && response.getSchedules().size()>0 && response.getSchedules().get(0).getDaysfirstschedule()!=null){
                String[] arrOfStr = response.getSchedules().get(0).getDaysfirstschedule().split("-");
                 items = new ArrayList<>(Arrays.asList(arrOfStr));
            }
        }catch (NullPointerException exception){
            exception.printStackTrace();
        }
        for (int i = 0; i < dayNames.size(); i++) {
            WeekData data = new WeekData();
            data.setWeekName(dayNames.get(i));
            data.setSelected(false);
            if (items.size()>0 && items.contains(dayNames.get(i))) {
                data.setSelected(true);
            }
            // Every item in this list is flagged as a working day; setRestDays flags each of its
            // items false.
            data.setWorkingDays(true);
            weekData.add(data);
        }
        // dayNames holds seven entries and is never changed, so this check always passes and the
        // LiveData is always replaced.
        if (dayNames.size() > 0) {
            workingDaysMutableLiveData = new MutableLiveData<>();
            workingDaysMutableLiveData.setValue(weekData);
        }
    }

    public void setRestDays() {
        List<WeekData> weekData = new ArrayList<>();
        // As in setWorkingDays, a null stored profile leaves every day unselected.
        ProfileResponse response = SharedPreferenceHandler.getInstance().getProfileInfo();
        List<String> items=new ArrayList<>();
        // Rest days come from a field on the profile itself, not from a schedule. A null string
        // leaves every day unselected.
        if(response!=null && response.getWeeklyrestdays()!=null){
            String[] arrOfStr = response.getWeeklyrestdays().split("-");
            items = new ArrayList<>(Arrays.asList(arrOfStr));
        }
        for (int i = 0; i < dayNames.size(); i++) {
            WeekData data = new WeekData();
            data.setWeekName(dayNames.get(i));
            data.setSelected(false);
            if (items.size()>0 && items.contains(dayNames.get(i))) {
                data.setSelected(true);
            }
            data.setWorkingDays(false);
            weekData.add(data);
        }
        if (dayNames.size() > 0) {
            restDaysMutableLiveData = new MutableLiveData<>();
            restDaysMutableLiveData.setValue(weekData);
        }
    }
}
