/*
 * Binds fragment_current_table_booking, whose RelativeLayout root contains layoutNoData, a
 * ProgressBar psBar, a RecyclerView recyTopCat and a FincasysTextView tvNoData. inflate passes the
 * new tree to bind, which resolves the four views in declaration order and throws naming the first
 * missing ID. A returned binding holds all four views non-null, and its getRoot returns the
 * RelativeLayout.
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
import com.caldetec.vendor.utils.FincasysTextView;

public final class FragmentCurrentTableBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ProgressBar psBar;

  @NonNull
  public final RecyclerView recyTopCat;

  @NonNull
  public final FincasysTextView tvNoData;

  /**
   * Private and reached only from bind after all four lookups succeed, so the fields are assigned
   * once and never change.
   */
  private FragmentCurrentTableBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoData, @NonNull ProgressBar psBar,
      @NonNull RecyclerView recyTopCat, @NonNull FincasysTextView tvNoData) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.psBar = psBar;
    this.recyTopCat = recyTopCat;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentTableBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentTableBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters; the view joins it only through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_current_table_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentTableBookingBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each step stores its ID before the lookup, so the break leaves id at the failing one. A
    // layout lacking both psBar and tvNoData produces an exception naming psBar.
    missingId: {
      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.psBar;
      ProgressBar psBar = ViewBindings.findChildViewById(rootView, id);
      if (psBar == null) {
        break missingId;
      }

      id = R.id.recyTopCat;
      RecyclerView recyTopCat = ViewBindings.findChildViewById(rootView, id);
      if (recyTopCat == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      FincasysTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new FragmentCurrentTableBookingBinding((RelativeLayout) rootView, layoutNoData, psBar,
          recyTopCat, tvNoData);
    }
    // Converts the failing integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
