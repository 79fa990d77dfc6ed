/*
 * Holds a decoded list of wallet packages: a status plus Package entries, each with a name,
 * amount, points and a list of key-point strings read from the walllet_ keys. selected and
 * expanded have no @SerializedName, so Gson would match keys literally named selected and expanded
 * if present; otherwise they keep false from the generated no-argument constructor.
 */
package com.caldetec.vendor.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * selected and expanded are screen state of each package, not server values.
 */
open class PackageResponse : Serializable {
    data class Package(
            @SerializedName("walllet_package_name")
            var wallletPackageName: String? = null,
            @SerializedName("walllet_package_amount")
            var wallletPackageAmount: String? = null,
            @SerializedName("walllet_package_point")
            var wallletPackagePoint: String? = null,
            @SerializedName("walllet_package_key_points")
            var wallletPackageKeyPoints: ArrayList<String> = ArrayList(),
            var selected: Boolean = false,
            var expanded: Boolean = false
    ) : Serializable
    @SerializedName("status")
    var status: String? = null
    @SerializedName("package_list")
    var packageList = ArrayList<Package>()
}
