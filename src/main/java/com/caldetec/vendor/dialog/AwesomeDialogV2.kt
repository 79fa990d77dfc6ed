/*
 * Builds an AlertDialog through chained calls, each of which returns the same object. Title, body,
 * icon and buttons go straight into one AlertDialog.Builder. Gravity and the positive button's
 * background are kept in fields and applied in show, which creates a new dialog from that same
 * builder each time, so everything set so far carries over.
 */
package com.caldetec.vendor.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** A confirm dialog built in a chain: title, body, icon, a positive and a negative button. */
class AwesomeDialogV2(owner: ViewModelStoreOwner) {

    enum class POSITIONS(val gravity: Int) { CENTER(Gravity.CENTER) }

    /**
     * A Fragment gives its attached context, and requireContext throws if it is not attached; any
     * other owner must itself be a Context or the cast throws.
     */
    private val context: Context = if (owner is Fragment) owner.requireContext() else owner as Context
    private val builder = AlertDialog.Builder(context)
    private var position = POSITIONS.CENTER
    @DrawableRes
    private var positiveBackground = 0

    fun setTitle(title: String): AwesomeDialogV2 = apply { builder.setTitle(title) }

    fun setBody(body: String): AwesomeDialogV2 = apply { builder.setMessage(body) }

    fun setIcon(@DrawableRes icon: Int): AwesomeDialogV2 = apply { builder.setIcon(icon) }

    fun setPosition(position: POSITIONS): AwesomeDialogV2 = apply { this.position = position }

    fun setPositiveButton(text: String, onClick: () -> Unit): AwesomeDialogV2 =
        apply { builder.setPositiveButton(text) { _, _ -> onClick() } }

    fun setPositiveButton(text: String, @DrawableRes background: Int, onClick: () -> Unit): AwesomeDialogV2 =
        apply {
            positiveBackground = background
            setPositiveButton(text, onClick)
        }

    fun setNegativeButton(text: String, onClick: () -> Unit): AwesomeDialogV2 =
        apply { builder.setNegativeButton(text) { _, _ -> onClick() } }

    fun show() {
        val dialog = builder.create()
        dialog.window?.setGravity(position.gravity)
        dialog.show()
        // Dialog buttons exist only after show, so the stored background and white text are
        // applied here, and only when a nonzero background was given.
        if (positiveBackground != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
                setBackgroundResource(positiveBackground)
                setTextColor(Color.WHITE)
            }
        }
    }
}
