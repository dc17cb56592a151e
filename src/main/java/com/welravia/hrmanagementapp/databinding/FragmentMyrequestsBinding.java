/*
 * Inflates the fragment_myrequests layout and keeps its ten required child views as final fields
 * next to the RelativeLayout root. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order. It builds the object only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first id it could not find. The fields are set once and
 * never reassigned, so the binding stays tied to the one view tree it was built from.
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

/**
 * Instances come only from bind, so every field refers to a view found beneath the same root.
 */
public final class FragmentMyrequestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateFromText;

  @NonNull
  public final TextView dateToText;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView rvMyrequest;

  @NonNull
  public final MediumTextView tvAprobadas;

  @NonNull
  public final MediumTextView tvPendientes;

  @NonNull
  public final MediumTextView tvRechazadas;

  @NonNull
  public final View viewAprovbar;

  @NonNull
  public final View viewPendients;

  @NonNull
  public final View viewRechazadas;

  /**
   * Private so that bind, after all its null checks, is the only place that fills the fields; the
   * argument order must match the order bind passes them in.
   */
  private FragmentMyrequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateFromText, @NonNull TextView dateToText, @NonNull ImageView imageBack,
      @NonNull RecyclerView rvMyrequest, @NonNull MediumTextView tvAprobadas,
      @NonNull MediumTextView tvPendientes, @NonNull MediumTextView tvRechazadas,
      @NonNull View viewAprovbar, @NonNull View viewPendients, @NonNull View viewRechazadas) {
    this.rootView = rootView;
    this.dateFromText = dateFromText;
    this.dateToText = dateToText;
    this.imageBack = imageBack;
    this.rvMyrequest = rvMyrequest;
    this.tvAprobadas = tvAprobadas;
    this.tvPendientes = tvPendientes;
    this.tvRechazadas = tvRechazadas;
    this.viewAprovbar = viewAprovbar;
    this.viewPendients = viewPendients;
    this.viewRechazadas = viewRechazadas;
  }

  /**
   * Returns the exact view that was handed to bind, the one a fragment would return as its
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params from any container.
   */
  @NonNull
  public static FragmentMyrequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and the inflater is always told
   * not to attach; attaching by hand afterwards keeps the inflated root, not the parent, as the
   * view passed to bind. With attachToParent true the parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentMyrequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_myrequests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyrequestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed, which the lines
    // after it report; reaching the return means all ten lookups found a view.
    missingId: {
      id = R.id.date_from_text;
      TextView dateFromText = ViewBindings.findChildViewById(rootView, id);
      if (dateFromText == null) {
        break missingId;
      }

      id = R.id.date_to_text;
      TextView dateToText = ViewBindings.findChildViewById(rootView, id);
      if (dateToText == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.rv_myrequest;
      RecyclerView rvMyrequest = ViewBindings.findChildViewById(rootView, id);
      if (rvMyrequest == null) {
        break missingId;
      }

      id = R.id.tv_aprobadas;
      MediumTextView tvAprobadas = ViewBindings.findChildViewById(rootView, id);
      if (tvAprobadas == null) {
        break missingId;
      }

      id = R.id.tv_pendientes;
      MediumTextView tvPendientes = ViewBindings.findChildViewById(rootView, id);
      if (tvPendientes == null) {
        break missingId;
      }

      id = R.id.tv_rechazadas;
      MediumTextView tvRechazadas = ViewBindings.findChildViewById(rootView, id);
      if (tvRechazadas == null) {
        break missingId;
      }

      id = R.id.view_aprovbar;
      View viewAprovbar = ViewBindings.findChildViewById(rootView, id);
      if (viewAprovbar == null) {
        break missingId;
      }

      id = R.id.view_pendients;
      View viewPendients = ViewBindings.findChildViewById(rootView, id);
      if (viewPendients == null) {
        break missingId;
      }

      id = R.id.view_rechazadas;
      View viewRechazadas = ViewBindings.findChildViewById(rootView, id);
      if (viewRechazadas == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentMyrequestsBinding((RelativeLayout) rootView, dateFromText, dateToText,
          imageBack, rvMyrequest, tvAprobadas, tvPendientes, tvRechazadas, viewAprovbar,
          viewPendients, viewRechazadas);
    }
    // getResourceName turns the numeric id back into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
