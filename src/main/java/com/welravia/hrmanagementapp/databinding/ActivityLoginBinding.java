/*
 * Binds the activity_login layout: a FrameLayout root holding two FrameLayouts, an ImageView with
 * id iv_fingerprint and an OtpTextView with id pinView. Both inflate overloads end in bind. bind
 * resolves each child by id and builds the binding only when every one is found, so all public
 * fields are non-null once construction succeeds.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final FrameLayout flPinNotMatch;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final OtpTextView pinView;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLogin,
      @NonNull FrameLayout flPinNotMatch, @NonNull ImageView ivFingerprint,
      @NonNull OtpTextView pinView) {
    this.rootView = rootView;
    this.flLogin = flLogin;
    this.flPinNotMatch = flPinNotMatch;
    this.ivFingerprint = ivFingerprint;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still holds the id that failed. Lookups run in the order fl_login, fl_pin_not_match,
    // iv_fingerprint, pinView and stop at the first miss.
    missingId: {
      id = R.id.fl_login;
      FrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.fl_pin_not_match;
      FrameLayout flPinNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (flPinNotMatch == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint;
      ImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.pinView;
      // Assigning the result to an OtpTextView local casts it, so a view with this id of another
      // type throws ClassCastException rather than being reported missing.
      OtpTextView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      return new ActivityLoginBinding((FrameLayout) rootView, flLogin, flPinNotMatch, ivFingerprint,
          pinView);
    }
    // Turns the failed id into its resource name. For example, a missing fl_pin_not_match gives a
    // message ending in id/fl_pin_not_match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
