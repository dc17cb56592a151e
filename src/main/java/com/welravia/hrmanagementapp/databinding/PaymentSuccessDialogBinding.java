/*
 * Binds the payment_success_dialog layout, a RelativeLayout with an acknowledge button, a message
 * text and a title text, to typed fields. Both inflate overloads pass the inflated root to bind.
 * bind looks up btnUnderstood, tv_msg and txt_title in that order and throws with the first
 * missing id, so all three views are non-null on any instance. The views are plain Button and
 * TextView types.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;

/**
 * getRoot returns a RelativeLayout, and bind casts the root to that type.
 */
public final class PaymentSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUnderstood;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView txtTitle;

  private PaymentSuccessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUnderstood, @NonNull TextView tvMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnUnderstood = btnUnderstood;
    this.tvMsg = tvMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false shapes layout params without attaching. The
    // check below attaches only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.payment_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSuccessDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Unlike the other ids here, this one is camel case, and the error message reports it in
      // that form.
      id = R.id.btnUnderstood;
      Button btnUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstood == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      // The found view only needs to be a TextView, so any TextView subclass under tv_msg is
      // accepted.
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, even after
      // all three lookups succeeded.
      return new PaymentSuccessDialogBinding((RelativeLayout) rootView, btnUnderstood, tvMsg,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
