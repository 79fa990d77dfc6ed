/*
 * When permission is granted, closes the dialog and opens ClickImageActivity in gallery mode with
 * picCount 4. The result comes back through the activity's brochure-gallery launcher, and no
 * file-pick state is reset here.
 */
package com.caldetec.vendor.newTheme.activity

import android.content.DialogInterface
import android.content.Intent
import com.caldetec.vendor.ClickImageActivity
import com.caldetec.vendor.askPermission.PermissionHandler

class BrochureGalleryPermissionHandler(
    private val dialog: DialogInterface,
    private val activity: EditProfileActivity
) : PermissionHandler() {

    override fun onGranted() {
        dialog.dismiss()
        val intent = Intent(activity, ClickImageActivity::class.java)
        intent.putExtra("picCount", 4);

        // false : for camera mode
        // true: for gallery mode
        intent.putExtra("isGallery", true)

        // The !! throws if waitResultForGalleryBrochure has not been set on the activity.
        activity.waitResultForGalleryBrochure!!.launch(intent)
    }
}
