package com.caldetec.vendor.fireChat.model

import java.io.Serializable

/** How many messages of a chat one member has not read. */
data class UnReadData(
    var userChatId: String? = null,
    var countUnread: String = "0"
) : Serializable
