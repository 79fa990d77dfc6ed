/*
 * Assigns the three clickable views of ChooseOffersFeedTypeFragment from the sheet's root view by
 * id, and sets those fields back to null on unbind.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public class ChooseOffersFeedTypeFragment_ViewBinding implements Unbinder {
  private ChooseOffersFeedTypeFragment target;

  public ChooseOffersFeedTypeFragment_ViewBinding(ChooseOffersFeedTypeFragment target,
      View source) {
    this.target = target;

    // Each lookup fails when its id is missing from the inflated layout or the view found has
    // another type.
    target.lyt_upload_feed = Utils.findRequiredViewAsType(source, R.id.lyt_upload_feed, "field 'lyt_upload_feed'", LinearLayout.class);
    target.lyt_create_offer = Utils.findRequiredViewAsType(source, R.id.lyt_create_offer, "field 'lyt_create_offer'", LinearLayout.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", FincasysTextView.class);
  }

  @Override
  public void unbind() {
    ChooseOffersFeedTypeFragment target = this.target;
    // The first unbind clears target, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyt_upload_feed = null;
    target.lyt_create_offer = null;
    target.btn_close = null;
  }
}
