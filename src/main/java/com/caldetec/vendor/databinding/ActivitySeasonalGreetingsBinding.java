/*
 * Gives typed access to the views of the activity_seasonal_greetings layout: a search field with
 * its icons, a greetings list, a swipe-to-refresh container, a no-data panel and a title. Callers
 * obtain an instance from inflate, or from bind when the tree already exists. bind resolves each
 * child by ID in a fixed order and builds the object only when all of them are present. Every
 * field is final, so the references never change after construction.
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

public final class ActivitySeasonalGreetingsBinding implements ViewBinding {
  /**
   * This field holds the same object getRoot returns. bind gets it by casting, so the layout's
   * root must be a LinearLayout.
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
  public final RelativeLayout llSearchbar;

  @NonNull
  public final RelativeLayout relativeNoDataFound;

  @NonNull
  public final RecyclerView rvGreetings;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final FincasysTextView titleName;

  private ActivitySeasonalGreetingsBinding(@NonNull LinearLayout rootView,
      @NonNull FincasysEditText etSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgCloseSearch, @NonNull ImageView imgSearchBar, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout llSearchbar, @NonNull RelativeLayout relativeNoDataFound,
      @NonNull RecyclerView rvGreetings, @NonNull SwipeRefreshLayout swipe,
      @NonNull FincasysTextView titleName) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgCloseSearch = imgCloseSearch;
    this.imgSearchBar = imgSearchBar;
    this.ivIcon = ivIcon;
    this.llSearchbar = llSearchbar;
    this.relativeNoDataFound = relativeNoDataFound;
    this.rvGreetings = rvGreetings;
    this.swipe = swipe;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonalGreetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching, so the caller must place the
    // returned root itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonalGreetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done here instead, which lets
    // bind run on the same root either way; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_seasonal_greetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonalGreetingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The checks run in field order, so when several views are absent only the first in this
    // sequence, starting with etSearch, is reported. id always names the lookup just attempted,
    // which is what the code after the block relies on.
    missingId: {
      id = R.id.etSearch;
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

      id = R.id.rvGreetings;
      RecyclerView rvGreetings = ViewBindings.findChildViewById(rootView, id);
      if (rvGreetings == null) {
        break missingId;
      }

      id = R.id.swipe;
      // The result is cast to the declared type on assignment, so a view with this ID that is not
      // a SwipeRefreshLayout throws ClassCastException.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeeded; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivitySeasonalGreetingsBinding((LinearLayout) rootView, etSearch, imgBack,
          imgCloseSearch, imgSearchBar, ivIcon, llSearchbar, relativeNoDataFound, rvGreetings,
          swipe, titleName);
    }
    // Only a break reaches this point, and at a break id still holds the ID that failed, so the
    // message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
