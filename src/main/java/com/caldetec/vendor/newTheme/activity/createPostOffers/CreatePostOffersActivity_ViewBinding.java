/*
 * Connects the views of CreatePostOffersActivity to its fields with ButterKnife and clears them
 * again. The two-argument constructor looks up each view by id inside the source view and assigns
 * it to the matching field on the target. The one-argument form uses the window's decor view as
 * that source. unbind sets the fields back to null and can only run once.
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

public class CreatePostOffersActivity_ViewBinding implements Unbinder {
  private CreatePostOffersActivity target;

  public CreatePostOffersActivity_ViewBinding(CreatePostOffersActivity target) {
    // The decor view is the root of the activity's whole window, so every id in its layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePostOffersActivity_ViewBinding(CreatePostOffersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // quoted field name appears in that error message.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.iv_offer_click = Utils.findRequiredViewAsType(source, R.id.iv_offer_click, "field 'iv_offer_click'", ImageView.class);
    target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreatePostOffersActivity target = this.target;
    // The target reference is cleared below, so a second unbind call finds it null and throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the references to the views, so they are not kept alive
    // through this binding or the activity once it is unbound.
    target.mainLayout = null;
    target.llMain = null;
    target.llImage = null;
    target.iv_offer_click = null;
    target.iv_minus = null;
    target.iv_plus = null;
    target.tv_number = null;
    target.imgBack = null;
  }
}
