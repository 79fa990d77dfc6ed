/*
 * Connects each view field of SubCategoryListAdapter.ViewHolder to the view with the matching id
 * under source, casting each to the field's type, and clears them all in unbind. The row layout
 * must contain every id listed for the lookups to succeed. unbind works once per binding, since
 * target is nulled before the fields are cleared.
 */
package com.caldetec.vendor.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class SubCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryListAdapter.ViewHolder target;

  @UiThread
  public SubCategoryListAdapter$ViewHolder_ViewBinding(SubCategoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvEditStaus = Utils.findRequiredViewAsType(source, R.id.tvEditStaus, "field 'tvEditStaus'", TextView.class);
    target.switchActive = Utils.findRequiredViewAsType(source, R.id.switchActive, "field 'switchActive'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryListAdapter.ViewHolder target = this.target;
    // On a second call target is already null, so unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.tvtitle = null;
    target.tvStatus = null;
    target.tvEditStaus = null;
    target.switchActive = null;
  }
}
