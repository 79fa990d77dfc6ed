/*
 * Binds the festival pop-up plan screen's layout, a tab bar with a ViewPager2 plus a back image
 * and a title, to typed fields. inflate creates the view tree from the layout resource and passes
 * the root to bind. bind finds each required child by ID and returns a holder only when all four
 * exist; otherwise it throws. Nothing here connects the TabLayout to the ViewPager2; the caller
 * gets both through the public fields.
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

public final class ActivityFestivalPopUpPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TabLayout tabsFestivalPopUpPlan;

  @NonNull
  public final ViewPager2 tabsFestivalPopUpPlanFragmentViewPager;

  @NonNull
  public final FincasysTextView titleName;

  private ActivityFestivalPopUpPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull TabLayout tabsFestivalPopUpPlan,
      @NonNull ViewPager2 tabsFestivalPopUpPlanFragmentViewPager,
      @NonNull FincasysTextView titleName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tabsFestivalPopUpPlan = tabsFestivalPopUpPlan;
    this.tabsFestivalPopUpPlanFragmentViewPager = tabsFestivalPopUpPlanFragmentViewPager;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFestivalPopUpPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFestivalPopUpPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout params here, and
    // the root is added to it by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_festival_pop_up_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFestivalPopUpPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id set to the ID that failed. Because imgBack
    // is checked first, it is the one named when several views are absent.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tabs_festivalPopUp_plan;
      TabLayout tabsFestivalPopUpPlan = ViewBindings.findChildViewById(rootView, id);
      if (tabsFestivalPopUpPlan == null) {
        break missingId;
      }

      id = R.id.tabs_festivalPopUp_plan_fragment_viewPager;
      ViewPager2 tabsFestivalPopUpPlanFragmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabsFestivalPopUpPlanFragmentViewPager == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityFestivalPopUpPlanBinding((LinearLayout) rootView, imgBack,
          tabsFestivalPopUpPlan, tabsFestivalPopUpPlanFragmentViewPager, titleName);
    }
    // The resource name is more useful in the exception message than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
