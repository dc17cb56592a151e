package com.welravia.hrmanagementapp.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welravia.hrmanagementapp.MainActivity;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.databinding.LayoutConfigurationThreeBinding;
import com.welravia.hrmanagementapp.model.AuthenticationModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;

/**
 * Fingerprint setup. A fingerprint recognised by the device sensor (iv_capture_print) marks the
 * stored AuthenticationModel as biometric, and LoginActivity then offers it. Skipping leaves it as
 * it is. Either way the set-up ends in MainActivity. Also reached from "change fingerprint".
 */
public class ConfigurationActivityThree extends AppCompatActivity implements View.OnClickListener {

    private LayoutConfigurationThreeBinding binding;
    CustomAlert customAlert;
    private CancellationSignal cancellationSignal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutConfigurationThreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(Color.WHITE);
        customAlert = new CustomAlert(this);

        binding.ivCapturePrint.setOnClickListener(this);
        binding.tvBtnSkip.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvBtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_capture_print) {
            captureFingerprint();
        } else if (v.getId() == R.id.tv_btn_skip) {
            openMain();
        } else {
            // iv_back and tv_btn_back
            finish();
        }
    }

    private void captureFingerprint() {
        if (cancellationSignal != null)
            cancellationSignal.cancel();
        cancellationSignal = listenForFingerprint(this, customAlert, () -> {
            AuthenticationModel authenticationModel = SharedPreferenceHandler.getInstance().getAuthenticationData();
            if (authenticationModel == null)
                authenticationModel = new AuthenticationModel();
            authenticationModel.setBiometricSetup(true);
            SharedPreferenceHandler.getInstance().saveAuthentication(authenticationModel);
            openMain();
        });
    }

    /**
     * Listens to the device sensor once and runs onRecognised for a recognised finger; another
     * finger gets an alert. A device without a sensor or without an enrolled finger gets an alert
     * instead, and null is returned. Cancel the returned signal to stop listening.
     */
    static CancellationSignal listenForFingerprint(Context context, CustomAlert customAlert, Runnable onRecognised) {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints()) {
            customAlert.showFailedAlertLong("Error", context.getString(R.string.fingerprint_not_available), null);
            return null;
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                onRecognised.run();
            }

            @Override
            public void onAuthenticationFailed() {
                customAlert.showFailedAlert("Error", context.getString(R.string.fingerprint_not_match), null);
            }
        }, null);
        return cancellationSignal;
    }

    /**
     * Starts MainActivity as the only screen of the task, so back does not return to the set-up.
     */
    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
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
