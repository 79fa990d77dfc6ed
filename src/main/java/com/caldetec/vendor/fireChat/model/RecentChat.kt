package com.caldetec.vendor.fireChat.model

import java.io.Serializable

/**
 * A chat in the recent-chat list, as stored in Firestore ("SP_Recent"). Firestore queries the
 * one-to-one flag as "single"; code reads it either as single or as isSingle.
 */
data class RecentChat(
    var recentId: String? = null,
    var recentMsg: String? = null,
    var recentMsgDate: String? = null,
    var recentMsgSenderId: String? = null,
    var recentMsgSenderName: String? = null,
    var recentCreatedById: String? = null,
    var recentMsgDeletedById: String? = null,
    var recentGroupName: String? = null,
    var recentGroupProfile: String? = null,
    var societyId: String? = null,
    var withChat: String? = null,
    var sentTo: String? = null,
    var userChatIds: List<String>? = null,
    var userDataList: List<MembersData?>? = null,
    var typeData: List<TypeData>? = null,
    var unReadData: List<UnReadData>? = null
) : Serializable {
    @JvmField
    var single: Boolean = false

    var isSingle: Boolean
        get() = single
        set(value) {
            single = value
        }
}
