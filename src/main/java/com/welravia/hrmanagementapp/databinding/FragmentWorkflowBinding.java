/*
 * Binds the fragment_workflow layout, rooted in a RelativeLayout, to ten child references. They
 * are two TextViews, an ImageView, three MediumTextViews, a RecyclerView and three views kept only
 * as plain View. inflate creates the tree and hands it to bind, which finds each child by ID in
 * order and constructs the binding only once all ten resolve. The first missing ID ends in a
 * NullPointerException that names it.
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

public final class FragmentWorkflowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateFromText;

  @NonNull
  public final TextView dateToText;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final MediumTextView mtvAprobe;

  @NonNull
  public final MediumTextView mtvRechace;

  @NonNull
  public final MediumTextView mtvReviser;

  @NonNull
  public final RecyclerView rvMyrequest;

  /**
   * Declared as View, so bind accepts any view class under view_aprovbar, and callers get only the
   * View API unless they cast.
   */
  @NonNull
  public final View viewAprovbar;

  @NonNull
  public final View viewPendients;

  @NonNull
  public final View viewRechazadas;

  /**
   * Only bind calls this, after confirming that each reference is non-null; the fields stay fixed
   * afterwards.
   */
  private FragmentWorkflowBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateFromText,
      @NonNull TextView dateToText, @NonNull ImageView imageBack, @NonNull MediumTextView mtvAprobe,
      @NonNull MediumTextView mtvRechace, @NonNull MediumTextView mtvReviser,
      @NonNull RecyclerView rvMyrequest, @NonNull View viewAprovbar, @NonNull View viewPendients,
      @NonNull View viewRechazadas) {
    this.rootView = rootView;
    this.dateFromText = dateFromText;
    this.dateToText = dateToText;
    this.imageBack = imageBack;
    this.mtvAprobe = mtvAprobe;
    this.mtvRechace = mtvRechace;
    this.mtvReviser = mtvReviser;
    this.rvMyrequest = rvMyrequest;
    this.viewAprovbar = viewAprovbar;
    this.viewPendients = viewPendients;
    this.viewRechazadas = viewRechazadas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because attaching calls addView
   * on parent.
   */
  @NonNull
  public static FragmentWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkflowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Labeled block: a null result breaks to the error path with id set to the failing ID. Falling
    // through to the end is impossible, because the block ends in a return.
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

      id = R.id.mtv_aprobe;
      MediumTextView mtvAprobe = ViewBindings.findChildViewById(rootView, id);
      if (mtvAprobe == null) {
        break missingId;
      }

      id = R.id.mtv_rechace;
      MediumTextView mtvRechace = ViewBindings.findChildViewById(rootView, id);
      if (mtvRechace == null) {
        break missingId;
      }

      id = R.id.mtv_reviser;
      MediumTextView mtvReviser = ViewBindings.findChildViewById(rootView, id);
      if (mtvReviser == null) {
        break missingId;
      }

      id = R.id.rv_myrequest;
      RecyclerView rvMyrequest = ViewBindings.findChildViewById(rootView, id);
      if (rvMyrequest == null) {
        break missingId;
      }

      id = R.id.view_aprovbar;
      // Unlike the typed lookups above, this assignment cannot fail on class; only an absent view
      // stops binding here.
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

      // Requires the root to be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentWorkflowBinding((RelativeLayout) rootView, dateFromText, dateToText,
          imageBack, mtvAprobe, mtvRechace, mtvReviser, rvMyrequest, viewAprovbar, viewPendients,
          viewRechazadas);
    }
    // Example: with date_to_text absent, the break leaves id at R.id.date_to_text, so imageBack
    // and the later IDs are never checked, and the message reports only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
