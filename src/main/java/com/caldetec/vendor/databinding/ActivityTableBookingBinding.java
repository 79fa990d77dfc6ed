/*
 * Binds the views of the activity_table_booking layout: a ViewPager2, a TabLayout, a LinearLayout
 * and an included toolbar that gets its own NormalToolbarBinding. The inflate overloads build the
 * tree and always delegate to bind. bind looks up each child by id in a fixed order and throws on
 * the first one absent, so only a fully bound holder is ever returned and every public field is
 * set once construction succeeds.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetec.vendor.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTableBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 BannerPlanFragmentViewPager;

  @NonNull
  public final LinearLayout pager;

  /**
   * A nested binding for the included toolbar rather than a raw view; the toolbar's own children
   * are reached through it.
   */
  @NonNull
  public final NormalToolbarBinding rlToolbar;

  @NonNull
  public final TabLayout tabsBannerPlan;

  private ActivityTableBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 BannerPlanFragmentViewPager, @NonNull LinearLayout pager,
      @NonNull NormalToolbarBinding rlToolbar, @NonNull TabLayout tabsBannerPlan) {
    this.rootView = rootView;
    this.BannerPlanFragmentViewPager = BannerPlanFragmentViewPager;
    this.pager = pager;
    this.rlToolbar = rlToolbar;
    this.tabsBannerPlan = tabsBannerPlan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call and the manual addView below does it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_table_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.BannerPlanFragment_viewPager;
      ViewPager2 BannerPlanFragmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (BannerPlanFragmentViewPager == null) {
        break missingId;
      }

      id = R.id.pager;
      LinearLayout pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      // The toolbar is first found as a plain View and checked for null, and only then wrapped by
      // NormalToolbarBinding.bind, so a missing include is reported by this method's own message.
      View rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }
      NormalToolbarBinding binding_rlToolbar = NormalToolbarBinding.bind(rlToolbar);

      id = R.id.tabs_banner_plan;
      TabLayout tabsBannerPlan = ViewBindings.findChildViewById(rootView, id);
      if (tabsBannerPlan == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a RelativeLayout raises
      // ClassCastException.
      return new ActivityTableBookingBinding((RelativeLayout) rootView,
          BannerPlanFragmentViewPager, pager, binding_rlToolbar, tabsBannerPlan);
    }
    // For example, if tabs_banner_plan is absent, id still holds R.id.tabs_banner_plan after the
    // break and the message ends with id/tabs_banner_plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
