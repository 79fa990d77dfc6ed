/*
 * When permission is granted, sets up the shared FilePickerBuilder for exactly one image, with
 * folder view and user-portrait orientation, and with video, GIFs and select-all turned off. It
 * then passes the activity and its pickPhoto to pickPhoto; no dialog is dismissed here.
 */
package com.caldetec.vendor.newTheme.activity

import android.content.pm.ActivityInfo
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.filepicker.FilePickerBuilder

class EditProfileFilePickerPermissionHandler (private val activity: EditProfileActivity) : PermissionHandler() {

    override fun onGranted() {
        FilePickerBuilder.instance.setMaxCount(1).setActivityTitle("Select Photo")
            .enableVideoPicker(false).showGifs(false)
            .showFolderView(true).enableSelectAll(false)
            .enableImagePicker(true)
            .withOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
            .pickPhoto(activity, activity.pickPhoto)
    }
}
