/*
 * Gson fills each History item and the outer status and list from their SerializedName keys. The
 * outer class's no-argument constructor runs first, so the properties' initial values hold for any
 * key the JSON leaves out.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The history of a banner, festival pop-up or app notification purchase.
 */
open class HistoryListResponse : Serializable {
    data class History(
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("desc")
            var desc: String? = null,
            @SerializedName("youtube_url")
            var youtubeUrl: String? = null,
            @SerializedName("page_url")
            var pageUrl: String? = null,
            @SerializedName("mobile_number")
            var mobileNumber: String? = null,
            @SerializedName("image_url")
            var imageUrl: String? = null,
            @SerializedName("created_date")
            var createdDate: String? = null,
            @SerializedName("history_status")
            var historyStatus: String? = null
    ) : Serializable
    @SerializedName("status")
    var status: String? = null
    /**
     * Starts as an empty ArrayList, so a response without history_list gives an empty list instead
     * of null.
     */
    @SerializedName("history_list")
    var historyList: List<History> = ArrayList()
}
