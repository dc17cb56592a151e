/*
 * Replacement, written from the app's callers (UserDetailFragment), for IndexAxisValueFormatter of the
 * MPAndroidChart library (com.github.mikephil.charting), which no registry serves: the label of an x value
 * is the entry of the list at that index, or "" past its ends.
 */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.size() ? values.get(index) : "";
    }
}
