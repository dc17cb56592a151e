/*
 * Holds two LiveData values for the workflow screen: a fixed text string set in the constructor
 * and a list of WorkflowModel items. setupMonthList fills that list with one model per Spanish
 * month name, in calendar order from Enero to Diciembre, and publishes it with setValue, so it
 * must run on the main thread.
 */
package com.welravia.hrmanagementapp.dashboard.ui.workflow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welravia.hrmanagementapp.model.WorkflowModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkflowViewModel extends ViewModel {

    private MutableLiveData<List<WorkflowModel>> requestMutableLiveData;
    private final MutableLiveData<String> mText;

    public WorkflowViewModel() {
        requestMutableLiveData = new MutableLiveData<>();
        mText = new MutableLiveData<>();
        mText.setValue("This is Check fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }


    public MutableLiveData<List<WorkflowModel>> getrequestMutableLiveData() {
        return requestMutableLiveData;
    }

    /**
     * Builds twelve models that each carry only a month name; calling it again replaces the
     * previously published list.
     */
    public void setupMonthList() {
        List<String> requestMonthName = new ArrayList<>(Arrays.asList("Enero" , "Febrero", "Marzo", "Abril","Mayo", "Junio", "Julio",
                "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"
        ));

        List<WorkflowModel> requestMonthList = new ArrayList<>();

        for (int i =0; i < requestMonthName.size(); i++) {

            WorkflowModel workflowModelMonth = new WorkflowModel();
            workflowModelMonth.setMonthName(requestMonthName.get(i));
            requestMonthList.add(workflowModelMonth);
        }
        requestMutableLiveData.setValue(requestMonthList);
    }

}
