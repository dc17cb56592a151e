/*
 * Binds the layout_custom_marker_current layout, whose LinearLayout root holds a CircleImageView,
 * to typed fields. inflate passes the inflated root to bind. bind needs only one lookup, because
 * the root itself also serves as the customMarkerView field.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCustomMarkerCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so customMarkerView == getRoot() holds for every
   * instance.
   */
  @NonNull
  public final LinearLayout customMarkerView;

  @NonNull
  public final CircleImageView marketImage;

  private LayoutCustomMarkerCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customMarkerView, @NonNull CircleImageView marketImage) {
    this.rootView = rootView;
    this.customMarkerView = customMarkerView;
    this.marketImage = marketImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomMarkerCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomMarkerCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_custom_marker_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomMarkerCurrentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root is reused as customMarkerView rather than searched for, so this field can never
      // be the missing one. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout customMarkerView = (LinearLayout) rootView;

      id = R.id.market_image;
      CircleImageView marketImage = ViewBindings.findChildViewById(rootView, id);
      // market_image is the only required child, so it is the only id the error message can name.
      if (marketImage == null) {
        break missingId;
      }

      return new LayoutCustomMarkerCurrentBinding((LinearLayout) rootView, customMarkerView,
          marketImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
