/*
 * Replacement, written from the app's callers (UserDetailFragment), for ComponentBase of the MPAndroidChart
 * library (com.github.mikephil.charting), which no registry serves: a chart part that can be turned off.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
