/*
 * Binds fragment_dash_board_shimmer by keeping only its RelativeLayout root; no child views are
 * looked up. Any tree whose root is a RelativeLayout binds successfully, and getRoot is the only
 * accessor.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldetec.vendor.R;

public final class FragmentDashBoardShimmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentDashBoardShimmerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashBoardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashBoardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dash_board_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashBoardShimmerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource name to report, so a null root is rejected
    // directly with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a RelativeLayout.
    return new FragmentDashBoardShimmerBinding((RelativeLayout) rootView);
  }
}
