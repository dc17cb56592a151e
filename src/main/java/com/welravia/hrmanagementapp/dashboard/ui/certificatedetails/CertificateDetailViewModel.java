/*
 * Holds one LiveData string, set to a fixed text when it is built and handed out read-only through
 * getText.
 */
package com.welravia.hrmanagementapp.dashboard.ui.certificatedetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CertificateDetailViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public CertificateDetailViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is user details fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
