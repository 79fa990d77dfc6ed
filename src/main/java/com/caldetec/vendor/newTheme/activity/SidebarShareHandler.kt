/*
 * After permission is granted, picks an image for the app-share action and passes it to the
 * activity's onClickApp. If a share image URL is stored and non-empty, Glide downloads it as a
 * bitmap on a new thread that blocks on get, and any failure falls back to the bundled share logo.
 * With no URL, the logo is decoded and used at once on the calling thread.
 */
package com.caldetec.vendor.newTheme.activity

import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.caldetec.vendor.R
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.utils.VariableBag

class SidebarShareHandler(private val activity: HomePageNewActivity) : PermissionHandler() {
    override fun onGranted() {
        if ( activity.preferenceManager.getKeyValueString(VariableBag.SHARE_IMAGE_URL) != null && activity.preferenceManager.getKeyValueString(VariableBag.SHARE_IMAGE_URL)!!.isNotEmpty()) {
            // Load the share image off the main thread
            val thread = Thread {
                try {

                    val myBitmap = Glide.with(activity).asBitmap().load(activity.preferenceManager.getKeyValueString(VariableBag.SHARE_IMAGE_URL)).submit().get();
                    // This call, like the fallback below, runs on the background thread, so
                    // onClickApp is invoked off the main thread on this path.
                    activity.onClickApp(myBitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.logo_share)
                    activity.onClickApp(bitmap)
                }
            }

            thread.start()

        } else {
            val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.logo_share)
            activity.onClickApp(bitmap)
        }
    }
}
