/*
 * Binds R.layout.input_alert_dialog, giving typed access to one AppCompatButton and five TextViews
 * under a ConstraintLayout root. inflate creates the tree, attaching it only on request, then
 * calls bind. bind looks up the six ids in the order inCancel, inED, inExHr, inMonto, inSD,
 * inType, and stops at the first one it cannot find.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;

public final class InputAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton inCancel;

  @NonNull
  public final TextView inED;

  @NonNull
  public final TextView inExHr;

  @NonNull
  public final TextView inMonto;

  @NonNull
  public final TextView inSD;

  @NonNull
  public final TextView inType;

  /**
   * Private: bind is the only caller, and it passes in only views whose lookups succeeded.
   */
  private InputAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton inCancel, @NonNull TextView inED, @NonNull TextView inExHr,
      @NonNull TextView inMonto, @NonNull TextView inSD, @NonNull TextView inType) {
    this.rootView = rootView;
    this.inCancel = inCancel;
    this.inED = inED;
    this.inExHr = inExHr;
    this.inMonto = inMonto;
    this.inSD = inSD;
    this.inType = inType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view, so the attachToParent branch
    // below controls attaching by itself; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.input_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputAlertDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once the labeled block is left early it identifies the view
    // that was not found.
    int id;
    missingId: {
      // The button is looked up first, so a layout missing both inCancel and inType reports only
      // inCancel.
      id = R.id.inCancel;
      AppCompatButton inCancel = ViewBindings.findChildViewById(rootView, id);
      if (inCancel == null) {
        break missingId;
      }

      id = R.id.inED;
      TextView inED = ViewBindings.findChildViewById(rootView, id);
      if (inED == null) {
        break missingId;
      }

      id = R.id.inExHr;
      TextView inExHr = ViewBindings.findChildViewById(rootView, id);
      if (inExHr == null) {
        break missingId;
      }

      id = R.id.inMonto;
      TextView inMonto = ViewBindings.findChildViewById(rootView, id);
      if (inMonto == null) {
        break missingId;
      }

      id = R.id.inSD;
      TextView inSD = ViewBindings.findChildViewById(rootView, id);
      if (inSD == null) {
        break missingId;
      }

      id = R.id.inType;
      TextView inType = ViewBindings.findChildViewById(rootView, id);
      if (inType == null) {
        break missingId;
      }

      // Reached only when all six views were found; if the root is not a ConstraintLayout, this
      // throws a ClassCastException instead.
      return new InputAlertDialogBinding((ConstraintLayout) rootView, inCancel, inED, inExHr,
          inMonto, inSD, inType);
    }
    // Converts the numeric id into its resource name, such as package:id/inMonto, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
