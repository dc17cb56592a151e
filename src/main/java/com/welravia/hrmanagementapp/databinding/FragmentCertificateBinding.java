package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;

/**
 * Stand-in for the view binding class the build would generate for fragment_certificate (written
 * like the other classes here). Holds typed references to the four identified views of
 * fragment_certificate. Only bind creates an instance, and only when all four were found.
 */
public final class FragmentCertificateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateFromText;

  @NonNull
  public final TextView dateToText;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView rvCertificate;

  private FragmentCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateFromText, @NonNull TextView dateToText, @NonNull ImageView imageBack,
      @NonNull RecyclerView rvCertificate) {
    this.rootView = rootView;
    this.dateFromText = dateFromText;
    this.dateToText = dateToText;
    this.imageBack = imageBack;
    this.rvCertificate = rvCertificate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives correct layout params and returns the inflated root.
    // A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // date_from_text, date_to_text and imageBack share ids with fragment_reference. Each
      // binding searches only its own root, so the two never pick up each other's views.
      id = R.id.date_from_text;
      TextView dateFromText = ViewBindings.findChildViewById(rootView, id);
      if (dateFromText == null) {
        break missingId;
      }

      id = R.id.date_to_text;
      TextView dateToText = ViewBindings.findChildViewById(rootView, id);
      if (dateToText == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.rv_certificate;
      RecyclerView rvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificate == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. It runs only after all four lookups succeed.
      return new FragmentCertificateBinding((RelativeLayout) rootView, dateFromText, dateToText,
          imageBack, rvCertificate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
