/*
 * Maps a user-category reply: a status and a list of category and subcategory name pairs, each
 * also holding a selected flag. user_category starts as an empty list, so a reply without that key
 * leaves it empty rather than null.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * selected is screen state of each category, not a server value.
 */
open class UserCategoryResponse : Serializable {
    data class UserCategory(
            @SerializedName("category_name")
            var categoryName: String? = null,
            @SerializedName("sub_category_name")
            var subCategoryName: String? = null,
            var selected: Boolean = false
    ) : Serializable
    @SerializedName("status")
    var status: String? = null
    @SerializedName("user_category")
    var userCategory: List<UserCategory> = ArrayList()
}
