/*
 * Shows, as soon as its view is created, a non-cancellable dialog where the user picks check-in or
 * check-out before a QR code screen opens. The two radio listeners keep the choices mutually
 * exclusive and store the matching boolean under the "isCheckedIn" preference key, which the
 * barcode screen loaded through MainActivity can then read. The close icon leaves the dialog for
 * the user details screen. The generate button refuses to continue when the device reports
 * developer options on, or when nothing is selected.
 */
package com.welravia.hrmanagementapp.dashboard.ui.qrcheck;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welravia.hrmanagementapp.MainActivity;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.dashboard.ui.userdetails.UserDetailFragment;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;

public class QRFragment extends Fragment {


    QRFragment qrFragment;

    public static QRFragment newInstance() {

        return new QRFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The dialog is opened here, while the view is first created, so it appears over the QR
        // layout straight away; each recreation of the view opens it again.
        View view = inflater.inflate(R.layout.fragment_q_r, container, false);
        showBarcodeTypeDialog();
        return view;
    }

    public void showBarcodeTypeDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.layout_choose_barcode_type, null);
        dialogBuilder.setView(view);

        RadioButton rbCheckIn = view.findViewById(R.id.rbCheckIn);
        RadioButton rbCheckOut = view.findViewById(R.id.rbCheckout);

        Button btnGenerateQr = view.findViewById(R.id.btnGenerateQR);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        final AlertDialog dialog = dialogBuilder.create();
        // Back presses and outside taps cannot dismiss it, so the only ways out are the close icon
        // or a successful generate.
        dialog.setCancelable(false);

        // Checking in stores false and checking out stores true; the button being unchecked gets
        // isChecked false and writes nothing, so the flag matches the last button checked.
        rbCheckIn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SharedPreferenceHandler.getInstance().save("isCheckedIn", false);
                    // Clearing the other button by hand keeps at most one choice checked, whatever
                    // grouping the layout has.
                    rbCheckOut.setChecked(false);
                }
            }
        });

        rbCheckOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SharedPreferenceHandler.getInstance().save("isCheckedIn", true);
                    rbCheckIn.setChecked(false);
                }
            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();


                    if (getActivity() != null) {
                        // Uses the activity's manager so the details fragment goes into the
                        // nav_host_fragment container; add, not replace, leaves this fragment
                        // attached beneath it.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        if (qrFragment != null) {
                            transaction.hide(qrFragment);
                        }
                        transaction.add(R.id.nav_host_fragment, UserDetailFragment.newInstance());
                        transaction.commit();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }


            }
        });

        btnGenerateQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The developer-settings flag is read with a default of 0, so a device without the
                // setting counts as off. A value of 1 shows a long failure alert and keeps the
                // dialog open, 0 goes on, and any other value does nothing.
                int isDevelopmentModeEnabled = Settings.Secure.getInt(
                        getContext().getContentResolver(),
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);

                if (isDevelopmentModeEnabled == 1) {
                    CustomAlert customAlert = new CustomAlert(getContext());
                    customAlert.showFailedAlertLong("Error", "\n" +getString(R.string.error_developer_mode), null);

                } else if (isDevelopmentModeEnabled == 0) {
                    // With neither button checked a toast asks for a type and the dialog stays;
                    // otherwise the dialog closes first and the host activity, which must be a
                    // MainActivity for the cast, loads the barcode fragment.
                    if (rbCheckIn.isChecked() || rbCheckOut.isChecked()) {
                        dialog.dismiss();
                        ((MainActivity) getActivity()).loadBarCodeFragment();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.select_type), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        dialog.show();
    }
}
