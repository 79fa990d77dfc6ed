/*
 * Adds one reminder: a title, a date and a time. It is saved in the Paper list "ReminderResponse"
 * that ReminderActivity shows, still to do (reminderMe true), and an alarm is set for it whose
 * receiver, ReminderNotificationBroadcastReceiver, notifies when it falls due. The alarm's request
 * code is the reminder id, the one ReminderActivity and ReminderDialog cancel it with.
 */
package com.caldetec.vendor.newTheme.reminder;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.vendor.databinding.ActivityAddReminderBinding;
import com.caldetec.vendor.responses.ReminderResponse;
import com.caldetec.vendor.utils.Tools;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AddReminderActivity extends AppCompatActivity {

    /** How a reminder's reminderDateView is written, e.g. "05 Mar 2025"; the home page finds today's with it. */
    public static final String DATE_FORMAT = "dd MMM yyyy";

    ActivityAddReminderBinding binding;
    /** The chosen date and time; each stays unset until picked. */
    Calendar when = Calendar.getInstance();
    boolean isDateSet = false, isTimeSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);

        binding.imgBack.setOnClickListener(v -> finish());
        binding.llDate.setOnClickListener(v -> {
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
                when.set(year, month, day);
                isDateSet = true;
                binding.tvDate.setText(new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(when.getTime()));
            }, when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            dialog.show();
        });
        binding.llTime.setOnClickListener(v -> new TimePickerDialog(this, (view, hour, minute) -> {
            when.set(Calendar.HOUR_OF_DAY, hour);
            when.set(Calendar.MINUTE, minute);
            isTimeSet = true;
            binding.tvTime.setText(new SimpleDateFormat("hh:mm", Locale.ENGLISH).format(when.getTime()));
            binding.tvAMPM.setText(new SimpleDateFormat("a", Locale.ENGLISH).format(when.getTime()));
        }, when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE), false).show());
        binding.btnSaveReminder.setOnClickListener(v -> saveReminder());
    }

    private void saveReminder() {
        String title = binding.edtReminderTitle.getText().toString().trim();
        if (title.isEmpty()) {
            binding.edtReminderTitle.setError("Please enter reminder title");
            binding.edtReminderTitle.requestFocus();
        } else if (!isDateSet) {
            Tools.toast(this, "Please select date", 0);
        } else if (!isTimeSet) {
            Tools.toast(this, "Please select time", 0);
        } else {
            List<ReminderResponse.Reminder> reminderList = Paper.book().read("ReminderResponse", new ArrayList<>());
            int reminderId = 1;
            for (ReminderResponse.Reminder reminder : reminderList) {
                reminderId = Math.max(reminderId, Integer.parseInt(reminder.getReminderId()) + 1);
            }
            String dateView = binding.tvDate.getText().toString();
            String time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(when.getTime());
            reminderList.add(new ReminderResponse.Reminder(String.valueOf(reminderId), title, time, dateView, true));
            Paper.book().write("ReminderResponse", reminderList);

            Intent intent = new Intent(this, ReminderNotificationBroadcastReceiver.class);
            intent.putExtra("reminderTitle", title);
            intent.putExtra("reminderDate", dateView + " " + time);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, reminderId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), pendingIntent);

            Tools.toast(this, "Reminder added", 0);
            finish();
        }
    }
}
