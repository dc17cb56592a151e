/*
 * Binds the activity_mainn layout and exposes its CoordinatorLayout root and three custom views:
 * SemiBoldTextViews btn_next and tv_btn_back and a SemiBoldInputView et_token. Both inflate
 * overloads end in bind. bind resolves btn_next, et_token and tv_btn_back in turn and throws on
 * the first one absent, so a successful binding has all fields set.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.SemiBoldInputView;
import com.welravia.hrmanagementapp.custom_view.SemiBoldTextView;

public final class ActivityMainnBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SemiBoldTextView btnNext;

  @NonNull
  public final SemiBoldInputView etToken;

  @NonNull
  public final SemiBoldTextView tvBtnBack;

  private ActivityMainnBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SemiBoldTextView btnNext, @NonNull SemiBoldInputView etToken,
      @NonNull SemiBoldTextView tvBtnBack) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etToken = etToken;
    this.tvBtnBack = tvBtnBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and attachment is done manually below. That step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mainn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress. For example, if btn_next is found but et_token is not, the
    // break leaves id equal to R.id.et_token, and tv_btn_back is never searched.
    missingId: {
      id = R.id.btn_next;
      SemiBoldTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_token;
      SemiBoldInputView etToken = ViewBindings.findChildViewById(rootView, id);
      if (etToken == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      SemiBoldTextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      // The root cast assumes a CoordinatorLayout. A different root type throws ClassCastException
      // here even after all three children were found.
      return new ActivityMainnBinding((CoordinatorLayout) rootView, btnNext, etToken, tvBtnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
