/*
 * Inflates the fragment_premium layout and holds its nineteen required child views: seven
 * CardViews, two ImageViews, three RecyclerViews and seven TextViews, under a RelativeLayout root.
 * Both inflate overloads send the inflated root to bind, which looks up each id in turn and
 * returns a binding only when every one resolves. The first id that finds no view ends the lookups
 * and produces a NullPointerException carrying that id's resource name. Fields are final and
 * filled only through the private constructor, so a binding never outlives or changes its view
 * tree.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;

/**
 * Field names come from the layout ids, so the field cv1 maps to id cv_1 and tvFetchDate to
 * tv_fetchDate; searching the layout file by field name needs the underscores restored.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdPayment;

  @NonNull
  public final CardView crdPaysuccess;

  @NonNull
  public final CardView crdViewreciept;

  @NonNull
  public final CardView crdXml;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageView2;

  /**
   * The three RecyclerViews each need their own adapter and layout manager before they show rows.
   */
  @NonNull
  public final RecyclerView rcvDeducc;

  @NonNull
  public final RecyclerView rcvOtrospagos;

  @NonNull
  public final RecyclerView rcvPercep;

  @NonNull
  public final TextView textheading1;

  @NonNull
  public final TextView textheading2;

  @NonNull
  public final TextView textheading3;

  @NonNull
  public final TextView textheadsecond;

  @NonNull
  public final TextView tvFetchDate;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUuidNo;

  /**
   * Private so that only bind, after every lookup succeeded, can build an instance; the nineteen
   * arguments must stay in the same order as the call in bind.
   */
  private FragmentPremiumBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdPayment,
      @NonNull CardView crdPaysuccess, @NonNull CardView crdViewreciept, @NonNull CardView crdXml,
      @NonNull CardView cv1, @NonNull CardView cv2, @NonNull CardView cv3,
      @NonNull ImageView imageBack, @NonNull ImageView imageView2, @NonNull RecyclerView rcvDeducc,
      @NonNull RecyclerView rcvOtrospagos, @NonNull RecyclerView rcvPercep,
      @NonNull TextView textheading1, @NonNull TextView textheading2,
      @NonNull TextView textheading3, @NonNull TextView textheadsecond,
      @NonNull TextView tvFetchDate, @NonNull TextView tvTotalAmount, @NonNull TextView tvUuidNo) {
    this.rootView = rootView;
    this.crdPayment = crdPayment;
    this.crdPaysuccess = crdPaysuccess;
    this.crdViewreciept = crdViewreciept;
    this.crdXml = crdXml;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.imageBack = imageBack;
    this.imageView2 = imageView2;
    this.rcvDeducc = rcvDeducc;
    this.rcvOtrospagos = rcvOtrospagos;
    this.rcvPercep = rcvPercep;
    this.textheading1 = textheading1;
    this.textheading2 = textheading2;
    this.textheading3 = textheading3;
    this.textheadsecond = textheadsecond;
    this.tvFetchDate = tvFetchDate;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUuidNo = tvUuidNo;
  }

  /**
   * Returns the RelativeLayout given to bind, the view a fragment would return as its content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params while attachToRoot stays false, because
   * with true the inflater returns the parent and bind would be handed the wrong view. A true
   * attachToParent needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order and stop at the first missing view, so with both
    // crd_payment and tv_uuidNo absent only crd_payment is reported; reaching the return means all
    // nineteen were found.
    missingId: {
      id = R.id.crd_payment;
      CardView crdPayment = ViewBindings.findChildViewById(rootView, id);
      if (crdPayment == null) {
        break missingId;
      }

      id = R.id.crd_paysuccess;
      CardView crdPaysuccess = ViewBindings.findChildViewById(rootView, id);
      if (crdPaysuccess == null) {
        break missingId;
      }

      id = R.id.crd_viewreciept;
      CardView crdViewreciept = ViewBindings.findChildViewById(rootView, id);
      if (crdViewreciept == null) {
        break missingId;
      }

      id = R.id.crd_xml;
      CardView crdXml = ViewBindings.findChildViewById(rootView, id);
      if (crdXml == null) {
        break missingId;
      }

      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_3;
      CardView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rcvDeducc;
      RecyclerView rcvDeducc = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeducc == null) {
        break missingId;
      }

      id = R.id.rcvOtrospagos;
      RecyclerView rcvOtrospagos = ViewBindings.findChildViewById(rootView, id);
      if (rcvOtrospagos == null) {
        break missingId;
      }

      id = R.id.rcvPercep;
      RecyclerView rcvPercep = ViewBindings.findChildViewById(rootView, id);
      if (rcvPercep == null) {
        break missingId;
      }

      id = R.id.textheading1;
      TextView textheading1 = ViewBindings.findChildViewById(rootView, id);
      if (textheading1 == null) {
        break missingId;
      }

      id = R.id.textheading2;
      TextView textheading2 = ViewBindings.findChildViewById(rootView, id);
      if (textheading2 == null) {
        break missingId;
      }

      id = R.id.textheading3;
      TextView textheading3 = ViewBindings.findChildViewById(rootView, id);
      if (textheading3 == null) {
        break missingId;
      }

      id = R.id.textheadsecond;
      TextView textheadsecond = ViewBindings.findChildViewById(rootView, id);
      if (textheadsecond == null) {
        break missingId;
      }

      id = R.id.tv_fetchDate;
      TextView tvFetchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchDate == null) {
        break missingId;
      }

      id = R.id.tv_totalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_uuidNo;
      TextView tvUuidNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUuidNo == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentPremiumBinding((RelativeLayout) rootView, crdPayment, crdPaysuccess,
          crdViewreciept, crdXml, cv1, cv2, cv3, imageBack, imageView2, rcvDeducc, rcvOtrospagos,
          rcvPercep, textheading1, textheading2, textheading3, textheadsecond, tvFetchDate,
          tvTotalAmount, tvUuidNo);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
