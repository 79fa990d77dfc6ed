package com.caldetec.vendor.newTheme.razorPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

/**
 * Binds PayWithRazorPayActivity's view fields by id and clears them again on unbind.
 */
public class PayWithRazorPayActivity_ViewBinding implements Unbinder {
  private PayWithRazorPayActivity target;

  public PayWithRazorPayActivity_ViewBinding(PayWithRazorPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayWithRazorPayActivity_ViewBinding(PayWithRazorPayActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.PayWithRazorPayActivityLLoading = Utils.findRequiredViewAsType(source, R.id.PayWithRazorPayActivityLLoading, "field 'PayWithRazorPayActivityLLoading'", LinearLayout.class);
  }

  @Override public void unbind() {
    PayWithRazorPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.PayWithRazorPayActivityLLoading = null;
  }
}
