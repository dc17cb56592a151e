package com.welravia.hrmanagementapp.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.welravia.hrmanagementapp.databinding.LayoutFailedBinding;
import com.welravia.hrmanagementapp.databinding.LayoutSuccessBinding;

/**
 * Messages on layout_failed and layout_success: the title in tv_title, the message in tv_msg.
 * The alerts close by themselves ("Long" stays longer); the success dialog stays until the user
 * closes it. The listener, when given, is told when the message closes.
 */
public class CustomAlert {

    private static final long SHORT_MS = 2000;
    private static final long LONG_MS = 3500;
    private final Context context;

    public CustomAlert(Context context) {
        this.context = context;
    }

    public void showFailedAlertLong(String title, String message, DialogInterface.OnDismissListener listener) {
        show(failed(title, message), listener, LONG_MS);
    }

    public void showFailedAlert(String title, String message, DialogInterface.OnDismissListener listener) {
        show(failed(title, message), listener, SHORT_MS);
    }

    public void showSuccessAlert(String title, String message, DialogInterface.OnDismissListener listener) {
        show(success(title, message), listener, SHORT_MS);
    }

    public void showSuccessDialog(String title, String message, DialogInterface.OnDismissListener listener) {
        show(success(title, message), listener, 0);
    }

    private View failed(String title, String message) {
        LayoutFailedBinding binding = LayoutFailedBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(title);
        binding.tvMsg.setText(message);
        return binding.getRoot();
    }

    private View success(String title, String message) {
        LayoutSuccessBinding binding = LayoutSuccessBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(title);
        binding.tvMsg.setText(message);
        return binding.getRoot();
    }

    /**
     * A duration of 0 keeps the dialog until the user taps outside it or presses back.
     */
    private void show(View view, DialogInterface.OnDismissListener listener, long durationMs) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(listener);
        dialog.show();
        if (durationMs > 0) {
            // the screen may have closed meanwhile, taking the window with it
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }, durationMs);
        }
    }
}
