/*
 * Holds a society-details reply, status, name, address, type label and user counts, each a
 * nullable String that stays null when its key is missing; the counts arrive as text.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class SocietyDetailsResponse : Serializable {
    @SerializedName("status")
    var status: String? = null
    @SerializedName("society_name")
    var societyName: String? = null
    @SerializedName("society_address")
    var societyAddress: String? = null
    @SerializedName("society_type_view")
    var societyTypeView: String? = null
    @SerializedName("active_user")
    var activeUser: String? = null
    @SerializedName("total_user")
    var totalUser: String? = null
}
