/*
 * Wraps the premium_item layout, a LinearLayout root holding a name TextView and a subtotal
 * TextView, in a typed holder. Both inflate overloads end in bind, and bind can also be called on
 * a view that already exists. Because bind refuses to build an instance when a child is missing,
 * every public field is non-null once a binding exists.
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

public final class PremiumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvSubTotal;

  private PremiumItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNameText,
      @NonNull TextView tvSubTotal) {
    this.rootView = rootView;
    this.tvNameText = tvNameText;
    this.tvSubTotal = tvSubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent set to false even when a parent is given, so the parent only
   * supplies layout params. The view is then added by hand when asked, and bind runs on the new
   * root either way.
   */
  @NonNull
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so breaking out of the labelled block leaves the
   * id of the first missing child for the error message. The root is cast to LinearLayout without
   * a type check.
   */
  @NonNull
  public static PremiumItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_nameText;
      TextView tvNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_subTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      return new PremiumItemBinding((LinearLayout) rootView, tvNameText, tvSubTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
