/*
 * Holds typed references to the views of the activity_my_plan layout: a back image, a plan list, a
 * title and a no-data area. inflate builds the tree and passes its root to bind. bind checks five
 * required children in a fixed order and throws on the first one that is absent. Otherwise it
 * returns an immutable instance whose getRoot is the LinearLayout it was given.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivityMyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RecyclerView rvPlanList;

  @NonNull
  public final FincasysTextView titleName;

  @NonNull
  public final FincasysTextView tvNoData;

  /**
   * Reached only from bind, once all five views are known to be non-null.
   */
  private ActivityMyPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutNoData, @NonNull RecyclerView rvPlanList,
      @NonNull FincasysTextView titleName, @NonNull FincasysTextView tvNoData) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutNoData = layoutNoData;
    this.rvPlanList = rvPlanList;
    this.titleName = titleName;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is always the layout's own
    // LinearLayout and never the parent. Passing true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_my_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id of the
    // missing view. For example, if imgBack and layoutNoData exist but rvPlanList does not, the
    // exception names rvPlanList.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rvPlanList;
      RecyclerView rvPlanList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanList == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      FincasysTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityMyPlanBinding((LinearLayout) rootView, imgBack, layoutNoData, rvPlanList,
          titleName, tvNoData);
    }
    // The full resource name in package:type/entry form goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
