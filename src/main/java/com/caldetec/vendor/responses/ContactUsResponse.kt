/*
 * Holds three contact fields, each a nullable string that Gson fills from its SerializedName key
 * and leaves null when the key is absent.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ContactUsResponse : Serializable {
    @SerializedName("fincasys_mobile")
    var fincasysMobile: String? = null
    @SerializedName("fincasys_email")
    var fincasysEmail: String? = null
    @SerializedName("availble_time")
    var availbleTime: String? = null
}
