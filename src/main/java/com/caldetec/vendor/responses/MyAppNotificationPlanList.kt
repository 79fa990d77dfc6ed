/*
 * Maps a JSON reply that lists app-notification plans: Gson fills status and
 * app_notification_plan_list, and builds one AppNotificationPlan per array element. It does this
 * through the no-argument constructor Kotlin generates, because every constructor parameter has a
 * default, so any missing key leaves that property null. Amounts, dates and the expiry flag all
 * stay the text the server sent.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class MyAppNotificationPlanList : Serializable {
    data class AppNotificationPlan(
            @SerializedName("app_notification_plan_id")
            var appNotificationPlanId: String? = null,
            @SerializedName("local_service_provider_app_notification_id")
            var local_service_provider_app_notification_id: String? = null,
            @SerializedName("local_service_provider_transaction_id")
            var localServiceProviderTransactionId: String? = null,
            @SerializedName("app_notification_status")
            var app_notification_status: String? = null,
            @SerializedName("plan_name")
            var planName: String? = null,
            @SerializedName("plan_desc")
            var planDesc: String? = null,
            @SerializedName("plan_amount")
            var planAmount: String? = null,
            @SerializedName("currency_symbol")
            var currencySymbol: String? = null,
            @SerializedName("temp_local_service_provider_start_date")
            var tempLocalServiceProviderStartDate: String? = null,
            @SerializedName("temp_local_service_provider_expire_date")
            var tempLocalServiceProviderExpireDate: String? = null,
            /** "true" once the plan has run out. */
            @SerializedName("is_expire")
            var isExpire: String? = null,
            @SerializedName("invoice_url")
            var invoiceUrl: String? = null
    ) : Serializable
    @SerializedName("status")
    var status: String? = null
    /**
     * Starts as an empty list, so a reply with no app_notification_plan_list key still yields an
     * empty list rather than null.
     */
    @SerializedName("app_notification_plan_list")
    var appNotificationPlanList: List<AppNotificationPlan> = ArrayList()
}
