/*
 * Binds the item_premium layout, a CardView holding five TextViews, to typed fields. Both inflate
 * overloads inflate that layout and hand the root to bind. bind finds each TextView by id and
 * throws on the first one missing; otherwise it builds the instance through the private
 * constructor.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;

public final class ItemPremiumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textheading;

  @NonNull
  public final TextView textheadsecond;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvSubTotal;

  /**
   * Reached only from bind after all five lookups have succeeded, so none of the public fields is
   * ever null.
   */
  private ItemPremiumBinding(@NonNull CardView rootView, @NonNull TextView textTwo,
      @NonNull TextView textheading, @NonNull TextView textheadsecond,
      @NonNull TextView tvNameText, @NonNull TextView tvSubTotal) {
    this.rootView = rootView;
    this.textTwo = textTwo;
    this.textheading = textheading;
    this.textheadsecond = textheadsecond;
    this.tvNameText = tvNameText;
    this.tvSubTotal = tvSubTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; adding to the parent happens on the next lines, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported even if several
      // are absent.
      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textheading;
      TextView textheading = ViewBindings.findChildViewById(rootView, id);
      if (textheading == null) {
        break missingId;
      }

      id = R.id.textheadsecond;
      TextView textheadsecond = ViewBindings.findChildViewById(rootView, id);
      if (textheadsecond == null) {
        break missingId;
      }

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

      return new ItemPremiumBinding((CardView) rootView, textTwo, textheading, textheadsecond,
          tvNameText, tvSubTotal);
    }
    // If only tv_subTotal is missing, the first four lookups pass, id ends at R.id.tv_subTotal,
    // and getResourceName turns it into the entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
