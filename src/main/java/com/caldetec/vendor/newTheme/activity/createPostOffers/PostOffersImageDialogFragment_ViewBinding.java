/*
 * Binds the RecyclerView and close button of PostOffersImageDialogFragment from its inflated view
 * into the fragment's fields, and clears them on unbind. The ButterKnife.bind call in onCreateView
 * leads here, so those fields stay null until that call.
 */
package com.caldetec.vendor.newTheme.activity.createPostOffers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class PostOffersImageDialogFragment_ViewBinding implements Unbinder {
  private PostOffersImageDialogFragment target;

  public PostOffersImageDialogFragment_ViewBinding(PostOffersImageDialogFragment target,
      View source) {
    this.target = target;

    target.vectorImages = Utils.findRequiredViewAsType(source, R.id.vectorImages, "field 'vectorImages'", RecyclerView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostOffersImageDialogFragment target = this.target;
    // A second unbind fails here, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vectorImages = null;
    target.imgClose = null;
  }
}
