/*
 * Holds two observable values for the certificate screen: a fixed text string and a list of
 * CertificateModel items. The list has no value until setupMonthList posts one, so its observers
 * receive nothing before that call.
 */
package com.welravia.hrmanagementapp.dashboard.ui.certificate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welravia.hrmanagementapp.model.CertificateModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CertificateViewModel extends ViewModel {

    private MutableLiveData<List<CertificateModel>> requestMutableLiveData;

    private final MutableLiveData<String> mText;

    public CertificateViewModel() {
        requestMutableLiveData = new MutableLiveData<>();
        mText = new MutableLiveData<>();
        mText.setValue("This is Check fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }

    //get request mutable data
    public MutableLiveData<List<CertificateModel>> getrequestMutableLiveData() {
        return requestMutableLiveData;
    }

    /**
     * Builds twelve items, one per month name in calendar order, setting only the month name. It
     * publishes them with setValue, which must run on the main thread.
     */
    public void setupMonthList() {

        List<String> monthList = new ArrayList<String>(Arrays.asList("Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto","Septiembre","Octubre","Noviembre","Diciembre"));

         List<CertificateModel> certificateModelList=new ArrayList<>();
        for(int i=0;i<monthList.size();i++) {
            CertificateModel certificateModel=new CertificateModel();
            certificateModel.setMonthName(monthList.get(i));
            certificateModelList.add(certificateModel);
        }

        requestMutableLiveData.setValue(certificateModelList);
    }
}
