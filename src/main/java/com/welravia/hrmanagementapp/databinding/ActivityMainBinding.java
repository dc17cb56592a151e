/*
 * Binds the activity_main layout, whose CoordinatorLayout root holds: a LinearLayout with id
 * bottomNavigationView, four ImageView and TextView pairs named for activity, discover, feed and
 * profile, five navigation_* LinearLayouts, a FrameLayout nav_host_fragment and a
 * notification_count TextView. Both inflate overloads end in bind. bind looks up each child by id
 * in a fixed order and constructs the binding only when all are present. drawerLayout is not
 * looked up; it is the root itself.
 */
package com.welravia.hrmanagementapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravia.hrmanagementapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigationView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from a
   * child lookup. Changes made through either field affect one view.
   */
  @NonNull
  public final CoordinatorLayout drawerLayout;

  @NonNull
  public final ImageView mImgActivity;

  @NonNull
  public final ImageView mImgDiscover;

  @NonNull
  public final ImageView mImgFeed;

  @NonNull
  public final ImageView mImgProfile;

  @NonNull
  public final TextView mTxtActivity;

  @NonNull
  public final TextView mTxtDiscover;

  @NonNull
  public final TextView mTxtFeed;

  @NonNull
  public final TextView mTxtProfile;

  @NonNull
  public final FrameLayout navHostFragment;

  @NonNull
  public final LinearLayout navigationClick;

  @NonNull
  public final LinearLayout navigationHome;

  @NonNull
  public final LinearLayout navigationMenu;

  @NonNull
  public final LinearLayout navigationPlus;

  @NonNull
  public final LinearLayout navigationProfile;

  @NonNull
  public final TextView notificationCount;

  /**
   * Only stores references. It is reached solely through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomNavigationView, @NonNull CoordinatorLayout drawerLayout,
      @NonNull ImageView mImgActivity, @NonNull ImageView mImgDiscover,
      @NonNull ImageView mImgFeed, @NonNull ImageView mImgProfile, @NonNull TextView mTxtActivity,
      @NonNull TextView mTxtDiscover, @NonNull TextView mTxtFeed, @NonNull TextView mTxtProfile,
      @NonNull FrameLayout navHostFragment, @NonNull LinearLayout navigationClick,
      @NonNull LinearLayout navigationHome, @NonNull LinearLayout navigationMenu,
      @NonNull LinearLayout navigationPlus, @NonNull LinearLayout navigationProfile,
      @NonNull TextView notificationCount) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.mImgActivity = mImgActivity;
    this.mImgDiscover = mImgDiscover;
    this.mImgFeed = mImgFeed;
    this.mImgProfile = mImgProfile;
    this.mTxtActivity = mTxtActivity;
    this.mTxtDiscover = mTxtDiscover;
    this.mTxtFeed = mTxtFeed;
    this.mTxtProfile = mTxtProfile;
    this.navHostFragment = navHostFragment;
    this.navigationClick = navigationClick;
    this.navigationHome = navigationHome;
    this.navigationMenu = navigationMenu;
    this.navigationPlus = navigationPlus;
    this.navigationProfile = navigationProfile;
    this.notificationCount = notificationCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached manually below. Passing true for
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first writes its id into id, and the first null result leaves the block with id
    // naming that view; later views are not searched. For example, if mImgFeed is missing:
    // bottomNavigationView, mImgActivity and mImgDiscover are found, the block exits at mImgFeed,
    // and the exception names mImgFeed.
    missingId: {
      id = R.id.bottomNavigationView;
      LinearLayout bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException even if every child exists. The same cast is repeated when the
      // binding is built.
      CoordinatorLayout drawerLayout = (CoordinatorLayout) rootView;

      id = R.id.mImgActivity;
      ImageView mImgActivity = ViewBindings.findChildViewById(rootView, id);
      if (mImgActivity == null) {
        break missingId;
      }

      id = R.id.mImgDiscover;
      ImageView mImgDiscover = ViewBindings.findChildViewById(rootView, id);
      if (mImgDiscover == null) {
        break missingId;
      }

      id = R.id.mImgFeed;
      ImageView mImgFeed = ViewBindings.findChildViewById(rootView, id);
      if (mImgFeed == null) {
        break missingId;
      }

      id = R.id.mImgProfile;
      ImageView mImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (mImgProfile == null) {
        break missingId;
      }

      id = R.id.mTxtActivity;
      TextView mTxtActivity = ViewBindings.findChildViewById(rootView, id);
      if (mTxtActivity == null) {
        break missingId;
      }

      id = R.id.mTxtDiscover;
      TextView mTxtDiscover = ViewBindings.findChildViewById(rootView, id);
      if (mTxtDiscover == null) {
        break missingId;
      }

      id = R.id.mTxtFeed;
      TextView mTxtFeed = ViewBindings.findChildViewById(rootView, id);
      if (mTxtFeed == null) {
        break missingId;
      }

      id = R.id.mTxtProfile;
      TextView mTxtProfile = ViewBindings.findChildViewById(rootView, id);
      if (mTxtProfile == null) {
        break missingId;
      }

      // Assigning to a typed local casts the found view. If the view with id nav_host_fragment is
      // not a FrameLayout, bind throws ClassCastException instead of the missing-view exception.
      id = R.id.nav_host_fragment;
      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigation_click;
      LinearLayout navigationClick = ViewBindings.findChildViewById(rootView, id);
      if (navigationClick == null) {
        break missingId;
      }

      id = R.id.navigation_home;
      LinearLayout navigationHome = ViewBindings.findChildViewById(rootView, id);
      if (navigationHome == null) {
        break missingId;
      }

      id = R.id.navigation_menu;
      LinearLayout navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = R.id.navigation_plus;
      LinearLayout navigationPlus = ViewBindings.findChildViewById(rootView, id);
      if (navigationPlus == null) {
        break missingId;
      }

      id = R.id.navigation_profile;
      LinearLayout navigationProfile = ViewBindings.findChildViewById(rootView, id);
      if (navigationProfile == null) {
        break missingId;
      }

      // notification_count is the last check, so reaching the constructor below means every lookup
      // succeeded.
      id = R.id.notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomNavigationView,
          drawerLayout, mImgActivity, mImgDiscover, mImgFeed, mImgProfile, mTxtActivity,
          mTxtDiscover, mTxtFeed, mTxtProfile, navHostFragment, navigationClick, navigationHome,
          navigationMenu, navigationPlus, navigationProfile, notificationCount);
    }
    // Only reached through a break, so id holds the resource id of the first missing view, and
    // getResourceName supplies its full name for the message. An id absent from the resources
    // would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
