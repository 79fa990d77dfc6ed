/*
 * Fills the iv_vector field of a VectorOffersImageAdapter view holder from its row view, and
 * clears it on unbind. The ButterKnife.bind call in the holder's constructor leads here.
 */
package com.caldetec.vendor.newTheme.activity.createPostOffers.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class VectorOffersImageAdapter$VectorViewHolder_ViewBinding implements Unbinder {
  private VectorOffersImageAdapter.VectorViewHolder target;

  public VectorOffersImageAdapter$VectorViewHolder_ViewBinding(
      VectorOffersImageAdapter.VectorViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if that view is not an ImageView.
    target.iv_vector = Utils.findRequiredViewAsType(source, R.id.iv_vector, "field 'iv_vector'", ImageView.class);
  }

  @Override
  public void unbind() {
    VectorOffersImageAdapter.VectorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_vector = null;
  }
}
