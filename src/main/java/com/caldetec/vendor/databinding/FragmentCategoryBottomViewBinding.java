/*
 * View binding of the fragment_category_bottom_view layout (fragment): one typed field per view the code uses.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

/**
 * Binds the root LinearLayout of the category bottom view layout to four children: a close
 * ImageView, the RecyclerView rvCategory and two TextViews. Instances come only from bind.
 */
public final class FragmentCategoryBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * tvAmount is a plain TextView. This class sets no text on it or on tvPackageName, so any
   * formatting of the shown values happens where the binding is used.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPackageName;

  private FragmentCategoryBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull RecyclerView rvCategory, @NonNull TextView tvAmount,
      @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvCategory = rvCategory;
    this.tvAmount = tvAmount;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree without a parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root. parent, when given, only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.fragment_category_bottom_view, parent, false);
    // Attaching happens here instead, and requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBottomViewBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    // The lookup order is imgClose, rvCategory, tvAmount, tvPackageName. The first missing one is
    // the only one reported.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // All four views were found. The cast then requires the layout root to be a LinearLayout.
      return new FragmentCategoryBottomViewBinding((LinearLayout) rootView, imgClose, rvCategory,
          tvAmount, tvPackageName);
    }
    // Example: if rvCategory is absent, id still holds R.id.rvCategory, and the thrown message
    // ends with its resource name. tvAmount and tvPackageName are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
