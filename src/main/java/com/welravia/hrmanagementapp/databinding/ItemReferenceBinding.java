/*
 * Binds the item_reference layout, rooted at a ConstraintLayout, to eight typed child views: a
 * CircleImageView, three LinearLayouts, a MediumTextView and three TextViews. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each child by id in
 * declaration order. It either throws on the first absence or builds the instance through the
 * private constructor.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.MediumTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReferenceBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; any other root type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgFirmado;

  @NonNull
  public final LinearLayout linearlytClick;

  @NonNull
  public final LinearLayout llyt;

  @NonNull
  public final LinearLayout llyt1;

  @NonNull
  public final TextView tvDate;

  /**
   * Declared as MediumTextView rather than TextView, so the view under tv_status in the layout
   * must be of that class for the lookup's cast to succeed.
   */
  @NonNull
  public final MediumTextView tvStatus;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvUuid;

  private ItemReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgFirmado, @NonNull LinearLayout linearlytClick,
      @NonNull LinearLayout llyt, @NonNull LinearLayout llyt1, @NonNull TextView tvDate,
      @NonNull MediumTextView tvStatus, @NonNull TextView tvTotalCost, @NonNull TextView tvUuid) {
    this.rootView = rootView;
    this.imgFirmado = imgFirmado;
    this.linearlytClick = linearlytClick;
    this.llyt = llyt;
    this.llyt1 = llyt1;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTotalCost = tvTotalCost;
    this.tvUuid = tvUuid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller is responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The explicit addView below
    // handles attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.imgFirmado;
      CircleImageView imgFirmado = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmado == null) {
        break missingId;
      }

      id = R.id.linearlyt_click;
      LinearLayout linearlytClick = ViewBindings.findChildViewById(rootView, id);
      if (linearlytClick == null) {
        break missingId;
      }

      id = R.id.llyt;
      // llyt and llyt1 are distinct ids and each is checked separately; both must exist in the
      // layout.
      LinearLayout llyt = ViewBindings.findChildViewById(rootView, id);
      if (llyt == null) {
        break missingId;
      }

      id = R.id.llyt1;
      LinearLayout llyt1 = ViewBindings.findChildViewById(rootView, id);
      if (llyt1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MediumTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_totalCost;
      TextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tv_uuid;
      TextView tvUuid = ViewBindings.findChildViewById(rootView, id);
      if (tvUuid == null) {
        break missingId;
      }

      return new ItemReferenceBinding((ConstraintLayout) rootView, imgFirmado, linearlytClick, llyt,
          llyt1, tvDate, tvStatus, tvTotalCost, tvUuid);
    }
    // For example, a layout without tv_uuid passes the first seven checks and throws with a
    // message naming the tv_uuid entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
