/*
 * Replacement, written from the app's callers (UserDetailFragment), for XAxis of the MPAndroidChart
 * library (com.github.mikephil.charting), which no registry serves: the axis under the bars.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }
}
