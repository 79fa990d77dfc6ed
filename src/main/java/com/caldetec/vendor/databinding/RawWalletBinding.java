/*
 * View binding of the raw_wallet layout (list row): one typed field per view the code uses.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class RawWalletBinding implements ViewBinding {
  /**
   * Root of the raw_wallet row. bind casts the given view to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six view fields are set once by the constructor and are never null: bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemark;

  private RawWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull ImageView imgArrow, @NonNull LinearLayout llMainLayout,
      @NonNull TextView totalAmount, @NonNull TextView tvDate, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.amount = amount;
    this.imgArrow = imgArrow;
    this.llMainLayout = llMainLayout;
    this.totalAmount = totalAmount;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, the root's layout_ attributes produce no LayoutParams until a
    // parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attaching is done afterwards by addView, and
    // only when attachToParent is true; there a null parent throws.
    View root = inflater.inflate(R.layout.raw_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawWalletBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    // The lookups run in the order amount, imgArrow, llMainLayout, totalAmount, tvDate, tvRemark
    // and stop at the first null. Missing tvDate and tvRemark together gives a message for tvDate
    // only.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast only after all six views are found, so a missing view is reported even
      // when the root type is also wrong.
      return new RawWalletBinding((LinearLayout) rootView, amount, imgArrow, llMainLayout,
          totalAmount, tvDate, tvRemark);
    }
    // The full resource name of the id that was not found is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
