/*
 * Maps a list of complaints to Kotlin properties that Gson fills from the keys in their
 * SerializedName annotations. Every property is nullable and starts as null, so any key missing
 * from the JSON stays null.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ComplainResponse : Serializable {
    /**
     * A data class, so equality and hashCode cover all nine constructor properties, and two
     * complaints with identical fields compare equal.
     */
    data class Complain(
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
            @SerializedName("complain_date")
            var complainDate: String? = null,
            @SerializedName("comment")
            var comment: String? = null,
            @SerializedName("society_latitude")
            var societyLatitude: String? = null,
            @SerializedName("society_longitude")
            var societyLongitude: String? = null
    ) : Serializable
    @SerializedName("status")
    var status: String? = null
    @SerializedName("complains")
    var complains: List<Complain>? = null
}
