/*
 * Replacement, written from the app's callers (UserDetailFragment), for Description of the MPAndroidChart
 * library (com.github.mikephil.charting), which no registry serves: the chart's description (no text here).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
