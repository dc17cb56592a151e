/*
 * Binds R.layout.item_certificate: four TextViews found by id, under a LinearLayout root that is
 * also exposed as linearlytClick. Both inflate overloads delegate to bind, which looks up endDate,
 * startDate, textTitle and tvDoc in that order. bind throws a NullPointerException naming the
 * first of these it cannot find.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;

public final class ItemCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDate;

  /**
   * Refers to the same object as rootView, so a listener set through either reference is set on
   * the same view.
   */
  @NonNull
  public final LinearLayout linearlytClick;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvDoc;

  /**
   * Private, so instances come only from bind, where linearlytClick and rootView are always the
   * same view.
   */
  private ItemCertificateBinding(@NonNull LinearLayout rootView, @NonNull TextView endDate,
      @NonNull LinearLayout linearlytClick, @NonNull TextView startDate,
      @NonNull TextView textTitle, @NonNull TextView tvDoc) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.linearlytClick = linearlytClick;
    this.startDate = startDate;
    this.textTitle = textTitle;
    this.tvDoc = tvDoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true flag with a null parent fails there rather
    // than here.
    View root = inflater.inflate(R.layout.item_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateBinding bind(@NonNull View rootView) {
    // Names the id under lookup; the linearlytClick step does not set it, because that step never
    // breaks.
    int id;
    missingId: {
      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      // The clickable layout is the root view itself
      LinearLayout linearlytClick = (LinearLayout) rootView;

      // The root has already been cast to LinearLayout above, so a root of the wrong type throws
      // ClassCastException before startDate is searched, even when endDate exists.
      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvDoc;
      TextView tvDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc == null) {
        break missingId;
      }

      // Casts rootView a second time; the first cast has already succeeded on the same object, so
      // this one cannot fail.
      return new ItemCertificateBinding((LinearLayout) rootView, endDate, linearlytClick, startDate,
          textTitle, tvDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
