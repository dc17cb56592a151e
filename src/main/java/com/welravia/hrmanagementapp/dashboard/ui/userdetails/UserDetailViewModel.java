/*
 * Keeps a fixed placeholder text in LiveData: the constructor sets it once, and getText hands it
 * out read-only to observers.
 */
package com.welravia.hrmanagementapp.dashboard.ui.userdetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UserDetailViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public UserDetailViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is user details fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
