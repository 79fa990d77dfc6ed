/*
 * Wires the ivBack view of ImageViewFragment to its ivBack method through a debouncing click
 * listener, and removes that listener again on unbind.
 */
package com.caldetec.vendor.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public final class ImageViewFragment_ViewBinding implements Unbinder {
  private ImageViewFragment target;

  /**
   * Kept only so that unbind can clear the listener set on it.
   */
  private View view7f0a0357;

  public ImageViewFragment_ViewBinding(final ImageViewFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    view7f0a0357 = view;
    // DebouncingOnClickListener filters out repeated taps that arrive in quick succession before
    // calling ivBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0357.setOnClickListener(null);
    view7f0a0357 = null;
  }
}
