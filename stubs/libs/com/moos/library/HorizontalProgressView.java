/*
 * Replacement, written from the app's callers (UserDetailFragment and its layout), for HorizontalProgressView
 * of the moos progress view library (com.moos.library), which no registry serves: a rounded track with a bar
 * filled to the progress (0-100) in a start-to-end colour gradient. No animation: a progress shows at once.
 */
package com.moos.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private int startColor = Color.BLUE;
    private int endColor = Color.BLUE;
    private int trackWidth = 6;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.LTGRAY);
    }

    /** The progress shown before any setProgress. */
    public void setStartProgress(float startProgress) {
        setProgress(startProgress);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    public void setTrackColor(int trackColor) {
        trackPaint.setColor(trackColor);
        invalidate();
    }

    /** The height of the track and bar, in dp. */
    public void setTrackWidth(int trackWidth) {
        this.trackWidth = trackWidth;
        requestLayout();
        invalidate();
    }

    /** wrap_content gets the track's height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(trackWidth * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = Math.min(trackWidth * getResources().getDisplayMetrics().density,
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
        float radius = height / 2;
        rect.set(left, top, right, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.right = left + (right - left) * progress / 100;
        progressPaint.setShader(new LinearGradient(left, 0, right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
