/*
 * Replacement, written from the app's callers (UserDetailFragment), for AxisBase of the MPAndroidChart
 * library (com.github.mikephil.charting), which no registry serves: the settings an axis keeps. Only the
 * label formatter, the text colour and the minimum are drawn; the others are kept.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private IndexAxisValueFormatter valueFormatter;
    private float axisMinimum;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private int axisLineColor;
    private float[] gridDash;

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }
}
