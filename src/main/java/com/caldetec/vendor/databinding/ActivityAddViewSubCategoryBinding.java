/*
 * Gives typed, final references to the views of the activity_add_view_sub_category layout, adding
 * a CardView and a Spinner to the same set of children the category screen binds. Inflation hands
 * the root to bind, which runs eight lookups in a fixed order and wraps the toolbar in a
 * NormalToolbarBinding. It then either builds the instance or throws naming the first absent ID.
 * Callers get every field non-null or no object at all.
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

public final class ActivityAddViewSubCategoryBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView carSpinner;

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

  /**
   * Typed as android.widget.Spinner, so the layout element with this ID must be a Spinner or a
   * subclass. Otherwise the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final Spinner spinnerCat;

  @NonNull
  public final FincasysTextView tvNoData;

  private ActivityAddViewSubCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView carSpinner, @NonNull FloatingActionButton fabAddCat,
      @NonNull LinearLayout layoutNoData, @NonNull RecyclerView recyTopCat,
      @NonNull NormalToolbarBinding rlToolbar, @NonNull ShimmerFrameLayout shimmer,
      @NonNull Spinner spinnerCat, @NonNull FincasysTextView tvNoData) {
    this.rootView = rootView;
    this.carSpinner = carSpinner;
    this.fabAddCat = fabAddCat;
    this.layoutNoData = layoutNoData;
    this.recyTopCat = recyTopCat;
    this.rlToolbar = rlToolbar;
    this.shimmer = shimmer;
    this.spinnerCat = spinnerCat;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddViewSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddViewSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container, while the
    // addView below stays the only attach step.
    View root = inflater.inflate(R.layout.activity_add_view_sub_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddViewSubCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // carSpinner is checked first, so a tree without a view of this ID fails here at once,
      // whatever else it contains.
      id = R.id.carSpinner;
      CardView carSpinner = ViewBindings.findChildViewById(rootView, id);
      if (carSpinner == null) {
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
      View rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }
      // Wrapping runs before shimmer, spinnerCat and tvNoData are checked, so an exception from
      // NormalToolbarBinding.bind escapes ahead of any missing-view message for them.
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

      id = R.id.tvNoData;
      FincasysTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the eight children are passed in
      // constructor order.
      return new ActivityAddViewSubCategoryBinding((RelativeLayout) rootView, carSpinner,
          fabAddCat, layoutNoData, recyTopCat, binding_rlToolbar, shimmer, spinnerCat, tvNoData);
    }
    // id holds the lookup that broke out: if carSpinner is found but fabAddCat is not, the message
    // names R.id.fabAddCat by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
