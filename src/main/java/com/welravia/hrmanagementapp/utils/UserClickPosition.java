package com.welravia.hrmanagementapp.utils;

import com.welravia.hrmanagementapp.model.EventNext30DaysModel;

/**
 * Called with the tapped event, its list position and its id.
 */
public interface UserClickPosition {
    void OnClickUserEvent(EventNext30DaysModel model, int position, String id);
}
