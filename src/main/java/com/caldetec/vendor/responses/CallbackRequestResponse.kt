/*
 * Gson-mapped list of callback requests behind a status string. Each Request holds the caller's
 * name, mobile and photo, the society with its address and coordinates, the requirement text, the
 * date, the action status and the actions on offer.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The status and the requests sit on the outer class. The nested types are also Serializable, so a
 * whole response can be written by Java serialization.
 */
open class CallbackRequestResponse : Serializable {
    /** The actions a request offers: menu titles in name, the action values in value. */
    data class ActionOptions(
            @SerializedName("name")
            var name: List<String>? = null,
            @SerializedName("value")
            var value: List<String>? = null
    ) : Serializable
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
     * absent from the JSON stay null. The coordinates are strings such as "19.07" and must be
     * converted to Double before any position is worked out from them.
     */
    data class Request(
            @SerializedName("call_request_id")
            var callRequestId: String? = null,
            @SerializedName("user_name")
            var userName: String? = null,
            @SerializedName("user_mobile")
            var userMobile: String? = null,
            @SerializedName("user_profile_pic")
            var userProfilePic: String? = null,
            @SerializedName("society_name")
            var societyName: String? = null,
            @SerializedName("society_address")
            var society_address: String? = null,
            @SerializedName("society_latitude")
            var societyLatitude: String? = null,
            @SerializedName("society_longitude")
            var societyLongitude: String? = null,
            @SerializedName("requirement_description")
            var requirementDescription: String? = null,
            @SerializedName("request_date")
            var requestDate: String? = null,
            @SerializedName("action_status")
            var actionStatus: String? = null,
            @SerializedName("change_by")
            var change_by: String? = null,
            @SerializedName("action_options")
            var actionOptions: ActionOptions? = null
    ) : Serializable
    @SerializedName("status")
    var status: String? = null
    /**
     * Null when the requests key is missing from the JSON.
     */
    @SerializedName("requests")
    var requests: List<Request>? = null
}
