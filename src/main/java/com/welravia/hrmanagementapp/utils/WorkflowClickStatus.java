package com.welravia.hrmanagementapp.utils;

import com.welravia.hrmanagementapp.model.WorkflowModel;

public interface WorkflowClickStatus {
    /**
     * Called with the selected workflow item, its list position and its request id.
     */
    public void OnClickWorkflowSelect(WorkflowModel workflowModel, int position, String requestId);
}
