/*
 * Binds the layout_choose_barcode_type layout, a FrameLayout root with a Button, an ImageView, a
 * RadioGroup and two RadioButtons, to typed fields. Both inflate overloads inflate that layout and
 * pass its root to bind, which resolves the five children by id and throws on the first one
 * missing.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;

public final class LayoutChooseBarcodeTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGenerateQR;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbCheckIn and rbCheckout are exposed as separate fields alongside radioGroup, so callers can
   * read or set each button directly without going through the group.
   */
  @NonNull
  public final RadioButton rbCheckIn;

  @NonNull
  public final RadioButton rbCheckout;

  private LayoutChooseBarcodeTypeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnGenerateQR, @NonNull ImageView ivClose, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbCheckIn, @NonNull RadioButton rbCheckout) {
    this.rootView = rootView;
    this.btnGenerateQR = btnGenerateQR;
    this.ivClose = ivClose;
    this.radioGroup = radioGroup;
    this.rbCheckIn = rbCheckIn;
    this.rbCheckout = rbCheckout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_choose_barcode_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseBarcodeTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btnGenerateQR;
      Button btnGenerateQR = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateQR == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // Found by its own id, independently of the buttons looked up next; each of the three must
      // exist.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbCheckIn;
      RadioButton rbCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckIn == null) {
        break missingId;
      }

      id = R.id.rbCheckout;
      RadioButton rbCheckout = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckout == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; the root must be a FrameLayout or the
      // cast throws ClassCastException.
      return new LayoutChooseBarcodeTypeBinding((FrameLayout) rootView, btnGenerateQR, ivClose,
          radioGroup, rbCheckIn, rbCheckout);
    }
    // Gives the full resource name, e.g. "com.welravia.hrmanagementapp:id/rbCheckout".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; for example, a layout lacking both iv_close and
    // rbCheckIn names only iv_close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
