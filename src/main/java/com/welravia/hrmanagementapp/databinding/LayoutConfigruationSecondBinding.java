/*
 * Binds the layout_configruation_second layout, a LinearLayout holding a next button, a back
 * image, an OTP entry view and two text views, to typed fields. Both inflate overloads lead into
 * bind, and bind also accepts a root that was inflated elsewhere. bind resolves every child by id
 * before it constructs anything, so each public field is non-null on any instance that exists.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.SemiBoldTextView;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Only bind can create instances, because the constructor is private. All fields are final, so the
 * view references never change after binding.
 */
public final class LayoutConfigruationSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SemiBoldTextView btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final SemiBoldTextView tvBtnBack;

  @NonNull
  public final SemiBoldTextView tvTile;

  private LayoutConfigruationSecondBinding(@NonNull LinearLayout rootView,
      @NonNull SemiBoldTextView btnNext, @NonNull ImageView ivBack,
      @NonNull OtpTextView otpView, @NonNull SemiBoldTextView tvBtnBack,
      @NonNull SemiBoldTextView tvTile) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.otpView = otpView;
    this.tvBtnBack = tvBtnBack;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfigruationSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfigruationSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Adding happens in the step below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_configruation_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfigruationSecondBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      // Views are checked in field order and the first null ends the search. If both iv_back and
      // tv_tile are absent, for example, the message names only iv_back.
      SemiBoldTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      SemiBoldTextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      SemiBoldTextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutConfigruationSecondBinding((LinearLayout) rootView, btnNext, ivBack,
          otpView, tvBtnBack, tvTile);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
