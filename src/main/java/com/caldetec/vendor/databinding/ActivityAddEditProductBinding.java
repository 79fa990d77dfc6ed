/*
 * Binds the activity_add_edit_product layout, a RelativeLayout root holding two spinners in cards,
 * a category list, a shimmer placeholder, a no-data area, an add button and an included toolbar.
 * Both inflate methods funnel into bind, which resolves each child by id in a fixed order and
 * builds the instance only when all ten are present. The toolbar differs from the rest: it is
 * found as a plain View and then wrapped by NormalToolbarBinding.bind. The field therefore exposes
 * a nested binding rather than the view itself. A missing id ends bind with a NullPointerException
 * naming that id.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAddEditProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView carSpinner;

  @NonNull
  public final CardView carSubSpinner;

  @NonNull
  public final FloatingActionButton fabAddCat;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RecyclerView recyTopCat;

  /**
   * A nested binding for the included toolbar layout; use rlToolbar.getRoot() to reach the toolbar
   * view itself.
   */
  @NonNull
  public final NormalToolbarBinding rlToolbar;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final Spinner spinnerCat;

  @NonNull
  public final Spinner spinnerSubCat;

  @NonNull
  public final FincasysTextView tvNoData;

  private ActivityAddEditProductBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView carSpinner, @NonNull CardView carSubSpinner,
      @NonNull FloatingActionButton fabAddCat, @NonNull LinearLayout layoutNoData,
      @NonNull RecyclerView recyTopCat, @NonNull NormalToolbarBinding rlToolbar,
      @NonNull ShimmerFrameLayout shimmer, @NonNull Spinner spinnerCat, @NonNull Spinner spinnerSubCat,
      @NonNull FincasysTextView tvNoData) {
    this.rootView = rootView;
    this.carSpinner = carSpinner;
    this.carSubSpinner = carSubSpinner;
    this.fabAddCat = fabAddCat;
    this.layoutNoData = layoutNoData;
    this.recyTopCat = recyTopCat;
    this.rlToolbar = rlToolbar;
    this.shimmer = shimmer;
    this.spinnerCat = spinnerCat;
    this.spinnerSubCat = spinnerSubCat;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hard-coded false, so the returned view is the layout root and not the parent. The parent, if
    // any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_add_edit_product, parent, false);
    if (attachToParent) {
      // Attaching is done manually. Calling with attachToParent true and a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditProductBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every step records its id before searching, so a break reports the first missing view in
    // this order: carSpinner first, tvNoData last.
    missingId: {
      id = R.id.carSpinner;
      CardView carSpinner = ViewBindings.findChildViewById(rootView, id);
      if (carSpinner == null) {
        break missingId;
      }

      id = R.id.carSubSpinner;
      CardView carSubSpinner = ViewBindings.findChildViewById(rootView, id);
      if (carSubSpinner == null) {
        break missingId;
      }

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
      // Typed as View because only the included layout's root is needed here. Its inner views are
      // resolved by the nested binding.
      View rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }
      // Runs before shimmer and the later views are checked, so any exception thrown by the nested
      // bind propagates out first. The views after rlToolbar are then never examined.
      NormalToolbarBinding binding_rlToolbar = NormalToolbarBinding.bind(rlToolbar);

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.spinnerCat;
      Spinner spinnerCat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCat == null) {
        break missingId;
      }

      id = R.id.spinnerSubCat;
      Spinner spinnerSubCat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubCat == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      FincasysTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast to RelativeLayout assumes the layout
      // root has that type, otherwise it throws ClassCastException.
      return new ActivityAddEditProductBinding((RelativeLayout) rootView, carSpinner, carSubSpinner,
          fabAddCat, layoutNoData, recyTopCat, binding_rlToolbar, shimmer, spinnerCat, spinnerSubCat,
          tvNoData);
    }
    // Converts the numeric id into its resource name for the message, in the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
