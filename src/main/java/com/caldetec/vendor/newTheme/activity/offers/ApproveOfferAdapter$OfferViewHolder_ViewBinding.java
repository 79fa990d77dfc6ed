/*
 * Binds the sixteen views of an approved-offer feed row to its holder's fields, covering the
 * poster header, the like and comment controls, the post image, the liker avatar strip and the
 * message text. Every lookup is required, so a row layout without one of these IDs fails as soon
 * as the holder is bound. unbind drops the holder reference and nulls every field. A second unbind
 * call is refused.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.timeline.AspectRatioImageView;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.SeeMoreTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ApproveOfferAdapter$OfferViewHolder_ViewBinding implements Unbinder {
  private ApproveOfferAdapter.OfferViewHolder target;

  @UiThread
  public ApproveOfferAdapter$OfferViewHolder_ViewBinding(ApproveOfferAdapter.OfferViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the ID under source and casts it to the given class. The quoted
    // field name appears in the exception if the view is missing or of another type.
    target.cir_profile = Utils.findRequiredViewAsType(source, R.id.cir_profile, "field 'cir_profile'", CircularImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", FincasysTextView.class);
    target.tv_time_post = Utils.findRequiredViewAsType(source, R.id.tv_time_post, "field 'tv_time_post'", FincasysTextView.class);
    target.tv_liks_count = Utils.findRequiredViewAsType(source, R.id.tv_liks_count, "field 'tv_liks_count'", FincasysTextView.class);
    target.iv_fav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", FincasysTextView.class);
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    // The field is named imageView but is looked up under the iv_post_img ID. Renaming either the
    // field or the ID means changing this lookup to match.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_post_img, "field 'imageView'", AspectRatioImageView.class);
    target.linLayTotal = Utils.findRequiredViewAsType(source, R.id.linLayTotal, "field 'linLayTotal'", LinearLayout.class);
    target.pro1 = Utils.findRequiredViewAsType(source, R.id.pro1, "field 'pro1'", CircularImageView.class);
    target.pro2 = Utils.findRequiredViewAsType(source, R.id.pro2, "field 'pro2'", CircularImageView.class);
    target.pro3 = Utils.findRequiredViewAsType(source, R.id.pro3, "field 'pro3'", CircularImageView.class);
    target.lin_like = Utils.findRequiredViewAsType(source, R.id.lin_like, "field 'lin_like'", LinearLayout.class);
    target.lin_comment_post = Utils.findRequiredViewAsType(source, R.id.lin_comment_post, "field 'lin_comment_post'", LinearLayout.class);
    target.ln_view_like_comment = Utils.findRequiredViewAsType(source, R.id.ln_view_like_comment, "field 'ln_view_like_comment'", LinearLayout.class);
    target.tv_msg_contain = Utils.findRequiredViewAsType(source, R.id.tv_msg_contain, "field 'tv_msg_contain'", SeeMoreTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveOfferAdapter.OfferViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are reset so the holder no longer references the row's views after
    // unbind.
    target.cir_profile = null;
    target.tv_user_name = null;
    target.tv_time_post = null;
    target.tv_liks_count = null;
    target.iv_fav = null;
    target.tv_comment_count = null;
    target.iv_comment = null;
    target.imageView = null;
    target.linLayTotal = null;
    target.pro1 = null;
    target.pro2 = null;
    target.pro3 = null;
    target.lin_like = null;
    target.lin_comment_post = null;
    target.ln_view_like_comment = null;
    target.tv_msg_contain = null;
  }
}
