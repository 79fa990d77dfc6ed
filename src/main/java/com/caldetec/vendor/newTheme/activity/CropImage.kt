package com.caldetec.vendor.newTheme.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.caldetec.vendor.ClickImageActivity

/**
 * Starts the image pick of the profile's photo and visiting card: one image from the gallery,
 * whose path comes back to the launcher as "onPhotoTaken", ready for the crop screen.
 */
object CropImage {
    fun startPickImageActivity(activity: Activity, launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(activity, ClickImageActivity::class.java)
        intent.putExtra("picCount", 1)
        intent.putExtra("isGallery", true)
        launcher?.launch(intent)
    }
}
