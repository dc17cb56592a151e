/*
 * Binds the item_workflow layout, a CardView root with fifteen child views, to typed public
 * fields. The two inflate overloads inflate that layout and pass the root to bind. bind looks up
 * each child by id in a fixed order and stops at the first one missing and throws, or else builds
 * the instance through the private constructor with all fifteen views. Several ids here, such as
 * linearlyt_click, text_endDate and text_startDate, also appear in other bindings of this package.
 * Each bind searches only under the root it is given, so the shared names do not clash.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.MediumTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemWorkflowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout linearlytClick;

  @NonNull
  public final MediumTextView mtvStatus;

  @NonNull
  public final TextView textDocuments;

  @NonNull
  public final TextView textEndDate;

  /**
   * textGeneralStatusR and textGeneralstatusA differ in the case of their ids as well as their
   * suffix. The lookups use text_generalStatusR and text_generalstatusA exactly, so a layout that
   * spells either one differently fails in bind.
   */
  @NonNull
  public final MediumTextView textGeneralStatusR;

  @NonNull
  public final MediumTextView textGeneralstatusA;

  @NonNull
  public final MediumTextView textLabelStatus;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textProfession;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView tvCreationDate;

  @NonNull
  public final TextView tvLabel;

  /**
   * Parameter order matches the call at the end of bind. Because several parameters share a type,
   * swapping two TextView arguments there would compile and bind the wrong views.
   */
  private ItemWorkflowBinding(@NonNull CardView rootView, @NonNull LinearLayout btnLayout,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout linearlytClick,
      @NonNull MediumTextView mtvStatus, @NonNull TextView textDocuments,
      @NonNull TextView textEndDate, @NonNull MediumTextView textGeneralStatusR,
      @NonNull MediumTextView textGeneralstatusA, @NonNull MediumTextView textLabelStatus,
      @NonNull TextView textName, @NonNull TextView textProfession, @NonNull TextView textStartDate,
      @NonNull TextView textType, @NonNull TextView tvCreationDate, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.imgProfile = imgProfile;
    this.linearlytClick = linearlytClick;
    this.mtvStatus = mtvStatus;
    this.textDocuments = textDocuments;
    this.textEndDate = textEndDate;
    this.textGeneralStatusR = textGeneralStatusR;
    this.textGeneralstatusA = textGeneralstatusA;
    this.textLabelStatus = textLabelStatus;
    this.textName = textName;
    this.textProfession = textProfession;
    this.textStartDate = textStartDate;
    this.textType = textType;
    this.tvCreationDate = tvCreationDate;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a parent and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then attaches with addView, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_workflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkflowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // btnLayout is checked first, so when several views are missing the report names the
      // earliest one in this order.
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.img_profile;
      // A view under img_profile that is not a CircleImageView throws ClassCastException at this
      // assignment instead of reaching the missing-id path.
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.linearlyt_click;
      LinearLayout linearlytClick = ViewBindings.findChildViewById(rootView, id);
      if (linearlytClick == null) {
        break missingId;
      }

      id = R.id.mtv_status;
      MediumTextView mtvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mtvStatus == null) {
        break missingId;
      }

      id = R.id.text_documents;
      TextView textDocuments = ViewBindings.findChildViewById(rootView, id);
      if (textDocuments == null) {
        break missingId;
      }

      id = R.id.text_endDate;
      TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.text_generalStatusR;
      MediumTextView textGeneralStatusR = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralStatusR == null) {
        break missingId;
      }

      id = R.id.text_generalstatusA;
      MediumTextView textGeneralstatusA = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralstatusA == null) {
        break missingId;
      }

      id = R.id.text_labelStatus;
      MediumTextView textLabelStatus = ViewBindings.findChildViewById(rootView, id);
      if (textLabelStatus == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_profession;
      TextView textProfession = ViewBindings.findChildViewById(rootView, id);
      if (textProfession == null) {
        break missingId;
      }

      id = R.id.text_startDate;
      TextView textStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textStartDate == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.tv_creationDate;
      TextView tvCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationDate == null) {
        break missingId;
      }

      // tvLabel is the last lookup, so the binding is returned only after all fifteen ids have
      // resolved.
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast of the root to CardView throws ClassCastException when bind is given a view with
      // another root type.
      return new ItemWorkflowBinding((CardView) rootView, btnLayout, imgProfile, linearlytClick,
          mtvStatus, textDocuments, textEndDate, textGeneralStatusR, textGeneralstatusA,
          textLabelStatus, textName, textProfession, textStartDate, textType, tvCreationDate,
          tvLabel);
    }
    // The name has the form "package:type/entry", e.g. "com.welravia.hrmanagementapp:id/tvLabel".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException carrying the resource name, so code that
    // wants to handle a missing view must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
