/*
 * Binds the dashboard layout's three required child views, two RecyclerViews and a MediumTextView,
 * to final fields. inflate builds R.layout.fragment_dashboard and passes the root to bind, and
 * bind can also wrap an existing view; it checks rv_attendence, rv_month and tv_year_picker in
 * that order.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.MediumTextView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAttendence;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final MediumTextView tvYearPicker;

  /**
   * Both RecyclerView parameters share a type, so bind must pass them in this order or the two
   * lists are swapped without any error.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAttendence, @NonNull RecyclerView rvMonth,
      @NonNull MediumTextView tvYearPicker) {
    this.rootView = rootView;
    this.rvAttendence = rvAttendence;
    this.rvMonth = rvMonth;
    this.tvYearPicker = tvYearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.rv_attendence;
      RecyclerView rvAttendence = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendence == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year_picker;
      MediumTextView tvYearPicker = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new FragmentDashboardBinding((LinearLayout) rootView, rvAttendence, rvMonth,
          tvYearPicker);
    }
    // For a missing rv_month, for example, this yields "com.welravia.hrmanagementapp:id/rv_month".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
