/*
 * View binding of the raw_package layout (list row): one typed field per view the code uses.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class RawPackageBinding implements ViewBinding {
  /**
   * Root of the inflated raw_package row. bind casts the view it is given to LinearLayout, so
   * another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor and is never null, because bind throws
   * before construction when any of the eight lookups fails.
   */
  @NonNull
  public final CardView cardAmount;

  @NonNull
  public final ImageView downArraow;

  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final RecyclerView rvKeyPoint;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPoint;

  private RawPackageBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAmount,
      @NonNull ImageView downArraow, @NonNull LinearLayout llCardView,
      @NonNull LinearLayout llExpand, @NonNull TextView packageName,
      @NonNull RecyclerView rvKeyPoint, @NonNull TextView tvAmount, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.cardAmount = cardAmount;
    this.downArraow = downArraow;
    this.llCardView = llCardView;
    this.llExpand = llExpand;
    this.packageName = packageName;
    this.rvKeyPoint = rvKeyPoint;
    this.tvAmount = tvAmount;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout_ attributes get no LayoutParams until a parent adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that LayoutParams come from it. Adding is then
    // done by hand, only when attachToParent is true, which needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.raw_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPackageBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that id reaches the
    // message. With both cardAmount and tvPoint absent, the exception names cardAmount alone.
    missingId: {
      id = R.id.cardAmount;
      CardView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.downArraow;
      ImageView downArraow = ViewBindings.findChildViewById(rootView, id);
      if (downArraow == null) {
        break missingId;
      }

      id = R.id.llCardView;
      LinearLayout llCardView = ViewBindings.findChildViewById(rootView, id);
      if (llCardView == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.packageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.rvKeyPoint;
      // rvKeyPoint is found like the other views; nothing here sets its adapter or layout manager.
      RecyclerView rvKeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyPoint == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast is reached only once all eight views exist, so a missing child is reported before
      // a wrong root type.
      return new RawPackageBinding((LinearLayout) rootView, cardAmount, downArraow, llCardView,
          llExpand, packageName, rvKeyPoint, tvAmount, tvPoint);
    }
    // getResourceName gives the full package:type/entry name of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
