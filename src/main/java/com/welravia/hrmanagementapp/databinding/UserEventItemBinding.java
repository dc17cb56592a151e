/*
 * Binds the user_event_item layout, whose LinearLayout root contains date and name TextViews, a
 * nested lytComunicado LinearLayout and a tvDocument TextView. The inflate overloads create this
 * tree, optionally add it to a parent, and pass the root to bind. bind resolves the four children
 * by id and returns a holder whose public fields are all non-null. Any missing child stops
 * construction with an exception naming that id.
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

public final class UserEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final LinearLayout lytComunicado;

  @NonNull
  public final TextView tvDocument;

  private UserEventItemBinding(@NonNull LinearLayout rootView, @NonNull TextView eventDate,
      @NonNull TextView eventName, @NonNull LinearLayout lytComunicado,
      @NonNull TextView tvDocument) {
    this.rootView = rootView;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.lytComunicado = lytComunicado;
    this.tvDocument = tvDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the optional parent only shapes layout params. The manual
    // addView happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.user_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEventItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search order is eventDate, eventName, lytComunicado, tvDocument. Each step overwrites id
    // before searching, so the id left after a break is always the first one missing.
    missingId: {
      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.lytComunicado;
      // lytComunicado is a LinearLayout nested inside the root, not the root itself; it is exposed
      // as its own field.
      LinearLayout lytComunicado = ViewBindings.findChildViewById(rootView, id);
      if (lytComunicado == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      return new UserEventItemBinding((LinearLayout) rootView, eventDate, eventName, lytComunicado,
          tvDocument);
    }
    // Runs only after a break out of missingId, because the success path returns from inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
