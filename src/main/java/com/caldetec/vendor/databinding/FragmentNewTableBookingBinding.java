/*
 * Binds the views of the fragment_new_table_booking layout to typed fields. inflate loads the
 * layout and passes its root to bind. bind looks up the four children by id and builds the holder,
 * or throws naming the first id it cannot find, so a built holder never has a null field.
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

public final class FragmentNewTableBookingBinding implements ViewBinding {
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

  private FragmentNewTableBookingBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentNewTableBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTableBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the inflater use the parent's layout params for the root while
    // still returning the root itself. With true it would return parent, and bind would search the
    // wrong view. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_table_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTableBookingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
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

      // The cast requires the layout root to be a RelativeLayout; it runs only after every child
      // lookup has succeeded.
      return new FragmentNewTableBookingBinding((RelativeLayout) rootView, layoutNoData, psBar,
          recyTopCat, tvNoData);
    }
    // Reached only through a break: if layoutNoData is found but psBar is not, id still holds
    // R.id.psBar, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
