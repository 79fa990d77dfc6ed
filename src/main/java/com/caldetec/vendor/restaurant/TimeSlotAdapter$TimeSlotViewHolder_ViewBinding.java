/*
 * Binds the one text view of a time-slot row's view holder by id when the holder is built, and
 * nulls it in unbind; the target is cleared first, so a second unbind throws.
 */
package com.caldetec.vendor.restaurant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public class TimeSlotAdapter$TimeSlotViewHolder_ViewBinding implements Unbinder {
  private TimeSlotAdapter.TimeSlotViewHolder target;

  @UiThread
  public TimeSlotAdapter$TimeSlotViewHolder_ViewBinding(TimeSlotAdapter.TimeSlotViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row layout lacks this id or it is not this text view type.
    target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tvTimeSlot, "field 'tvTimeSlot'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSlotAdapter.TimeSlotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeSlot = null;
  }
}
