/*
 * Holds one banner's details decoded from JSON, each as text: the current and previous image
 * names, a YouTube link, a mobile number, a page link, an about text and the banner's own status,
 * apart from the reply-level status.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class MyBannerDetailsResponse : Serializable {
    @SerializedName("status")
    var status: String? = null
    @SerializedName("banner_image_name")
    var bannerImageName: String? = null
    @SerializedName("old_banner_image_name")
    var oldBannerImageName: String? = null
    @SerializedName("banner_youtube_url")
    var bannerYoutubeUrl: String? = null
    @SerializedName("banner_page_mobile")
    var bannerPageMobile: String? = null
    @SerializedName("banner_page_url")
    var bannerPageUrl: String? = null
    @SerializedName("banner_about")
    var bannerAbout: String? = null
    @SerializedName("banner_status")
    var bannerStatus: String? = null
}
