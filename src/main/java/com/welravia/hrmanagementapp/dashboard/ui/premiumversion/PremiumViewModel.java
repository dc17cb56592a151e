/*
 * Holds two LiveData values for the premium screen: a fixed text and a list of month models built
 * on request. setupMonthList builds one model per Spanish month name in calendar order and
 * publishes the list with setValue, which LiveData requires to be called on the main thread.
 */
package com.welravia.hrmanagementapp.dashboard.ui.premiumversion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welravia.hrmanagementapp.model.PremiumModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PremiumViewModel extends ViewModel {
    /**
     * Starts with no value until setupMonthList publishes a list.
     */
    private MutableLiveData<List<PremiumModel>> requestMutableLiveData = new MutableLiveData<>();

    private final MutableLiveData<String> mText;

    public PremiumViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is Check fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
    /**
     * Returns the mutable holder itself, so callers can set values as well as observe them.
     */
    public MutableLiveData<List<PremiumModel>> getrequestMutableLiveData() {
        return requestMutableLiveData;
    }

    /**
     * Each call publishes a fresh list of 12 models, with index 0 holding "Enero" and index 11
     * "Diciembre".
     */
    public void setupMonthList() {
        List<String> monthNameList = new ArrayList<>(Arrays.asList("Enero", "Febrero","Marzo",
                "Abril","Mayo","Junio","Julio","Agosto","Septiembre","Octubre","Noviembre","Diciembre"));
        List<PremiumModel> requestModelArrayList = new ArrayList<>();

        for (int i=0;i<monthNameList.size();i++){

            PremiumModel model = new PremiumModel();

            model.setMonthName(monthNameList.get(i));

            requestModelArrayList.add(model);
        }
        requestMutableLiveData.setValue(requestModelArrayList);
    }

}
