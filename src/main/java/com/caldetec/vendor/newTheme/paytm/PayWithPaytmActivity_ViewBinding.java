package com.caldetec.vendor.newTheme.paytm;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

/**
 * Binds PayWithPaytmActivity's view fields by id and clears them again on unbind.
 */
public class PayWithPaytmActivity_ViewBinding implements Unbinder {
  private PayWithPaytmActivity target;

  public PayWithPaytmActivity_ViewBinding(PayWithPaytmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayWithPaytmActivity_ViewBinding(PayWithPaytmActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override public void unbind() {
    PayWithPaytmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
  }
}
