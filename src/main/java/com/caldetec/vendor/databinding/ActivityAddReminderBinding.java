/*
 * Binds the activity_add_reminder layout, a RelativeLayout root that holds a title edit field,
 * date and time rows with their labels, a back image and a save button. The inflate overloads
 * build the tree and pass it to bind, which looks up each child by id in a fixed order and then
 * calls the private constructor. One field, linRoort, is not looked up at all: it is the root view
 * itself, cast and stored next to the children. As a result, getRoot and linRoort return the same
 * object. A missing child ends bind with a NullPointerException carrying the name of the id.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysButton;
import com.caldetec.vendor.utils.FincasysEditText;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivityAddReminderBinding implements ViewBinding {
  /**
   * The view bind was called with; linRoort below refers to the very same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addReminderLayoutTop;

  @NonNull
  public final FincasysButton btnSaveReminder;

  @NonNull
  public final FincasysEditText edtReminderTitle;

  @NonNull
  public final ImageView imgBack;

  /**
   * Always identical to rootView, so changes made through either reference affect the one root
   * view.
   */
  @NonNull
  public final RelativeLayout linRoort;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final FincasysTextView tvAMPM;

  @NonNull
  public final FincasysTextView tvDate;

  @NonNull
  public final FincasysTextView tvReminderDateTitle;

  @NonNull
  public final FincasysTextView tvReminderTimeTitle;

  @NonNull
  public final FincasysTextView tvTime;

  @NonNull
  public final FincasysTextView tvTital;

  /**
   * Private so construction happens only in bind, after every lookup has returned a view.
   */
  private ActivityAddReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addReminderLayoutTop, @NonNull FincasysButton btnSaveReminder,
      @NonNull FincasysEditText edtReminderTitle, @NonNull ImageView imgBack,
      @NonNull RelativeLayout linRoort, @NonNull LinearLayout llDate, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTopLayout, @NonNull FincasysTextView tvAMPM,
      @NonNull FincasysTextView tvDate, @NonNull FincasysTextView tvReminderDateTitle,
      @NonNull FincasysTextView tvReminderTimeTitle, @NonNull FincasysTextView tvTime,
      @NonNull FincasysTextView tvTital) {
    this.rootView = rootView;
    this.addReminderLayoutTop = addReminderLayoutTop;
    this.btnSaveReminder = btnSaveReminder;
    this.edtReminderTitle = edtReminderTitle;
    this.imgBack = imgBack;
    this.linRoort = linRoort;
    this.llDate = llDate;
    this.llTime = llTime;
    this.llTopLayout = llTopLayout;
    this.tvAMPM = tvAMPM;
    this.tvDate = tvDate;
    this.tvReminderDateTitle = tvReminderDateTitle;
    this.tvReminderTimeTitle = tvReminderTimeTitle;
    this.tvTime = tvTime;
    this.tvTital = tvTital;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is, so the call returns the inflated root, which bind
    // needs, not the parent. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_add_reminder, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run top to bottom, and each stores its id first. If both llDate and tvTital are
    // absent, the error names llDate, and nothing after it is examined.
    missingId: {
      // Field addReminderLayoutTop is bound from id add_reminder_layout_top; search the layout by
      // that spelling.
      id = R.id.add_reminder_layout_top;
      LinearLayout addReminderLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (addReminderLayoutTop == null) {
        break missingId;
      }

      id = R.id.btnSaveReminder;
      FincasysButton btnSaveReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveReminder == null) {
        break missingId;
      }

      id = R.id.edtReminderTitle;
      FincasysEditText edtReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtReminderTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Taken straight from the root rather than searched for, because findChildViewById looks
      // only at descendants and would never match the root's own id. No null check is needed,
      // though the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout linRoort = (RelativeLayout) rootView;

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.tvAMPM;
      FincasysTextView tvAMPM = ViewBindings.findChildViewById(rootView, id);
      if (tvAMPM == null) {
        break missingId;
      }

      id = R.id.tvDate;
      FincasysTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReminderDateTitle;
      FincasysTextView tvReminderDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderDateTitle == null) {
        break missingId;
      }

      id = R.id.tvReminderTimeTitle;
      FincasysTextView tvReminderTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FincasysTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTital;
      FincasysTextView tvTital = ViewBindings.findChildViewById(rootView, id);
      if (tvTital == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast again here, so it
      // appears twice in the argument list, as rootView and as linRoort.
      return new ActivityAddReminderBinding((RelativeLayout) rootView, addReminderLayoutTop,
          btnSaveReminder, edtReminderTitle, imgBack, linRoort, llDate, llTime, llTopLayout, tvAMPM,
          tvDate, tvReminderDateTitle, tvReminderTimeTitle, tvTime, tvTital);
    }
    // Resolves the failing numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
