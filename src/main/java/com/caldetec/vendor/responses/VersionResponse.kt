package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The version check's answer: the newest version code and the settings the splash screen stores
 * (logo, colour, login type, Firebase SMS, share text).
 */
open class VersionResponse : Serializable {
    @SerializedName("status")
    var status: String? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("version_code")
    var versionCode: String? = null
    @SerializedName("splash_image_logo")
    var splashImageLogo: String? = null
    @SerializedName("splash_colour")
    var splashColour: String? = null
    @SerializedName("login_type")
    var login_type: String? = null
    @SerializedName("share_app_content")
    var shareAppContent: String? = null
    @SerializedName("share_image_url")
    var shareImageUrl: String? = null
    @SerializedName("is_firebase_sms")
    var isFirebaseSms: Boolean? = null
    @SerializedName("is_sp_post_like_comment")
    var isSpPostLikeComment: Boolean = false
}
