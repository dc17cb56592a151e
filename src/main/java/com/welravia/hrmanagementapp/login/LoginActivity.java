package com.welravia.hrmanagementapp.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welravia.hrmanagementapp.MainActivity;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.databinding.ActivityLoginBinding;
import com.welravia.hrmanagementapp.databinding.LayoutPinNotMatchBinding;
import com.welravia.hrmanagementapp.model.AuthenticationModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;

import in.aabhasjindal.otptextview.OTPListener;

/**
 * PIN login. A complete pinView equal to the stored PIN opens MainActivity; another PIN swaps
 * fl_login for the not-match view (layout_pin_not_match in fl_pin_not_match), where pinView_wrong
 * tries again and btn_next goes back. iv_fingerprint shows only when a fingerprint was registered.
 * Without a stored authentication the token screen opens instead.
 */
public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;
    private LayoutPinNotMatchBinding pinNotMatchBinding;
    private AuthenticationModel authenticationModel;
    CustomAlert customAlert;
    private CancellationSignal cancellationSignal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticationModel = SharedPreferenceHandler.getInstance().getAuthenticationData();
        if (authenticationModel == null) {
            startActivity(new Intent(this, ConfigurationActivityOne.class));
            finish();
            return;
        }

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(Color.WHITE);
        customAlert = new CustomAlert(this);
        pinNotMatchBinding = LayoutPinNotMatchBinding.inflate(getLayoutInflater(), binding.flPinNotMatch, true);
        binding.flPinNotMatch.setVisibility(View.GONE);

        binding.pinView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
            }

            @Override
            public void onOTPComplete(String otp) {
                if (!checkPin(otp)) {
                    binding.flLogin.setVisibility(View.GONE);
                    binding.flPinNotMatch.setVisibility(View.VISIBLE);
                }
            }
        });

        pinNotMatchBinding.pinViewWrong.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
                pinNotMatchBinding.pinViewWrong.resetState();
            }

            @Override
            public void onOTPComplete(String otp) {
                if (!checkPin(otp))
                    pinNotMatchBinding.pinViewWrong.showError();
            }
        });

        // Back to the PIN screen, both fields emptied for a new try.
        pinNotMatchBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pinView.setOTP("");
                pinNotMatchBinding.pinViewWrong.setOTP("");
                binding.flPinNotMatch.setVisibility(View.GONE);
                binding.flLogin.setVisibility(View.VISIBLE);
            }
        });

        binding.ivFingerprint.setVisibility(authenticationModel.isBiometricSetup() ? View.VISIBLE : View.GONE);
        binding.ivFingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureFingerprint();
            }
        });
    }

    /**
     * Opens MainActivity when the PIN is the stored one.
     */
    private boolean checkPin(String otp) {
        if (!otp.equals(authenticationModel.getPin()))
            return false;
        openMain();
        return true;
    }

    /**
     * A finger the device does not recognise leaves the PIN entry as it is, with an alert.
     */
    private void captureFingerprint() {
        if (cancellationSignal != null)
            cancellationSignal.cancel();
        cancellationSignal = ConfigurationActivityThree.listenForFingerprint(this, customAlert, this::openMain);
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The sensor is only listened to while this screen is in front.
        if (cancellationSignal != null)
            cancellationSignal.cancel();
    }
}
