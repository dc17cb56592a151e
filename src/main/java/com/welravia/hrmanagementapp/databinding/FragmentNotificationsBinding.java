/*
 * Inflates the fragment_notifications layout, whose CoordinatorLayout root holds an app bar with a
 * collapsing toolbar, a circular image, two lists and a set of text fields. Each inflate overload
 * hands the inflated root to bind, which checks thirteen ids one after another and builds the
 * binding only when all of them resolve. A missing view stops the checks at that point and ends in
 * a NullPointerException that names the id. The private constructor stores the views in final
 * fields, so one binding always points at one inflated tree.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.MediumTextView;
import com.welravia.hrmanagementapp.custom_view.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is non-null once construction finishes, so callers can use them without
 * checks.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A CircleImageView from the de.hdodenhof library, so image-loading code must target that type.
   */
  @NonNull
  public final CircleImageView ivEmployeeImage;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapsing;

  /**
   * One of two RecyclerViews in this layout; each needs its own adapter and layout manager before
   * it shows rows.
   */
  @NonNull
  public final RecyclerView rvRestDays;

  @NonNull
  public final MediumTextView tvAssignedSchedule;

  @NonNull
  public final RegularTextView tvEmployeDate;

  @NonNull
  public final RegularTextView tvEmployeeCenter;

  @NonNull
  public final RegularTextView tvEmployeeDepartment;

  @NonNull
  public final RegularTextView tvEmployeeName;

  @NonNull
  public final RegularTextView tvEmployeePosition;

  @NonNull
  public final RegularTextView tvEmployeeZipcode;

  @NonNull
  public final MediumTextView tvType;

  /**
   * Declared as a RecyclerView despite its prefix, so it takes an adapter, not text.
   */
  @NonNull
  public final RecyclerView tvWorkingDays;

  /**
   * Private so that instances exist only after bind has found every view; the argument order must
   * match the call in bind.
   */
  private FragmentNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CircleImageView ivEmployeeImage,
      @NonNull CollapsingToolbarLayout layoutCollapsing, @NonNull RecyclerView rvRestDays,
      @NonNull MediumTextView tvAssignedSchedule, @NonNull RegularTextView tvEmployeDate,
      @NonNull RegularTextView tvEmployeeCenter, @NonNull RegularTextView tvEmployeeDepartment,
      @NonNull RegularTextView tvEmployeeName, @NonNull RegularTextView tvEmployeePosition,
      @NonNull RegularTextView tvEmployeeZipcode, @NonNull MediumTextView tvType,
      @NonNull RecyclerView tvWorkingDays) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivEmployeeImage = ivEmployeeImage;
    this.layoutCollapsing = layoutCollapsing;
    this.rvRestDays = rvRestDays;
    this.tvAssignedSchedule = tvAssignedSchedule;
    this.tvEmployeDate = tvEmployeDate;
    this.tvEmployeeCenter = tvEmployeeCenter;
    this.tvEmployeeDepartment = tvEmployeeDepartment;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEmployeePosition = tvEmployeePosition;
    this.tvEmployeeZipcode = tvEmployeeZipcode;
    this.tvType = tvType;
    this.tvWorkingDays = tvWorkingDays;
  }

  /**
   * Returns the CoordinatorLayout that bind received, the view a fragment would return as its
   * content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, because the inflater would
   * otherwise return the parent instead of the new root; attaching is then done by hand. A true
   * attachToParent needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in a fixed order, so if both appBar and tv_type are absent only appBar is
    // reported; reaching the return means all thirteen lookups found a view.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_employee_image;
      CircleImageView ivEmployeeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeImage == null) {
        break missingId;
      }

      id = R.id.layoutCollapsing;
      CollapsingToolbarLayout layoutCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapsing == null) {
        break missingId;
      }

      id = R.id.rv_rest_days;
      RecyclerView rvRestDays = ViewBindings.findChildViewById(rootView, id);
      if (rvRestDays == null) {
        break missingId;
      }

      id = R.id.tv_assigned_schedule;
      MediumTextView tvAssignedSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedSchedule == null) {
        break missingId;
      }

      id = R.id.tv_employe_date;
      RegularTextView tvEmployeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeDate == null) {
        break missingId;
      }

      id = R.id.tv_employee_center;
      RegularTextView tvEmployeeCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeCenter == null) {
        break missingId;
      }

      id = R.id.tv_employee_department;
      RegularTextView tvEmployeeDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeDepartment == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      RegularTextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_employee_position;
      RegularTextView tvEmployeePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeePosition == null) {
        break missingId;
      }

      id = R.id.tv_employee_zipcode;
      RegularTextView tvEmployeeZipcode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeZipcode == null) {
        break missingId;
      }

      id = R.id.tv_type;
      MediumTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_working_days;
      RecyclerView tvWorkingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingDays == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentNotificationsBinding((CoordinatorLayout) rootView, appBar, ivEmployeeImage,
          layoutCollapsing, rvRestDays, tvAssignedSchedule, tvEmployeDate, tvEmployeeCenter,
          tvEmployeeDepartment, tvEmployeeName, tvEmployeePosition, tvEmployeeZipcode, tvType,
          tvWorkingDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, for example "Missing
    // required view with ID: com.welravia.hrmanagementapp:id/tv_type".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
