/*
 * Holds two setup flags and a PIN for Gson to map to and from JSON under the keys named in each
 * @SerializedName; accessors only read or assign, with no checks.
 */
package com.welravia.hrmanagementapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationModel {


    /**
     * Primitive booleans start as false, so JSON that lacks either flag reads as not set up.
     */
    @SerializedName("isBiometricSetup")
    @Expose
    private boolean isBiometricSetup;

    @SerializedName("isPinSetup")
    @Expose
    private boolean isPinSetup;

    @SerializedName("pin")
    @Expose
    private String pin;

    public boolean isBiometricSetup() {
        return isBiometricSetup;
    }

    public void setBiometricSetup(boolean biometricSetup) {
        isBiometricSetup = biometricSetup;
    }

    public boolean isPinSetup() {
        return isPinSetup;
    }

    public void setPinSetup(boolean pinSetup) {
        isPinSetup = pinSetup;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
