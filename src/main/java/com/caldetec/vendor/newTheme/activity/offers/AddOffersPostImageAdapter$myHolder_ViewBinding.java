/*
 * Connects the two image views of one row holder in the offer post image adapter to the views with
 * matching IDs in the row, and releases them again on unbind.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class AddOffersPostImageAdapter$myHolder_ViewBinding implements Unbinder {
  private AddOffersPostImageAdapter.myHolder target;

  @UiThread
  public AddOffersPostImageAdapter$myHolder_ViewBinding(AddOffersPostImageAdapter.myHolder target,
      View source) {
    // The holder is kept so unbind can null the same fields later; a null here marks the bindings
    // as already cleared.
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOffersPostImageAdapter.myHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.iv_delete = null;
  }
}
