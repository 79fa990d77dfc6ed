/*
 * Builds and holds the views of the activity_app_notification_plan layout. inflate creates the
 * view tree, and bind looks up the back image, the TabLayout, the ViewPager2 and the title view
 * inside it. getRoot returns the top LinearLayout. An instance exists only after all four lookups
 * succeed, so callers can read every public field without a null check. If the layout lacks one of
 * these ids, or uses a different view class for one, the failure happens inside bind and not later
 * when the field is used.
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

public final class ActivityAppNotificationPlanBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. bind casts the given root to LinearLayout, so a layout
   * whose top element is another view type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TabLayout tabsAppNotificationPlan;

  @NonNull
  public final ViewPager2 tabsAppNotificationPlanFragmentViewPager;

  @NonNull
  public final FincasysTextView titleName;

  /**
   * Private, so the static bind is the only way to get an instance, and that is what keeps every
   * field non-null.
   */
  private ActivityAppNotificationPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull TabLayout tabsAppNotificationPlan,
      @NonNull ViewPager2 tabsAppNotificationPlanFragmentViewPager,
      @NonNull FincasysTextView titleName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tabsAppNotificationPlan = tabsAppNotificationPlan;
    this.tabsAppNotificationPlanFragmentViewPager = tabsAppNotificationPlanFragmentViewPager;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppNotificationPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppNotificationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false. The parent only supplies layout params, and attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_notification_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppNotificationPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if imgBack is present
    // but the tab strip is absent, id still holds the tab id when the break lands, so the message
    // names only the tab strip.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tabs_app_notification_plan;
      TabLayout tabsAppNotificationPlan = ViewBindings.findChildViewById(rootView, id);
      if (tabsAppNotificationPlan == null) {
        break missingId;
      }

      id = R.id.tabs_app_notification_plan_fragment_viewPager;
      ViewPager2 tabsAppNotificationPlanFragmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabsAppNotificationPlanFragmentViewPager == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new ActivityAppNotificationPlanBinding((LinearLayout) rootView, imgBack,
          tabsAppNotificationPlan, tabsAppNotificationPlanFragmentViewPager, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
