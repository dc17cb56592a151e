/*
 * Holds one fixed text string in a LiveData that a view can observe; it is set once in the
 * constructor and no method here changes it.
 */
package com.welravia.hrmanagementapp.dashboard.ui.addemployee;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AddEmployeeViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public AddEmployeeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is Check fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
