/*
 * Holds state for the reference screen as LiveData: a fixed placeholder text and a list of
 * ReferenceModel rows. setupMonthList, called by the fragment while it sets up its views, replaces
 * that list with twelve rows that carry only a month name.
 */
package com.welravia.hrmanagementapp.dashboard.ui.refrence;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welravia.hrmanagementapp.model.ReferenceModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReferenceViewModel extends ViewModel {

    private MutableLiveData<List<ReferenceModel>> requestMutableLiveData = new MutableLiveData<>();


    private final MutableLiveData<String> mText;

    public ReferenceViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is Check fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }

    public MutableLiveData<List<ReferenceModel>> getrequestMutableLiveData() {
        return requestMutableLiveData;
    }

    public void setupMonthList() {

        // Spanish month names in calendar order, so index i matches Calendar's 0-based month i.
        List<String> monthList = new ArrayList<>(Arrays.asList("Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"));
        List<ReferenceModel> tempList = new ArrayList<>();

        for (int i = 0; i < monthList.size(); i++) {
            ReferenceModel referenceModel = new ReferenceModel();
            referenceModel.setMonthName(monthList.get(i));
            tempList.add(referenceModel);
        }
        // setValue must run on the main thread; each call replaces the whole list rather than
        // appending to it.
        requestMutableLiveData.setValue(tempList);
    }
}
