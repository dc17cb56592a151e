/*
 * Binds the signature_dialog layout, a RelativeLayout holding erase and sign buttons, a cancel
 * ImageView and a SignaturePad view from the gcacace signaturepad library. Callers inflate through
 * one of the two inflate methods, or pass an existing root to bind. The result exposes the four
 * children as non-null fields for wiring up listeners and reading the drawn signature. The layout
 * must contain all four ids, or bind throws before any field is set.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.welravia.hrmanagementapp.R;

public final class SignatureDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnErase;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final SignaturePad signaturePad;

  private SignatureDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnErase,
      @NonNull Button btnSign, @NonNull ImageView ivCancel, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.btnErase = btnErase;
    this.btnSign = btnSign;
    this.ivCancel = ivCancel;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; it gets the view as a child only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.signature_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are looked up in the order btnErase, btnSign, iv_cancel, signature_pad. If both
    // btnSign and signature_pad are absent, the error names btnSign, because that lookup fails
    // first and the later ones never run.
    missingId: {
      id = R.id.btnErase;
      Button btnErase = ViewBindings.findChildViewById(rootView, id);
      if (btnErase == null) {
        break missingId;
      }

      id = R.id.btnSign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of another type makes this line throw
      // ClassCastException rather than the missing-id NullPointerException.
      return new SignatureDialogBinding((RelativeLayout) rootView, btnErase, btnSign, ivCancel,
          signaturePad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
