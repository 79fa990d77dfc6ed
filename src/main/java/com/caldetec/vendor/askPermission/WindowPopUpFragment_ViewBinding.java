/*
 * Wires a WindowPopUpFragment's layout to the fragment. The two ImageViews are stored into the
 * fragment's iv_img_per1 and iv_img_per2 fields. Those views, plus the open-settings and later
 * views, forward clicks to the fragment methods of the same names. The four clicked views are kept
 * here so unbind can remove their listeners; unbind also clears the fragment's two image fields,
 * and a second call throws.
 */
package com.caldetec.vendor.askPermission;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class WindowPopUpFragment_ViewBinding implements Unbinder {
  private WindowPopUpFragment target;

  private View ivImgPer1View;

  private View ivImgPer2View;

  private View tvOpenSettingView;

  private View tvLaterView;

  public WindowPopUpFragment_ViewBinding(final WindowPopUpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_img_per1, "field 'iv_img_per1' and method 'iv_img_per1'");
    // castView throws if the view found for this id is not an ImageView, rather than assigning a
    // view of another type to the field.
    target.iv_img_per1 = Utils.castView(view, R.id.iv_img_per1, "field 'iv_img_per1'", ImageView.class);
    ivImgPer1View = view;
    // ButterKnife's debouncing listener ignores a click that arrives immediately after another, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_img_per1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_per2, "field 'iv_img_per2' and method 'iv_img_per2'");
    target.iv_img_per2 = Utils.castView(view, R.id.iv_img_per2, "field 'iv_img_per2'", ImageView.class);
    ivImgPer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_img_per2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenSetting, "method 'tvOpenSetting'");
    tvOpenSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvOpenSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLater, "method 'tvLater'");
    tvLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvLater();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable, so its image fields can still be nulled after the
    // member is cleared.
    WindowPopUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img_per1 = null;
    target.iv_img_per2 = null;

    ivImgPer1View.setOnClickListener(null);
    ivImgPer1View = null;
    ivImgPer2View.setOnClickListener(null);
    ivImgPer2View = null;
    tvOpenSettingView.setOnClickListener(null);
    tvOpenSettingView = null;
    tvLaterView.setOnClickListener(null);
    tvLaterView = null;
  }
}
