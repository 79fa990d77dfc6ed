/*
 * Handles all three reminder-dialog buttons the same way. Each closes the dialog, removes the
 * reminder at the stored index from the home activity's list, then calls showReminder. The index
 * must still point at this dialog's reminder when a button is pressed.
 */
package com.caldetec.vendor.newTheme.activity

import com.caldetec.vendor.newTheme.reminder.ReminderDialog

class ReminderClickListener(private val reminderDialog: ReminderDialog,private val activity: HomePageNewActivity,private val index:Int) : ReminderDialog.ReminderDialogInterface {
    override fun onCancelClick(position: String?) {
        reminderDialog.dismiss()
        activity.reminderList!!.removeAt(index)
        activity.showReminder()

    }

    override fun onRemindMeLaterClick(position: String?) {
        reminderDialog.dismiss()
        activity.reminderList!!.removeAt(index)
        activity.showReminder()

    }

    override fun onCompleteClick(position: String?) {
        reminderDialog.dismiss()
        activity.reminderList!!.removeAt(index)
        activity.showReminder()
    }

}
