/*
 * Builds and holds the views of the activity_banner_plan layout: a ViewPager2, a back image, a
 * TabLayout and a title view under a LinearLayout root. inflate creates the tree, attaches it if
 * asked, and passes it to bind. bind resolves all four ids before the private constructor stores
 * them, so the public fields are never null.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBannerPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the id BannerPlanFragment_viewPager, which is why this field starts with an
   * upper-case letter.
   */
  @NonNull
  public final ViewPager2 BannerPlanFragmentViewPager;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TabLayout tabsBannerPlan;

  @NonNull
  public final FincasysTextView titleName;

  private ActivityBannerPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 BannerPlanFragmentViewPager, @NonNull ImageView imgBack,
      @NonNull TabLayout tabsBannerPlan, @NonNull FincasysTextView titleName) {
    this.rootView = rootView;
    this.BannerPlanFragmentViewPager = BannerPlanFragmentViewPager;
    this.imgBack = imgBack;
    this.tabsBannerPlan = tabsBannerPlan;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_banner_plan, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. If attachToParent is true and parent is null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Here the pager is checked first. If it and the tabs are both missing, the message names only
    // BannerPlanFragment_viewPager.
    missingId: {
      id = R.id.BannerPlanFragment_viewPager;
      ViewPager2 BannerPlanFragmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (BannerPlanFragmentViewPager == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tabs_banner_plan;
      TabLayout tabsBannerPlan = ViewBindings.findChildViewById(rootView, id);
      if (tabsBannerPlan == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is of
      // another type.
      return new ActivityBannerPlanBinding((LinearLayout) rootView, BannerPlanFragmentViewPager,
          imgBack, tabsBannerPlan, titleName);
    }
    // Reached only after a break. The lookup id is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
