/*
 * Binds the fragment_side_navigation layout: a root LinearLayout plus five children, which are a
 * RegularTextView, a MediumTextView, a CircleImageView and two TextViews. inflate builds the tree
 * and calls bind, which looks up each child by ID and constructs the binding only when all five
 * are present. Otherwise bind throws a NullPointerException naming the first ID not found.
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
import com.welravia.hrmanagementapp.custom_view.MediumTextView;
import com.welravia.hrmanagementapp.custom_view.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSideNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularTextView navDescription;

  @NonNull
  public final MediumTextView navTitle;

  @NonNull
  public final CircleImageView navUserImage;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvSpanish;

  /**
   * Reached only through bind, so every stored reference has already been checked against null.
   */
  private FragmentSideNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull RegularTextView navDescription, @NonNull MediumTextView navTitle,
      @NonNull CircleImageView navUserImage, @NonNull TextView tvEnglish,
      @NonNull TextView tvSpanish) {
    this.rootView = rootView;
    this.navDescription = navDescription;
    this.navTitle = navTitle;
    this.navUserImage = navUserImage;
    this.tvEnglish = tvEnglish;
    this.tvSpanish = tvSpanish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSideNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView. With false, parent only shapes the
   * root's layout parameters.
   */
  @NonNull
  public static FragmentSideNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_side_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSideNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The order of lookups decides what is reported. With nav_title and tv_Spanish both absent,
    // the break happens at nav_title, and that name is thrown.
    missingId: {
      id = R.id.nav_description;
      RegularTextView navDescription = ViewBindings.findChildViewById(rootView, id);
      if (navDescription == null) {
        break missingId;
      }

      id = R.id.nav_title;
      MediumTextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.nav_user_image;
      CircleImageView navUserImage = ViewBindings.findChildViewById(rootView, id);
      if (navUserImage == null) {
        break missingId;
      }

      id = R.id.tv_English;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_Spanish;
      TextView tvSpanish = ViewBindings.findChildViewById(rootView, id);
      if (tvSpanish == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSideNavigationBinding((LinearLayout) rootView, navDescription, navTitle,
          navUserImage, tvEnglish, tvSpanish);
    }
    // getResourceName turns the stored integer ID back into its resource name, so the message
    // shows a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
