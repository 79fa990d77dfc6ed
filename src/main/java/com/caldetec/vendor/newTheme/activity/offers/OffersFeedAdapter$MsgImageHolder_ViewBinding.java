/*
 * Connects each @BindView field of OffersFeedAdapter.MsgImageHolder to its view in an inflated
 * image-post row, and later clears those references. The constructor looks up every ID under
 * source with Utils.findRequiredViewAsType, which throws if a view is missing or of another class
 * and names the field in its message. unbind nulls the holder's fields and the stored target, and
 * may be called only once per binding.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.HeightWrappingViewPager;
import com.caldetec.vendor.utils.SeeMoreTextView;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public class OffersFeedAdapter$MsgImageHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private OffersFeedAdapter.MsgImageHolder target;

  /**
   * Runs on the UI thread; each lookup searches the source view's subtree by resource ID.
   */
  @UiThread
  public OffersFeedAdapter$MsgImageHolder_ViewBinding(OffersFeedAdapter.MsgImageHolder target, View source) {
    this.target = target;

    target.linLayImageLayout = Utils.findRequiredViewAsType(source, R.id.linLayImageLayout, "field 'linLayImageLayout'", LinearLayout.class);
    target.cir_profile = Utils.findRequiredViewAsType(source, R.id.cir_profile, "field 'cir_profile'", CircularImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", FincasysTextView.class);
    // Requires the iv_more view to be a RelativeLayout or a subclass of it; an ImageView there
    // makes this lookup throw.
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", RelativeLayout.class);
    target.tv_msg_contain = Utils.findRequiredViewAsType(source, R.id.tv_msg_contain, "field 'tv_msg_contain'", SeeMoreTextView.class);
    target.tv_time_post = Utils.findRequiredViewAsType(source, R.id.tv_time_post, "field 'tv_time_post'", FincasysTextView.class);
    target.sliderCount = Utils.findRequiredViewAsType(source, R.id.sliderCount, "field 'sliderCount'", FincasysTextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", FincasysTextView.class);
    target.tv_time_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_time_status_desc, "field 'tv_time_status_desc'", FincasysTextView.class);
    target.llRejectReason = Utils.findRequiredViewAsType(source, R.id.llRejectReason, "field 'llRejectReason'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HeightWrappingViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.lyt_card = Utils.findRequiredViewAsType(source, R.id.lyt_card, "field 'lyt_card'", LinearLayout.class);
    target.card_post = Utils.findRequiredViewAsType(source, R.id.card_post, "field 'card_post'", CardView.class);
    target.iv_sp_logo = Utils.findRequiredViewAsType(source, R.id.iv_sp_logo, "field 'iv_sp_logo'", ImageView.class);
    target.tv_sp_name = Utils.findRequiredViewAsType(source, R.id.tv_sp_name, "field 'tv_sp_name'", FincasysTextView.class);
    target.iv_offer_img = Utils.findRequiredViewAsType(source, R.id.iv_offer_img, "field 'iv_offer_img'", ImageView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", SeeMoreTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersFeedAdapter.MsgImageHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be freed while the holder object lives on.
    target.linLayImageLayout = null;
    target.cir_profile = null;
    target.tv_user_name = null;
    target.iv_more = null;
    target.tv_msg_contain = null;
    target.tv_time_post = null;
    target.sliderCount = null;
    target.tv_status = null;
    target.tv_time_status_desc = null;
    target.llRejectReason = null;
    target.viewPager = null;
    target.tab_layout = null;
    target.lyt_card = null;
    target.card_post = null;
    target.iv_sp_logo = null;
    target.tv_sp_name = null;
    target.iv_offer_img = null;
    target.tv_description = null;
  }
}
