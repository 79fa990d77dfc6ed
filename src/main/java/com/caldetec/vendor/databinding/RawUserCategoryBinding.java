/*
 * View binding of the raw_user_category layout (list row): one typed field per view the code uses.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class RawUserCategoryBinding implements ViewBinding {
  /**
   * Root of the raw_user_category row, cast to LinearLayout in bind; any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView imgCheck;

  /**
   * llCardView is typed CardView here, and bind looks it up as one. Each public field is set once
   * and is never null, because bind throws before construction on any missing view.
   */
  @NonNull
  public final CardView llCardView;

  @NonNull
  public final TextView subCategoryName;

  private RawUserCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName,
      @NonNull ImageView imgCheck, @NonNull CardView llCardView,
      @NonNull TextView subCategoryName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.imgCheck = imgCheck;
    this.llCardView = llCardView;
    this.subCategoryName = subCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawUserCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes give no LayoutParams until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawUserCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams are taken from parent without attaching. addView then runs only on request, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.raw_user_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawUserCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    // The lookups run in the order categoryName, imgCheck, llCardView, subCategoryName, and the
    // first null ends the search. If imgCheck and subCategoryName are both missing, only imgCheck
    // is reported.
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.llCardView;
      CardView llCardView = ViewBindings.findChildViewById(rootView, id);
      if (llCardView == null) {
        break missingId;
      }

      id = R.id.subCategoryName;
      TextView subCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryName == null) {
        break missingId;
      }

      return new RawUserCategoryBinding((LinearLayout) rootView, categoryName, imgCheck, llCardView,
          subCategoryName);
    }
    // The full package-qualified resource name is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
