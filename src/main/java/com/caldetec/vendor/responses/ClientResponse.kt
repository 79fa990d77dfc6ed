/*
 * Gson-mapped client list with a status string, where each society has an id, name, address, and
 * active and total user counts, all as strings.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ClientResponse : Serializable {
    data class Client(
            @SerializedName("society_id")
            var societyId: String? = null,
            @SerializedName("society_name")
            var societyName: String? = null,
            @SerializedName("society_address")
            var societyAddress: String? = null,
            @SerializedName("active_user")
            var activeUser: String? = null,
            @SerializedName("total_user")
            var totalUser: String? = null
    ) : Serializable
    @SerializedName("status")
    var status: String? = null
    /**
     * Starts as an empty ArrayList, so a response without a client key gives an empty list.
     */
    @SerializedName("client")
    var client: List<Client> = ArrayList()
}
