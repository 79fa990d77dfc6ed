/*
 * Fills the product row ViewHolder's fields from the row view when ButterKnife.bind runs in the
 * holder's constructor, and clears them in unbind. Each field is looked up by id, and every one
 * except viewLine is checked against its declared type. unbind reverses each assignment, so a
 * holder bound once is unbound at most once.
 */
package com.caldetec.vendor.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.SeeMoreTextView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class RestaurantProductItemAdapter$Viewholder_ViewBinding implements Unbinder {
  private RestaurantProductItemAdapter.Viewholder target;

  @UiThread
  public RestaurantProductItemAdapter$Viewholder_ViewBinding(
      RestaurantProductItemAdapter.Viewholder target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // from the row; the typed form also throws when the found view is not of the declared class,
    // as with tvSubDesc, which must be a SeeMoreTextView.
    target.imgCanteenItem = Utils.findRequiredViewAsType(source, R.id.imgCanteenItem, "field 'imgCanteenItem'", PorterShapeImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.addCart = Utils.findRequiredViewAsType(source, R.id.addCart, "field 'addCart'", TextView.class);
    target.addItem = Utils.findRequiredViewAsType(source, R.id.addItem, "field 'addItem'", ImageView.class);
    target.removeItem = Utils.findRequiredViewAsType(source, R.id.removeItem, "field 'removeItem'", ImageView.class);
    target.noOfItem = Utils.findRequiredViewAsType(source, R.id.noOfItem, "field 'noOfItem'", TextView.class);
    target.llQty = Utils.findRequiredViewAsType(source, R.id.llQty, "field 'llQty'", LinearLayout.class);
    // viewLine only has to exist, because the holder declares it as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.ivVeg = Utils.findRequiredViewAsType(source, R.id.ivVeg, "field 'ivVeg'", ImageView.class);
    target.tvSubDesc = Utils.findRequiredViewAsType(source, R.id.tvSubDesc, "field 'tvSubDesc'", SeeMoreTextView.class);
    target.tvRateCount = Utils.findRequiredViewAsType(source, R.id.tvRateCount, "field 'tvRateCount'", TextView.class);
    target.linRating = Utils.findRequiredViewAsType(source, R.id.linRating, "field 'linRating'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantProductItemAdapter.Viewholder target = this.target;
    // Reading and clearing target first makes unbind single-use: a second call throws "Bindings
    // already cleared." rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder no longer references
    // the row's views; any new bound field has to be added in both places.
    target.imgCanteenItem = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvAmount = null;
    target.addCart = null;
    target.addItem = null;
    target.removeItem = null;
    target.noOfItem = null;
    target.llQty = null;
    target.viewLine = null;
    target.ivVeg = null;
    target.tvSubDesc = null;
    target.tvRateCount = null;
    target.linRating = null;
    target.ratingBar = null;
  }
}
