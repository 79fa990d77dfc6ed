/*
 * View binding of the raw_home_menu layout (list row): one typed field per view the code uses.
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

/**
 * Binds one raw_home_menu row: a LinearLayout root holding two parallel sets of views. One set is
 * bankDetailLayout, cardMenuBankDetails, menuImg and menuName; the other set has the same views
 * with the Single suffix. Both sets are required, so an instance always holds all eight views,
 * even when code uses only one set for a row.
 */
public final class RawHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bankDetailLayout;

  @NonNull
  public final LinearLayout bankDetailLayoutSingle;

  @NonNull
  public final CardView cardMenuBankDetails;

  @NonNull
  public final CardView cardMenuBankDetailsSingle;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final ImageView menuImgSingle;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView menuNameSingle;

  /**
   * Assigns the eight views bind has located; the argument order matches the order of the lookups
   * in bind.
   */
  private RawHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bankDetailLayout,
      @NonNull LinearLayout bankDetailLayoutSingle, @NonNull CardView cardMenuBankDetails,
      @NonNull CardView cardMenuBankDetailsSingle, @NonNull ImageView menuImg,
      @NonNull ImageView menuImgSingle, @NonNull TextView menuName,
      @NonNull TextView menuNameSingle) {
    this.rootView = rootView;
    this.bankDetailLayout = bankDetailLayout;
    this.bankDetailLayoutSingle = bankDetailLayoutSingle;
    this.cardMenuBankDetails = cardMenuBankDetails;
    this.cardMenuBankDetailsSingle = cardMenuBankDetailsSingle;
    this.menuImg = menuImg;
    this.menuImgSingle = menuImgSingle;
    this.menuName = menuName;
    this.menuNameSingle = menuNameSingle;
  }

  /**
   * Returns the LinearLayout root from bind, which contains both view sets.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the row's root gets no layout params from a list.
   */
  @NonNull
  public static RawHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for that
    // parent without adding the row. The addView below runs only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.raw_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs eight lookups, pairing each view with its Single counterpart before moving to the
   * next kind. The first miss skips all later views. For example, if cardMenuBankDetailsSingle is
   * absent, id is R.id.cardMenuBankDetailsSingle, so menuImg, menuImgSingle, menuName and
   * menuNameSingle are never searched, and the message names only that one id even if others are
   * missing too.
   */
  @NonNull
  public static RawHomeMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    missingId: {
      id = R.id.bankDetailLayout;
      LinearLayout bankDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailLayout == null) {
        break missingId;
      }

      id = R.id.bankDetailLayoutSingle;
      LinearLayout bankDetailLayoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailLayoutSingle == null) {
        break missingId;
      }

      id = R.id.cardMenuBankDetails;
      CardView cardMenuBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardMenuBankDetails == null) {
        break missingId;
      }

      id = R.id.cardMenuBankDetailsSingle;
      CardView cardMenuBankDetailsSingle = ViewBindings.findChildViewById(rootView, id);
      if (cardMenuBankDetailsSingle == null) {
        break missingId;
      }

      id = R.id.menuImg;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.menuImgSingle;
      ImageView menuImgSingle = ViewBindings.findChildViewById(rootView, id);
      if (menuImgSingle == null) {
        break missingId;
      }

      id = R.id.menuName;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menuNameSingle;
      TextView menuNameSingle = ViewBindings.findChildViewById(rootView, id);
      if (menuNameSingle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // eight views have already been found.
      return new RawHomeMenuBinding((LinearLayout) rootView, bankDetailLayout,
          bankDetailLayoutSingle, cardMenuBankDetails, cardMenuBankDetailsSingle, menuImg,
          menuImgSingle, menuName, menuNameSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
