package com.welravia.hrmanagementapp.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's input field; no font file is named, so it draws with the theme's font.
 */
public class SemiBoldInputView extends AppCompatEditText {

    public SemiBoldInputView(Context context) {
        super(context);
    }

    public SemiBoldInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SemiBoldInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
