/*
 * Finds each annotated row view of ReminderAdapter.MyViewHolder by its id, assigns it to the
 * holder's field, and clears those fields again on unbind.
 */
package com.caldetec.vendor.newTheme.reminder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public class ReminderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReminderAdapter.MyViewHolder target;

  public ReminderAdapter$MyViewHolder_ViewBinding(ReminderAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is of the
    // wrong type, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FincasysTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", FincasysTextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", FincasysTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", FincasysTextView.class);
  }

  @Override
  public void unbind() {
    ReminderAdapter.MyViewHolder target = this.target;
    // unbind works only once, because the first call sets target to null and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.imgDelete = null;
    target.btnDone = null;
    target.tvStatus = null;
  }
}
