/*
 * Builds its view fresh in each onCreateDialog call and reports the chosen month through a single
 * OnDateSetListener. Callers must set the listener before the user confirms; otherwise the choice
 * is dropped.
 */
package com.welravia.hrmanagementapp.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.databinding.MonthYearPickerDialogBinding;

import java.util.Calendar;

/**
 * Month and year pickers (month_year_picker_dialog), starting at today; years run from ten back
 * to the current one. On confirm the listener gets the chosen year and month (1-12) and day 1;
 * the DatePicker argument is null.
 */
public class MonthYearPickerDialog extends DialogFragment {

    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MonthYearPickerDialogBinding binding = MonthYearPickerDialogBinding.inflate(requireActivity().getLayoutInflater());
        Calendar cal = Calendar.getInstance();

        binding.pickerMonth.setMinValue(1);
        binding.pickerMonth.setMaxValue(12);
        // Calendar months run 0-11 while the picker runs 1-12, hence the +1; in March MONTH is 2,
        // so the picker starts at 3.
        binding.pickerMonth.setValue(cal.get(Calendar.MONTH) + 1);

        int year = cal.get(Calendar.YEAR);
        // The range always holds eleven years, ending at the current one, which is also the start
        // value.
        binding.pickerYear.setMinValue(year - 10);
        binding.pickerYear.setMaxValue(year);
        binding.pickerYear.setValue(year);

        return new AlertDialog.Builder(requireActivity())
                .setView(binding.getRoot())
                .setPositiveButton(R.string.confirm, (dialog, id) -> {
                    // With no listener, confirm only closes the dialog; the AlertDialog button
                    // dismisses the dialog on its own after this runs.
                    if (listener != null)
                        listener.onDateSet(null, binding.pickerYear.getValue(), binding.pickerMonth.getValue(), 1);
                })
                .setNegativeButton(R.string.cancelar, (dialog, id) -> dismiss())
                .create();
    }
}
