package com.welravia.hrmanagementapp.utils;

import com.welravia.hrmanagementapp.model.ReferenceModel;

/**
 * Callback for a tap on a reference item, with its position and receipt id.
 */
public interface ReferenceClickStatus {

    void OnClickReferenceSelect(ReferenceModel referenceModel, int position, String reciboId);

}
