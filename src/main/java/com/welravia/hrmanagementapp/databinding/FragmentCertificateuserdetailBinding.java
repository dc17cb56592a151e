/*
 * Holds typed references to the nine required child views of the certificate detail layout. A
 * caller gets an instance from inflate, which builds R.layout.fragment_certificateuserdetail and
 * hands its root to bind, or by calling bind directly on a view that is already inflated. bind
 * looks up the ids in a fixed order and constructs the object only once every one is found, so no
 * public field is ever null. The fields are final, so one instance stays tied to the view tree it
 * was bound to.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.MediumTextView;

public final class FragmentCertificateuserdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final MediumTextView mtvSetEvent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvCertificateDetail;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventDesc;

  @NonNull
  public final TextView tvEventLink;

  @NonNull
  public final TextView tvEventLocation;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself just stores the references.
   */
  private FragmentCertificateuserdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventName, @NonNull ImageView imageBack, @NonNull MediumTextView mtvSetEvent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvCertificateDetail,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventDesc, @NonNull TextView tvEventLink,
      @NonNull TextView tvEventLocation) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.imageBack = imageBack;
    this.mtvSetEvent = mtvSetEvent;
    this.progressBar = progressBar;
    this.rcvCertificateDetail = rcvCertificateDetail;
    this.tvEventDate = tvEventDate;
    this.tvEventDesc = tvEventDesc;
    this.tvEventLink = tvEventLink;
    this.tvEventLocation = tvEventLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that was passed to bind, typed as RelativeLayout so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static FragmentCertificateuserdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateuserdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout params from parent while
    // attaching is decided below; the returned view is always the layout's own root, never parent.
    View root = inflater.inflate(R.layout.fragment_certificateuserdetail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateuserdetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.eventName;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.mtvSetEvent;
      MediumTextView mtvSetEvent = ViewBindings.findChildViewById(rootView, id);
      if (mtvSetEvent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvCertificateDetail;
      RecyclerView rcvCertificateDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvCertificateDetail == null) {
        break missingId;
      }

      id = R.id.tv_eventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tv_eventDesc;
      TextView tvEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDesc == null) {
        break missingId;
      }

      id = R.id.tv_eventLink;
      TextView tvEventLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLink == null) {
        break missingId;
      }

      id = R.id.tv_eventLocation;
      TextView tvEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocation == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other view type throws ClassCastException
      // here, after all nine children were found.
      return new FragmentCertificateuserdetailBinding((RelativeLayout) rootView, eventName,
          imageBack, mtvSetEvent, progressBar, rcvCertificateDetail, tvEventDate, tvEventDesc,
          tvEventLink, tvEventLocation);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.welravia.hrmanagementapp:id/tv_eventDate" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
