/*
 * Runs once the needed permission is granted and offers a three-item dialog for choosing a
 * visiting-card image. Camera and gallery both launch ClickImageActivity for one picture and
 * differ only in the isGallery flag. Both go through waitResultForVisitingCardPhoto, so the result
 * reaches a different launcher than the profile photo. Nothing is launched if that launcher is
 * null, and each choice dismisses the dialog.
 */
package com.caldetec.vendor.newTheme.activity

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.caldetec.vendor.ClickImageActivity
import com.caldetec.vendor.askPermission.PermissionHandler

class ProfileVisitingCardChooserHandler(private val activity: MyProfileActivity) : PermissionHandler() {
    override fun onGranted() {
        val options = arrayOf<CharSequence>("Take Photo", "Choose From Gallery", "Cancel")
        val builder =
            AlertDialog.Builder(activity)
        builder.setTitle(activity.preferenceManager.getJSONKeyStringObject("select_option"))
        // Items are compared by their label text, so any change to a label in options must be
        // mirrored in these checks.
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Take Photo") {
                dialog.dismiss()
                activity.filePathstempVisitingCard.drop(0)
                val i = Intent(activity, ClickImageActivity::class.java)
                i.putExtra("picCount", 1)
                i.putExtra("isGallery", false)
                activity.waitResultForVisitingCardPhoto?.launch(i)
            } else if (options[item] == "Choose From Gallery") {
                dialog.dismiss()
                activity.filePathstempVisitingCard.drop(0)
                val i = Intent(activity, ClickImageActivity::class.java)
                i.putExtra("picCount", 1)
                i.putExtra("isGallery", true)
                activity.waitResultForVisitingCardPhoto?.launch(i)
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }
}
