/*
 * Fills the view fields of a LikeListAdapter.myHolder from a row view and clears them again. The
 * constructor looks up each id under source and casts it to the field's type. If a view is missing
 * or has the wrong type, the lookup fails at once with an error that names the field. unbind may
 * run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class LikeListAdapter$myHolder_ViewBinding implements Unbinder {
  private LikeListAdapter.myHolder target;

  @UiThread
  public LikeListAdapter$myHolder_ViewBinding(LikeListAdapter.myHolder target, View source) {
    this.target = target;

    target.cir_profile = Utils.findRequiredViewAsType(source, R.id.cir_profile, "field 'cir_profile'", CircularImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.linLayLikeClick = Utils.findRequiredViewAsType(source, R.id.linLayLikeClick, "field 'linLayLikeClick'", LinearLayout.class);
    target.rlt_char = Utils.findRequiredViewAsType(source, R.id.rlt_char, "field 'rlt_char'", RelativeLayout.class);
    target.txtChar = Utils.findRequiredViewAsType(source, R.id.txtChar, "field 'txtChar'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeListAdapter.myHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind is caught by the check
    // above.
    this.target = null;

    target.cir_profile = null;
    target.tv_user_name = null;
    target.linLayLikeClick = null;
    target.rlt_char = null;
    target.txtChar = null;
  }
}
