package com.welravia.hrmanagementapp.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.databinding.LayoutConfigruationSecondBinding;
import com.welravia.hrmanagementapp.model.AuthenticationModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;

/**
 * Set-PIN screen. The 4 digits typed in otp_view are saved as the PIN of the stored
 * AuthenticationModel, which then counts as set up, and the fingerprint screen opens. Reached
 * after the token check and from "change PIN" in the side menu.
 */
public class ConfigurationActivityTwo extends AppCompatActivity implements View.OnClickListener {

    private LayoutConfigruationSecondBinding binding;
    CustomAlert customAlert;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutConfigruationSecondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(Color.WHITE);
        customAlert = new CustomAlert(this);

        binding.btnNext.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvBtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            String pin = binding.otpView.getOTP();
            if (pin.length() < 4) {
                binding.otpView.showError();
                customAlert.showFailedAlertLong(getString(R.string.error_de_validacion), getString(R.string.pin_incompleto), null);
                return;
            }

            // On "change PIN" a model already exists: its fingerprint setting is kept.
            AuthenticationModel authenticationModel = SharedPreferenceHandler.getInstance().getAuthenticationData();
            if (authenticationModel == null)
                authenticationModel = new AuthenticationModel();
            authenticationModel.setPin(pin);
            authenticationModel.setPinSetup(true);
            SharedPreferenceHandler.getInstance().saveAuthentication(authenticationModel);

            // This screen stays in the back stack, so back from the fingerprint step returns here.
            startActivity(new Intent(this, ConfigurationActivityThree.class));
        } else {
            // iv_back and tv_btn_back
            finish();
        }
    }
}
