/*
 * Binds the table time slot screen's views onto the activity's fields by looking each one up by
 * resource id under a source view, and clears them again in unbind. The one-argument constructor
 * searches the window's decor view, so it only finds views once the activity's layout has been
 * set. Each lookup throws, naming the field, when the id is absent or the view has another type,
 * so a layout change that drops or retypes a view fails at bind time rather than later. unbind may
 * run once per binding.
 */
package com.caldetec.vendor.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public class TableTimeSlotActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; null after unbind marks the binding as cleared.
   */
  private TableTimeSlotActivity target;

  @UiThread
  public TableTimeSlotActivity_ViewBinding(TableTimeSlotActivity target) {
    // Uses the whole window as the search root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableTimeSlotActivity_ViewBinding(TableTimeSlotActivity target, View source) {
    // Stored before the lookups so the same instance is cleared later.
    this.target = target;

    // Every field here is required: a missing view throws instead of leaving a null field.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ScrollView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", FincasysTextView.class);
    target.edtSeatingCapacity = Utils.findRequiredViewAsType(source, R.id.edtSeatingCapacity, "field 'edtSeatingCapacity'", TextInputEditText.class);
    target.edtInterval = Utils.findRequiredViewAsType(source, R.id.edtInterval, "field 'edtInterval'", TextInputEditText.class);
    target.edtStartTime = Utils.findRequiredViewAsType(source, R.id.edtStartTime, "field 'edtStartTime'", TextInputEditText.class);
    target.edtEndTime = Utils.findRequiredViewAsType(source, R.id.edtEndTime, "field 'edtEndTime'", TextInputEditText.class);
    // The seven day chips are bound one by one, separately from the chip group that holds them.
    target.monday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'monday'", Chip.class);
    target.tuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'tuesday'", Chip.class);
    target.wednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'wednesday'", Chip.class);
    target.thursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'thursday'", Chip.class);
    target.friday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'friday'", Chip.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", Chip.class);
    target.sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", Chip.class);
    target.chip_group = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'chip_group'", ChipGroup.class);
    target.listTimeSlot = Utils.findRequiredViewAsType(source, R.id.listTimeSlot, "field 'listTimeSlot'", RecyclerView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.lytTineSlot = Utils.findRequiredViewAsType(source, R.id.lytTineSlot, "field 'lytTineSlot'", LinearLayout.class);
    target.linLaySave = Utils.findRequiredViewAsType(source, R.id.linLaySave, "field 'linLaySave'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableTimeSlotActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call even if clearing the fields fails.
    this.target = null;

    // Nulling each view reference lets the views be released while the activity object may still
    // be alive.
    target.mainLayout = null;
    target.imgBack = null;
    target.titleName = null;
    target.edtSeatingCapacity = null;
    target.edtInterval = null;
    target.edtStartTime = null;
    target.edtEndTime = null;
    target.monday = null;
    target.tuesday = null;
    target.wednesday = null;
    target.thursday = null;
    target.friday = null;
    target.saturday = null;
    target.sunday = null;
    target.chip_group = null;
    target.listTimeSlot = null;
    target.ps_bar = null;
    target.lytTineSlot = null;
    target.linLaySave = null;
  }
}
