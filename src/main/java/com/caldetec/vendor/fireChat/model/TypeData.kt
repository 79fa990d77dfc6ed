package com.caldetec.vendor.fireChat.model

import java.io.Serializable

/** Whether one member of a chat is typing. */
data class TypeData(
    var userChatId: String? = null,
    var isTyping: Boolean = false
) : Serializable
