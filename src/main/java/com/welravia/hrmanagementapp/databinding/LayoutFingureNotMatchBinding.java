/*
 * Binds the layout_fingure_not_match layout, a FrameLayout root with a next button, an image and a
 * PinView, to typed fields. Both inflate overloads hand the inflated root to bind. bind looks up
 * btn_next, iv_fingerprint_not_match and pinView_fingerprint_not_match in that order and throws on
 * the first absent one, so the three public views are non-null on any instance.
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

import com.chaos.view.PinView;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.SemiBoldTextView;

/**
 * getRoot here returns a FrameLayout, and bind casts the root to that type.
 */
public final class LayoutFingureNotMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SemiBoldTextView btnNext;

  @NonNull
  public final ImageView ivFingerprintNotMatch;

  @NonNull
  public final PinView pinViewFingerprintNotMatch;

  private LayoutFingureNotMatchBinding(@NonNull FrameLayout rootView,
      @NonNull SemiBoldTextView btnNext, @NonNull ImageView ivFingerprintNotMatch,
      @NonNull PinView pinViewFingerprintNotMatch) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivFingerprintNotMatch = ivFingerprintNotMatch;
    this.pinViewFingerprintNotMatch = pinViewFingerprintNotMatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFingureNotMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFingureNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent shape the layout params and leaves
    // attachment to the check below. If attachToParent is true and parent is null, the call fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_fingure_not_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFingureNotMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      SemiBoldTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint_not_match;
      ImageView ivFingerprintNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprintNotMatch == null) {
        break missingId;
      }

      // The mixed-case id is reported by getResourceName exactly as the resource declares it if
      // this view is missing.
      id = R.id.pinView_fingerprint_not_match;
      PinView pinViewFingerprintNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (pinViewFingerprintNotMatch == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, even after
      // every child was found.
      return new LayoutFingureNotMatchBinding((FrameLayout) rootView, btnNext,
          ivFingerprintNotMatch, pinViewFingerprintNotMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
