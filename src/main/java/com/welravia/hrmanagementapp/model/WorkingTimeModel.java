package com.welravia.hrmanagementapp.model;

/**
 * Carries no data: a new instance posted each second only tells the clock observer to refresh.
 */
public class WorkingTimeModel {
}
