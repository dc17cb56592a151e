package com.welravia.hrmanagementapp.utils;

import com.welravia.hrmanagementapp.model.WorkflowModel;

public interface WorkflowClickStatus {
    /**
     * Called with the selected workflow item, its list position and a status string.
     */
    public void OnClickWorkflowSelect(WorkflowModel workflowModel, int position, String status);
}
