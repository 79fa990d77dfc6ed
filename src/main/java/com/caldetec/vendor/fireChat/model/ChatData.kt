package com.caldetec.vendor.fireChat.model

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * One chat message as stored in Firestore ("SP_Chat"). The chat is ordered by timeStamp, which
 * Firestore sets to the time of the write.
 */
data class ChatData(
    var chatId: String? = null,
    var societyId: String? = null,
    var msgBy: String? = null,
    var msgFor: String? = null,
    var msgType: String? = null,
    var msgImg: String? = null,
    var msgData: String? = null,
    var msgStatus: String? = null,
    var msgDelete: String? = null,
    var msgDate: String? = null,
    var senderId: String? = null,
    var uploading: Boolean = false,
    @ServerTimestamp var timeStamp: Date? = null
)
