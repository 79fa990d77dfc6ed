package com.caldetec.vendor.fireChat.network

import com.google.gson.annotations.SerializedName

/**
 * A push message as the FCM send request takes it (serialised with Gson): the receiver's token
 * and the data the receiving app reads.
 */
class Sender {
    var to: String? = null
    var data: Data? = null

    class Data {
        var title: String? = null
        @SerializedName("body")
        var message: String? = null
        var image: String? = null
        var jsonDataRecent: String? = null
        var jsonDataMyUser: String? = null
        var msgType: String? = null
        var by: String? = null
        var click_action: String? = null
        var menuClick: String? = null
    }
}
