/*
 * Binds the activity_token layout: a LinearLayout root holding btn_next, et_token and tv_btn_back
 * custom views and two plain TextViews, tv_selectEnglish and tv_selectSpanish. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the five children in that
 * order and builds the binding only when each is found. The ids btn_next, et_token and tv_btn_back
 * are also used by ActivityMainnBinding, but each class searches only the tree it is given.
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
import com.welravia.hrmanagementapp.custom_view.SemiBoldInputView;
import com.welravia.hrmanagementapp.custom_view.SemiBoldTextView;

public final class ActivityTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SemiBoldTextView btnNext;

  @NonNull
  public final SemiBoldInputView etToken;

  @NonNull
  public final SemiBoldTextView tvBtnBack;

  @NonNull
  public final TextView tvSelectEnglish;

  @NonNull
  public final TextView tvSelectSpanish;

  private ActivityTokenBinding(@NonNull LinearLayout rootView, @NonNull SemiBoldTextView btnNext,
      @NonNull SemiBoldInputView etToken, @NonNull SemiBoldTextView tvBtnBack,
      @NonNull TextView tvSelectEnglish, @NonNull TextView tvSelectSpanish) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etToken = etToken;
    this.tvBtnBack = tvBtnBack;
    this.tvSelectEnglish = tvSelectEnglish;
    this.tvSelectSpanish = tvSelectSpanish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added to parent below only on request. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first missing view ends the search, and id is left naming it. For example, if the first
    // four children are found and tv_selectSpanish is absent, the exception message names
    // tv_selectSpanish.
    missingId: {
      id = R.id.btn_next;
      SemiBoldTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_token;
      // The typed assignment casts the found view, so a view with id et_token that is not a
      // SemiBoldInputView throws ClassCastException instead of being reported missing.
      SemiBoldInputView etToken = ViewBindings.findChildViewById(rootView, id);
      if (etToken == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      SemiBoldTextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_selectEnglish;
      TextView tvSelectEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEnglish == null) {
        break missingId;
      }

      id = R.id.tv_selectSpanish;
      TextView tvSelectSpanish = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSpanish == null) {
        break missingId;
      }

      return new ActivityTokenBinding((LinearLayout) rootView, btnNext, etToken, tvBtnBack,
          tvSelectEnglish, tvSelectSpanish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
