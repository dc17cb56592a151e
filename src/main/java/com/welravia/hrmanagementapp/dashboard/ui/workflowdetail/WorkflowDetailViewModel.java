/*
 * Holds one LiveData string set to a fixed text at construction and exposes it read-only through
 * getText.
 */
package com.welravia.hrmanagementapp.dashboard.ui.workflowdetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WorkflowDetailViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public WorkflowDetailViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is user details fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
