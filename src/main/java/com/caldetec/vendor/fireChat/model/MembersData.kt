package com.caldetec.vendor.fireChat.model

import java.io.Serializable

/**
 * A chat member as stored in Firestore ("Members").
 */
data class MembersData(
    var userChatId: String? = null,
    var userId: String? = null,
    var userName: String? = null,
    var userMobile: String? = null,
    var publicMobile: String? = null,
    var userProfile: String? = null,
    var userType: String? = null,
    var userBlockName: String? = null,
    var userToken: String? = null,
    var lastSeen: String? = null,
    var isOnline: Boolean = false
) : Serializable
