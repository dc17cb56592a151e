/*
 * Builds the check screen and keeps its QR code current. onCreateView fills the labels and asks
 * for a hash at once; each reply, like each tap on tv_btn_check, passes through getHashToken,
 * which draws the hash with getQrBitmap into img_barcode. The binding is the shared state: it is
 * set in onCreateView, cleared in onDestroyView and tested by the callbacks before any view is
 * touched, so a reply that arrives after the view is gone changes nothing.
 */
package com.welravia.hrmanagementapp.dashboard.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.databinding.BarCodeFragmentBinding;
import com.welravia.hrmanagementapp.model.HashTokenResponse;
import com.welravia.hrmanagementapp.utils.DateTimeUtils;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.webservice.ResponseHandler;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

/**
 * QR screen for checking in or out: shows the type chosen in the chooser dialog ("isCheckedIn",
 * true = check-out), the current date and time, and the server's hash drawn as a QR code.
 * tv_btn_check asks the server for a fresh hash.
 */
public class BarCodeFragment extends Fragment {

    private BarCodeFragmentBinding binding;
    /**
     * Created in onCreateView with the fragment's context, so getHashToken can only run once the
     * view has been created.
     */
    WebServiceCall webServiceCall;

    public static BarCodeFragment newInstance() {
        return new BarCodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BarCodeFragmentBinding.inflate(inflater, container, false);
        webServiceCall = new WebServiceCall(getContext());

        // A null value is treated like false, giving the check_in label.
        Boolean isCheckedIn = SharedPreferenceHandler.getInstance().get("isCheckedIn");
        binding.tvCheckInStatus.setText(getString(isCheckedIn != null && isCheckedIn ? R.string.check_out : R.string.check_in));
        binding.tvCurrentDate.setText(DateTimeUtils.getCurrentDateInDDDMMMDD());
        binding.tvCurrentTime.setText(DateTimeUtils.getCurrentTimeHHmm());
        binding.tvBtnCheck.setOnClickListener(v -> getHashToken());
        // Requested at creation so the code appears without a tap; until the reply comes,
        // img_barcode shows whatever the layout sets.
        getHashToken();
        return binding.getRoot();
    }

    private void getHashToken() {
        webServiceCall.getHashToken(new ResponseHandler<HashTokenResponse>() {
            @Override
            public void onResponse(HashTokenResponse response) {
                if (binding == null)
                    return;
                // A null response and a response without hashtimestamp both end in the internet
                // alert rather than an empty code.
                if (response != null && response.getHashtimestamp() != null) {
                    binding.imgBarcode.setImageBitmap(getQrBitmap(response.getHashtimestamp(), 512));
                    // Date and time are refreshed along with the code, so the time shown matches
                    // the moment the hash arrived.
                    binding.tvCurrentDate.setText(DateTimeUtils.getCurrentDateInDDDMMMDD());
                    binding.tvCurrentTime.setText(DateTimeUtils.getCurrentTimeHHmm());
                } else {
                    new CustomAlert(getContext()).showFailedAlertLong("Error", "\n" + getString(R.string.on_internet_for_attendence), null);
                }
            }

            @Override
            public void onError(String message) {
                if (binding != null)
                    new CustomAlert(getContext()).showFailedAlertLong("Error", "\n" + message, null);
            }
        });
    }

    /**
     * Black modules on white, one pixel per module scaled up by ZXing to size x size. Returns null
     * when the text cannot be encoded.
     */
    private static Bitmap getQrBitmap(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // Dimensions are read back from the matrix instead of reusing size, so the bitmap
            // always matches what ZXing returned.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: with width 512, module (x 3, y 2) lands at 2 * 512 + 3 =
                    // 1027.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because the rows in pixels are packed with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the views and is what the network callbacks test before
        // updating the screen.
        binding = null;
    }
}
