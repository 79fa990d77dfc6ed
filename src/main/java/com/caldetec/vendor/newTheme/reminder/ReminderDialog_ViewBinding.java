package com.caldetec.vendor.newTheme.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysButton;
import com.caldetec.vendor.utils.FincasysTextView;

public class ReminderDialog_ViewBinding implements Unbinder {
  private ReminderDialog target;

  private View cancelView;

  private View btnCompleteReminderView;

  private View btnRemindMeLaterView;

  public ReminderDialog_ViewBinding(final ReminderDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    target.imgVoting = Utils.findRequiredViewAsType(source, R.id.imgVoting, "field 'imgVoting'", ImageView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.imgTop, "field 'imgTop'", RelativeLayout.class);
    target.votingDetails = Utils.findRequiredViewAsType(source, R.id.votingDetails, "field 'votingDetails'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FincasysTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", FincasysTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCompleteReminder, "field 'btnCompleteReminder' and method 'btnCompleteReminder'");
    target.btnCompleteReminder = Utils.castView(view, R.id.btnCompleteReminder, "field 'btnCompleteReminder'", FincasysButton.class);
    btnCompleteReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnCompleteReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemindMeLater, "field 'btnRemindMeLater' and method 'btnRemindMeLater'");
    target.btnRemindMeLater = Utils.castView(view, R.id.btnRemindMeLater, "field 'btnRemindMeLater'", FincasysButton.class);
    btnRemindMeLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnRemindMeLater();
      }
    });
  }

  @Override
  public void unbind() {
    ReminderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.imgVoting = null;
    target.imgTop = null;
    target.votingDetails = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.btnCompleteReminder = null;
    target.btnRemindMeLater = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    btnCompleteReminderView.setOnClickListener(null);
    btnCompleteReminderView = null;
    btnRemindMeLaterView.setOnClickListener(null);
    btnRemindMeLaterView = null;
  }
}
