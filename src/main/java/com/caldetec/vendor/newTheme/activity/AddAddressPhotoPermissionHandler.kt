/*
 * When permission is granted, closes the dialog and opens ClickImageActivity in camera mode for a
 * single picture. The result returns through the activity's address-photo launcher, and neither
 * docConvertPDF nor VariableBag is touched.
 */
package com.caldetec.vendor.newTheme.activity

import android.content.DialogInterface
import android.content.Intent
import com.caldetec.vendor.ClickImageActivity
import com.caldetec.vendor.askPermission.PermissionHandler

class AddAddressPhotoPermissionHandler(
    private val dialog: DialogInterface,
    private val activity: EditProfileActivity
) : PermissionHandler() {

    override fun onGranted() {
        dialog.dismiss()
        val intent = Intent(activity, ClickImageActivity::class.java)
        // accepting only single image for singlePart
        intent.putExtra("picCount", 1);

        // false : for camera mode
        // true: for gallery mode
        intent.putExtra("isGallery", false)

        // The !! throws if waitResultForPhotoAddress has not been set on the activity.
        activity.waitResultForPhotoAddress!!.launch(intent)
    }
}
