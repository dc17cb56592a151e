/*
 * Holds typed references to five child views of R.layout.history_item: one CircleImageView, three
 * TextViews and one MediumTextView, inside a LinearLayout root. inflate builds the tree and passes
 * it to bind; bind can also be called directly on a tree that already exists. bind resolves each
 * id in order and returns an instance only when all five are found; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgPicture;

  @NonNull
  public final TextView tvAccionname;

  @NonNull
  public final TextView tvActionExeDate;

  @NonNull
  public final MediumTextView tvEStatus;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only non-null
   * views.
   */
  private HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgPicture,
      @NonNull TextView tvAccionname, @NonNull TextView tvActionExeDate,
      @NonNull MediumTextView tvEStatus, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
    this.tvAccionname = tvAccionname;
    this.tvActionExeDate = tvActionExeDate;
    this.tvEStatus = tvEStatus;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done only by the addView below, and only
    // when attachToParent is true. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the exception after the block can name the exact view that
    // failed.
    int id;
    // Any null lookup breaks straight to the throw. Later ids are then never searched, so one
    // exception reports one missing view.
    missingId: {
      id = R.id.img_picture;
      CircleImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.tv_accionname;
      TextView tvAccionname = ViewBindings.findChildViewById(rootView, id);
      if (tvAccionname == null) {
        break missingId;
      }

      id = R.id.tv_actionExeDate;
      TextView tvActionExeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActionExeDate == null) {
        break missingId;
      }

      id = R.id.tv_eStatus;
      MediumTextView tvEStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEStatus == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Cast only after all five lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new HistoryItemBinding((LinearLayout) rootView, imgPicture, tvAccionname,
          tvActionExeDate, tvEStatus, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
