/*
 * Holds typed references to the views of the activity_my_subscription layout, so callers avoid
 * repeated lookups. inflate builds the view tree from that layout and hands its root to bind. bind
 * finds each required child by id and either returns a binding holding all eleven of them or
 * throws, naming the first id it could not find. Every reference is set once at construction and
 * never changes.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysEditText;
import com.caldetec.vendor.utils.FincasysTextView;

/**
 * Instances exist only through bind because the constructor is private, so every public field is
 * non-null once a caller holds one.
 */
public final class ActivityMySubscriptionBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot; bind sets it by casting the view it
   * was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FincasysEditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCloseSearch;

  @NonNull
  public final ImageView imgSearchBar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final RelativeLayout llSearchbar;

  @NonNull
  public final RelativeLayout relativeNoDataFound;

  @NonNull
  public final RecyclerView rvSubscription;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final FincasysTextView titleName;

  private ActivityMySubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull FincasysEditText etSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgCloseSearch, @NonNull ImageView imgSearchBar,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout ll, @NonNull RelativeLayout llSearchbar,
      @NonNull RelativeLayout relativeNoDataFound, @NonNull RecyclerView rvSubscription,
      @NonNull SwipeRefreshLayout swipe, @NonNull FincasysTextView titleName) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgCloseSearch = imgCloseSearch;
    this.imgSearchBar = imgSearchBar;
    this.ivIcon = ivIcon;
    this.ll = ll;
    this.llSearchbar = llSearchbar;
    this.relativeNoDataFound = relativeNoDataFound;
    this.rvSubscription = rvSubscription;
    this.swipe = swipe;
    this.titleName = titleName;
  }

  /**
   * Returns the same view that was passed to bind, which is the one a caller sets as content or
   * adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here and done separately below, so the binding always
    // wraps the layout root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscriptionBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup runs in a fixed order. The first null leaves the labelled block at once,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.etSearch;
      // findChildViewById searches the views beneath rootView, and the result is cast to the
      // variable's type on assignment. A view with this id but a different class therefore fails
      // with ClassCastException rather than being reported as missing.
      FincasysEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCloseSearch;
      ImageView imgCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSearch == null) {
        break missingId;
      }

      id = R.id.imgSearchBar;
      ImageView imgSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llSearchbar;
      RelativeLayout llSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchbar == null) {
        break missingId;
      }

      id = R.id.relativeNoDataFound;
      RelativeLayout relativeNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (relativeNoDataFound == null) {
        break missingId;
      }

      id = R.id.rvSubscription;
      RecyclerView rvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root of the layout
      // to be a LinearLayout.
      return new ActivityMySubscriptionBinding((LinearLayout) rootView, etSearch, imgBack,
          imgCloseSearch, imgSearchBar, ivIcon, ll, llSearchbar, relativeNoDataFound, rvSubscription,
          swipe, titleName);
    }
    // Example: if rvSubscription is absent, id still equals R.id.rvSubscription, getResourceName
    // turns it into its package:id/rvSubscription form, and the exception message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
