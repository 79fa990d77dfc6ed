/*
 * Builds the vendor's edit-profile screen: it finds the form views, loads the stored login, and
 * fetches and stores the messaging token. It creates a notification channel, registers a broadcast
 * receiver and registers the activity-result launchers that receive chosen documents. There are
 * four document kinds (ID proof, brochure, address proof and visiting card), and each has its own
 * path list, optional multipart part and three launchers (camera, gallery and file picker). Every
 * launcher callback refills its kind's list and hands it to that kind's filterOnlyImgAndPdf
 * function. Launchers must be registered during onCreate, before any of them is launched.
 */
package com.caldetec.vendor.newTheme.activity

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.caldetec.vendor.R
import com.caldetec.vendor.contryCodePicker.CountryCodePicker
import com.caldetec.vendor.databinding.ActivityEditProfileBinding
import com.caldetec.vendor.fragment.OTPFragment
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import okhttp3.MultipartBody

/**
 * Implements OTPFragment.CallbackListener so an OTPFragment can call back into this screen through
 * onCallBack.
 */
class EditProfileActivity : AppCompatActivity(), OTPFragment.CallbackListener {

    private lateinit var restCall: RestCall
    private lateinit var preferenceManager: PreferenceManager

    private lateinit var binding: ActivityEditProfileBinding

    private var edtGSTNumber: TextInputEditText? = null
    private lateinit var imgBack: ImageView
    private var fcmToken: String? = null
    private var edtSPName: TextInputEditText? = null
    private var edtContactPersonName: TextInputEditText? = null

    private lateinit var mNotifyManager: NotificationManager
    private lateinit var mBuilder: NotificationCompat.Builder
    private val notificationChannelId = ""

    private var edtWebsite: TextInputEditText? = null
    private var edtSPEmailID: TextInputEditText? = null
    private var edtSPZipCode: TextInputEditText? = null
    private var circularImageViewLogo: ImageView? = null
    lateinit var ll: LinearLayout
    private var layoutChooseLogo: ImageView? = null
    private var tvIDProof: TextView? = null
    private var edtStartTime: TextInputEditText? = null
    private var edtEndTime: TextInputEditText? = null
    private var tvLocationProof: TextView? = null
    private var tvVisitingCard: TextView? = null
    private var tvbrochure_profile: TextView? = null

    /**
     * Assigned and registered in onCreate, so it must not be touched before onCreate runs.
     */
    private lateinit var nReceiver: NotificationReceiver

    private var WhatAppCountryCodePicker: CountryCodePicker? = null
    lateinit var img_map: ImageView
    private lateinit var loginResponse: LoginResponse
    private lateinit var tools: Tools

    private lateinit var countryCode: CountryCodePicker

    /**
     * Multipart parts for each document kind. A part is set only when a file comes back from the
     * file picker, and is reset to null when a camera or gallery result replaces the selection.
     */
    private var IdProofPartss: MultipartBody.Part? = null
    private var BrochurePartss: MultipartBody.Part? = null
    private var VisitingCardPartss: MultipartBody.Part? = null
    private var AddressPartss: MultipartBody.Part? = null

    /**
     * Chosen paths for each document kind. Every launcher callback clears its list before adding,
     * so a list only ever holds the latest selection: one path for camera or file results, or the
     * whole gallery list.
     */
    private val filePaths = ArrayList<String>()
    private val filePathsBrochure = ArrayList<String>()
    private val filePathsAddress = ArrayList<String>()
    private val filePathsVisitingCard = ArrayList<String>()

    /**
     * Three launchers per document kind, assigned in waitForResult. Each one is only usable after
     * that registration has run.
     */
    private var waitResultForPhotoID: ActivityResultLauncher<Intent>? = null
    private var waitResultForGalleryID: ActivityResultLauncher<Intent>? = null
    private var waitResultForFileID: ActivityResultLauncher<Intent>? = null

    private var waitResultForPhotoBrochure: ActivityResultLauncher<Intent>? = null
    private var waitResultForGalleryBrochure: ActivityResultLauncher<Intent>? = null
    private var waitResultForFileBrochure: ActivityResultLauncher<Intent>? = null

    private var waitResultForPhotoAddress: ActivityResultLauncher<Intent>? = null
    private var waitResultForGalleryAddress: ActivityResultLauncher<Intent>? = null
    private var waitResultForFileAddress: ActivityResultLauncher<Intent>? = null

    private var waitResultForPhotoVisitingCard: ActivityResultLauncher<Intent>? = null
    private var waitResultForGalleryVisitingCard: ActivityResultLauncher<Intent>? = null
    private var waitResultForFileVisitingCard: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        // The layout must be set before the findViewById calls below, or they would return null
        // and the lateinit assignments would throw.
        setContentView(binding.root)

        imgBack = findViewById(R.id.imgBack)
        edtSPName = findViewById(R.id.edtSPName)
        edtContactPersonName = findViewById(R.id.edtContactPersonName)
        edtGSTNumber = findViewById(R.id.edtGSTNumber)
        edtWebsite = findViewById(R.id.edtWebsite)
        edtSPEmailID = findViewById(R.id.edtSPEmailID)
        edtSPZipCode = findViewById(R.id.edtSPZipCode)
        layoutChooseLogo = findViewById(R.id.layoutChooseLogo)
        circularImageViewLogo = findViewById(R.id.circularImageViewLogo)
        tvIDProof = findViewById(R.id.tvIDProof)
        tvbrochure_profile = findViewById(R.id.tvbrochure_profile)
        tvLocationProof = findViewById(R.id.tvLocationProof)
        tvVisitingCard = findViewById(R.id.tvVisitingCard)
        edtStartTime = findViewById(R.id.edtStartTime)
        edtEndTime = findViewById(R.id.edtEndTime)
        ll = findViewById(R.id.ll)

        imgBack.setOnClickListener { onBackPressed() }
        tools = Tools(this)
        countryCode = findViewById(R.id.countryCode)
        WhatAppCountryCodePicker = findViewById(R.id.whatsapp_countryCode)

        img_map = findViewById(R.id.img_map)


        preferenceManager = PreferenceManager(this)
        // The base URL is read from preferences and forced with !!, so opening this screen before
        // a base URL is stored throws here.
        restCall =
                RestClient.createService(RestCall::class.java, preferenceManager.baseUrl!!)

        // Requires that a LoginResponse was saved under its simple class name earlier. A missing
        // object makes !! throw and the activity fails to start.
        loginResponse = preferenceManager.getObject(
                LoginResponse::class.simpleName,
                LoginResponse::class.java
        )!! as LoginResponse

        // Called only after loginResponse is assigned, so any use of it inside these two calls
        // finds the lateinit already set.
        enableDisableEditText()
        setUserData()


        // The success listener stores the token only when it is non-empty. On success the complete
        // listener also runs, so the same token is written under key "token" a second time, this
        // time without the empty check.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String ->
            if (!TextUtils.isEmpty(token)) {
                fcmToken = token
                preferenceManager.setKeyValueString("token", token)
            }
        }
            .addOnFailureListener { }
            .addOnCanceledListener { }
            .addOnCompleteListener { task: Task<String> ->
                if (task.isSuccessful) {
                    fcmToken = task.result
                    preferenceManager.setKeyValueString("token", task.result)
                    Log.v("TAG", "This is the token : " + task.result)
                }
            }

        // The builder and manager are kept as fields so later code can build and post
        // notifications on this channel.
        mNotifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mBuilder = NotificationCompat.Builder(this, notificationChannelId)
        // Notification channels exist only from Android O onward. On older versions the builder's
        // channel id is ignored. Re-creating a channel with an existing id does not replace its
        // settings, so repeated onCreate calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance =
                    NotificationManager.IMPORTANCE_HIGH //Set the importance level
            val notificationChannel = NotificationChannel(
                    notificationChannelId,
                    "NOTIFICATION_CHANNEL_NAME",
                    importance
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // Vibration patterns alternate off and on durations in milliseconds: wait 100, buzz
            // 200, wait 300, buzz 400, wait 500, buzz 400, which makes about 1.9 s in total.
            notificationChannel.vibrationPattern =
                    longArrayOf(100, 200, 300, 400, 500, 400)
            mBuilder.setChannelId(notificationChannelId)
            mNotifyManager.createNotificationChannel(notificationChannel)
        }

        // This secure setting is a string of enabled listener component names. A plain substring
        // test for the package name is enough to tell whether this app appears in it. The result
        // is only logged and nothing else depends on it.
        val enabledListeners =
                Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
        val packageName = packageName
        if (enabledListeners == null || !enabledListeners.contains(packageName)) {
            Log.i("ACC", "Don't Have Notification access")
        } else {
            Log.i("ACC", "Have Notification access")
        }
        // Only broadcasts with the action "com.caldetec.vendor" reach the receiver.
        nReceiver = NotificationReceiver()
        val filter = IntentFilter()
        filter.addAction("com.caldetec.vendor")
        // The three-argument registerReceiver overload with an export flag is used from O onward.
        // Older versions use the two-argument form, which takes no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            registerReceiver(nReceiver, filter, RECEIVER_EXPORTED)
        else registerReceiver(nReceiver, filter)


        // Result launchers must be registered before the activity reaches STARTED, otherwise the
        // registration throws IllegalStateException. Calling this at the end of onCreate satisfies
        // that rule.
        waitForResult()
    }


    /**
     * Registers twelve launchers that all follow one pattern. Camera results read the single extra
     * "onPhotoTaken" and gallery results read the list extra "listPic". File results read
     * "filePath" and take the part prepared by VariableBag.getPartsFilePick(). Results that are
     * not RESULT_OK, or that have no data, leave the lists and parts untouched. A missing extra
     * makes !! throw.
     */
    fun waitForResult() {
        waitResultForPhotoID = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    val urlPath = result.data!!.getStringExtra("onPhotoTaken")
                    // The part is nulled before the new camera path is added, so an earlier
                    // file-picker part cannot be sent alongside a new photo.
                    IdProofPartss = null
                    filePaths.clear()
                    filePaths.add(urlPath!!)
                    filterOnlyImgAndPdf(filePaths)
                }
            }
        }

        waitResultForGalleryID = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    IdProofPartss = null
                    filePaths.clear()
                    // Replaces the ID list with every gallery path returned. Two picked images,
                    // for example, give a list of size two.
                    filePaths.addAll(result.data!!.getStringArrayListExtra("listPic")!!)
                    filterOnlyImgAndPdf(filePaths)
                }
            }
        }

        waitResultForFileID = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    filePaths.clear()
                    val urlPath: String = result.data!!.getStringExtra("filePath")!!
                    filePaths.add(urlPath)
                    // Only the file-picker path sets a part. It is taken from VariableBag right
                    // after the picker returns, which relies on VariableBag still holding that
                    // pick at this point.
                    IdProofPartss = VariableBag.getPartsFilePick()
                    filterOnlyImgAndPdf(filePaths)

                }
            }
        }


        // The brochure launchers mirror the ID-proof ones, using filePathsBrochure, BrochurePartss
        // and filterOnlyImgAndPdfBrochure.
        waitResultForPhotoBrochure = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    val urlPath = result.data!!.getStringExtra("onPhotoTaken")
                    BrochurePartss = null
                    filePathsBrochure.clear()
                    filePathsBrochure.add(urlPath!!)
                    filterOnlyImgAndPdfBrochure(filePathsBrochure)
                }
            }
        }

        waitResultForGalleryBrochure = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    BrochurePartss = null
                    filePathsBrochure.clear()
                    filePathsBrochure.addAll(result.data!!.getStringArrayListExtra("listPic")!!)
                    filterOnlyImgAndPdfBrochure(filePathsBrochure)

                }
            }
        }

        waitResultForFileBrochure = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    filePathsBrochure.clear()
                    val urlPath: String = result.data!!.getStringExtra("filePath")!!
                    filePathsBrochure.add(urlPath)
                    BrochurePartss = VariableBag.getPartsFilePick()
                    filterOnlyImgAndPdfBrochure(filePathsBrochure)
                }
            }
        }

        // The address-proof launchers follow the same pattern with filePathsAddress, AddressPartss
        // and filterOnlyImgAndPdfAddress.
        waitResultForPhotoAddress = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    val urlPath = result.data!!.getStringExtra("onPhotoTaken")
                    AddressPartss = null
                    filePathsAddress.clear()
                    filePathsAddress.add(urlPath!!)
                    filterOnlyImgAndPdfAddress(filePathsAddress)
                }
            }
        }

        waitResultForGalleryAddress = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    AddressPartss = null
                    filePathsAddress.clear()
                    filePathsAddress.addAll(result.data!!.getStringArrayListExtra("listPic")!!)
                    filterOnlyImgAndPdfAddress(filePathsAddress)

                }
            }
        }

        waitResultForFileAddress = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    filePathsAddress.clear()
                    val urlPath: String = result.data!!.getStringExtra("filePath")!!
                    filePathsAddress.add(urlPath)
                    AddressPartss = VariableBag.getPartsFilePick()
                    filterOnlyImgAndPdfAddress(filePathsAddress)
                }
            }
        }

        //waitResultForPhotoVisitingCard, waitResultForGalleryVisitingCard, waitResultForFileVisitingCard
        waitResultForPhotoVisitingCard = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The visiting-card launchers follow the same pattern with filePathsVisitingCard,
                // VisitingCardPartss and filterOnlyImgAndPdfVisitingCard.
                if (result.data != null) {
                    val urlPath = result.data!!.getStringExtra("onPhotoTaken")
                    VisitingCardPartss = null
                    filePathsVisitingCard.clear()
                    filePathsVisitingCard.add(urlPath!!)
                    filterOnlyImgAndPdfVisitingCard(filePathsVisitingCard)
                }
            }
        }

        waitResultForGalleryVisitingCard = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    VisitingCardPartss = null
                    filePathsVisitingCard.clear()
                    filePathsVisitingCard.addAll(result.data!!.getStringArrayListExtra("listPic")!!)
                    filterOnlyImgAndPdfVisitingCard(filePathsVisitingCard)

                }
            }
        }

        waitResultForFileVisitingCard = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    filePathsVisitingCard.clear()
                    val urlPath: String = result.data!!.getStringExtra("filePath")!!
                    filePathsVisitingCard.add(urlPath)
                    VisitingCardPartss = VariableBag.getPartsFilePick()
                    filterOnlyImgAndPdfVisitingCard(filePathsVisitingCard)
                }
            }
        }

    }

    /**
     * A nested, non-inner class, so it holds no reference to the activity and cannot reach its
     * fields.
     */
    class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // Expects every matching broadcast to carry extras with a "notification" bundle. A
            // broadcast without them makes !! throw inside onReceive.
            val datam: Bundle = intent.extras!!
            val mNotificationBundle = datam.getBundle("notification")
            val title = mNotificationBundle!!.getString("title")
            val text = mNotificationBundle.getString("body")
        }
    }


    override fun onCallBack() {
    }


    /**
     * Instead of calling super, back navigation starts HomeActivity. The imgBack click listener
     * routes here as well.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, HomeActivity::class.java))
    }

    /**
     * Returns true for an empty string and for any non-null string that contains a dot, and false
     * for null or dot-less text. For example, "" gives true, "abc.in" gives true, "abc" gives
     * false and null gives false.
     */
    fun isValid(url: String?): Boolean {
        // Kotlin's equals on a nullable String does not throw for null; it just returns false
        // here, so null falls through to the next check.
        if (url.equals("")) return true
        return if (url == null || !url.contains(".")) false else true
    }

}
