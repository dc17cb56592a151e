/*
 * Replacement, written from the app's callers (UserDetailFragment), for BarData of the MPAndroidChart
 * library (com.github.mikephil.charting), which no registry serves: the data sets a bar chart shows.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;
    private float valueTextSize;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** The share (0-1) of one x step a bar is wide. */
    public float getBarWidth() {
        return barWidth;
    }

    /** Kept only: this chart draws no value texts. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
