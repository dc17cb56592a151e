/*
 * Replacement, written from the app's callers (UserDetailFragment), for IBarDataSet of the MPAndroidChart
 * library (com.github.mikephil.charting), which no registry serves: what the bar chart reads of a data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();
}
