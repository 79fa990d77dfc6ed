/*
 * Holds a decoded notification list: a status plus Notification entries, each with an id, title,
 * description, date and menu key, all as text. Gson builds each entry through the no-argument
 * constructor Kotlin gives the data class because every parameter has a default.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class NotificationResponse : Serializable {
    data class Notification(
            @SerializedName("notification_id")
            var notificationId: String? = null,
            @SerializedName("notification_title")
            var notificationTitle: String? = null,
            @SerializedName("notification_description")
            var notificationDescription: String? = null,
            @SerializedName("notification_date")
            var notificationDate: String? = null,
            /** The screen the notification opens, in the app menu's keys. */
            @SerializedName("menu_click")
            var menuClick: String? = null
    ) : Serializable
    @SerializedName("status")
    var status: String? = null
    /**
     * Nullable with no default, so it stays null when the reply has no notifications key.
     */
    @SerializedName("notifications")
    var notifications: List<Notification>? = null
}
