/*
 * View binding of the fragment_my_app_notification_plan layout (fragment): one typed field per view the code uses.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

/**
 * Holds the three views this plan layout needs: a LinearLayout, a RecyclerView and a ProgressBar,
 * all under a RelativeLayout root. The private constructor leaves bind as the only way to get an
 * instance, so no field is ever null.
 */
public final class FragmentMyAppNotificationPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linLayNoData;

  @NonNull
  public final RecyclerView ListAppNotificationPlan;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Receives views that bind has already found and null-checked; it only assigns them.
   */
  private FragmentMyAppNotificationPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linLayNoData, @NonNull RecyclerView ListAppNotificationPlan,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.linLayNoData = linLayNoData;
    this.ListAppNotificationPlan = ListAppNotificationPlan;
    this.progressBar = progressBar;
  }

  /**
   * Returns the RelativeLayout that bind received, not a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is detached and has no layout params derived
   * from a parent.
   */
  @NonNull
  public static FragmentMyAppNotificationPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAppNotificationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false sizes the root for that parent. The root
    // is added only if attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_my_app_notification_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order linLayNoData, ListAppNotificationPlan, progressBar. For example, if only
   * progressBar is absent, the first two are found, id ends as R.id.progressBar and the exception
   * names it.
   */
  @NonNull
  public static FragmentMyAppNotificationPlanBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    missingId: {
      id = R.id.linLayNoData;
      LinearLayout linLayNoData = ViewBindings.findChildViewById(rootView, id);
      if (linLayNoData == null) {
        break missingId;
      }

      id = R.id.ListAppNotificationPlan;
      RecyclerView ListAppNotificationPlan = ViewBindings.findChildViewById(rootView, id);
      if (ListAppNotificationPlan == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentMyAppNotificationPlanBinding((RelativeLayout) rootView, linLayNoData,
          ListAppNotificationPlan, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
