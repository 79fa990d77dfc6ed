/*
 * Binds LikeListFragment's list view, title view and back button from its layout, and sends taps
 * on the back button to the fragment's imgBack method. The click goes through ButterKnife's
 * DebouncingOnClickListener, which filters out rapid repeat taps.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class LikeListFragment_ViewBinding implements Unbinder {
  private LikeListFragment target;

  /**
   * Kept so that unbind can detach the listener, which holds a reference to the fragment.
   */
  private View imgBackView;

  @UiThread
  public LikeListFragment_ViewBinding(final LikeListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerLikeList = Utils.findRequiredViewAsType(source, R.id.recyclerLikeList, "field 'recyclerLikeList'", RecyclerView.class);
    target.TvLikeListTitle = Utils.findRequiredViewAsType(source, R.id.TvLikeListTitle, "field 'TvLikeListTitle'", TextView.class);
    // imgBack is looked up as a plain View, because only its click is used.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLikeList = null;
    target.TvLikeListTitle = null;

    // Removing the listener drops its reference to the fragment, so a tap after unbind no longer
    // calls imgBack.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
