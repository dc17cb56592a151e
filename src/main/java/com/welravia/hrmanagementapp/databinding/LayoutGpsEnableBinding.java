/*
 * Binds the layout_gps_enable layout, a FrameLayout root with a single location button, to a typed
 * field. inflate passes the inflated root to bind. bind's one lookup either yields a non-null
 * btnLocation or ends in an exception naming btn_location.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.SemiBoldTextView;

public final class LayoutGpsEnableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SemiBoldTextView btnLocation;

  /**
   * The private constructor is called only after bind has confirmed the button exists.
   */
  private LayoutGpsEnableBinding(@NonNull FrameLayout rootView,
      @NonNull SemiBoldTextView btnLocation) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGpsEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGpsEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated layout itself rather than parent,
    // so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.layout_gps_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGpsEnableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_location;
      // A null result means no view with btn_location exists under the root, and control jumps to
      // the exception below.
      SemiBoldTextView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      // This cast requires a FrameLayout root.
      return new LayoutGpsEnableBinding((FrameLayout) rootView, btnLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
