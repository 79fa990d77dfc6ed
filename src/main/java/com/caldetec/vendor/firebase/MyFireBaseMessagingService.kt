/*
 * Turns each incoming Firebase data message into either a forced logout or a system notification.
 * onMessageReceived creates a PreferenceManager and hands the message to messageReceive, which
 * refreshes the home screen menu, reads title, body, menuClick and click_action from the data map,
 * and clears the login state when title or body is "logout". Every other message goes to
 * showNotification, which picks a target activity from menuClick, wraps it in a PendingIntent,
 * plays a bundled sound, creates a channel on Android 8 and later, and posts the notification. The
 * time and image fields are set in messageReceive and read in the custom_notification branch of
 * showNotification, so that call order matters.
 */
package com.caldetec.vendor.firebase

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import com.caldetec.vendor.R
import com.caldetec.vendor.activity.AllRatingActivity
import com.caldetec.vendor.fireChat.FireChatViewActivity
import com.caldetec.vendor.fireChat.model.MembersData
import com.caldetec.vendor.fireChat.model.RecentChat
import com.caldetec.vendor.newTheme.activity.CallBackRequestNewActivity
import com.caldetec.vendor.newTheme.activity.CustomNotificationActivity
import com.caldetec.vendor.newTheme.activity.ReportsAndComplainsActivity
import com.caldetec.vendor.newTheme.activity.SplashScreenNewActivity
import com.caldetec.vendor.newTheme.activity.offers.OffersActivity
import com.caldetec.vendor.restaurant.RestaurantDashboardActivity
import com.caldetec.vendor.restaurant.UserOrdersActivity
import com.caldetec.vendor.tableBooking.TableBookingActivity
import com.caldetec.vendor.utils.Delegate
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.json.JSONObject
import java.util.Random

class MyFireBaseMessagingService : FirebaseMessagingService() {
    /**
     * Builder and manager are replaced on every showNotification call; they are fields only so the
     * helper code can share them within one call.
     */
    private var mBuilder: NotificationCompat.Builder? = null
    private var mNotificationManager: NotificationManager? = null
    /**
     * Filled only for custom_notification messages and never reset, so they keep the last custom
     * message's values (or "") afterwards.
     */
    var time = ""
    var image = ""
    private fun getRandomNumber(min: Int, max: Int): Int {
        // Result lies in [min, max); with min 1 and max 10000 it is 1..9999. max must exceed min,
        // or nextInt throws IllegalArgumentException.
        return Random().nextInt(max - min) + min
    }

    var preferenceManager: PreferenceManager? = null
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val context = this
        // Recreated for each message so the logout branch works with the current stored
        // preferences.
        preferenceManager = PreferenceManager(context)
        Log.e("**** data - ", remoteMessage.data.toString())
        messageReceive(context, remoteMessage)
    }

    private fun messageReceive(context: Context, remoteMessage: RemoteMessage) {
        // Refreshes the menu only when Delegate holds a home activity that has not been destroyed,
        // so new data shows at once.
        if (Delegate.HomePageNewActivity != null && !Delegate.HomePageNewActivity!!.isDestroyed) {
            Delegate.HomePageNewActivity!!.setMenu()
        }
        // Each value is null when its key is absent; Kotlin's equals on a null String? returns
        // false instead of throwing.
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        val menuClick = remoteMessage.data["menuClick"]
        val clickAction = remoteMessage.data["click_action"]
        if (menuClick.equals("custom_notification")) {
            // click_action must be JSON object text here; get throws JSONException when
            // notification_time or img_url is missing.
            val jsonObject = JSONObject(clickAction)
            time = jsonObject["notification_time"].toString()
            image = jsonObject["img_url"].toString()
        }
        // Either field equal to "logout" in any letter case logs the user out, and no notification
        // is shown for that message.
        if (title.equals("logout", ignoreCase = true) || body.equals(
                "logout",
                ignoreCase = true
            )
        ) {
            // get() blocks this thread until doInBackground finishes, so the foreground check runs
            // on the task's thread but its result is awaited synchronously.
            val isForeground: Boolean = ForegroundCheckTask().execute(context).get()
            if (isForeground) {
                preferenceManager?.clearPreferences()
                preferenceManager?.setLoginSession(false)
                val intent = Intent(context, SplashScreenNewActivity::class.java)
                // Needed because the activity is started from a Service context rather than from
                // an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                Tools.toast(this, "logout from another device", 0)
            } else {
                // The background case clears the same state but opens no screen.
                preferenceManager?.clearPreferences()
                preferenceManager?.setLoginSession(false)
            }
        } else {
            showNotification(
                context,
                title,
                body,
                clickAction,
                menuClick,
                remoteMessage
            )
        }
    }

    /**
     * Returns false as soon as any foreground-importance process lists this package in pkgList;
     * otherwise it stays true.
     */
    private fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses

        for(processInfo in runningProcesses){
            if(processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                for(activeProcess in processInfo.pkgList){
                    if (activeProcess == context.packageName){
                        isInBackground = false
                    }
                }
            }
        }


        return isInBackground

        }

    /**
     * Reports whether a process named after this app's package is at foreground importance.
     */
    class ForegroundCheckTask : AsyncTask<Context?, Void?, Boolean>() {
        override fun doInBackground(vararg params: Context?): Boolean {
            // Uses the application context of the first argument; a null argument throws through
            // !!.
            val context = params[0]?.applicationContext!!
            return isAppOnForeground(context)
        }

        private fun isAppOnForeground(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list is treated as not in the foreground.
            val appProcesses = activityManager.runningAppProcesses ?: return false
            val packageName = context.packageName
            for (appProcess in appProcesses) {
                // Matches on processName, so only the process whose name equals the package name,
                // which is Android's default main process name, counts.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                    return true
                }
            }
            return false
        }
    }

    private fun playNotificationSoundCallBack() {
        try {
            // Bundled res/raw/notification sound, used only for call_request messages.
            val path =
                "android.resource://" + applicationContext.packageName + "/raw/notification"
            val sound = Uri.parse(path)
            val r =
                RingtoneManager.getRingtone(applicationContext, sound)
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playNotificationSound() {
        try {
            // Bundled res/raw/notification_normal sound, used by every non-chat branch except
            // call_request.
            val path =
                "android.resource://" + applicationContext.packageName + "/raw/notification_normal"
            val sound = Uri.parse(path)
            val r =
                RingtoneManager.getRingtone(applicationContext, sound)
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Channel ids; recreating a channel whose id already exists does not change its sound, lights
     * or vibration, so later changes to those settings reach only new ids or fresh installs.
     */
    private var NOTIFICATION_CHANNEL_ID_TIMELINE = "444"
    private var NOTIFICATION_CHANNEL_ID_COMPLAIN = "111"
    private var NOTIFICATION_CHANNEL_ID_RATING = "222"
    private var NOTIFICATION_CHANNEL_ID_CALLBACK_REQUEST = "333"
    private var NOTIFICATION_CHANNEL_ID_NORMAL = "100"
    /**
     * Reassigned on every call on Android 8 and later, then registered with the manager.
     */
    var notificationChannel: NotificationChannel? = null
    fun showNotification(
        context: Context?,
        title: String?,
        message: String?,
        clickAction: String?,
        menuClick: String?,
        remoteMessage: RemoteMessage
    ) {
        var resultIntent: Intent? = null
        // The chat intent is built only when no live chat screen exists; otherwise resultIntent
        // stays null and the notification opens nothing when tapped.
        if (menuClick == VariableBag.FIRE_CHAT) {
            if (Delegate.fireChatViewActivity == null || Delegate.fireChatViewActivity?.isDestroyed!!) {
                resultIntent = Intent(context, FireChatViewActivity::class.java)
                resultIntent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val jsonDataRecent = remoteMessage.data["jsonDataRecent"]
                // The payload carries the chat and the current member as JSON under jsonDataRecent
                // and jsonDataMyUser, deserialised by Gson into the model classes.
                val recentChat: RecentChat = Gson().fromJson(
                    jsonDataRecent
                    , RecentChat::class.java
                )
                val jsonDataMyUser = remoteMessage.data["jsonDataMyUser"]
                val membersData: MembersData = Gson().fromJson(
                    jsonDataMyUser
                    , MembersData::class.java
                )
                // The sentTo extra is added only when the member is a resident.
                if (membersData.userType == VariableBag.RESIDENT) {
                    resultIntent.putExtra("sentTo", VariableBag.CHAT_WITH_RESIDENT)
                }
                val bundle = Bundle()
                // Both objects travel as Serializable extras under the keys UserData and
                // RecentChat.
                bundle.putSerializable("UserData", membersData)
                bundle.putSerializable("RecentChat", recentChat)
                resultIntent.putExtras(bundle)
            }
        } else {
            // Any exception in a branch is swallowed here. For example, a null title in
            // "restaurant" makes title?.contains return null, !! throws, and resultIntent stays
            // null, giving a notification with no tap action.
            try {
                when (menuClick) {

                    "restaurant" -> {
                        // "#ORD_" is checked before "#TBL_", so a title containing both opens the
                        // orders screen; any other title opens the dashboard.
                        if (title?.contains("#ORD_")!!) {
                            resultIntent = Intent(this, UserOrdersActivity::class.java)
                        } else {
                            if (title?.contains("#TBL_")!!) {
                                resultIntent = Intent(this, TableBookingActivity::class.java)
                            } else {
                                resultIntent =
                                    Intent(this, RestaurantDashboardActivity::class.java)
                            }
                        }
                        try {
                            playNotificationSound()
                        } catch (e: Exception) {

                        }
                    }
                    "custom_notification" -> {
                        resultIntent = Intent(this, CustomNotificationActivity::class.java)
                        try {
                            resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // image and time come from the fields messageReceive set from
                            // click_action for this message.
                            resultIntent.putExtra("img", image)
                            resultIntent.putExtra("title", title)
                            resultIntent.putExtra("desc", message)
                            resultIntent.putExtra("time", time)
                            playNotificationSound()
                        } catch (e: Exception) {

                        }
                    }
                    "rating" -> {
                        resultIntent = Intent(this, AllRatingActivity::class.java)
                        try {
                            playNotificationSound()
                        } catch (e: Exception) {

                        }
                    }
                    "call_request" -> {
                        resultIntent = Intent(this, CallBackRequestNewActivity::class.java)
                        try {
                            // Here click_action is passed unparsed as the "id" extra, and the
                            // distinct callback sound is played.
                            resultIntent.putExtra("id", clickAction)
                            playNotificationSoundCallBack()
                        } catch (e: Exception) {

                        }
                    }
                    "complain" -> {
                        resultIntent = Intent(this, ReportsAndComplainsActivity::class.java)
                        try {
                            playNotificationSound()
                        } catch (e: Exception) {

                        }
                    }
                    "view_timeline" -> {
                        resultIntent = Intent(this, OffersActivity::class.java)
                        try {
                            playNotificationSound()
                        } catch (e: Exception) {

                        }
                    }
                    else -> {
                        // Any unknown menuClick, including null, falls back to the splash screen.
                        Log.e("##", menuClick + "")
                        resultIntent = Intent(this, SplashScreenNewActivity::class.java)
                        try {
                            playNotificationSound()
                        } catch (e: Exception) {

                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Request code built from the low 28 bits of the current milliseconds, so it is always a
        // non-negative Int. Messages handled in different milliseconds get distinct PendingIntents
        // instead of overwriting one another's extras.
        val m = (System.currentTimeMillis() and 0xfffffff).toInt()
        // Added on top of existing flags; where FLAG_ACTIVITY_NEW_TASK is already set (fire chat,
        // custom notification), CLEAR_TASK empties the existing task before the launch.
        resultIntent?.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_FROM_BACKGROUND
        )
        val resultPendingIntent: PendingIntent?
        resultPendingIntent = if (resultIntent == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                m,
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                m,
                resultIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
            )
        }
        mNotificationManager = getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager
        // Built without a channel id; the id is attached below on Android 8 and later.
        mBuilder = NotificationCompat.Builder(this)

        mBuilder!!.setSmallIcon(R.drawable.logo_white)
        // Lights, vibrate default and sound set on the builder apply before Android 8; from
        // Android 8 the channel's settings govern instead.
        mBuilder!!.setContentTitle(title)
            .setWhen(System.currentTimeMillis())
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentText(message)
            .setAutoCancel(true)
            .setLights(Color.RED, 1000, 300)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(resultPendingIntent)

        // CREATE CHANNEL AND SET CHANNEL ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // restaurant, custom_notification, fire chat and unknown values all use the normal
            // channel.
            when (menuClick) {
                "rating" -> {
                    notificationChannel = NotificationChannel(
                        NOTIFICATION_CHANNEL_ID_RATING,
                        "Rating",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                }
                "call_request" -> {
                    notificationChannel = NotificationChannel(
                        NOTIFICATION_CHANNEL_ID_CALLBACK_REQUEST,
                        "Callback Request",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                }
                "complain" -> {
                    notificationChannel = NotificationChannel(
                        NOTIFICATION_CHANNEL_ID_COMPLAIN,
                        "Complain",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                }
                "view_timeline" -> {
                    notificationChannel = NotificationChannel(
                        NOTIFICATION_CHANNEL_ID_TIMELINE,
                        "ViewTimeline",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                }
                else -> {
                    notificationChannel = NotificationChannel(
                        NOTIFICATION_CHANNEL_ID_NORMAL,
                        "Normal",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                }
            }
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            // set blinking light
            notificationChannel!!.enableLights(true)
            notificationChannel!!.lightColor = Color.RED

            // set sound
            notificationChannel!!.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                audioAttributes
            )

            // set vibration
            notificationChannel!!.enableVibration(true)
            // Pattern in milliseconds: wait 0, vibrate 500, pause 1000.
            notificationChannel!!.vibrationPattern = longArrayOf(0, 500, 1000)
            // Must pick the same id as the channel created above, or the notification would name a
            // different channel than the one just configured.
            when (menuClick) {
                "rating" -> mBuilder!!.setChannelId(NOTIFICATION_CHANNEL_ID_RATING)
                "call_request" -> mBuilder!!.setChannelId(NOTIFICATION_CHANNEL_ID_CALLBACK_REQUEST)
                "complain" -> mBuilder!!.setChannelId(NOTIFICATION_CHANNEL_ID_COMPLAIN)
                "view_timeline" -> mBuilder!!.setChannelId(NOTIFICATION_CHANNEL_ID_TIMELINE)
                else -> mBuilder!!.setChannelId(NOTIFICATION_CHANNEL_ID_NORMAL)
            }
            mNotificationManager!!.createNotificationChannel(notificationChannel!!)
        }
        val min = 1
        val max = 10000
        // The notification id is random in 1..9999, so two messages that draw the same value, e.g.
        // 42, make the second replace the first.
        val random = getRandomNumber(min, max)

        mNotificationManager!!.notify(random, mBuilder!!.build())
        mBuilder!!.build()
    }
}
