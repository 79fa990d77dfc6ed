/*
 * Binds the views of the activity_user_orders layout to the same set of fields the table booking
 * binding uses: a ViewPager2, a LinearLayout, a TabLayout and a toolbar wrapped in
 * NormalToolbarBinding. The inflate overloads build the tree and delegate to bind. bind resolves
 * each id in turn and throws on the first missing view, so every field of a returned holder is
 * set.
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

public final class ActivityUserOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 BannerPlanFragmentViewPager;

  @NonNull
  public final LinearLayout pager;

  /**
   * A nested binding for the included toolbar, so its inner views are reached through this field
   * rather than from the root.
   */
  @NonNull
  public final NormalToolbarBinding rlToolbar;

  @NonNull
  public final TabLayout tabsBannerPlan;

  private ActivityUserOrdersBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityUserOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does when asked, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it pointing at the absent view for
      // the message below.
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
      // Found as a plain View and checked before NormalToolbarBinding.bind wraps it, so a missing
      // toolbar include gets this method's own message.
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

      // The root is cast unchecked; a root that is not a RelativeLayout throws ClassCastException
      // after all children were found.
      return new ActivityUserOrdersBinding((RelativeLayout) rootView, BannerPlanFragmentViewPager,
          pager, binding_rlToolbar, tabsBannerPlan);
    }
    // For example, if pager is absent, id is R.id.pager at the break and the message ends with
    // id/pager; tabs_banner_plan is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
