/*
 * Exposes the ten required child views of the home layout through final typed fields: an
 * AutoCompleteTextView, a TextInputLayout, two ImageViews and six custom text views. inflate
 * creates R.layout.fragment_home and passes its root to bind, and bind can also be used on a view
 * inflated elsewhere. bind resolves each id in a fixed order and builds the instance only when all
 * ten are present; the first missing one throws a NullPointerException naming it. The root must be
 * a FrameLayout, and getRoot hands it back with that type.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.RegularTextView;
import com.welravia.hrmanagementapp.custom_view.SemiBoldTextView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextInputLayout tilDropDown;

  @NonNull
  public final SemiBoldTextView tvCheckInStatus;

  @NonNull
  public final SemiBoldTextView tvCheckInTime;

  @NonNull
  public final SemiBoldTextView tvCheckOutTime;

  @NonNull
  public final RegularTextView tvCurrentDate;

  @NonNull
  public final SemiBoldTextView tvCurrentTime;

  @NonNull
  public final SemiBoldTextView tvWorkingHour;

  /**
   * All parameters are required, and five share the SemiBoldTextView type, so the call in bind
   * must keep this order or labels end up swapped silently.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView filledExposedDropdown, @NonNull ImageView ivBarcode,
      @NonNull ImageView ivCheck, @NonNull TextInputLayout tilDropDown,
      @NonNull SemiBoldTextView tvCheckInStatus, @NonNull SemiBoldTextView tvCheckInTime,
      @NonNull SemiBoldTextView tvCheckOutTime, @NonNull RegularTextView tvCurrentDate,
      @NonNull SemiBoldTextView tvCurrentTime, @NonNull SemiBoldTextView tvWorkingHour) {
    this.rootView = rootView;
    this.filledExposedDropdown = filledExposedDropdown;
    this.ivBarcode = ivBarcode;
    this.ivCheck = ivCheck;
    this.tilDropDown = tilDropDown;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCheckOutTime = tvCheckOutTime;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentTime = tvCurrentTime;
    this.tvWorkingHour = tvWorkingHour;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; false keeps the inflater from attaching, so
    // the result is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.filled_exposed_dropdown;
      // The found view is cast to AutoCompleteTextView on assignment; a view of another class
      // under this id throws ClassCastException rather than being reported as missing.
      AutoCompleteTextView filledExposedDropdown = ViewBindings.findChildViewById(rootView, id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tilDropDown;
      TextInputLayout tilDropDown = ViewBindings.findChildViewById(rootView, id);
      if (tilDropDown == null) {
        break missingId;
      }

      id = R.id.tv_check_in_status;
      SemiBoldTextView tvCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInStatus == null) {
        break missingId;
      }

      id = R.id.tv_check_in_time;
      SemiBoldTextView tvCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tv_check_out_time;
      SemiBoldTextView tvCheckOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutTime == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      // Typed RegularTextView, unlike the five SemiBoldTextView labels, so the view under
      // tv_current_date must be a RegularTextView or a subclass of it.
      RegularTextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      SemiBoldTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_working_hour;
      SemiBoldTextView tvWorkingHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingHour == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; it runs only after all ten children were found, so a
      // wrong root type surfaces as ClassCastException, not a missing-view error.
      return new FragmentHomeBinding((FrameLayout) rootView, filledExposedDropdown, ivBarcode,
          ivCheck, tilDropDown, tvCheckInStatus, tvCheckInTime, tvCheckOutTime, tvCurrentDate,
          tvCurrentTime, tvWorkingHour);
    }
    // Only the first missing id in lookup order is named, e.g.
    // "com.welravia.hrmanagementapp:id/filled_exposed_dropdown".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
