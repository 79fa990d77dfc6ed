/*
 * When permission is granted, closes the chooser dialog and clears the activity's docConvertPDF
 * flag and the shared VariableBag.partsFilePick. It then starts PickFileActivity tagged
 * "brochure_profile" through the activity's brochure-file launcher.
 */
package com.caldetec.vendor.newTheme.activity

import android.content.DialogInterface
import android.content.Intent
import com.caldetec.vendor.PickFileActivity
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.utils.VariableBag

class BrochureFilePermissionHandler(
    private val dialog: DialogInterface,
    private val activity: EditProfileActivity
) : PermissionHandler() {

    override fun onGranted() {
        dialog.dismiss()
        activity.docConvertPDF = false
        VariableBag.partsFilePick = null
        val intent = Intent(activity, PickFileActivity::class.java)
        intent.putExtra("partValue",  "brochure_profile")

        // The !! throws if waitResultForFileBrochure has not been set on the activity.
        activity.waitResultForFileBrochure!!.launch(intent)
    }
}
