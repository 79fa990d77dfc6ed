/*
 * Binds the views of the activity_table_time_slot layout to typed fields. These are four text
 * inputs, seven Chips named for weekdays, a ChipGroup, a RecyclerView, a ProgressBar, a
 * ScrollView, two LinearLayouts, a FincasysTextView named btnLogin and an included toolbar.
 * inflate builds the tree and passes it to bind, which resolves each id in the order of the
 * fields, stops at the first missing one and reports it by resource name. A caller gets either a
 * holder with every field set or an exception, never a partly filled object.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityTableTimeSlotBinding implements ViewBinding {
  /**
   * The root view this holder was bound to; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FincasysTextView btnLogin;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputEditText edtEndTime;

  @NonNull
  public final TextInputEditText edtInterval;

  @NonNull
  public final TextInputEditText edtSeatingCapacity;

  @NonNull
  public final TextInputEditText edtStartTime;

  /**
   * Each weekday Chip is its own field, found directly from the root by id rather than through
   * chipGroup.
   */
  @NonNull
  public final Chip friday;

  @NonNull
  public final LinearLayout linLaySave;

  @NonNull
  public final RecyclerView listTimeSlot;

  @NonNull
  public final LinearLayout lytTineSlot;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final Chip monday;

  @NonNull
  public final ProgressBar psBar;

  /**
   * A nested binding for the included toolbar layout, built from the view found under
   * R.id.rlToolbar.
   */
  @NonNull
  public final NormalToolbarBinding rlToolbar;

  @NonNull
  public final Chip saturday;

  @NonNull
  public final Chip sunday;

  @NonNull
  public final Chip thursday;

  @NonNull
  public final Chip tuesday;

  @NonNull
  public final Chip wednesday;

  /**
   * Private, so instances come only from bind, and only after every view has been found.
   */
  private ActivityTableTimeSlotBinding(@NonNull RelativeLayout rootView,
      @NonNull FincasysTextView btnLogin, @NonNull ChipGroup chipGroup,
      @NonNull TextInputEditText edtEndTime, @NonNull TextInputEditText edtInterval,
      @NonNull TextInputEditText edtSeatingCapacity, @NonNull TextInputEditText edtStartTime,
      @NonNull Chip friday, @NonNull LinearLayout linLaySave, @NonNull RecyclerView listTimeSlot,
      @NonNull LinearLayout lytTineSlot, @NonNull ScrollView mainLayout, @NonNull Chip monday,
      @NonNull ProgressBar psBar, @NonNull NormalToolbarBinding rlToolbar, @NonNull Chip saturday,
      @NonNull Chip sunday, @NonNull Chip thursday, @NonNull Chip tuesday,
      @NonNull Chip wednesday) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.chipGroup = chipGroup;
    this.edtEndTime = edtEndTime;
    this.edtInterval = edtInterval;
    this.edtSeatingCapacity = edtSeatingCapacity;
    this.edtStartTime = edtStartTime;
    this.friday = friday;
    this.linLaySave = linLaySave;
    this.listTimeSlot = listTimeSlot;
    this.lytTineSlot = lytTineSlot;
    this.mainLayout = mainLayout;
    this.monday = monday;
    this.psBar = psBar;
    this.rlToolbar = rlToolbar;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; addView below does it instead, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_table_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableTimeSlotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives a single exit: any failed lookup breaks out with id still set to
    // that lookup's id, and only the final return leaves it normally.
    missingId: {
      id = R.id.btn_login;
      FincasysTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.edtEndTime;
      TextInputEditText edtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (edtEndTime == null) {
        break missingId;
      }

      id = R.id.edtInterval;
      TextInputEditText edtInterval = ViewBindings.findChildViewById(rootView, id);
      if (edtInterval == null) {
        break missingId;
      }

      id = R.id.edtSeatingCapacity;
      TextInputEditText edtSeatingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (edtSeatingCapacity == null) {
        break missingId;
      }

      id = R.id.edtStartTime;
      TextInputEditText edtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (edtStartTime == null) {
        break missingId;
      }

      // Worked example: if the layout lacks friday, the lookups from btn_login through
      // edtStartTime succeed, id becomes R.id.friday, the null check breaks, and the message ends
      // with id/friday; the later views are never looked up.
      id = R.id.friday;
      Chip friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.linLaySave;
      LinearLayout linLaySave = ViewBindings.findChildViewById(rootView, id);
      if (linLaySave == null) {
        break missingId;
      }

      id = R.id.listTimeSlot;
      RecyclerView listTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (listTimeSlot == null) {
        break missingId;
      }

      id = R.id.lytTineSlot;
      LinearLayout lytTineSlot = ViewBindings.findChildViewById(rootView, id);
      if (lytTineSlot == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.monday;
      Chip monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.ps_bar;
      ProgressBar psBar = ViewBindings.findChildViewById(rootView, id);
      if (psBar == null) {
        break missingId;
      }

      // The toolbar include is checked as a plain View first, so its absence is reported here
      // before NormalToolbarBinding.bind runs on it.
      id = R.id.rlToolbar;
      View rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so NormalToolbarBinding.bind always receives a found
      // view.
      NormalToolbarBinding binding_rlToolbar = NormalToolbarBinding.bind(rlToolbar);

      id = R.id.saturday;
      Chip saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      Chip sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      Chip thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      Chip tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      Chip wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // The root is cast without a check; if the layout root is not a RelativeLayout, this throws
      // ClassCastException even though every child was found.
      return new ActivityTableTimeSlotBinding((RelativeLayout) rootView, btnLogin, chipGroup,
          edtEndTime, edtInterval, edtSeatingCapacity, edtStartTime, friday, linLaySave,
          listTimeSlot, lytTineSlot, mainLayout, monday, psBar, binding_rlToolbar, saturday, sunday,
          thursday, tuesday, wednesday);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
