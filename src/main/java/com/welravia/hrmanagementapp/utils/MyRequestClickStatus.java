package com.welravia.hrmanagementapp.utils;

import com.welravia.hrmanagementapp.model.MyRequestsModel;

/**
 * Callback for a tap on a request item, with its list position and id.
 */
public interface MyRequestClickStatus {

    void OnClickRequestSelect(MyRequestsModel myRequestsModel,int position,String id);


}
