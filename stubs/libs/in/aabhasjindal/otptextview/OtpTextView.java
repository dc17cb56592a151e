// Replacement, written from the app's callers, for OtpTextView of the OtpTextView library
// (in.aabhasjindal.otptextview), which no registry serves: a single digits-only EditText of
// length 4 that reports changes and completion to an OTPListener and shows error/success states.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpTextView extends AppCompatEditText {
    private static final int LENGTH = 4;
    private static final int ERROR_TEXT = 0xFFC62828, ERROR_BACKGROUND = 0xFFFFEBEE;
    private static final int SUCCESS_TEXT = 0xFF2E7D32, SUCCESS_BACKGROUND = 0xFFE8F5E9;

    private OTPListener otpListener;
    private ColorStateList defaultTextColors;
    private Drawable defaultBackground;

    public OtpTextView(Context context) {
        super(context);
        init();
    }

    /**
     * The layout attributes reach only the EditText itself; the library's own attributes, such as
     * its length, are not read here. The library's view takes its number of digit boxes from that
     * attribute, while this stub always uses four.
     */
    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filters also apply to setText, so pasted or set text keeps only its first four digits.
        setFilters(new InputFilter[]{DigitsKeyListener.getInstance(), new InputFilter.LengthFilter(LENGTH)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.5f);
        setHint("----");
        defaultTextColors = getTextColors();
        defaultBackground = getBackground();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) {
                    return;
                }
                otpListener.onInteractionListener();
                if (s.length() == LENGTH) {
                    otpListener.onOTPComplete(s.toString());
                }
            }
        });
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public String getOTP() {
        return getText() == null ? "" : getText().toString();
    }

    public void setOTP(String otp) {
        setText(otp);
    }

    public void showError() {
        setTextColor(ERROR_TEXT);
        setBackgroundColor(ERROR_BACKGROUND);
    }

    public void showSuccess() {
        setTextColor(SUCCESS_TEXT);
        setBackgroundColor(SUCCESS_BACKGROUND);
    }

    public void resetState() {
        setTextColor(defaultTextColors);
        setBackground(defaultBackground);
    }
}
