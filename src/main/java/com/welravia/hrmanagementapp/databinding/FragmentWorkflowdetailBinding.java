/*
 * Wraps the view tree inflated from R.layout.fragment_workflowdetail and holds typed references to
 * thirteen of its child views, plus the RelativeLayout root. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing tree to bind. Both paths end in
 * bind, which looks up every child by id in a fixed order and builds the instance only when all of
 * them are found. The private constructor means every instance comes from bind, so no held
 * reference is null.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentWorkflowdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final CircleImageView imgEmployeeProfile;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final MediumTextView mtextViewStatusA;

  @NonNull
  public final MediumTextView mtextViewStatusR;

  @NonNull
  public final RecyclerView rcvDocs;

  @NonNull
  public final RecyclerView rcvHistorial;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewType;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEmployeePosition;

  /**
   * Private so that instances can only be built by bind after every lookup has succeeded; it just
   * stores the references it is given.
   */
  private FragmentWorkflowdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etComment, @NonNull ImageView imageBack,
      @NonNull CircleImageView imgEmployeeProfile, @NonNull ImageView imgIcon,
      @NonNull MediumTextView mtextViewStatusA, @NonNull MediumTextView mtextViewStatusR,
      @NonNull RecyclerView rcvDocs, @NonNull RecyclerView rcvHistorial,
      @NonNull TextView textViewAmount, @NonNull TextView textViewDate,
      @NonNull TextView textViewType, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvEmployeePosition) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.imageBack = imageBack;
    this.imgEmployeeProfile = imgEmployeeProfile;
    this.imgIcon = imgIcon;
    this.mtextViewStatusA = mtextViewStatusA;
    this.mtextViewStatusR = mtextViewStatusR;
    this.rcvDocs = rcvDocs;
    this.rcvHistorial = rcvHistorial;
    this.textViewAmount = textViewAmount;
    this.textViewDate = textViewDate;
    this.textViewType = textViewType;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEmployeePosition = tvEmployeePosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkflowdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkflowdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater; the parent is still used to build layout params, and
    // attaching is done by the explicit addView below. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_workflowdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkflowdetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup leaves this labeled block and goes to the throw after it. Only a run in
    // which all thirteen lookups succeed reaches the return inside.
    missingId: {
      id = R.id.et_comment;
      // findChildViewById searches below rootView, not rootView itself. A null result means the id
      // is absent from this tree, or the view found is not of the declared type.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imageBack;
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

      id = R.id.mtextView_statusA;
      MediumTextView mtextViewStatusA = ViewBindings.findChildViewById(rootView, id);
      if (mtextViewStatusA == null) {
        break missingId;
      }

      id = R.id.mtextView_statusR;
      MediumTextView mtextViewStatusR = ViewBindings.findChildViewById(rootView, id);
      if (mtextViewStatusR == null) {
        break missingId;
      }

      id = R.id.rcvDocs;
      RecyclerView rcvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rcvDocs == null) {
        break missingId;
      }

      id = R.id.rcvHistorial;
      RecyclerView rcvHistorial = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistorial == null) {
        break missingId;
      }

      id = R.id.textView_amount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textView_Date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_type;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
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

      // The cast runs only after every lookup has passed, so a root that is not a RelativeLayout
      // fails here with a ClassCastException rather than with the missing-id message.
      return new FragmentWorkflowdetailBinding((RelativeLayout) rootView, etComment, imageBack,
          imgEmployeeProfile, imgIcon, mtextViewStatusA, mtextViewStatusR, rcvDocs, rcvHistorial,
          textViewAmount, textViewDate, textViewType, tvEmployeeName, tvEmployeePosition);
    }
    // Only the first missing id in lookup order is reported. For example, if both et_comment and
    // imageBack are absent, the message names et_comment, because its break comes first.
    // getResourceName gives the full name, of the form package:id/et_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
