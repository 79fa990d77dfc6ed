/*
 * Gives typed, final references to the views of the activity_add_view_category layout so callers
 * need no lookups of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID, wraps the toolbar child in a NormalToolbarBinding,
 * and then either calls the private constructor or throws. An instance therefore only exists when
 * all six children were found under one root.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAddViewCategoryBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddCat;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RecyclerView recyTopCat;

  @NonNull
  public final NormalToolbarBinding rlToolbar;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final FincasysTextView tvNoData;

  private ActivityAddViewCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddCat, @NonNull LinearLayout layoutNoData,
      @NonNull RecyclerView recyTopCat, @NonNull NormalToolbarBinding rlToolbar,
      @NonNull ShimmerFrameLayout shimmer, @NonNull FincasysTextView tvNoData) {
    this.rootView = rootView;
    this.fabAddCat = fabAddCat;
    this.layoutNoData = layoutNoData;
    this.recyTopCat = recyTopCat;
    this.rlToolbar = rlToolbar;
    this.shimmer = shimmer;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddViewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from. The root's
    // own layout attributes are not applied, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_add_view_category, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddViewCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.fabAddCat;
      FloatingActionButton fabAddCat = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCat == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.recyTopCat;
      RecyclerView recyTopCat = ViewBindings.findChildViewById(rootView, id);
      if (recyTopCat == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      View rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped; an exception from
      // NormalToolbarBinding.bind leaves this method before shimmer and tvNoData are checked.
      NormalToolbarBinding binding_rlToolbar = NormalToolbarBinding.bind(rlToolbar);

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      FincasysTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityAddViewCategoryBinding((RelativeLayout) rootView, fabAddCat, layoutNoData,
          recyTopCat, binding_rlToolbar, shimmer, tvNoData);
    }
    // Reached only by a break, so id still names the failed lookup. With fabAddCat present and
    // layoutNoData absent, id is R.id.layoutNoData and the message ends with its
    // package:id/layoutNoData resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
