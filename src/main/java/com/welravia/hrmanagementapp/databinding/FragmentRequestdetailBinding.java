/*
 * Binds the fragment_requestdetail layout to final, typed references: its root RelativeLayout and
 * thirteen child views, so callers reach them without their own ID lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves every child by resource ID in a fixed
 * order, then passes them all to the private constructor. A binding exists only when each listed
 * child was found and had the expected class. The first absent ID ends binding with a
 * NullPointerException naming that resource, and the references never change after construction.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.MediumTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRequestdetailBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. getRoot exposes it, and bind supplies it by casting
   * the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final CircleImageView imgEmployeeProfile;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final RecyclerView rcvRequestDetail;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEmployeePosition;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final MediumTextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null;
   * the constructor only stores them.
   */
  private FragmentRequestdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBack, @NonNull CircleImageView imgEmployeeProfile,
      @NonNull ImageView imgIcon, @NonNull RecyclerView rcvHistory,
      @NonNull RecyclerView rcvRequestDetail, @NonNull TextView tvAmount,
      @NonNull TextView tvComments, @NonNull TextView tvDateStart, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvEmployeePosition, @NonNull TextView tvEndDate,
      @NonNull MediumTextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imgEmployeeProfile = imgEmployeeProfile;
    this.imgIcon = imgIcon;
    this.rcvHistory = rcvHistory;
    this.rcvRequestDetail = rcvRequestDetail;
    this.tvAmount = tvAmount;
    this.tvComments = tvComments;
    this.tvDateStart = tvDateStart;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEmployeePosition = tvEmployeePosition;
    this.tvEndDate = tvEndDate;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container, and the
   * view stays detached for the caller to place.
   */
  @NonNull
  public static FragmentRequestdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it. The false
    // keeps it detached, so only the flag below decides attachment.
    View root = inflater.inflate(R.layout.fragment_requestdetail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestdetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Labeled block: each missing view breaks out to the shared error path below, carrying the
    // last ID stored in id. Only a pass where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.imageBack;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but another class throws ClassCastException instead of reaching the null
      // check.
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.img_employeeProfile;
      CircleImageView imgEmployeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgEmployeeProfile == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rcvHistory;
      RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
        break missingId;
      }

      id = R.id.rcvRequestDetail;
      RecyclerView rcvRequestDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvRequestDetail == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_employee_position;
      TextView tvEmployeePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeePosition == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      MediumTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casts the given root to RelativeLayout. A tree whose root is another class fails here,
      // even after all lookups succeeded.
      return new FragmentRequestdetailBinding((RelativeLayout) rootView, imageBack,
          imgEmployeeProfile, imgIcon, rcvHistory, rcvRequestDetail, tvAmount, tvComments,
          tvDateStart, tvEmployeeName, tvEmployeePosition, tvEndDate, tvStatus, tvType);
    }
    // Lookups run in declaration order, so only the first absent ID is reported. If tvComments and
    // tvType are both missing, id still holds R.id.tvComments at the break, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
