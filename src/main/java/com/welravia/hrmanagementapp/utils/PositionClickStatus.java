package com.welravia.hrmanagementapp.utils;

import com.welravia.hrmanagementapp.model.CertificateModel;

/**
 * Callback for a tap on a certificate item, with its position and event id.
 */
public interface PositionClickStatus {

    void OnClickSelect(CertificateModel certificateModel,int position,String eventId);

}
