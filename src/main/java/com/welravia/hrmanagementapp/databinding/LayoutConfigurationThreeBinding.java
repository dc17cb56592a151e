/*
 * Binds the layout_configuration_three layout, a LinearLayout with a back image, a capture image
 * and back and skip text buttons, to typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds the four children by id in a fixed order and throws if one is
 * missing, so a constructed binding always holds four non-null views.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.SemiBoldTextView;

/**
 * The private constructor sets the fields once and is reached only from bind.
 */
public final class LayoutConfigurationThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCapturePrint;

  @NonNull
  public final SemiBoldTextView tvBtnBack;

  @NonNull
  public final SemiBoldTextView tvBtnSkip;

  private LayoutConfigurationThreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCapturePrint, @NonNull SemiBoldTextView tvBtnBack,
      @NonNull SemiBoldTextView tvBtnSkip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCapturePrint = ivCapturePrint;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnSkip = tvBtnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at bind time, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static LayoutConfigurationThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfigurationThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent alone decides whether addView
    // runs, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_configuration_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfigurationThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById yields null when no view with this id exists under the root, and that
      // null triggers the break.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_capture_print;
      ImageView ivCapturePrint = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturePrint == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      SemiBoldTextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_skip;
      SemiBoldTextView tvBtnSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSkip == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the cast still requires a
      // LinearLayout root.
      return new LayoutConfigurationThreeBinding((LinearLayout) rootView, ivBack, ivCapturePrint,
          tvBtnBack, tvBtnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
