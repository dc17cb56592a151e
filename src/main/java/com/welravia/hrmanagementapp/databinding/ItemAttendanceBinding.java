/*
 * Binds R.layout.item_attendance, holding four SemiBoldTextView children and one MediumTextView
 * under a LinearLayout root. Callers inflate the layout through either overload or pass an
 * existing tree to bind. bind searches for each id in order and builds the instance only after all
 * five are found; the first missing one ends the search with a NullPointerException that carries
 * its resource name.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.MediumTextView;
import com.welravia.hrmanagementapp.custom_view.SemiBoldTextView;

public final class ItemAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SemiBoldTextView tvCheckInTime;

  @NonNull
  public final SemiBoldTextView tvCheckOutTime;

  @NonNull
  public final SemiBoldTextView tvDate;

  @NonNull
  public final MediumTextView tvDayName;

  @NonNull
  public final SemiBoldTextView tvWorkingHour;

  /**
   * Private, so every instance comes from bind and holds five non-null children.
   */
  private ItemAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull SemiBoldTextView tvCheckInTime, @NonNull SemiBoldTextView tvCheckOutTime,
      @NonNull SemiBoldTextView tvDate, @NonNull MediumTextView tvDayName,
      @NonNull SemiBoldTextView tvWorkingHour) {
    this.rootView = rootView;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCheckOutTime = tvCheckOutTime;
    this.tvDate = tvDate;
    this.tvDayName = tvDayName;
    this.tvWorkingHour = tvWorkingHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent, so the root gets no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches the view when
    // attachToParent is true, and it throws when parent is null.
    View root = inflater.inflate(R.layout.item_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break the exception can name the failed view.
    int id;
    // Ids are searched from tv_check_in_time to tv_working_hour. For example, if only tv_day_name
    // is absent, the first three lookups pass and the fourth breaks out.
    missingId: {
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

      id = R.id.tv_date;
      SemiBoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_name;
      // Declared as MediumTextView, unlike the SemiBoldTextView children, so a view of a different
      // type under this id also counts as missing.
      MediumTextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tv_working_hour;
      SemiBoldTextView tvWorkingHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingHour == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout passes all the lookups and then fails this cast
      // with a ClassCastException.
      return new ItemAttendanceBinding((LinearLayout) rootView, tvCheckInTime, tvCheckOutTime,
          tvDate, tvDayName, tvWorkingHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
