/*
 * View binding of the raw_product layout (list row): one typed field per view the code uses.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class RawProductBinding implements ViewBinding {
  /**
   * Root of the raw_product row. bind casts its argument to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * noDataLayout, productName, rvClient and tvViewMore are each set once in the constructor and
   * are never null, since bind throws first if any lookup fails.
   */
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RecyclerView rvClient;

  @NonNull
  public final TextView tvViewMore;

  private RawProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noDataLayout,
      @NonNull TextView productName, @NonNull RecyclerView rvClient, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.productName = productName;
    this.rvClient = rvClient;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes LayoutParams from the parent. The later
    // addView runs only when attachToParent is true, and it throws when parent is null.
    View root = inflater.inflate(R.layout.raw_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawProductBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    // The four lookups go in a fixed order and the first null breaks out. If noDataLayout and
    // tvViewMore are both gone, only noDataLayout is named.
    missingId: {
      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rvClient;
      RecyclerView rvClient = ViewBindings.findChildViewById(rootView, id);
      if (rvClient == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new RawProductBinding((LinearLayout) rootView, noDataLayout, productName, rvClient,
          tvViewMore);
    }
    // Turns the id of the lookup that came back null into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
