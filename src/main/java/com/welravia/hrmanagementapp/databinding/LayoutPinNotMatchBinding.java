/*
 * Binds the layout_pin_not_match layout, a FrameLayout root with a next button and an OTP entry
 * view, to typed fields. inflate passes the inflated root to bind, which looks up btn_next and
 * then pinView_wrong. bind throws with the first id that is absent, so both public views are
 * non-null on any instance.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.SemiBoldTextView;

import in.aabhasjindal.otptextview.OtpTextView;

public final class LayoutPinNotMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SemiBoldTextView btnNext;

  /**
   * Declared as OtpTextView, so bind casts the view found under pinView_wrong to that type; a view
   * of another type there throws ClassCastException.
   */
  @NonNull
  public final OtpTextView pinViewWrong;

  private LayoutPinNotMatchBinding(@NonNull FrameLayout rootView, @NonNull SemiBoldTextView btnNext,
      @NonNull OtpTextView pinViewWrong) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.pinViewWrong = pinViewWrong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinNotMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; addView below attaches it only on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_pin_not_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinNotMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      SemiBoldTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Checked only after btn_next was found, so when both views are missing the message names
      // btn_next.
      id = R.id.pinView_wrong;
      OtpTextView pinViewWrong = ViewBindings.findChildViewById(rootView, id);
      if (pinViewWrong == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutPinNotMatchBinding((FrameLayout) rootView, btnNext, pinViewWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
