/*
 * Looks up the six @BindView views of OffersFeedAdapter.MsgTextHolder in a text-post row by ID and
 * type, and clears them again on unbind. A missing view or one of the wrong class makes the
 * constructor throw, naming the field in the message. unbind may be called only once, after which
 * the holder's fields are null.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.SeeMoreTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class OffersFeedAdapter$MsgTextHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a later call can detect it.
   */
  private OffersFeedAdapter.MsgTextHolder target;

  @UiThread
  public OffersFeedAdapter$MsgTextHolder_ViewBinding(OffersFeedAdapter.MsgTextHolder target, View source) {
    this.target = target;

    target.cir_profile = Utils.findRequiredViewAsType(source, R.id.cir_profile, "field 'cir_profile'", CircularImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", FincasysTextView.class);
    // Here iv_more must be an ImageView, unlike the RelativeLayout required for the image holder.
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_block_name = Utils.findRequiredViewAsType(source, R.id.tv_block_name, "field 'tv_block_name'", FincasysTextView.class);
    target.tv_msg_contain = Utils.findRequiredViewAsType(source, R.id.tv_msg_contain, "field 'tv_msg_contain'", SeeMoreTextView.class);
    target.tv_time_post = Utils.findRequiredViewAsType(source, R.id.tv_time_post, "field 'tv_time_post'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersFeedAdapter.MsgTextHolder target = this.target;
    // Throws on a repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cir_profile = null;
    target.tv_user_name = null;
    target.iv_more = null;
    target.tv_block_name = null;
    target.tv_msg_contain = null;
    target.tv_time_post = null;
  }
}
