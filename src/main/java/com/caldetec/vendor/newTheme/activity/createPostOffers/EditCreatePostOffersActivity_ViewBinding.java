/*
 * Connects the fields of EditCreatePostOffersActivity to the views of its inflated layout, and
 * later detaches them. The constructor looks up each view by id and stores it straight into the
 * activity's fields, so those fields can be used only after binding. unbind sets them back to null
 * and may run only once per binding.
 */
package com.caldetec.vendor.newTheme.activity.createPostOffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class EditCreatePostOffersActivity_ViewBinding implements Unbinder {
  private EditCreatePostOffersActivity target;

  /**
   * With no root given, the lookup starts from the window's decor view, so the activity's content
   * view must already be set when this runs.
   */
  public EditCreatePostOffersActivity_ViewBinding(EditCreatePostOffersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCreatePostOffersActivity_ViewBinding(EditCreatePostOffersActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source tree or if the view there is not of
    // the stated class; the quoted name identifies the field in that error message.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.iv_offer_click = Utils.findRequiredViewAsType(source, R.id.iv_offer_click, "field 'iv_offer_click'", ImageView.class);
    target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.tvPostingDate = Utils.findRequiredViewAsType(source, R.id.tvPostingDate, "field 'tvPostingDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditCreatePostOffersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call stops at the check above instead of
    // touching the activity again.
    this.target = null;

    target.mainLayout = null;
    target.llMain = null;
    target.iv_offer_click = null;
    target.iv_minus = null;
    target.iv_plus = null;
    target.tv_number = null;
    target.titleName = null;
    target.tvPostingDate = null;
    target.llDate = null;
    target.imgBack = null;
  }
}
