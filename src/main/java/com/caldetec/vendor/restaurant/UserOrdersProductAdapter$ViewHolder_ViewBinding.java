/*
 * Looks up the four product-row views of UserOrdersProductAdapter.ViewHolder by id and assigns
 * them to its fields. Any view that is missing or of another type causes a failure whose message
 * names the field.
 */
package com.caldetec.vendor.restaurant;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class UserOrdersProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserOrdersProductAdapter.ViewHolder target;

  public UserOrdersProductAdapter$ViewHolder_ViewBinding(UserOrdersProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
    target.tvProductQty = Utils.findRequiredViewAsType(source, R.id.tvProductQty, "field 'tvProductQty'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.prdRating = Utils.findRequiredViewAsType(source, R.id.prdRating, "field 'prdRating'", RatingBar.class);
  }

  @Override
  public void unbind() {
    UserOrdersProductAdapter.ViewHolder target = this.target;
    // unbind works only once. A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProduct = null;
    target.tvProductQty = null;
    target.tvProductPrice = null;
    target.prdRating = null;
  }
}
