/*
 * Connects an AutoStartFragment's layout to its click handlers. The constructor finds the
 * open-settings and later views in the given root and makes their clicks call the fragment's
 * tvOpenSetting and tvLater. unbind detaches both listeners and drops the references, and may run
 * only once per binding.
 */
package com.caldetec.vendor.askPermission;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class AutoStartFragment_ViewBinding implements Unbinder {
  private AutoStartFragment target;

  private View tvOpenSettingView;

  private View tvLaterView;

  public AutoStartFragment_ViewBinding(final AutoStartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so both views must exist in the
    // fragment's layout.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvOpenSettingView.setOnClickListener(null);
    tvOpenSettingView = null;
    tvLaterView.setOnClickListener(null);
    tvLaterView = null;
  }
}
