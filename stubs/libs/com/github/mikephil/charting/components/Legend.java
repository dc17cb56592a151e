/*
 * Replacement, written from the app's callers (UserDetailFragment), for Legend of the MPAndroidChart
 * library (com.github.mikephil.charting), which no registry serves: the chart's legend (not drawn here).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
