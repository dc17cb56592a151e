/*
 * Collects the twenty required child views of the employee layout into final typed fields: text
 * inputs, plain edit texts, two LinearLayouts, a spinner, images and a MediumTextView. inflate
 * creates R.layout.fragment_employee and forwards the root to bind, and bind can also wrap a view
 * inflated elsewhere. bind looks the ids up one by one in a fixed order and constructs the
 * instance only after the last one is found, so no field is ever null. The search stops at the
 * first absent id, so once that view is restored, a later run can report the next missing one.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.custom_view.MediumTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentEmployeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view class sits under R.id.badge is accepted.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final TextView chooseFile1;

  @NonNull
  public final TextView chooseFile2;

  @NonNull
  public final TextView chooseFile3;

  @NonNull
  public final LinearLayout datePickerFrom;

  @NonNull
  public final LinearLayout datePickerTo;

  @NonNull
  public final CircleImageView empImage;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextInputLayout messageTextInputLayout;

  @NonNull
  public final MediumTextView saveRequest;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextInputEditText tetComment;

  @NonNull
  public final TextInputEditText tetDiffTypes;

  @NonNull
  public final TextInputEditText tetEndDate;

  @NonNull
  public final TextInputEditText tetHoras;

  @NonNull
  public final TextInputEditText tetMontos;

  /**
   * tetSaveDoc, tetSaveDoc1 and tetSaveDoc2 are plain EditText fields, unlike the
   * TextInputEditText ones, so any EditText subclass, TextInputEditText included, is accepted
   * under those three ids.
   */
  @NonNull
  public final EditText tetSaveDoc;

  @NonNull
  public final EditText tetSaveDoc1;

  @NonNull
  public final EditText tetSaveDoc2;

  @NonNull
  public final TextInputEditText tetStartDate;

  /**
   * Parameters are positional and several share a type, such as the six TextInputEditText ones, so
   * the argument order in bind must match this list exactly or views land in the wrong fields
   * without any error.
   */
  private FragmentEmployeeBinding(@NonNull RelativeLayout rootView, @NonNull View badge,
      @NonNull TextView chooseFile1, @NonNull TextView chooseFile2, @NonNull TextView chooseFile3,
      @NonNull LinearLayout datePickerFrom, @NonNull LinearLayout datePickerTo,
      @NonNull CircleImageView empImage, @NonNull ImageView imageBack,
      @NonNull TextInputLayout messageTextInputLayout, @NonNull MediumTextView saveRequest,
      @NonNull Spinner spinner, @NonNull TextInputEditText tetComment,
      @NonNull TextInputEditText tetDiffTypes, @NonNull TextInputEditText tetEndDate,
      @NonNull TextInputEditText tetHoras, @NonNull TextInputEditText tetMontos,
      @NonNull EditText tetSaveDoc, @NonNull EditText tetSaveDoc1, @NonNull EditText tetSaveDoc2,
      @NonNull TextInputEditText tetStartDate) {
    this.rootView = rootView;
    this.badge = badge;
    this.chooseFile1 = chooseFile1;
    this.chooseFile2 = chooseFile2;
    this.chooseFile3 = chooseFile3;
    this.datePickerFrom = datePickerFrom;
    this.datePickerTo = datePickerTo;
    this.empImage = empImage;
    this.imageBack = imageBack;
    this.messageTextInputLayout = messageTextInputLayout;
    this.saveRequest = saveRequest;
    this.spinner = spinner;
    this.tetComment = tetComment;
    this.tetDiffTypes = tetDiffTypes;
    this.tetEndDate = tetEndDate;
    this.tetHoras = tetHoras;
    this.tetMontos = tetMontos;
    this.tetSaveDoc = tetSaveDoc;
    this.tetSaveDoc1 = tetSaveDoc1;
    this.tetSaveDoc2 = tetSaveDoc2;
    this.tetStartDate = tetStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below, so the return
    // value is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_employee, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.badge;
      // Lookup order decides which id is reported: with both badge and spinner absent, the search
      // stops at badge and spinner is never checked.
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.chooseFile1;
      TextView chooseFile1 = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile1 == null) {
        break missingId;
      }

      id = R.id.chooseFile2;
      TextView chooseFile2 = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile2 == null) {
        break missingId;
      }

      id = R.id.chooseFile3;
      TextView chooseFile3 = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile3 == null) {
        break missingId;
      }

      id = R.id.date_picker_from;
      LinearLayout datePickerFrom = ViewBindings.findChildViewById(rootView, id);
      if (datePickerFrom == null) {
        break missingId;
      }

      id = R.id.date_picker_to;
      LinearLayout datePickerTo = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTo == null) {
        break missingId;
      }

      id = R.id.empImage;
      // The assignment casts the found view to CircleImageView; a view of another class under
      // empImage throws ClassCastException instead of taking the missing-view path.
      CircleImageView empImage = ViewBindings.findChildViewById(rootView, id);
      if (empImage == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.messageTextInputLayout;
      TextInputLayout messageTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTextInputLayout == null) {
        break missingId;
      }

      id = R.id.saveRequest;
      MediumTextView saveRequest = ViewBindings.findChildViewById(rootView, id);
      if (saveRequest == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tet_comment;
      TextInputEditText tetComment = ViewBindings.findChildViewById(rootView, id);
      if (tetComment == null) {
        break missingId;
      }

      id = R.id.tet_diffTypes;
      TextInputEditText tetDiffTypes = ViewBindings.findChildViewById(rootView, id);
      if (tetDiffTypes == null) {
        break missingId;
      }

      id = R.id.tet_endDate;
      TextInputEditText tetEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tetEndDate == null) {
        break missingId;
      }

      id = R.id.tet_horas;
      TextInputEditText tetHoras = ViewBindings.findChildViewById(rootView, id);
      if (tetHoras == null) {
        break missingId;
      }

      id = R.id.tet_montos;
      TextInputEditText tetMontos = ViewBindings.findChildViewById(rootView, id);
      if (tetMontos == null) {
        break missingId;
      }

      id = R.id.tet_saveDoc;
      EditText tetSaveDoc = ViewBindings.findChildViewById(rootView, id);
      if (tetSaveDoc == null) {
        break missingId;
      }

      id = R.id.tet_saveDoc1;
      EditText tetSaveDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tetSaveDoc1 == null) {
        break missingId;
      }

      id = R.id.tet_saveDoc2;
      EditText tetSaveDoc2 = ViewBindings.findChildViewById(rootView, id);
      if (tetSaveDoc2 == null) {
        break missingId;
      }

      id = R.id.tet_startDate;
      // Last lookup; reaching the return below means all twenty ids were found.
      TextInputEditText tetStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tetStartDate == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind was handed a view of
      // another type; this happens only after all children were found.
      return new FragmentEmployeeBinding((RelativeLayout) rootView, badge, chooseFile1, chooseFile2,
          chooseFile3, datePickerFrom, datePickerTo, empImage, imageBack, messageTextInputLayout,
          saveRequest, spinner, tetComment, tetDiffTypes, tetEndDate, tetHoras, tetMontos,
          tetSaveDoc, tetSaveDoc1, tetSaveDoc2, tetStartDate);
    }
    // Reports only the first missing view, e.g. "com.welravia.hrmanagementapp:id/badge" if badge
    // is absent. An id that cannot be resolved makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
