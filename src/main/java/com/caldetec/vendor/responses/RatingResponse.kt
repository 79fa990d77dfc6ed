/*
 * Holds a decoded list of ratings alongside a numeric status and a message. Each Rating gives a
 * user name, date, comment and point value, all as text. A reply without ratings leaves the list
 * null.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * status is a number here: the caller compares it with VariableBag.SUCCESS as it is.
 */
open class RatingResponse : Serializable {
    data class Rating(
            @SerializedName("user_name")
            var userName: String? = null,
            @SerializedName("rating_date")
            var ratingDate: String? = null,
            @SerializedName("rating_comment")
            var ratingComment: String? = null,
            @SerializedName("rating_point")
            var ratingPoint: String? = null
    ) : Serializable
    @SerializedName("status")
    var status: Int? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("ratings")
    var ratings: List<Rating>? = null
}
