/*
 * The alarm of a reminder set by AddReminderActivity: when it falls due, this notifies with the
 * reminder's title and date. Tapping the notification starts the app, whose home page then pops up
 * the reminders due today.
 */
package com.caldetec.vendor.newTheme.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.caldetec.vendor.R;
import com.caldetec.vendor.newTheme.activity.SplashScreenNewActivity;

public class ReminderNotificationBroadcastReceiver extends BroadcastReceiver {

    static final String CHANNEL_ID = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("reminderTitle");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(context, SplashScreenNewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_white)
                .setContentTitle(title)
                .setContentText(intent.getStringExtra("reminderDate"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManagerCompat.from(context).notify(String.valueOf(title).hashCode(), builder.build());
    }
}
