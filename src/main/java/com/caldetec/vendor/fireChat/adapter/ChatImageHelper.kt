package com.caldetec.vendor.fireChat.adapter

/**
 * One picked chat image: its file path and a caption.
 */
class ChatImageHelper(var imgPath: String, var imgCaption: String)
