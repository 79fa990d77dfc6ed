/*
 * Connects each view field of RestaurantProductSubCategoryListAdapter.ViewHolder to its view by id
 * in the constructor, and clears those fields again in unbind. findRequiredViewAsType finds the
 * view under source and casts it to the field's type, so the row layout must contain every id
 * listed. unbind can run only once per binding, because it nulls target before it clears the
 * fields.
 */
package com.caldetec.vendor.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class RestaurantProductSubCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RestaurantProductSubCategoryListAdapter.ViewHolder target;

  @UiThread
  public RestaurantProductSubCategoryListAdapter$ViewHolder_ViewBinding(RestaurantProductSubCategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.imgCategory, "field 'imgCategory'", PorterShapeImageView.class);
    target.imgCategoryDown = Utils.findRequiredViewAsType(source, R.id.imgCategoryDown, "field 'imgCategoryDown'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.recySubCat = Utils.findRequiredViewAsType(source, R.id.recySubCat, "field 'recySubCat'", RecyclerView.class);
    target.linClick = Utils.findRequiredViewAsType(source, R.id.linClick, "field 'linClick'", LinearLayout.class);
    // viewLine is declared as a plain View, so it is looked up without a type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantProductSubCategoryListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so calls after the first one fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategory = null;
    target.imgCategoryDown = null;
    target.tvCategoryName = null;
    target.recySubCat = null;
    target.linClick = null;
    target.viewLine = null;
  }
}
