/*
 * Replacement, written from the app's callers (UserDetailFragment and its layout), for BarChart of the
 * MPAndroidChart library (com.github.mikephil.charting), which no registry serves: a view that keeps the
 * BarData it is given and draws it as plain bars over the left axis minimum, with the x axis labels under
 * them. Zoom, highlight, legend, description and value texts are not drawn; their settings are kept.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a filled bar rising from the left axis minimum to its y value, with x labels
 * below. Unlike MPAndroidChart, it never draws the legend, description, grid lines, y-axis labels
 * or value texts, and it has no touch zoom.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawValueAboveBar = true;
    private boolean scaleEnabled = true;
    private boolean fitBars;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * This value is only stored. No gesture is handled here, unlike the library, where it turns
     * pinch and double-tap zoom on or off.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * This value is only stored. onDraw always leaves half an x step beside the outer bars, while
     * the library pads the x range by half a bar width only when this is on.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Nothing is cached from the data, so this only redraws. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** wrap_content gets 200dp of height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? textPaint.getTextSize() * 1.5f : 0);
        textPaint.setColor(xAxis.getTextColor());
        if (data == null || data.getDataSets().isEmpty()) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        // x runs half a step past the first and last bar; y from the axis minimum to the highest bar
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = axisLeft.getAxisMinimum(), maxY = minY;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        float step = (right - left) / (maxX - minX + 1);
        float yScale = maxY > minY ? (bottom - top) / (maxY - minY) : 0;
        for (IBarDataSet set : data.getDataSets()) {
            barPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = left + (e.getX() - minX + 0.5f) * step;
                float half = data.getBarWidth() * step / 2;
                float barTop = bottom - Math.max(0, e.getY() - minY) * yScale;
                canvas.drawRect(cx - half, barTop, cx + half, bottom, barPaint);
                if (xAxis.isEnabled()) {
                    String label = xAxis.getValueFormatter() != null
                            ? xAxis.getValueFormatter().getFormattedValue(e.getX())
                            : String.valueOf(Math.round(e.getX()));
                    canvas.drawText(label, cx, bottom + textPaint.getTextSize() * 1.2f, textPaint);
                }
            }
        }
    }
}
