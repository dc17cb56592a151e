/*
 * Binds the fragment_userdetail layout, whose root is a RelativeLayout, to twenty typed child
 * references. They mix fourteen TextViews with a BarChart, a HorizontalProgressView, a
 * SwipeRefreshLayout, a RecyclerView, a LinearLayout and a CircleImageView. Callers get an
 * instance from either inflate overload, which creates the tree and passes it to bind, or by
 * calling bind on an existing tree. bind checks the twenty IDs in a fixed order and builds the
 * binding only after every one resolves. The first absent ID stops it with a NullPointerException
 * carrying that resource's name, and the references are final and set once.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.moos.library.HorizontalProgressView;
import com.welravia.hrmanagementapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Disftutados;

  @NonNull
  public final TextView empDepart;

  @NonNull
  public final TextView empName;

  @NonNull
  public final TextView empPosition;

  @NonNull
  public final TextView faltas;

  /**
   * Typed as a chart class from an external charting library, so the view under
   * fragment_verticalbarchart_chart must be that class for bind to succeed.
   */
  @NonNull
  public final BarChart fragmentVerticalbarchartChart;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView incapacidad;

  @NonNull
  public final LinearLayout lytReceipt;

  @NonNull
  public final HorizontalProgressView progressViewHorizontal;

  @NonNull
  public final RecyclerView rcvEvent;

  /**
   * This is a child found by ID, not the root; getRoot still returns the RelativeLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totales;

  /**
   * Maps to the resource ID totales_10_. The field name drops the underscores, so search the
   * layout by the ID, not the field name.
   */
  @NonNull
  public final TextView totales10;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUuid;

  @NonNull
  public final TextView txtRestanse;

  @NonNull
  public final TextView vacaciones;

  /**
   * Private and called only from bind once all twenty lookups have succeeded, so none of the
   * stored references is null.
   */
  private FragmentUserdetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView Disftutados,
      @NonNull TextView empDepart, @NonNull TextView empName, @NonNull TextView empPosition,
      @NonNull TextView faltas, @NonNull BarChart fragmentVerticalbarchartChart,
      @NonNull CircleImageView imageView, @NonNull TextView incapacidad,
      @NonNull LinearLayout lytReceipt, @NonNull HorizontalProgressView progressViewHorizontal,
      @NonNull RecyclerView rcvEvent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView totalTime, @NonNull TextView totales, @NonNull TextView totales10,
      @NonNull TextView tvDate, @NonNull TextView tvTotal, @NonNull TextView tvUuid,
      @NonNull TextView txtRestanse, @NonNull TextView vacaciones) {
    this.rootView = rootView;
    this.Disftutados = Disftutados;
    this.empDepart = empDepart;
    this.empName = empName;
    this.empPosition = empPosition;
    this.faltas = faltas;
    this.fragmentVerticalbarchartChart = fragmentVerticalbarchartChart;
    this.imageView = imageView;
    this.incapacidad = incapacidad;
    this.lytReceipt = lytReceipt;
    this.progressViewHorizontal = progressViewHorizontal;
    this.rcvEvent = rcvEvent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalTime = totalTime;
    this.totales = totales;
    this.totales10 = totales10;
    this.tvDate = tvDate;
    this.tvTotal = tvTotal;
    this.tvUuid = tvUuid;
    this.txtRestanse = txtRestanse;
    this.vacaciones = vacaciones;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without a container to resolve its layout attributes against; the
   * caller decides where it goes.
   */
  @NonNull
  public static FragmentUserdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so attachment depends only on the flag
    // checked next.
    View root = inflater.inflate(R.layout.fragment_userdetail, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserdetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Labeled block: any null lookup jumps past the return to the error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.Disftutados;
      TextView Disftutados = ViewBindings.findChildViewById(rootView, id);
      if (Disftutados == null) {
        break missingId;
      }

      id = R.id.empDepart;
      TextView empDepart = ViewBindings.findChildViewById(rootView, id);
      if (empDepart == null) {
        break missingId;
      }

      id = R.id.empName;
      TextView empName = ViewBindings.findChildViewById(rootView, id);
      if (empName == null) {
        break missingId;
      }

      id = R.id.empPosition;
      TextView empPosition = ViewBindings.findChildViewById(rootView, id);
      if (empPosition == null) {
        break missingId;
      }

      id = R.id.faltas;
      TextView faltas = ViewBindings.findChildViewById(rootView, id);
      if (faltas == null) {
        break missingId;
      }

      id = R.id.fragment_verticalbarchart_chart;
      // The generic lookup casts to BarChart on assignment. A view of another class under this ID
      // throws ClassCastException here rather than the missing-view exception.
      BarChart fragmentVerticalbarchartChart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVerticalbarchartChart == null) {
        break missingId;
      }

      id = R.id.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.incapacidad;
      TextView incapacidad = ViewBindings.findChildViewById(rootView, id);
      if (incapacidad == null) {
        break missingId;
      }

      id = R.id.lytReceipt;
      LinearLayout lytReceipt = ViewBindings.findChildViewById(rootView, id);
      if (lytReceipt == null) {
        break missingId;
      }

      id = R.id.progressView_horizontal;
      HorizontalProgressView progressViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressViewHorizontal == null) {
        break missingId;
      }

      id = R.id.rcv_event;
      RecyclerView rcvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rcvEvent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The lookup is not limited to direct children of rootView, so views nested inside other
      // children are also found.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.totales;
      TextView totales = ViewBindings.findChildViewById(rootView, id);
      if (totales == null) {
        break missingId;
      }

      id = R.id.totales_10_;
      TextView totales10 = ViewBindings.findChildViewById(rootView, id);
      if (totales10 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_uuid;
      TextView tvUuid = ViewBindings.findChildViewById(rootView, id);
      if (tvUuid == null) {
        break missingId;
      }

      id = R.id.txtRestanse;
      TextView txtRestanse = ViewBindings.findChildViewById(rootView, id);
      if (txtRestanse == null) {
        break missingId;
      }

      id = R.id.vacaciones;
      TextView vacaciones = ViewBindings.findChildViewById(rootView, id);
      if (vacaciones == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout. Binding a tree with a different root class fails here
      // after all lookups have passed.
      return new FragmentUserdetailBinding((RelativeLayout) rootView, Disftutados, empDepart,
          empName, empPosition, faltas, fragmentVerticalbarchartChart, imageView, incapacidad,
          lytReceipt, progressViewHorizontal, rcvEvent, swipeRefreshLayout, totalTime, totales,
          totales10, tvDate, tvTotal, tvUuid, txtRestanse, vacaciones);
    }
    // Example: with faltas and vacaciones both missing, the break happens at faltas, so id holds
    // R.id.faltas and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
