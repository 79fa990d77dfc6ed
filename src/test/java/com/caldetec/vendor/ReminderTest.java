/*
 * Tests reminders that are kept in the Paper book "ReminderResponse" and scheduled as AlarmManager
 * alarms aimed at ReminderNotificationBroadcastReceiver. Reminders are added through the date and
 * time pickers, and each test checks the list rows, the stored records and the scheduled alarms.
 * The last test fires an alarm, starts the app again from the notification's intent through the
 * splash screen, and answers the home page's pop-ups after the page is recreated.
 */
package com.caldetec.vendor;

import static com.caldetec.vendor.AccountToolsTest.dialogShowing;
import static com.caldetec.vendor.AccountToolsTest.laidOut;
import static com.caldetec.vendor.AccountToolsTest.openTile;
import static com.caldetec.vendor.AccountToolsTest.pull;
import static com.caldetec.vendor.AccountToolsTest.tap;
import static com.caldetec.vendor.AccountToolsTest.tapInDialog;
import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.SplashScreenNewActivity;
import com.caldetec.vendor.newTheme.reminder.AddReminderActivity;
import com.caldetec.vendor.newTheme.reminder.ReminderActivity;
import com.caldetec.vendor.newTheme.reminder.ReminderDialog;
import com.caldetec.vendor.newTheme.reminder.ReminderNotificationBroadcastReceiver;
import com.caldetec.vendor.responses.ReminderResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.paperdb.Paper;

/** Reminders kept on the device: added, listed, done and deleted; due ones notify and pop up on the home page. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /** Paper keeps its files where the first test's application put them: no reminder outlives a test. */
    @Before
    @After
    public void noReminders() {
        // Clearing the book means read("ReminderResponse") starts out null, which the validation
        // test asserts.
        Paper.book().destroy();
    }

    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
        // The user has let the app draw over other apps.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * The Robolectric alarm manager, used to inspect, peek at and fire the alarms that reminders
     * schedule.
     */
    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Builds the date as the list and notification show it: a two-digit day, an English short
     * month name and a four-digit year.
     */
    private static String dateView(Calendar day) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(day.getTime());
    }

    private static void idle() {
        // Runs only the main-looper tasks already due; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a reminder from the list's add button, as the user fills the form. */
    private static void addReminder(ReminderActivity list, String title, Calendar day, int hour, int minute) {
        list.findViewById(R.id.fabAddReminder).performClick();
        AddReminderActivity add = follow(AddReminderActivity.class);
        ((EditText) add.findViewById(R.id.edtReminderTitle)).setText(title);
        add.findViewById(R.id.llDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and the picker's month both count from zero, so the value passes straight
        // through.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        add.findViewById(R.id.llTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Lets the picker callbacks fill in the form before save is pressed.
        idle();
        add.findViewById(R.id.btnSaveReminder).performClick();
        assertEquals("Reminder added", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void reminderIsAddedListedMarkedDoneAndDeleted() {
        ReminderActivity list = openTile(LoginFlowTest.logIn(), "reminder", ReminderActivity.class);
        assertTrue(visibleTexts(list.getWindow().getDecorView()).contains("No Reminder Available"));

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        addReminder(list, "Call the florist", tomorrow, 10, 30);
        // Only one reminder exists, so the next scheduled alarm must be its own.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderNotificationBroadcastReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("Call the florist", fired.getStringExtra("reminderTitle"));

        // Pulling to refresh reloads the rows, and laidOut gives them view holders so their texts
        // can be read.
        pull(list.findViewById(R.id.swipeReminder));
        RecyclerView rows = laidOut(list.findViewById(R.id.rvMyReminder));
        // A reminder set for 10:30 is shown with a 12-hour time, "10:30 AM".
        assertEquals(List.of("Call the florist", "On " + dateView(tomorrow) + " 10:30 AM", "Mark as Complete"), visibleTexts(rows));

        tap(rows, "Mark as Complete");
        tapInDialog("Yes");
        assertTrue(visibleTexts(laidOut(rows)).contains("Completed"));
        // Marking the reminder complete cancels its alarm, which was the only one scheduled.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        List<ReminderResponse.Reminder> saved = Paper.book().read("ReminderResponse");
        // Completing the reminder clears isReminderMe on the stored record, which stays in the
        // book.
        assertFalse(saved.get(0).isReminderMe());

        laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDelete).performClick();
        tapInDialog("Delete");
        assertTrue(visibleTexts(list.getWindow().getDecorView()).contains("No Reminder Available"));
        // After deleting, the stored list is empty rather than null.
        assertTrue(Paper.book().<List<?>>read("ReminderResponse").isEmpty());
    }

    @Test
    public void addingNeedsATitleADateAndATime() {
        ReminderActivity list = openTile(LoginFlowTest.logIn(), "reminder", ReminderActivity.class);
        list.findViewById(R.id.fabAddReminder).performClick();
        AddReminderActivity add = follow(AddReminderActivity.class);
        // The checks run in order: title first, then date, then time. Each save stops at the first
        // missing one.
        add.findViewById(R.id.btnSaveReminder).performClick();
        assertEquals("Please enter reminder title", String.valueOf(((EditText) add.findViewById(R.id.edtReminderTitle)).getError()));
        ((EditText) add.findViewById(R.id.edtReminderTitle)).setText("Order gas");
        add.findViewById(R.id.btnSaveReminder).performClick();
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.llDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        add.findViewById(R.id.btnSaveReminder).performClick();
        assertEquals("Please select time", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Nothing is written to the book while the form is not complete.
        assertEquals(null, Paper.book().read("ReminderResponse"));
    }

    @Test
    public void dueReminderNotifiesAndTheHomePagePopsUpTodaysReminders() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        ReminderActivity list = openTile(home, "reminder", ReminderActivity.class);
        Calendar today = Calendar.getInstance();
        // Two reminders for today at 00:00 and 00:05; the earlier one's alarm is the next
        // scheduled alarm and is fired first.
        addReminder(list, "Pay the milk vendor", today, 0, 0);
        addReminder(list, "Renew the licence", today, 0, 5);

        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Pay the milk vendor", notification.extras.getString(Notification.EXTRA_TITLE));
        // Midnight is written as "12:00 AM" after the date.
        assertEquals(dateView(today) + " 12:00 AM", notification.extras.getString(Notification.EXTRA_TEXT));

        // Tapping the notification starts the app, whose home page pops up today's reminders.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenNewActivity.class.getName(), open.getComponent().getClassName());
        AppDriver.start(open);
        HomePageNewActivity again = follow(HomePageNewActivity.class);
        idle();
        Dialog first = dialogShowing("Pay the milk vendor");
        assertTrue(visibleTexts(first.getWindow().getDecorView()).contains("On " + dateView(today) + " 12:00 AM"));
        // The system rebuilds the home page (a rotation): only the rebuilt page's own pop-up
        // stays, and the user goes on there.
        again = AppDriver.rebuilt(again);
        // The recreated home page holds exactly one ReminderDialog among its fragments.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReminderDialog).count());
        // "Remind me Later" keeps the first reminder active, with isReminderMe still true, and
        // moves on to the next reminder due today.
        tapInDialog("Remind me Later");
        idle();
        dialogShowing("Renew the licence");
        tapInDialog("Complete");
        tapInDialog("Yes");
        idle();
        // Once each of today's pop-ups is answered, the page's reminder list is empty.
        assertTrue(again.getReminderList().isEmpty());
        List<ReminderResponse.Reminder> saved = Paper.book().read("ReminderResponse");
        assertTrue(saved.get(0).isReminderMe());
        assertFalse(saved.get(1).isReminderMe());
        // Completing "Renew the licence" from the pop-up removes its alarm; the reminder that was
        // put off may still have one.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            assertFalse("Renew the licence".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("reminderTitle")));
        }
    }
}
