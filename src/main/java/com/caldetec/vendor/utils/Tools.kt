package com.caldetec.vendor.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.FileOutputStream
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Screen helpers: a loading indicator per screen, and shared static helpers for toasts, images,
 * the keyboard, validation and dates.
 */
class Tools(private val context: Context) {

    private var loadingDialog: Dialog? = null

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = Dialog(context).apply {
                setContentView(ProgressBar(context))
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        if (context !is Activity || !context.isFinishing) {
            loadingDialog!!.show()
        }
    }

    fun stopLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog!!.dismiss()
        }
    }

    fun getBitmapFromView(view: View): Bitmap? {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** A server date ("yyyy-MM-dd HH:mm:ss") as "dd MMM yyyy, hh:mm a"; other text unchanged. */
    fun getFormattedDateLeave(date: String?): String? {
        return try {
            SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                .format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date!!)!!)
        } catch (e: Exception) {
            date
        }
    }

    companion object {
        private val placeholder = ColorDrawable(Color.parseColor("#DDE3EA"))

        /** Shows a message; type Toast.LENGTH_LONG keeps it longer, any other type is short. */
        @JvmStatic
        fun toast(context: Context?, msg: String?, type: Int) {
            if (context == null) return
            Toast.makeText(context, msg, if (type == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun log(tag: String?, msg: String?) {
            Log.d(tag, msg.toString())
        }

        private fun load(context: Context?, imageView: ImageView, url: String?, options: RequestOptions) {
            if (context == null || (context is Activity && context.isDestroyed)) return
            Glide.with(context).load(url).apply(options).into(imageView)
        }

        @JvmStatic
        fun displayImage(context: Context?, imageView: ImageView, url: String?) {
            load(context, imageView, url, RequestOptions().placeholder(placeholder).error(placeholder))
        }

        @JvmStatic
        fun displayImageProfileCir(context: Context?, imageView: ImageView, url: String?) {
            load(context, imageView, url, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
        }

        @JvmStatic
        fun displayImageBanner(context: Context?, imageView: ImageView, url: String?) {
            load(context, imageView, url, RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
        }

        @JvmStatic
        fun displayImageBannerNoPlaceHolder(context: Context?, imageView: ImageView, url: String?) {
            load(context, imageView, url, RequestOptions().centerCrop())
        }

        @JvmStatic
        fun displayImageURL(context: Context?, imageView: ImageView, url: String?) {
            displayImageProfileCir(context, imageView, url)
        }

        @JvmStatic
        fun displayImageURLImageView(context: Context?, imageView: ImageView, url: String?) {
            displayImage(context, imageView, url)
        }

        @JvmStatic
        fun displayImageOriginal(context: Context?, imageView: ImageView, @DrawableRes drawable: Int) {
            imageView.setImageResource(drawable)
        }

        /** A map preview of "lat,lng" from the Static Maps service, with the app's map key. */
        @JvmStatic
        fun viewImageFromLatLong(context: Context?, imageView: ImageView, latLong: String?) {
            if (context == null) return
            displayImageBanner(context, imageView, "https://maps.googleapis.com/maps/api/staticmap?center=$latLong" +
                    "&zoom=15&size=600x300&markers=$latLong&key=" + getMapKey(context))
        }

        @JvmStatic
        fun hideSoftKeyboard(activity: Activity) {
            val view = activity.currentFocus ?: View(activity)
            hideSoftKeyboard(activity, view)
        }

        @JvmStatic
        fun hideSoftKeyboard(activity: Activity, view: View) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun showSoftKeyboard(activity: Activity, view: View) {
            view.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun isValidEmail(email: String?): Boolean =
            !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

        @JvmStatic
        fun isValidUrl(url: String?): Boolean =
            !url.isNullOrEmpty() && Patterns.WEB_URL.matcher(url).matches()

        @JvmStatic
        fun isValidZipCode(zip: String?): Boolean = zip != null && zip.matches(Regex("[A-Za-z0-9 -]{4,10}"))

        /** An Indian GSTIN: 2-digit state code, PAN (5 letters, 4 digits, 1 letter), entity digit, Z, check character. */
        @JvmStatic
        fun isValidGstNumber(gst: String?): Boolean =
            gst != null && gst.uppercase().matches(Regex("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]"))

        /** A UPI id: name@handle. */
        @JvmStatic
        fun checkUPI(upi: String?): Boolean = upi != null && upi.matches(Regex("[A-Za-z0-9.\\-_]{2,256}@[A-Za-z]{2,64}"))

        @JvmStatic
        fun generateRandomHexToken(length: Int): String? {
            val bytes = ByteArray(length)
            SecureRandom().nextBytes(bytes)
            return bytes.joinToString("") { "%02x".format(it) }
        }

        @JvmStatic
        fun getOutputMediaFile(context: Context): File {
            val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "images")
            dir.mkdirs()
            return File(dir, "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + ".png")
        }

        /** Scales the image at path down to at most 1280 px and saves it as JPEG; returns the new path. */
        @JvmStatic
        fun compressImage(context: Context, path: String): String {
            val bitmap = BitmapFactory.decodeFile(path) ?: return path
            val scale = minOf(1f, 1280f / maxOf(bitmap.width, bitmap.height))
            val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1), true)
            val file = File(context.cacheDir, "compressed_" + File(path).nameWithoutExtension + ".jpg")
            FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            return file.absolutePath
        }

        @JvmStatic
        fun callDialer(context: Context, number: String?) {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }

        @JvmStatic
        fun openWhatsAppConversationUsingUri(context: Context, number: String?, message: String?) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=$number&text=" + Uri.encode(message ?: ""))))
        }

        @JvmStatic
        fun getCurrentDateTime(): String =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

        @JvmStatic
        fun capFirstLetter(text: String?): String =
            if (text.isNullOrEmpty()) "" else text.substring(0, 1).uppercase() + text.substring(1)

        @JvmStatic
        fun capitalize(text: String?): String =
            text?.split(" ")?.joinToString(" ") { capFirstLetter(it) } ?: ""

        @JvmStatic
        fun pad(number: Int): String = if (number < 10) "0$number" else number.toString()

        @JvmStatic
        fun dpToPx(context: Context?, dp: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context!!.resources.displayMetrics).toInt()

        /** The key for Firebase's legacy send endpoint, a setting in the manifest. */
        @JvmStatic
        fun getServerKey(context: Context): String = metaData(context, "com.caldetec.vendor.FCM_SERVER_KEY")

        /** The Maps/Places key, the manifest's com.google.android.geo.API_KEY. */
        @JvmStatic
        fun getMapKey(context: Context): String = metaData(context, "com.google.android.geo.API_KEY")

        private fun metaData(context: Context, name: String): String =
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(name) ?: ""

        @JvmStatic
        fun setSystemBarColor(activity: Activity, @ColorRes color: Int) {
            activity.window.statusBarColor = ContextCompat.getColor(activity, color)
        }
    }
}
