/*
 * Holds typed references to the item_myrequests layout: a CardView root plus an ImageView, a
 * CircleProgressBar, a LinearLayout and nine TextViews. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated view to bind. Both paths end in
 * bind, which looks up each child by id and builds the instance through the private constructor.
 * If any child is absent, bind throws instead of returning, so a returned instance never holds a
 * null view.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.welravia.hrmanagementapp.R;

public final class ItemMyrequestsBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView because bind casts the root to that class; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final CircleProgressBar lineProgress;

  @NonNull
  public final LinearLayout linearlytClick;

  @NonNull
  public final TextView textDias;

  @NonNull
  public final TextView textDoc;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textMainType;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTimeDuration;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView tvCreationDate;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private ItemMyrequestsBinding(@NonNull CardView rootView, @NonNull ImageView imgType,
      @NonNull CircleProgressBar lineProgress, @NonNull LinearLayout linearlytClick,
      @NonNull TextView textDias, @NonNull TextView textDoc, @NonNull TextView textEndDate,
      @NonNull TextView textMainType, @NonNull TextView textStartDate, @NonNull TextView textStatus,
      @NonNull TextView textTimeDuration, @NonNull TextView textType,
      @NonNull TextView tvCreationDate) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.lineProgress = lineProgress;
    this.linearlytClick = linearlytClick;
    this.textDias = textDias;
    this.textDoc = textDoc;
    this.textEndDate = textEndDate;
    this.textMainType = textMainType;
    this.textStartDate = textStartDate;
    this.textStatus = textStatus;
    this.textTimeDuration = textTimeDuration;
    this.textType = textType;
    this.tvCreationDate = tvCreationDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyrequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyrequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false and the attach is done by hand below, so with attachToParent true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_myrequests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyrequestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.img_type;
      // findChildViewById is generic, so the view found under this id is cast to ImageView here; a
      // view of another class under the same id throws ClassCastException rather than breaking
      // out.
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.line_progress;
      CircleProgressBar lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      id = R.id.linearlyt_click;
      LinearLayout linearlytClick = ViewBindings.findChildViewById(rootView, id);
      if (linearlytClick == null) {
        break missingId;
      }

      id = R.id.text_dias;
      TextView textDias = ViewBindings.findChildViewById(rootView, id);
      if (textDias == null) {
        break missingId;
      }

      id = R.id.text_doc;
      TextView textDoc = ViewBindings.findChildViewById(rootView, id);
      if (textDoc == null) {
        break missingId;
      }

      id = R.id.text_endDate;
      TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.text_mainType;
      TextView textMainType = ViewBindings.findChildViewById(rootView, id);
      if (textMainType == null) {
        break missingId;
      }

      id = R.id.text_startDate;
      TextView textStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textStartDate == null) {
        break missingId;
      }

      id = R.id.text_Status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_timeDuration;
      TextView textTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (textTimeDuration == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.tv_creationDate;
      TextView tvCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationDate == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind accepts only a view whose root is a CardView and
      // throws ClassCastException otherwise.
      return new ItemMyrequestsBinding((CardView) rootView, imgType, lineProgress, linearlytClick,
          textDias, textDoc, textEndDate, textMainType, textStartDate, textStatus,
          textTimeDuration, textType, tvCreationDate);
    }
    // If, say, text_doc is absent, the lookups for img_type through text_dias succeed, id is left
    // at R.id.text_doc, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
