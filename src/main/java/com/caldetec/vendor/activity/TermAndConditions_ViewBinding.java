/*
 * Connects the WebView, progress bar and toolbar fields of TermAndConditions to views found by id.
 * unbind sets them back to null and throws if it is called twice.
 */
package com.caldetec.vendor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class TermAndConditions_ViewBinding implements Unbinder {
  private TermAndConditions target;

  /**
   * Activity form: it searches from the window's decor view, so any view in the content layout can
   * be found.
   */
  public TermAndConditions_ViewBinding(TermAndConditions target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermAndConditions_ViewBinding(TermAndConditions target, View source) {
    this.target = target;

    target.NoticeWeb = Utils.findRequiredViewAsType(source, R.id.noticeWeb, "field 'NoticeWeb'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.Ps_bar, "field 'progressBar'", ProgressBar.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TermAndConditions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.NoticeWeb = null;
    target.progressBar = null;
    target.toolBar = null;
  }
}
