/*
 * Holds one app notification's details as six nullable properties that Gson fills from their
 * SerializedName keys, each left null when its key is absent.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class MyAppNotificationDetailsResponse : Serializable {
    @SerializedName("status")
    var status: String? = null
    @SerializedName("app_notification_image")
    var appNotificationImage: String? = null
    /**
     * The old image comes from its own key, so setting appNotificationImage on a copy leaves it
     * unchanged.
     */
    @SerializedName("old_app_notification_image")
    var oldAppNotificationImage: String? = null
    @SerializedName("app_notification_title")
    var appNotificationTitle: String? = null
    @SerializedName("app_notification_desc")
    var appNotificationDesc: String? = null
    @SerializedName("app_notification_status")
    var appNotificationStatus: String? = null
}
