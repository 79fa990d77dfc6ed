/*
 * Shows the attachment bottom sheet once the outer permission check passes, then sends the chosen
 * option through a second permission check to the matching picker. Option codes 0 to 3 each ask
 * for their own permissions and, when granted, start camera capture, file picking, place selection
 * or a contact pick. Results come back to FireChatViewActivity through request codes or its result
 * launchers. The sheet is stored on the activity, so the selection callback reads that field
 * rather than a local.
 */
package com.caldetec.vendor.fireChat

import android.Manifest
import android.content.Intent
import android.provider.ContactsContract

import com.caldetec.vendor.ClickImageActivity
import com.caldetec.vendor.PickFileActivity
import com.caldetec.vendor.R
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.placePicker.SelectPlaceActivity
import com.caldetec.vendor.utils.VariableBag

/**
 * Outer granted handler; the activity must own bottomSheetDialog, filePathsTemp and both result
 * launchers used below.
 */
class AttachmentSheetHandler(private val activity: FireChatViewActivity) : PermissionHandler() {

    override fun onGranted() {
        activity.bottomSheetDialog =
            AttachmentPickFragment.newInstance(false, false)
        activity.bottomSheetDialog!!.isCancelable = true
        activity.bottomSheetDialog!!.show(
            activity.supportFragmentManager,
            "Bottom Sheet Dialog Fragment"
        )
        // setup is attached after show, so the selection callback is wired while the sheet is
        // already on screen.
        activity.bottomSheetDialog!!.setup { type ->
            activity.bottomSheetDialog!!.dismissAllowingStateLoss()
            // Any code other than 0 to 3 only closes the sheet and starts nothing.
            when (type) {
                3 -> Permissions.check(
                    activity,
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    activity.getString(R.string.contact_per),
                    null,
                    object : PermissionHandler() {
                        override fun onGranted() {
                            // Empties filePathsTemp so the contact result starts from an empty
                            // list.
                            activity.filePathsTemp.clear()
                            val i = Intent(
                                Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI
                            )
                            // The contact returns through onActivityResult under request code 555,
                            // not through a launcher.
                            activity.startActivityForResult(i, 555)
                        }
                    }
                )
                2 -> Permissions.check(
                    activity,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    activity.getString(R.string.location_per),
                    null,
                    object : PermissionHandler() {
                        override fun onGranted() {
                            val intent = Intent(activity, SelectPlaceActivity::class.java)
                            // The place returns under request code 111; unlike the other options,
                            // filePathsTemp is not cleared first.
                            activity.startActivityForResult(intent, 111)
                        }
                    }
                )
                1 -> Permissions.check(
                    activity,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), activity.getString(R.string.storege_per),
                    null,
                    object : PermissionHandler() {
                        override fun onGranted() {
                            activity.filePathsTemp.clear()
                            // Resets the shared partsFilePick so the picker starts with no earlier
                            // value.
                            VariableBag.partsFilePick = null
                            val intent = Intent(activity, PickFileActivity::class.java)
                            intent.putExtra("partValue", "chat_doc[0]")
                            // waitResultForFile must be registered before this runs, since the !!
                            // throws if it is null.
                            activity.waitResultForFile!!.launch(
                                intent
                            )
                        }
                    }
                )
                0 -> Permissions.check(
                    activity,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    activity.getString(R.string.camera_storege_per),
                    null,
                    object : PermissionHandler() {
                        override fun onGranted() {
                            activity.filePathsTemp.clear()
                            val intent = Intent(activity, ClickImageActivity::class.java)
                            // ClickImageActivity receives picCount 3 and isGallery false; its
                            // result returns through waitResultForGallery, which must also be
                            // registered already.
                            intent.putExtra("picCount", 3)
                            intent.putExtra("isGallery", false)
                            activity.waitResultForGallery!!.launch(
                                intent
                            )
                        }
                    }
                )
            }
        }
    }
}
