/*
 * Builds toasts whose view is a plain coloured TextView; each kind sets its own symbol and
 * background colour and passes them to make. With withIcon, the symbol and two spaces come before
 * the message. The Toast is returned without being shown, so callers must call show.
 */
package com.caldetec.vendor.toast

import android.content.Context
import android.graphics.Color
import android.widget.Toast

/** Toasts that tell their kind apart by colour: error red, success green, info blue. */
object KToasty {

    @JvmStatic
    fun error(context: Context, message: String, duration: Int, withIcon: Boolean): Toast =
        make(context, message, duration, withIcon, "\u2716", Color.parseColor("#C62828"))

    @JvmStatic
    fun success(context: Context, message: String, duration: Int, withIcon: Boolean): Toast =
        make(context, message, duration, withIcon, "\u2714", Color.parseColor("#2E7D32"))

    @JvmStatic
    fun info(context: Context, message: String, duration: Int, withIcon: Boolean): Toast =
        make(context, message, duration, withIcon, "\u2139", Color.parseColor("#1565C0"))

    private fun make(context: Context, message: String, duration: Int, withIcon: Boolean, icon: String, colour: Int): Toast {
        val text = android.widget.TextView(context).apply {
            text = if (withIcon) "$icon  $message" else message
            setTextColor(Color.WHITE)
            setBackgroundColor(colour)
            setPadding(32, 20, 32, 20)
        }
        // Setting a custom toast view is deprecated, hence the suppression. The padding values
        // above are pixels, not dp.
        @Suppress("DEPRECATION")
        return Toast(context).apply {
            view = text
            this.duration = duration
        }
    }
}
