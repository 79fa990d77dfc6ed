/*
 * Gives typed, final references to the five child views of the activity_all_rating layout, which
 * sit under a RelativeLayout root: a swipe-refresh container, a list, a progress bar, and a
 * no-data row with its text. inflate builds the tree and bind resolves each child by ID. bind
 * builds the instance only if all five are present and otherwise throws with the first absent ID's
 * name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivityAllRatingBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoDataRating;

  @NonNull
  public final ProgressBar progressRating;

  @NonNull
  public final RecyclerView rvRating;

  /**
   * A SwipeRefreshLayout from AndroidX. bind finds it and rvRating independently, because each
   * lookup searches the whole subtree of every child of the root rather than only the direct
   * children.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRating;

  @NonNull
  public final FincasysTextView tvNoDataRating;

  private ActivityAllRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoDataRating, @NonNull ProgressBar progressRating,
      @NonNull RecyclerView rvRating, @NonNull SwipeRefreshLayout swipeRating,
      @NonNull FincasysTextView tvNoDataRating) {
    this.rootView = rootView;
    this.layoutNoDataRating = layoutNoDataRating;
    this.progressRating = progressRating;
    this.rvRating = rvRating;
    this.swipeRating = swipeRating;
    this.tvNoDataRating = tvNoDataRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller receives a detached root and must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_rating, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.layoutNoDataRating;
      LinearLayout layoutNoDataRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataRating == null) {
        break missingId;
      }

      id = R.id.progressRating;
      ProgressBar progressRating = ViewBindings.findChildViewById(rootView, id);
      if (progressRating == null) {
        break missingId;
      }

      id = R.id.rvRating;
      RecyclerView rvRating = ViewBindings.findChildViewById(rootView, id);
      if (rvRating == null) {
        break missingId;
      }

      id = R.id.swipeRating;
      SwipeRefreshLayout swipeRating = ViewBindings.findChildViewById(rootView, id);
      if (swipeRating == null) {
        break missingId;
      }

      id = R.id.tvNoDataRating;
      FincasysTextView tvNoDataRating = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataRating == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a different root class throws ClassCastException
      // even after all five lookups succeeded.
      return new ActivityAllRatingBinding((RelativeLayout) rootView, layoutNoDataRating,
          progressRating, rvRating, swipeRating, tvNoDataRating);
    }
    // id is the lookup that broke out: with layoutNoDataRating and progressRating found but
    // rvRating absent, the message ends with the resource name for R.id.rvRating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
