/*
 * Runs once the needed permission is granted and offers a three-item dialog for choosing a profile
 * photo. The camera and gallery picks both launch ClickImageActivity asking for one picture and
 * differ only in the isGallery flag. Both go through the activity's waitResultForPhoto launcher,
 * and nothing is launched if that launcher is null. Every choice dismisses the dialog. The title
 * is the activity's preference-stored text for select_option.
 */
package com.caldetec.vendor.newTheme.activity

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.caldetec.vendor.ClickImageActivity
import com.caldetec.vendor.askPermission.PermissionHandler

class ProfilePhotoChooserHandler(private val activity: MyProfileActivity) : PermissionHandler() {
    override fun onGranted() {
        val options = arrayOf<CharSequence>("Take Photo", "Choose From Gallery", "Cancel")
        val builder =
            AlertDialog.Builder(activity)
        builder.setTitle(activity.preferenceManager.getJSONKeyStringObject("select_option"))
        // Choices are matched by label text, so renaming an entry in options means changing its
        // comparison here as well.
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Take Photo") {
                dialog.dismiss()
                activity.filePathstemp.drop(0)
                val i = Intent(activity, ClickImageActivity::class.java)
                i.putExtra("picCount", 1)
                i.putExtra("isGallery", false)
                activity.waitResultForPhoto?.launch(i)
            } else if (options[item] == "Choose From Gallery") {
                dialog.dismiss()
                activity.filePathstemp.drop(0)
                val i = Intent(activity, ClickImageActivity::class.java)
                i.putExtra("picCount", 1)
                i.putExtra("isGallery", true)
                activity.waitResultForPhoto?.launch(i)
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }
}
