/*
 * Holds a list of request models exposed as LiveData, filled by setupMonthList with one entry per
 * month name, plus a fixed text value. The fragment calls setupMonthList and then observes the
 * list through getrequestMutableLiveData.
 */
package com.welravia.hrmanagementapp.dashboard.ui.myrequests;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welravia.hrmanagementapp.model.MyRequestsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyRequestViewModel extends ViewModel {
    /**
     * Empty until setupMonthList runs; it is returned as MutableLiveData, so callers can also set
     * it.
     */
    private MutableLiveData<List<MyRequestsModel>> requestMutableLiveData=new MutableLiveData<>();
    private final MutableLiveData<String> mText;

    public MyRequestViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is Check fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }

    public MutableLiveData<List<MyRequestsModel>> getrequestMutableLiveData(){
        return requestMutableLiveData;
    }

    public void setupMonthList() {
        // Spanish month names in calendar order, starting with January.
        List<String> monthsList = new ArrayList<String>(Arrays.asList("Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"));

        List<MyRequestsModel> monthListModels = new ArrayList<>();

        for (int i = 0; i < monthsList.size(); i++) {
            MyRequestsModel monthListModel = new MyRequestsModel();
            monthListModel.setMonthName(monthsList.get(i));
            monthListModels.add(monthListModel);
        }
        // setValue must be called on the main thread; each call replaces the previous list with a
        // new one of twelve models.
        requestMutableLiveData.setValue(monthListModels);
    }
}
