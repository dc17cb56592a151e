/*
 * Binds the item_weeks layout, a LinearLayout holding one MediumTextView, to a typed field. Both
 * inflate overloads end in bind, which finds that single child by id and either returns the
 * binding or throws, naming the missing id.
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
import com.welravia.hrmanagementapp.custom_view.MediumTextView;

public final class ItemWeeksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView tvWeek;

  private ItemWeeksBinding(@NonNull LinearLayout rootView, @NonNull MediumTextView tvWeek) {
    this.rootView = rootView;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weeks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeksBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, on the break, it still holds the id to report; with a single
    // lookup that id is always tv_week.
    int id;
    missingId: {
      id = R.id.tv_week;
      MediumTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind fails with ClassCastException for a view with
      // another root type.
      return new ItemWeeksBinding((LinearLayout) rootView, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
