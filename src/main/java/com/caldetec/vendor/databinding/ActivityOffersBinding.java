/*
 * Binds the activity_offers layout. inflate builds the tree from the layout resource and passes
 * its root to bind, which resolves the ViewPager2, the TabLayout, the back image, the top bar and
 * the title by id. The result keeps the LinearLayout root and five public view references that
 * callers use instead of repeated lookups. A missing id aborts with an exception that names it.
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

public final class ActivityOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named OfferFragmentViewPager, but bind looks it up by R.id.OfferFragment_viewPager. Renaming
   * either one means editing bind so the two still match.
   */
  @NonNull
  public final ViewPager2 OfferFragmentViewPager;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final TabLayout tabsBannerPlan;

  @NonNull
  public final FincasysTextView titleName;

  private ActivityOffersBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 OfferFragmentViewPager, @NonNull ImageView imgBack,
      @NonNull LinearLayout linearLayoutTop, @NonNull TabLayout tabsBannerPlan,
      @NonNull FincasysTextView titleName) {
    this.rootView = rootView;
    this.OfferFragmentViewPager = OfferFragmentViewPager;
    this.imgBack = imgBack;
    this.linearLayoutTop = linearLayoutTop;
    this.tabsBannerPlan = tabsBannerPlan;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root, which is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.activity_offers, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOffersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. With OfferFragmentViewPager
      // and imgBack present but linearLayoutTop absent, id holds R.id.linearLayoutTop at the break
      // and the message names that entry.
      id = R.id.OfferFragment_viewPager;
      ViewPager2 OfferFragmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (OfferFragmentViewPager == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.tabs_banner_plan;
      // The TabLayout and the ViewPager2 are bound as independent references; nothing in this
      // class connects tabs to pages.
      TabLayout tabsBannerPlan = ViewBindings.findChildViewById(rootView, id);
      if (tabsBannerPlan == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityOffersBinding((LinearLayout) rootView, OfferFragmentViewPager, imgBack,
          linearLayoutTop, tabsBannerPlan, titleName);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
