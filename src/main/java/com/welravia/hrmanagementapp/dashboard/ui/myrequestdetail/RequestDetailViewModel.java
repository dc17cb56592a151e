/*
 * ViewModel exposing, read-only through getText, a LiveData string that its constructor sets once
 * to a fixed message.
 */
package com.welravia.hrmanagementapp.dashboard.ui.myrequestdetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RequestDetailViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public RequestDetailViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is user details fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
