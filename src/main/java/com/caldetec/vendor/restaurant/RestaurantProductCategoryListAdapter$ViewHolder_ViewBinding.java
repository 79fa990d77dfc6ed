/*
 * Fills the category ViewHolder's view fields from the row view when ButterKnife.bind runs in the
 * holder's constructor, and clears them again in unbind, following the ButterKnife Unbinder
 * contract.
 */
package com.caldetec.vendor.restaurant;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class RestaurantProductCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RestaurantProductCategoryListAdapter.ViewHolder target;

  @UiThread
  public RestaurantProductCategoryListAdapter$ViewHolder_ViewBinding(
      RestaurantProductCategoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing from the
    // row, or when the found view is not of the requested class.
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.imgCategory, "field 'imgCategory'", PorterShapeImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.recySubCat = Utils.findRequiredViewAsType(source, R.id.recySubCat, "field 'recySubCat'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewSpace = Utils.findRequiredView(source, R.id.viewSpace, "field 'viewSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantProductCategoryListAdapter.ViewHolder target = this.target;
    // target is read and cleared before the fields are nulled, so a second unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field assigned in the constructor releases the row's views; any new bound
    // field has to be added in both places.
    target.imgCategory = null;
    target.tvCategoryName = null;
    target.recySubCat = null;
    target.viewLine = null;
    target.viewSpace = null;
  }
}
