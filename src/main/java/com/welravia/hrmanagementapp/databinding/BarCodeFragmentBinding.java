/*
 * Binds the bar_code_fragment layout, whose FrameLayout root holds: an ImageView img_barcode, an
 * AppCompatButton tv_btn_check, SemiBoldTextViews for check-in status and current time, and a
 * RegularTextView for the current date. Both inflate overloads end in bind. bind looks up the five
 * children in field order and constructs the binding only when all are present; otherwise it
 * throws with the name of the first one missing.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.RegularTextView;
import com.welravia.hrmanagementapp.custom_view.SemiBoldTextView;

public final class BarCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBarcode;

  /**
   * Despite the tv_ prefix this field is an AppCompatButton, and bind casts the view found for
   * tv_btn_check to that type.
   */
  @NonNull
  public final AppCompatButton tvBtnCheck;

  @NonNull
  public final SemiBoldTextView tvCheckInStatus;

  @NonNull
  public final RegularTextView tvCurrentDate;

  @NonNull
  public final SemiBoldTextView tvCurrentTime;

  private BarCodeFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBarcode,
      @NonNull AppCompatButton tvBtnCheck, @NonNull SemiBoldTextView tvCheckInStatus,
      @NonNull RegularTextView tvCurrentDate, @NonNull SemiBoldTextView tvCurrentTime) {
    this.rootView = rootView;
    this.imgBarcode = imgBarcode;
    this.tvBtnCheck = tvBtnCheck;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentTime = tvCurrentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached whatever attachToParent says. A non-null parent passed with
    // false only supplies layout parameters, and the caller adds the root later.
    View root = inflater.inflate(R.layout.bar_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarCodeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a failure leaves id on that view. For example,
    // if img_barcode and tv_btn_check are found but tv_check_in_status is not, tv_current_date and
    // tv_current_time are never looked up.
    missingId: {
      id = R.id.img_barcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.tv_btn_check;
      AppCompatButton tvBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_in_status;
      SemiBoldTextView tvCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      RegularTextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      SemiBoldTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      return new BarCodeFragmentBinding((FrameLayout) rootView, imgBarcode, tvBtnCheck,
          tvCheckInStatus, tvCurrentDate, tvCurrentTime);
    }
    // getResourceName converts the stored id into a full resource name, so the message names the
    // exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
