/*
 * Holds the state of a vendor profile editing screen: the view binding, text inputs, country code
 * pickers, request codes, activity result launchers, and file path lists and multipart parts for
 * four document kinds (ID proof, brochure, location or address proof, visiting card). The touch
 * override hides the keyboard and then lets normal touch dispatch continue; the sections below
 * hold the screen's behaviour, each introduced by what it does.
 */
package com.caldetec.vendor.newTheme.activity

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.Settings
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.caldetec.vendor.R
import com.caldetec.vendor.activity.CropResultActivity
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.contryCodePicker.CountryCodePicker
import com.caldetec.vendor.databinding.ActivityEditProfileBinding
import com.caldetec.vendor.fragment.FirebaseOtpFragment
import com.caldetec.vendor.fragment.OTPFragment
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.placePicker.SelectPlaceActivity
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.toast.KToasty
import com.caldetec.vendor.utils.FileUtils
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Because it implements OTPFragment.CallbackListener, the activity must provide that interface's
 * callbacks.
 */
class EditProfileActivity : AppCompatActivity(), OTPFragment.CallbackListener {
    /**
     * As a lateinit property, the binding must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityEditProfileBinding

    private lateinit var loginResponse: LoginResponse

    private var latLng: LatLng? = null

    private lateinit var restCall: RestCall

    private lateinit var edtSPName: TextInputEditText
    private lateinit var edtWebsite: TextInputEditText
    private lateinit var edtSPEmailID: TextInputEditText
    private lateinit var edtGSTNumber: TextInputEditText
    private lateinit var edtSPZipCode: TextInputEditText
    private lateinit var countryCode: CountryCodePicker
    private lateinit var edtContactPersonName: TextInputEditText
    private lateinit var imgBack: ImageView
    private lateinit var tvIDProof: TextView
    private lateinit var tvLocationProof: TextView
    private lateinit var tvVisitingCard: TextView
    private lateinit var circularImageViewLogo: ImageView
    private lateinit var layoutChooseLogo: ImageView
    private lateinit var edtStartTime: TextInputEditText
    private lateinit var edtEndTime: TextInputEditText
    private lateinit var tvbrochure_profile: TextView
    private lateinit var WhatAppCountryCodePicker: CountryCodePicker
    /**
     * This fixed string is the same for every instance of the screen.
     */
    private val notificationChannelId: String = "Service Provider"
    /**
     * This is the MIME type "text/plain", which suits plain-text form fields sent alongside
     * multipart file parts.
     */
    private val multiPartFormData = "text/plain"

    var tools: Tools? = null
    private lateinit var preferenceManager: PreferenceManager

    private  var fcmToken: String? = null

    lateinit var img_map :ImageView
    lateinit var ll :LinearLayout

    /**
     * These integer request codes must stay distinct from each other, including pickPhoto below,
     * whenever one result handler tells them apart by value.
     */
    private val PICK_DOC = 333
    private val PICK_GALLARY_IMAGE = 222
    private val PICK_CLICK_IMAGE = 121
    private val PICK_IMAGE_CROP = 133
    private val placePickerRequest = 345

    private val pickIdProofRequestCode = 444
    private val pickLocationProofRequestCode = 555
    private val pickBroucherRequestCode = 666
    private val pickVisitingCardRequestCode = 777


    private var languageCode: String? = null

    /**
     * The starting value 0 matches none of the CHOOSE_* constants 1 to 4, so it never equals a
     * chosen document kind until it is reassigned.
     */
    private var CHOOSER_TYPE = 0
    private val CHOOSE_ID_BROUCHURE = 1
    private val CHOOSE_ID_PROOF = 2
    private val CHOOSE_LOCATION_PROOF = 3
    private val CHOOSE_VISITING_CARD = 4


    /**
     * Every part field is nullable and starts as null, so any code that reads one has to handle
     * the case where no file was attached.
     */
    var brochureProfileparts: MultipartBody.Part? = null
    var IdProofparts: MultipartBody.Part? = null
    var VisitingCardParts: MultipartBody.Part? = null
    var LocationProofparts: MultipartBody.Part? = null
    /**
     * This flag starts as false; the file pickers' permission handlers clear it before each pick.
     */
    var docConvertPDF = false


    /**
     * The launchers come in groups of three per document kind (camera photo, gallery, file), plus
     * one for place picking, and each stays null until it is assigned.
     */
    var waitResultForPhotoID: ActivityResultLauncher<Intent>? = null
    var waitResultForGalleryID: ActivityResultLauncher<Intent>? = null
    var waitResultForFileID: ActivityResultLauncher<Intent>? = null

    var waitResultForPhotoBrochure: ActivityResultLauncher<Intent>? = null
    var waitResultForGalleryBrochure: ActivityResultLauncher<Intent>? = null
    var waitResultForFileBrochure: ActivityResultLauncher<Intent>? = null

    var waitResultForPhotoAddress: ActivityResultLauncher<Intent>? = null
    var waitResultForGalleryAddress: ActivityResultLauncher<Intent>? = null
    var waitResultForFileAddress: ActivityResultLauncher<Intent>? = null

    var waitResultForPhotoVisitingCard: ActivityResultLauncher<Intent>? = null
    var waitResultForGalleryVisitingCard: ActivityResultLauncher<Intent>? = null
    var waitResultForFileVisitingCard: ActivityResultLauncher<Intent>? = null

    var waitResultForPlace: ActivityResultLauncher<Intent>? = null
    /**
     * For each kind, the temp list is a var that can be replaced outright, while the paired list
     * is a val whose reference is fixed but whose contents can change.
     */
    private var filePathstemp = ArrayList<String>()
    private val filePaths = ArrayList<String>()

    private var filePathstempBrochure = ArrayList<String>()
    private val filePathsBrochure = ArrayList<String>()

    private var filePathstempAddress = ArrayList<String>()
    private val filePathsAddress = ArrayList<String>()

    private var filePathstempVisitingCard = ArrayList<String>()
    private val filePathsVisitingCard = ArrayList<String>()

    /**
     * This second set of nullable parts mirrors the four document kinds held in the earlier part
     * fields.
     */
    private var IdProofPartss: MultipartBody.Part? = null
    private var BrochurePartss: MultipartBody.Part? = null
    private var AddressPartss: MultipartBody.Part? = null
    private var VisitingCardPartss: MultipartBody.Part? = null


    /**
     * The per-kind paths are null until a file is chosen.
     */
    private var idProofPath: String? = null
    private var broucherPath: String? = null
    private var locationProofPath: String? = null
    private var VisitingCardPath: String? = null
    private var filePathLogo: String? = null

    internal val pickPhoto = 111


    // Hides the soft keyboard whenever the screen is touched while a view has focus
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (currentFocus != null) {
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        // Calling super afterwards delivers the touch as usual, and returning without it would
        // swallow every touch.
        return super.dispatchTouchEvent(ev)
    }
    /**
     * Both values stay null until a start time is picked.
     */
    var selectStartHour: Int? = null
    var selectStartMin: Int? = null

    /**
     * The manager and builder are assigned in onCreate, as is the receiver.
     */
    private lateinit var mNotifyManager: NotificationManager

    private lateinit var mBuilder: NotificationCompat.Builder

    private lateinit var nReceiver: NotificationReceiver






    /*
     * Builds the vendor's edit-profile screen: it finds the form views, loads the stored login, and
     * fetches and stores the messaging token. It creates a notification channel, registers a broadcast
     * receiver and registers the activity-result launchers that receive chosen documents. There are
     * four document kinds (ID proof, brochure, address proof and visiting card), and each has its own
     * path list, optional multipart part and three launchers (camera, gallery and file picker). Every
     * launcher callback refills its kind's list and hands it to that kind's filterOnlyImgAndPdf
     * function. Launchers must be registered during onCreate, before any of them is launched.
     */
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
     * Back navigation closes the screen, so the profile screen that started it gets its result
     * back. The imgBack click listener routes here as well.
     */
    override fun onBackPressed() {
        finish()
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

    /*
     * Fills a service provider's profile edit form from a stored login response and prepares the
     * values other handlers read later. setUserData copies each response field into its view and
     * splits the opening time into numeric hour and minute fields. It builds a map point only when
     * both coordinates parse, and shows a map preview whenever the latitude text is non-empty. It
     * attaches listeners last. onDestroy unregisters nReceiver, so that receiver must already be
     * assigned before the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(nReceiver)
    }

    private fun setUserData() {
        // Only the null case is skipped, so a present code must be numeric for toInt to succeed.
        if (loginResponse.country_code != null) {
            countryCode.setCountryForPhoneCode(loginResponse.country_code!!.toInt())
        }

        // Both the empty and the null checks must pass before the code is parsed. An empty value
        // leaves the picker unchanged.
        if (loginResponse.serviceProviderWhatsappCountryCode != "") {
            if (loginResponse.serviceProviderWhatsappCountryCode != null) {
                WhatAppCountryCodePicker.setCountryForPhoneCode(
                    loginResponse.serviceProviderWhatsappCountryCode!!.toInt()
                )
            }
        }
        binding.socialLinksFragmentEtFacebookLink.setText(loginResponse.facebook_link)
        binding.socialLinksFragmentEtInstagramLink.setText(loginResponse.instagram_link)
        binding.socialLinksFragmentEtLinkedInLink.setText(loginResponse.linked_in_link)
        binding.socialLinksFragmentEtTwitter.setText(loginResponse.twitter_link)
        binding.socialLinksFragmentEtYoutube.setText(loginResponse.youtube_link)
        edtSPName.setText(loginResponse.serviceProviderName)
        binding.edtSPMobileNumber.setText(loginResponse.serviceProviderPhone)
        binding.edtSPWhatsappNumber.setText(loginResponse.serviceProviderWhatsapp)
        edtSPEmailID.setText(loginResponse.serviceProviderEmail)
        binding.edtSPAddress.setText(loginResponse.serviceProviderAddress)
        edtSPZipCode.setText(loginResponse.serviceProviderZipcode)
        binding.edtSPLatitude.setText(loginResponse.serviceProviderLatitude)
        binding.edtSPLongitude.setText(loginResponse.serviceProviderLongitude)
        edtContactPersonName.setText(loginResponse.contact_person_name)
        edtWebsite.setText(loginResponse.sp_webiste)

        edtStartTime.setText(loginResponse.openTime)
        edtEndTime.setText(loginResponse.closeTime)
        // Split the opening time into its hour part (before ':') and minute part (after ':')
        if (loginResponse.openTime != null) {
            var minutePart: String = ""
            var hourPart: String = ""
            var found = false
            // Characters before the first ':' build hourPart, and characters after it build
            // minutePart. Later colons are skipped. For "09:30" the parts are "09" and "30", which
            // parse to 9 and 30. For "9" the minute part is empty.
            for (i in 0 until loginResponse.openTime!!.length) {
                if (loginResponse.openTime!![i] == ':') {
                    found = true
                    continue
                }
                if (found) {
                    minutePart = minutePart + loginResponse.openTime!![i]
                } else {
                    hourPart = hourPart + loginResponse.openTime!![i]
                }
            }
            Log.d("devlog1417", hourPart)
            Log.d("devlog1417", minutePart)
            // Each part is parsed on its own. A failed parse, such as an empty minute part, leaves
            // that field at its earlier value.
            try {
                selectStartMin = minutePart.toInt()
            } catch (e: NumberFormatException) {
            }
            try {
                selectStartHour = hourPart.toInt()
            } catch (e: NumberFormatException) {
            }
            Log.d("devlog1417", selectStartHour.toString() + "")
            Log.d("devlog1417", selectStartMin.toString() + "")
        }

        binding.edtSPWorkDesc.setText(loginResponse.work_description)
        // The GST number is shown in upper case whatever case it was stored in.
        edtGSTNumber.setText(loginResponse.gst_no.toString().uppercase())
        Tools.displayImageURLImageView(
            this,
            circularImageViewLogo,
            loginResponse.service_provider_user_image
        )

        languageCode = preferenceManager.currentLanguage
        val latitude = loginResponse.serviceProviderLatitude?.toDoubleOrNull()
        val longitude = loginResponse.serviceProviderLongitude?.toDoubleOrNull()
        if (latitude != null && longitude != null) {
            latLng = LatLng(latitude, longitude)
        }
        // Visibility depends only on the latitude text. The preview receives "latitude,longitude",
        // for example "21.1,79.0", even if the longitude is blank.
        if (loginResponse.serviceProviderLatitude != null) {
            if (loginResponse.serviceProviderLatitude != "") {
                img_map.visibility = View.VISIBLE
                Tools.viewImageFromLatLong(
                    this,
                    img_map,
                    loginResponse.serviceProviderLatitude + "," + loginResponse.serviceProviderLongitude
                )
            } else {
                img_map.visibility = View.GONE
            }
        } else {
            img_map.visibility = View.GONE
        }
        // Called only after every field is filled.
        setListeners()
    }

    /**
     * TYPE_NULL opens no soft keyboard for the coordinate fields, so they are not typed into
     * directly.
     */
    private fun enableDisableEditText() {
        binding.edtSPLongitude.setInputType(InputType.TYPE_NULL)
        binding.edtSPLatitude.setInputType(InputType.TYPE_NULL)
    }


    /*
     * Edits a service provider's profile: text fields, a logo, proof documents, a location and opening
     * hours are collected and checked before submission. setListeners attaches every handler and reads
     * the lateinit views and loginResponse, so those must be assigned before it runs. The open and
     * close time fields open 24-hour pickers seeded from the stored times, and each picked value is
     * written back as HH:mm text. The submit button first sends a changed mobile number or country
     * code to callOTP. Only when neither changed does it run a fixed chain of field checks that stops
     * at the first failure and ends in callEditData.
     */
    // Wires up the time pickers, map, lat/long, document buttons, logo chooser and the submit validation.
    private fun setListeners() {
        // Turning off soft input on focus keeps the keyboard down, so these two fields are filled
        // through the dialogs.
        edtStartTime.showSoftInputOnFocus = false
        edtEndTime.showSoftInputOnFocus = false
        edtStartTime.setOnClickListener {
            val c = Calendar.getInstance()
            // Clearing focus after the click means the focus listener below can fire again the
            // next time the field gains focus.
            edtStartTime.clearFocus()
             var mHour : Int
             var mMinute : Int
            // A stored openTime of exactly "00:00", or one that is missing or has no colon, is
            // treated as unset, so the picker starts at the current time. Any other value must be
            // colon-separated integers; for example, "09:30" splits to hour 9 and minute 30.
            if(loginResponse.openTime == "00:00" || loginResponse.openTime?.contains(":") != true){
                 mHour = c[Calendar.HOUR_OF_DAY]
                 mMinute = c[Calendar.MINUTE]
            }else {
                // Only the first two parts are read, so a value such as "09:30:00" would still
                // give hour 9 and minute 30.
                var hour = loginResponse.openTime.toString().split(":")
                 mHour = hour[0].toInt()
                 mMinute = hour[1].toInt()
            }
            // The final true asks for a 24-hour picker, matching the 0–23 hours parsed above.
            val timePickerDialog = TimePickerDialog(this, OnTimeSetListener { view, hourOfDay, minute ->
                selectStartHour = hourOfDay
                selectStartMin = minute

                val hour = String.format("%02d", hourOfDay) // Format hour to two-digit string
                val minutes = String.format("%02d", minute) // Format minute to two-digit string

                // For example, hour 7 and minute 5 give "07:05", the same shape that openTime is
                // parsed from.
                edtStartTime.setText("$hour:$minutes")
            }, mHour, mMinute, true)
            timePickerDialog.setTitle("Select Start Time")
            timePickerDialog.show()
        }
        // Focus can arrive without a click, for example through keyboard navigation or
        // requestFocus, so gaining focus opens the same picker. Clearing focus first lets the next
        // focus event trigger it again.
        edtStartTime.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus){
                    edtStartTime.clearFocus()
                    val c = Calendar.getInstance()
                    var mHour : Int
                    var mMinute :Int
                    if(loginResponse.openTime == "00:00" || loginResponse.openTime?.contains(":") != true){
                         mHour = c[Calendar.HOUR_OF_DAY]
                         mMinute = c[Calendar.MINUTE]
                    }else {
                        var hour = loginResponse.openTime.toString().split(":")
                         mHour = hour[0].toInt()
                         mMinute = hour[1].toInt()
                    }

                    val timePickerDialog = TimePickerDialog(this@EditProfileActivity, OnTimeSetListener { view, hourOfDay, minute ->
                        selectStartHour = hourOfDay
                        selectStartMin = minute
                        val hour = String.format("%02d", hourOfDay) // Format hour to two-digit string
                        val minutes = String.format("%02d", minute) // Format minute to two-digit string
                        edtStartTime.setText("$hour:$minutes")
                    }, mHour, mMinute, true)
                    timePickerDialog.setTitle("Select Start Time")
                    timePickerDialog.show()

                }
            }

        })

        // Works the same way as the start field but is seeded from closeTime, with "00:00" or a
        // missing time again meaning the current time. It writes only the text and leaves
        // selectStartHour and selectStartMin untouched.
        edtEndTime.setOnClickListener {
            val c = Calendar.getInstance()
             var mHour : Int
             var mMinute :Int
            if(loginResponse.closeTime == "00:00" || loginResponse.closeTime?.contains(":") != true){
                mHour = c[Calendar.HOUR_OF_DAY]
                mMinute = c[Calendar.MINUTE]
            }else {
                var hour = loginResponse.closeTime.toString().split(":")
                 mHour = hour[0].toInt()
                 mMinute = hour[1].toInt()
            }
            val timePickerDialog = TimePickerDialog(
                this,
                OnTimeSetListener { view, hourOfDay, minute ->
                    val hour = String.format("%02d", hourOfDay) // Format hour to two-digit string
                    val minutes = String.format("%02d", minute) // Format minute to two-digit string

                    edtEndTime.setText("$hour:$minutes")
                },
                mHour,
                mMinute,
                true
            )
            timePickerDialog.setTitle("Select End Time")
            timePickerDialog.show()
        }
        // Opens the end-time picker whenever the field gains focus, seeded from closeTime in the
        // same way as the click handler.
        edtEndTime.onFocusChangeListener = object : View.OnFocusChangeListener {

            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if(hasFocus){
                    val c = Calendar.getInstance()
                   var mHour: Int
                     var  mMinute:Int
                    if(loginResponse.closeTime == "00:00" || loginResponse.closeTime?.contains(":") != true)
                    {
                         mHour = c[Calendar.HOUR_OF_DAY]
                         mMinute = c[Calendar.MINUTE]
                    }else{
                        var hour = loginResponse.closeTime.toString().split(":")
                         mHour = hour[0].toInt()
                         mMinute = hour[1].toInt()

                    }
                    val timePickerDialog = TimePickerDialog(
                        this@EditProfileActivity,
                        OnTimeSetListener { view, hourOfDay, minute ->

                            val hour = String.format("%02d", hourOfDay) // Format hour to two-digit string
                            val minutes = String.format("%02d", minute) // Format minute to two-digit string

                            edtEndTime.setText("$hour:$minutes")
                        },
                        mHour,
                        mMinute,
                        true
                    )
                    timePickerDialog.setTitle("Select End Time")

                    timePickerDialog.show()
                }
            }


        }
        img_map.setOnClickListener {

            Log.e("***MAPCLICK", "BTN_CLICK")
            EnableGPSAutoManually()
        }
        // Latitude and longitude are chosen through selectLatLong, which is triggered by a click
        // on either coordinate field.
        binding.edtSPLatitude.setOnClickListener {
            selectLatLong()
        }

        binding.edtSPLongitude.setOnClickListener {
            selectLatLong()
        }
        // Gaining focus also calls selectLatLong, so the validation's requestFocus on an empty
        // coordinate field leads straight back to selection.
        binding.edtSPLatitude.setOnFocusChangeListener(object:View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus){
                    selectLatLong()
                }
            }

        })
        binding.edtSPLongitude.setOnFocusChangeListener(object:View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus){
                    selectLatLong()
                }
            }

        })
        // Each document button delegates to its own llAdd handler; the submit checks below never
        // look at these documents.
        binding.btnChooseIdProof.setOnClickListener {
            llAddIdProof()

        }
        binding.btnChooseLocationProof.setOnClickListener {
            llAddAddress()

        }
        binding.btnVisitingCard.setOnClickListener {
            llAddVisitingCard()

        }
        binding.btnChoosebrochureProfile.setOnClickListener {
            llAddBrochure()

        }
        layoutChooseLogo.setOnClickListener {
            // The camera permission is requested before the picker opens. A denial leaves the
            // logo unchanged and shows no message; the picked photo comes back under pickPhoto
            // and goes on to the crop screen.
            Permissions.check(
                this@EditProfileActivity,
                Manifest.permission.CAMERA,
                null,
                EditProfileFilePickerPermissionHandler(this@EditProfileActivity))
        }
        binding.linLayLogin.setOnClickListener {
            Log.d("TAG", "setListeners: a")
            // A changed mobile number has to be verified by OTP first
            if (!binding.edtSPMobileNumber.text.isNullOrBlank() &&
                !binding.edtSPMobileNumber.text.isNullOrEmpty() &&
                loginResponse.serviceProviderPhone !=
                        binding.edtSPMobileNumber.text.toString()
                        && binding.edtSPMobileNumber.text.toString().length in 8..15
            ) {
                // A non-blank mobile number of 8 to 15 characters that differs from the stored
                // serviceProviderPhone goes to OTP first. For example, a 10-digit number that
                // differs from the stored one returns here before any field is validated.
                callOTP()
                return@setOnClickListener
            }
            // A changed country code also requires OTP even when the number is unchanged. The
            // stored value is compared with the picker's code including its leading plus.
            if (loginResponse.country_code!= countryCode.selectedCountryCodeWithPlus){
                callOTP()
                return@setOnClickListener
            }
            // From here the fields are checked in a fixed order. The first failure sets an error,
            // focuses that field and ends the click.
            if (edtSPName.text.isNullOrEmpty() || edtSPName.text.isNullOrBlank()) {
                edtSPName.error = "Please enter service provider name"
                edtSPName.requestFocus()
                return@setOnClickListener
            } else if (edtContactPersonName.text.isNullOrEmpty() || edtContactPersonName.text.isNullOrBlank()) {
                edtContactPersonName.error = "Please enter contact person name"
                edtContactPersonName.requestFocus()
                return@setOnClickListener
            } else if (edtGSTNumber.text.toString().isEmpty()) {
                // Length counts characters, so a 7-digit number fails and a 10-digit one passes.
                if (binding.edtSPMobileNumber.text.toString().length !in 8..15) {
                    binding.edtSPMobileNumber.error = "Please enter valid mobile number"
                    binding.edtSPMobileNumber.requestFocus()
                    return@setOnClickListener
                } else if (binding.edtSPWhatsappNumber.text.toString().length != 0) {
                    if (binding.edtSPWhatsappNumber.text.toString().startsWith("0")) {
                        binding.edtSPWhatsappNumber.setError("Please enter valid whatsapp number")
                        binding.edtSPWhatsappNumber.requestFocus()
                        return@setOnClickListener
                    } else if (binding.edtSPWhatsappNumber.text.toString().length != 0 &&
                        binding.edtSPWhatsappNumber.text.toString().length !in 8..15
                    ) {
                        binding.edtSPWhatsappNumber.setError("Please enter valid whatsapp number")
                        binding.edtSPWhatsappNumber.requestFocus()
                        return@setOnClickListener
                    } else if (edtSPEmailID.text.isNullOrBlank() ||
                        (!Tools.isValidEmail(edtSPEmailID.text.toString()))
                    ) {
                        edtSPEmailID.error = "Please enter valid email id"
                        edtSPEmailID.requestFocus()
                        return@setOnClickListener
                    } else if (binding.edtSPAddress.text.isNullOrBlank()) {
                        binding.edtSPAddress.error = "Please enter valid address"
                        binding.edtSPAddress.requestFocus()
                        return@setOnClickListener
                    } else if (!Tools.isValidZipCode(edtSPZipCode.text.toString())) {
                        edtSPZipCode.error = "Please enter valid zipcode"
                        edtSPZipCode.requestFocus()
                        return@setOnClickListener
                    } else if (binding.edtSPLatitude.text.isNullOrBlank()) {
                        binding.edtSPLatitude.error = "Please select valid latLong"
                        binding.edtSPLatitude.requestFocus()
                        return@setOnClickListener
                    } else if (binding.edtSPLongitude.text.isNullOrBlank()) {
                        binding.edtSPLongitude.error = "Please select valid latLong"
                        binding.edtSPLongitude.requestFocus()
                        return@setOnClickListener
                    } else if (!isValid(edtWebsite.text.toString())) {
                        edtWebsite.error = "Please enter valid website"
                        edtWebsite.requestFocus()
                        return@setOnClickListener
                    }
                     else if (edtEndTime.text.toString() == "Select End Time") {
                        // If edtEndTime still reads exactly "Select End Time", submission stops
                        // with a toast rather than a field error and focus does not move. A picked
                        // value such as "18:00" passes.
                        Tools.toast(this, "Select EndTime", 2)

                    }
                    else {
                        // Reached only after every earlier check has passed; callEditData is the
                        // single submit call at the end of each branch.
                        callEditData()
                    }

                } else {
                    // With no WhatsApp number the WhatsApp checks are skipped and validation
                    // resumes at the email field, running the same chain as above.
                    if (edtSPEmailID.text.isNullOrBlank() ||
                        (!Tools.isValidEmail(edtSPEmailID.text.toString()))
                    ) {
                        edtSPEmailID.error = "Please enter valid email id"
                        edtSPEmailID.requestFocus()
                        return@setOnClickListener
                    } else if (binding.edtSPAddress.text.isNullOrBlank()) {
                        binding.edtSPAddress.error = "Please enter valid address"
                        binding.edtSPAddress.requestFocus()
                        return@setOnClickListener
                    } else if (!Tools.isValidZipCode(edtSPZipCode.text.toString())) {
                        edtSPZipCode.error = "Please enter valid zipcode"
                        edtSPZipCode.requestFocus()
                        return@setOnClickListener
                    } else if (binding.edtSPLatitude.text.isNullOrBlank()) {
                        binding.edtSPLatitude.error = "Please select valid latLong"
                        binding.edtSPLatitude.requestFocus()
                        return@setOnClickListener
                    } else if (binding.edtSPLongitude.text.isNullOrBlank()) {
                        binding.edtSPLongitude.error = "Please select valid latLong"
                        binding.edtSPLongitude.requestFocus()
                        return@setOnClickListener
                    } else if (!isValid(edtWebsite.text.toString())) {
                        edtWebsite.error = "Please enter valid website"
                        edtWebsite.requestFocus()
                        return@setOnClickListener
                    }
                     else if (edtEndTime.text.toString() == "Select End Time") {
                        Tools.toast(this, "Select EndTime", 2)
                    }
                    else {
                        callEditData()
                    }

                }
            } else if (!Tools.isValidGstNumber(edtGSTNumber.text.toString())) {
                // A non-empty GST number must pass isValidGstNumber before any other field in this
                // branch is checked.
                edtGSTNumber.error = "Please enter valid GST Number"
                edtGSTNumber.requestFocus()
                return@setOnClickListener
            } else if (binding.edtSPMobileNumber.text.toString().length !in 8..15) {
                // Mobile length is checked in both GST branches, so a 20-character number is
                // rejected either way.
                binding.edtSPMobileNumber.error = "Please enter valid mobile number"
                binding.edtSPMobileNumber.requestFocus()
                return@setOnClickListener
            } else if (binding.edtSPWhatsappNumber.text.toString().length != 0) {
                // The same optional WhatsApp rules apply here as in the empty-GST branch: no
                // leading 0 and 8 to 15 characters.
                if (binding.edtSPWhatsappNumber.text.toString().startsWith("0")) {
                    binding.edtSPWhatsappNumber.setError("Please enter valid whatsapp number")
                    binding.edtSPWhatsappNumber.requestFocus()
                    return@setOnClickListener
                } else if (binding.edtSPWhatsappNumber.text.toString().length != 0 &&
                    binding.edtSPWhatsappNumber.text.toString().length !in 8..15
                ) {
                    binding.edtSPWhatsappNumber.setError("Please enter valid whatsapp number")
                    binding.edtSPWhatsappNumber.requestFocus()
                    return@setOnClickListener
                } else if (edtSPEmailID.text.isNullOrBlank() ||
                    (!Tools.isValidEmail(edtSPEmailID.text.toString()))
                ) {
                    edtSPEmailID.error = "Please enter valid email id"
                    edtSPEmailID.requestFocus()
                    return@setOnClickListener
                } else if (binding.edtSPAddress.text.isNullOrBlank()) {
                    binding.edtSPAddress.error = "Please enter valid address"
                    binding.edtSPAddress.requestFocus()
                    return@setOnClickListener
                } else if (!Tools.isValidZipCode(edtSPZipCode.text.toString())) {
                    edtSPZipCode.error = "Please enter valid zipcode"
                    edtSPZipCode.requestFocus()
                    return@setOnClickListener
                } else if (binding.edtSPLatitude.text.isNullOrBlank()) {
                    binding.edtSPLatitude.error = "Please select valid latLong"
                    binding.edtSPLatitude.requestFocus()
                    return@setOnClickListener
                } else if (binding.edtSPLongitude.text.isNullOrBlank()) {
                    binding.edtSPLongitude.error = "Please select valid latLong"
                    binding.edtSPLongitude.requestFocus()
                    return@setOnClickListener
                } else if (!isValid(edtWebsite.text.toString())) {
                    edtWebsite.error = "Please enter valid website"
                    edtWebsite.requestFocus()
                    return@setOnClickListener
                }
                 else if (edtEndTime.text.toString() == "Select End Time") {
                    Tools.toast(this, "Select EndTime", 2)
                }
                else {
                    callEditData()
                }

            } else {
                // With a valid GST number and no WhatsApp number, the remaining checks run from
                // email onward and end in the same end-time check and callEditData.
                if (edtSPEmailID.text.isNullOrBlank() ||
                    (!Tools.isValidEmail(edtSPEmailID.text.toString()))
                ) {
                    edtSPEmailID.error = "Please enter valid email id"
                    edtSPEmailID.requestFocus()
                    return@setOnClickListener
                } else if (binding.edtSPAddress.text.isNullOrBlank()) {
                    binding.edtSPAddress.error = "Please enter valid address"
                    binding.edtSPAddress.requestFocus()
                    return@setOnClickListener
                } else if (!Tools.isValidZipCode(edtSPZipCode.text.toString())) {
                    edtSPZipCode.error = "Please enter valid zipcode"
                    edtSPZipCode.requestFocus()
                    return@setOnClickListener
                } else if (binding.edtSPLatitude.text.isNullOrBlank()) {
                    binding.edtSPLatitude.error = "Please select valid latLong"
                    binding.edtSPLatitude.requestFocus()
                    return@setOnClickListener
                } else if (binding.edtSPLongitude.text.isNullOrBlank()) {
                    binding.edtSPLongitude.error = "Please select valid latLong"
                    binding.edtSPLongitude.requestFocus()
                    return@setOnClickListener
                } else if (!isValid(edtWebsite.text.toString())) {
                    edtWebsite.error = "Please enter valid website"
                    edtWebsite.requestFocus()
                    return@setOnClickListener
                }
                 else if (edtEndTime.text.toString() == "Select End Time") {
                    Tools.toast(this, "Select EndTime", 2)
                }
                else {
                    callEditData()
                }

            }

        }
    }


    /*
     * Lets the user pick documents for four profile sections (ID proof, brochure, location proof and
     * visiting card) and shows the chosen file's name on screen. Each llAdd method opens a dialog of
     * source options and puts each choice behind a runtime permission check. Each filterOnlyImgAndPdf
     * method takes a list of file paths and keeps those with image, PDF or Word extensions. It stores
     * at most six of them in that section's own path field and writes a file name into that section's
     * TextView. The four sections share no state, but each section's TextView must be assigned before
     * its filter method runs.
     */
    /**
     * Opens the source picker for the ID proof section; the three llAdd methods below follow the
     * same flow with their own dialogs.
     */
    fun llAddIdProof() {
        // Replaces the process-wide VM policy with one built with no detections enabled, so
        // VM-level StrictMode checks such as file URI exposure no longer report violations. This
        // call runs again each time any picker opens.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // The labels double as branch keys: the listener compares the label at index `which` with
        // string literals, so renaming a label means changing its comparison too. For example,
        // tapping the second row gives which = 1, which selects "Choose From Gallery".
        val listForMedia = arrayOf("Take Photo", "Choose From Gallery", "Choose From File", "Cancel")
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Select Option")
        builder.setItems(listForMedia,
            DialogInterface.OnClickListener { dialog, which ->
                if (listForMedia[which] == "Take Photo") {
                    // Take Photo asks for camera plus storage access with the camera-and-storage
                    // rationale string. On grant the handler dismisses the dialog and opens the
                    // camera.
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.camera_storege_per),
                        null,
                        IdProofPhotoPermissionHandler(dialog, this))
                } else if (listForMedia[which] == "Choose From Gallery") {
                    // Gallery asks for the same three permissions in a different order, but passes
                    // the storage-only rationale string.
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        getString(R.string.storege_per),
                        null,
                        IdProofGalleryPermissionHandler(dialog, this))
                } else if (listForMedia[which] == "Choose From File") {
                    // Choose From File asks for storage permissions only, with no camera access.
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.storege_per),
                        null,
                        IdProofFilePermissionHandler(dialog, this))
                } else if (listForMedia[which] == "Cancel") {
                    // Cancel only closes the dialog and requests no permission.
                    dialog.dismiss()
                }
            })
        // show() returns at once; the chosen option is handled later in the click listener, after
        // this method has finished.
        builder.show()
    }



    /**
     * Brochure picker with the same four options, permission sets and kinds of handlers as
     * llAddIdProof.
     */
    fun llAddBrochure() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        val listForMedia = arrayOf("Take Photo", "Choose From Gallery", "Choose From File", "Cancel")
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Select Option")
        builder.setItems(listForMedia,
            DialogInterface.OnClickListener { dialog, which ->
                if (listForMedia[which] == "Take Photo") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.camera_storege_per),
                        null,
                        BrochurePhotoPermissionHandler(dialog, this))
                } else if (listForMedia[which] == "Choose From Gallery") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        getString(R.string.storege_per),
                        null,
                        BrochureGalleryPermissionHandler(dialog, this))
                } else if (listForMedia[which] == "Choose From File") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.storege_per),
                        null,
                        BrochureFilePermissionHandler(dialog, this))
                } else if (listForMedia[which] == "Cancel") {
                    dialog.dismiss()
                }
            })
        builder.show()
    }


    /**
     * Address picker, identical in options and permission handling to llAddIdProof.
     */
    fun llAddAddress() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val listForMedia = arrayOf("Take Photo", "Choose From Gallery", "Choose From File", "Cancel")
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Select Option")
        builder.setItems(listForMedia,
            DialogInterface.OnClickListener { dialog, which ->
                if (listForMedia[which] == "Take Photo") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.camera_storege_per),
                        null,
                        AddAddressPhotoPermissionHandler(dialog, this))
                } else if (listForMedia[which] == "Choose From Gallery") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        getString(R.string.storege_per),
                        null,
                        AddAddressGalleryPermissionHandler(dialog, this))
                } else if (listForMedia[which] == "Choose From File") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.storege_per),
                        null,
                        AddAddressFilePermissionHandler(dialog, this))
                } else if (listForMedia[which] == "Cancel") {
                    dialog.dismiss()
                }
            })
        builder.show()
    }



    /**
     * Visiting-card picker that offers no file option. Here which = 2 is "Cancel", not "Choose
     * From File" as in the other pickers.
     */
    fun llAddVisitingCard() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        val listForMedia = arrayOf("Take Photo", "Choose From Gallery", "Cancel")
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Select Option")
        builder.setItems(listForMedia,
            DialogInterface.OnClickListener { dialog, which ->
                if (listForMedia[which] == "Take Photo") {
                    // Same camera-plus-storage request as the other pickers; on grant the dialog
                    // is dismissed.
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.camera_storege_per),
                        null,
                        VisitingCardPhotoPermissionHandler(dialog, this))
                } else if (listForMedia[which] == "Choose From Gallery") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        getString(R.string.storege_per),
                        null,
                        VisitingCardGalleryPermissionHandler(dialog, this))
                } else if (listForMedia[which] == "Cancel") {
                    dialog.dismiss()
                }
            })
        builder.show()
    }

    /**
     * Filters picked paths for the ID proof section, stores the result in filePathstemp and shows
     * a file name in tvIDProof. The brochure, address and visiting-card versions below differ only
     * in the field and TextView they write.
     */
    private fun filterOnlyImgAndPdf(fileData: List<String>) {
        val onlyImgAndPdfPath= ArrayList<String>()
        for (i in fileData.indices) {
            // Entries that are empty or contain no dot are skipped, since an extension cannot be
            // taken from them.
            if (fileData[i] != null&& fileData[i].length>0 && fileData[i].contains(".")) {
                // The extension runs from the last dot to the end and is lowercased, so
                // "/docs/Scan.PDF" gives ".pdf" and is accepted. "a.tar.gz" gives ".gz" and
                // "/sdcard/my.dir/file" gives ".dir/file", and both are rejected.
                val extension = fileData[i].substring(fileData[i].lastIndexOf(".")).lowercase()
                when (extension) {
                    ".jpg", ".png", ".jpeg", ".pdf", ".doc", ".docx"-> {
                        Tools.log("^^^", "filterOnlyImgAndPdf: ")
                        // The original path is stored, not the lowercased extension, so callers
                        // see the file name exactly as it was given.
                        onlyImgAndPdfPath.add(fileData[i])
                    }
                }
            }
        }
        // Five or fewer matches replace the field with the new list. For example, 4 accepted paths
        // out of 7 given means filePathstemp becomes exactly those 4.
        if (onlyImgAndPdfPath.size < 6) {
            filePathstemp = onlyImgAndPdfPath
        } else {
            filePathstemp = ArrayList(onlyImgAndPdfPath.subList(0, 6))
        }
        // Each pass overwrites the text, so the TextView ends up showing only the last stored
        // file's name. For ["/a/x.jpg", "/b/y.pdf"] it shows "y.pdf". An empty list leaves the
        // text as it was.
        filePathstemp?.forEach {
            // File.name is the last path segment, so no directory part is shown.
            val file = File(it)
            tvIDProof.text=file.name
        }

    }

    /**
     * Brochure version: accepted paths go to filePathstempBrochure, and the last one's name goes
     * to tvbrochure_profile.
     */
    private fun filterOnlyImgAndPdfBrochure(fileData: List<String>) {
        val onlyImgAndPdfPath= ArrayList<String>()
        for (i in fileData.indices) {
            if (fileData[i] != null&& fileData[i].length>0 && fileData[i].contains(".")) {
                val extension = fileData[i].substring(fileData[i].lastIndexOf(".")).lowercase()
                when (extension) {
                    ".jpg", ".png", ".jpeg", ".pdf", ".doc", ".docx"-> {
                        Tools.log("^^^", "filterOnlyImgAndPdf: ")
                        onlyImgAndPdfPath.add(fileData[i])
                    }
                }
            }
        }
        if (onlyImgAndPdfPath.size < 6) {
            // Five or fewer matches replace the brochure list outright, as in the ID proof
            // version.
            filePathstempBrochure = onlyImgAndPdfPath
        } else {
            filePathstempBrochure = ArrayList(onlyImgAndPdfPath.subList(0, 6))
        }
        filePathstempBrochure?.forEach {
            val file = File(it)
            tvbrochure_profile.text=file.name
        }

    }

    /**
     * Address version: accepted paths go to filePathstempAddress, and the last one's name goes to
     * tvLocationProof.
     */
    private fun filterOnlyImgAndPdfAddress(fileData: List<String>) {
        val onlyImgAndPdfPath= ArrayList<String>()
        for (i in fileData.indices) {
            if (fileData[i] != null&& fileData[i].length>0 && fileData[i].contains(".")) {
                val extension = fileData[i].substring(fileData[i].lastIndexOf(".")).lowercase()
                when (extension) {
                    ".jpg", ".png", ".jpeg", ".pdf", ".doc", ".docx"-> {
                        Tools.log("^^^", "filterOnlyImgAndPdf: ")
                        onlyImgAndPdfPath.add(fileData[i])
                    }
                }
            }
        }
        if (onlyImgAndPdfPath.size < 6) {
            filePathstempAddress = onlyImgAndPdfPath
        } else {
            filePathstempAddress = ArrayList(onlyImgAndPdfPath.subList(0, 6))
        }
        // As with the other sections, only the final path's name remains visible in
        // tvLocationProof.
        filePathstempAddress?.forEach {
            val file = File(it)
            tvLocationProof.text=file.name
        }

    }

    /**
     * Visiting-card version: it accepts PDF and Word files too, even though the visiting-card
     * picker offers only camera and gallery.
     */
    private fun filterOnlyImgAndPdfVisitingCard(fileData: List<String>) {
        val onlyImgAndPdfPath= ArrayList<String>()
        for (i in fileData.indices) {
            if (fileData[i] != null&& fileData[i].length>0 && fileData[i].contains(".")) {
                val extension = fileData[i].substring(fileData[i].lastIndexOf(".")).lowercase()
                when (extension) {
                    ".jpg", ".png", ".jpeg", ".pdf", ".doc", ".docx"-> {
                        Tools.log("^^^", "filterOnlyImgAndPdf: ")
                        onlyImgAndPdfPath.add(fileData[i])
                    }
                }
            }
        }
        if (onlyImgAndPdfPath.size < 6) {
            filePathstempVisitingCard = onlyImgAndPdfPath
        } else {
            filePathstempVisitingCard = ArrayList(onlyImgAndPdfPath.subList(0, 6))
        }
        filePathstempVisitingCard?.forEach {
            val file = File(it)
            // Each loop pass replaces the text, so tvVisitingCard shows the last stored file's
            // name.
            tvVisitingCard.text=file.name
        }

    }

    /**
     * Inflates menu_edit_details into the action bar menu each time the system builds the options
     * menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_edit_details, menu)
        // The superclass result decides whether the menu is displayed; the menu is shown only if
        // it returns true.
        return super.onCreateOptionsMenu(menu)
    }



    /*
     * Handles the save action of a service provider's profile-editing screen by choosing between OTP
     * verification and submitting the edited fields. The menu handler compares the entered mobile
     * number and the selected country code with the stored loginResponse. A changed number of valid
     * length, or a changed code, goes to callOTP. An unchanged pair runs a chain of field checks and,
     * if all pass, calls callEditData. The lateinit fields, including loginResponse and binding, must
     * be assigned before save is tapped, or reading them throws.
     */
    /**
     * Tags every string with the multipart/form-data media type, and the body carries the string's
     * UTF-8 bytes.
     */
    private fun createRequestBody(s: String): RequestBody {
        return s.toRequestBody(multiPartFormData.toMediaTypeOrNull())
    }

    // On save, a changed phone number or country code must be verified by OTP first;
    // otherwise the profile fields are validated and the edited data is submitted.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            // OTP is triggered only when the number is non-blank, differs from
            // serviceProviderPhone and has 8 to 15 characters. For example, stored "9876543210"
            // and entered "9876500000" goes to OTP, while entered "12345" falls through to the
            // country code check.
            if (!binding.edtSPMobileNumber.text.isNullOrBlank() && !binding.edtSPMobileNumber.text.isNullOrEmpty()
                && loginResponse.serviceProviderPhone != binding.edtSPMobileNumber.text.toString() && binding.edtSPMobileNumber.text.toString().length >= 8 && binding.edtSPMobileNumber.text.toString().length <= 15){
                    callOTP()
            }else if (loginResponse.country_code == countryCode.selectedCountryCodeWithPlus) {
                    // Checks run in order and stop at the first failure, so each tap marks and
                    // focuses only one field.
                    if (edtSPName.text.isNullOrEmpty() || edtSPName.text.isNullOrBlank()) {
                        edtSPName.error = "Please enter service provider name"
                        edtSPName.requestFocus()
                    } else if (edtContactPersonName.text.toString().length < 2 || edtContactPersonName.text.toString().length > 200) {
                        edtContactPersonName.error = "Please enter valid  contact person name"
                        edtContactPersonName.requestFocus()
                    } else if (binding.edtSPMobileNumber.text.toString().length < 8 || binding.edtSPMobileNumber.text.toString().length > 15) {
                        binding.edtSPMobileNumber.error = "Please enter valid mobile number"
                        binding.edtSPMobileNumber.requestFocus()
                    } else if (edtSPEmailID.text.isNullOrEmpty() || edtSPEmailID.text.isNullOrBlank() || !Tools.isValidEmail(
                            edtSPEmailID.text.toString())
                    ) {
                        edtSPEmailID.error = "Please enter valid email id"
                        edtSPEmailID.requestFocus()
                    } else if (binding.edtSPAddress.text.isNullOrEmpty() || binding.edtSPAddress.text.isNullOrBlank()) {
                        binding.edtSPAddress.error = "Please enter valid address"
                        binding.edtSPAddress.requestFocus()
                    } else if (edtSPZipCode.text.toString().length < 4) {
                        edtSPZipCode.error = "Please enter valid zipcode"
                        edtSPZipCode.requestFocus()
                    } else if (binding.edtSPLatitude.text.isNullOrEmpty() || binding.edtSPLatitude.text.isNullOrBlank()) {
                        binding.edtSPLatitude.error = "Please select valid latLong"
                        binding.edtSPLatitude.requestFocus()
                    } else if (binding.edtSPLongitude.text.isNullOrEmpty() || binding.edtSPLongitude.text.isNullOrBlank()) {
                        binding.edtSPLongitude.error = "Please select valid latLong"
                        binding.edtSPLongitude.requestFocus()
                    } else if (!isValid(edtWebsite.text.toString())) {
                        edtWebsite.error = "Please enter valid website"
                        edtWebsite.requestFocus()
                    } else {
                        callEditData()
                    }
                } else {
                    // The country code changed, so OTP runs even with an unchanged number, and
                    // field validation is skipped.
                    callOTP()
                }
            // Marks the save item as handled, and every other item goes to the superclass.
            return true
            }


        return super.onOptionsItemSelected(item)
    }


    /*
     * Lets a user edit a service-provider profile form and submit it as one multipart request, and
     * helps fill the location fields by checking device location settings and permissions before
     * opening a place picker. callEditData reads the text fields and the chosen file paths, wraps each
     * value as a RequestBody and each file as a form-data part, and hands them all to
     * restCall.editProfile in one call. The reply arrives on a background thread and is moved to the
     * UI thread. There it is decoded and parsed, and it either closes the screen with a changed flag
     * or shows the server's message. The location path runs EnableGPSAutoManually, then selectLatLong,
     * then the picker.
     */
    /**
     * Gathers every form value, builds the file parts and posts them to editProfile. The loading
     * indicator shown first is stopped only in onError or onNext. Arguments go in the positional
     * order editProfile declares, so adding a field means matching that order.
     */
    private fun callEditData() {
        tools?.showLoading()

        // The first body names the server action, and every other text value is wrapped by the
        // same createRequestBody helper.
        val mParam: RequestBody = createRequestBody("editProfile")
        val baseImage: RequestBody = createRequestBody(edtSPName.text.toString())
        val contactPersionNameImage: RequestBody =
            createRequestBody(edtContactPersonName.text.toString())
        val websiteImage: RequestBody = createRequestBody(edtWebsite.text.toString())
        val descImage: RequestBody = createRequestBody(binding.edtSPWorkDesc.text.toString())
        val WhatsappMobileImage: RequestBody =
            createRequestBody(binding.edtSPWhatsappNumber.text.toString())
        val WhatsappCCPImage: RequestBody =
            createRequestBody(WhatAppCountryCodePicker.selectedCountryCodeWithPlus)
        val MobileImage: RequestBody =
            createRequestBody(binding.edtSPMobileNumber.text.toString())
        val EmailimageIMage: RequestBody = createRequestBody(edtSPEmailID.text.toString())
        val AddressImage: RequestBody = createRequestBody(binding.edtSPAddress.text.toString())
        val ZipcodeImage: RequestBody = createRequestBody(edtSPZipCode.text.toString())
        val LatitudeImage: RequestBody = createRequestBody(binding.edtSPLatitude.text.toString())
        val LongitudeImage: RequestBody =
            createRequestBody(binding.edtSPLongitude.text.toString())
        val startTimes: RequestBody = createRequestBody(
            edtStartTime.text.toString()
        )
        val endTimes: RequestBody = createRequestBody(edtEndTime.text.toString())
        // Uppercased with the default locale, so an entry of ab12cd is sent as AB12CD.
        val GstNumber: RequestBody = createRequestBody(
            edtGSTNumber.text.toString().uppercase(Locale.getDefault())
        )
        // Both ids come from preferences with !!, so a missing stored value throws
        // NullPointerException before any request is made.
        val mSErvicePRoviderUserId: RequestBody =
            createRequestBody(preferenceManager.registeredUserId!!)
        val mSErvicePRoviderID: RequestBody =
            createRequestBody(
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
            )

        val facebook: RequestBody =
            createRequestBody(binding.socialLinksFragmentEtFacebookLink.text.toString())
        val instagram: RequestBody =
            createRequestBody(binding.socialLinksFragmentEtInstagramLink.text.toString())
        val linkedin: RequestBody =
            createRequestBody(binding.socialLinksFragmentEtLinkedInLink.text.toString())
        val youtube: RequestBody =
            createRequestBody(binding.socialLinksFragmentEtYoutube.text.toString())
        val twitter: RequestBody =
            createRequestBody(binding.socialLinksFragmentEtTwitter.text.toString())

        // Replaces the process's StrictMode VM policy with one that has no checks enabled, before
        // file bodies are created from paths.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // Stays null when no logo was picked, and is sent as null in that case.
        var parts: MultipartBody.Part? = null
        if (filePathLogo != null && filePathLogo != "") {
            val file = File(filePathLogo!!)
            val mFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            parts = MultipartBody.Part.createFormData(
                "service_provider_user_image",
                file.name, mFile
            )
        }
        // Two conditions must hold: the list is non-empty and no part is cached yet. Example: with
        // paths [a.pdf, b.pdf] the part is built from a.pdf once, and b.pdf is never read.
        if (filePathstempBrochure.size > 0) {
            if (BrochurePartss == null) {
                val file = File(filePathstempBrochure[0])
                val mFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                BrochurePartss = MultipartBody.Part.createFormData(
                    "brochure_profile", file.name, mFile
                )
            }
        }
        if (filePathstemp.size > 0) {
            if (IdProofPartss == null) {
                val file = File(filePathstemp[0])
                val mFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                IdProofPartss = MultipartBody.Part.createFormData(
                    "id_proof", file.name, mFile
                )
            }
        }
        if (filePathstempAddress.size > 0) {
            if (AddressPartss == null) {
                val file = File(filePathstempAddress[0])
                val mFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                AddressPartss = MultipartBody.Part.createFormData(
                    "location_proof", file.name, mFile
                )
            }
        }

        if (filePathstempVisitingCard.size > 0) {
            if (VisitingCardPartss == null) {
                val file = File(filePathstempVisitingCard[0])
                val mFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                VisitingCardPartss = MultipartBody.Part.createFormData(
                    "visiting_card", file.name, mFile
                )
            }
        }

        Log.e("visitingCarddd", "IdProofPartss->$IdProofPartss")
        Log.e("visitingCarddd", "BrochurePartss->$BrochurePartss")
        Log.e("visitingCarddd", "AddressPartss->$AddressPartss")
        Log.e("visitingCarddd", "VisitingCardPartss->$VisitingCardPartss")


        // If the call returns null, the ?. chain skips subscribing and the loading indicator stays
        // on. Work runs on an IO thread and callbacks on a new thread, so each handler hops to the
        // UI thread before touching views.
        restCall.editProfile(
            mParam,
            mSErvicePRoviderUserId,
            mSErvicePRoviderID,
            baseImage,
            contactPersionNameImage,
            websiteImage,
            descImage,
            MobileImage,
            WhatsappCCPImage,
            WhatsappMobileImage,
            EmailimageIMage,
            AddressImage,
            ZipcodeImage,
            LatitudeImage,
            LongitudeImage,
            startTimes,
            endTimes,
            GstNumber,
            facebook,
            instagram,
            linkedin,
            youtube,
            twitter,
            IdProofPartss,
            AddressPartss,
            parts,
            VisitingCardPartss,
            BrochurePartss
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {

                }

                // Every error type ends here: it stops loading and shows the same no-connection
                // message.
                override fun onError(e: Throwable) {
                    runOnUiThread {

                        e.printStackTrace()
                        tools?.stopLoading()
                        e.printStackTrace()
                        Log.e("errorMessage", Unit.toString())
                        KToasty.error(
                            this@EditProfileActivity,
                            getString(R.string.no_internet_connection_found_ncheck_your_connection_and_try_again),
                            0,
                            true
                        ).show()
                    }
                }

                // Runs once per reply. stopLoading comes first, so the indicator clears whatever
                // the status.
                override fun onNext(s: String?) {
                    runOnUiThread {

                        tools?.stopLoading()
                        // The raw string is passed through GzipUtils.decrypt and the result is
                        // parsed by Gson into CommonResponse. A status equal to
                        // VariableBag.SUCCESS as text counts as success.
                        val decryptedData = GzipUtils.decrypt(s)
                        val response =
                            Gson().fromJson(decryptedData, CommonResponse::class.java)
                        if (response.status == VariableBag.SUCCESS.toString()) {

                            // message uses !!, so a reply without a message throws inside this
                            // UI-thread block.
                            KToasty.success(
                                this@EditProfileActivity,
                                response.message!!,
                                0,
                                true
                            ).show()

                            // Returns RESULT_OK with ischange set to true so the caller can tell
                            // the profile was changed, then leaves the screen through
                            // onBackPressed.
                            val intent = Intent()
                            intent.putExtra("ischange", true)
                            setResult(RESULT_OK, intent)
                            onBackPressed()

                        } else {

                            KToasty.error(
                                this@EditProfileActivity,
                                response.message!!,
                                0,
                                true
                            ).show()
                        }

                    }
                }

            })

    }

    /**
     * Asks Play services whether the current location settings meet a high-accuracy request at
     * 5000 ms intervals, and runs selectLatLong only when they do. The settings checked are those
     * built by builder2, which also sets needBle.
     */
    private fun EnableGPSAutoManually() {
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(5000)
        locationRequest.setFastestInterval(5000)
        val builder =
            LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)

        val builder2 =
            LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
        builder2.setNeedBle(true)
        val result =
            LocationServices.getSettingsClient(this).checkLocationSettings(
                builder2.build()
            )

        result.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse?> {
            override fun onComplete(task: Task<LocationSettingsResponse?>) {
                try {
                    // getResult rethrows a failure as ApiException, which moves control to the
                    // catch below.
                    task.getResult(ApiException::class.java)
                    // All location settings are satisfied. The client can initialize location
                    // requests here.
                    selectLatLong()
                } catch (exception: ApiException) {
                    when (exception.statusCode) {
                        // RESOLUTION_REQUIRED shows the system dialog under request code 356.
                        // Every other status code, and a failed cast or intent send, ends silently
                        // without opening the picker.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {

                            val resolvable = exception as ResolvableApiException
                            resolvable.startResolutionForResult(
                                this@EditProfileActivity,
                                356
                            )
                        } catch (ignored: IntentSender.SendIntentException) {
                        } catch (e: ClassCastException) {
                        }
                    }
                }
            }
        })
    }

    /**
     * Checks coarse and fine location permissions through Permissions.check and, once granted,
     * opens SelectPlaceActivity for a result under placePickerRequest. Only onGranted is
     * overridden, so a refusal leads to no action here.
     */
    private fun selectLatLong() {
        Log.e("***MAPCLICK", "selectLatLong")
        Permissions.check(this,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            null,
            null,
            object : PermissionHandler() {
                override fun onGranted() {
                    // A failure to start the picker is logged and swallowed, leaving the form
                    // unchanged.
                    try {
                        Log.e("***MAPCLICK", "selectLatLong() called")
                        startActivityForResult(
                            Intent(
                                this@EditProfileActivity,
                                SelectPlaceActivity::class.java
                            ), placePickerRequest
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("***MAPCLICK", "catch$Unit")
                    }
                }
            })


    }

    /**
     * Toolbar up navigation behaves like the back button and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    /*
     * Handles what the profile edit screen gets back from its photo, crop, place and document pickers,
     * and stores each chosen file either as a path or as a multipart upload part. onActivityResult
     * routes on the request code; for the shared pickers, CHOOSER_TYPE decides which of the four slots
     * (brochure, ID proof, location proof, visiting card) receives the result and which label shows
     * it. A mobile number change goes through callOTP, which asks the server to start the change and
     * then opens a Firebase or an in-app OTP dialog. The dialog reports back through onOTPReceived,
     * which saves the profile only after a successful check. Server replies arrive as encoded strings
     * that are decrypted with GzipUtils and parsed with Gson.
     */
    /**
     * Every branch needs RESULT_OK, so a cancelled picker leaves all paths and parts as they were.
     * A logo pick takes two steps: the photo result starts the crop screen, and the crop result
     * sets the logo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickPhoto) {
                if (resultCode == RESULT_OK && data != null) {
                    val intent = Intent(this, CropResultActivity::class.java)
                    // Only the first selected photo goes to cropping; an empty list makes paths[0]
                    // throw.
                    val paths: List<String> =
                        data.getStringArrayListExtra("SELECTED_PHOTOS")!!
                    intent.putExtra("urlPic", paths[0])
                    startActivityForResult(intent, PICK_IMAGE_CROP)
                }
            } else if (data != null && requestCode == PICK_IMAGE_CROP) {
                if (resultCode == RESULT_OK) {
                    filePathLogo = ""
                    filePathLogo = data.getStringExtra("img")
                    if (filePathLogo != " ") {
                        Tools.displayImageBanner(this, circularImageViewLogo, filePathLogo)
                        // Sets this activity's own result to OK so the screen that opened it can
                        // tell the logo changed.
                        setResult(Activity.RESULT_OK, Intent())
                    }
                }
            }

            // The request code is tested again in this second chain, so photo and crop results
            // also pass through here without matching any code below.
            if (requestCode == placePickerRequest) {
                if (null != data) {
                    Log.e("***MAPCLICK", "placePickerRequest: $placePickerRequest")
                    // Shows the map preview and fills both coordinate fields. The image is built
                    // from "latitude,longitude", e.g. "21.14,79.08".
                    img_map.visibility = View.VISIBLE
                    binding.edtSPLatitude.setText(data.getStringExtra("latitude"))
                    binding.edtSPLongitude.setText(data.getStringExtra("longitude"))
                    Tools.viewImageFromLatLong(this, img_map, data.getStringExtra("latitude") +
                            "," + data.getStringExtra("longitude"))
                } else {
                    Log.e("***MAPCLICK", "data null ")
                }
            } else if (requestCode == 356) {
                // Location was turned on from EnableGPSAutoManually's system dialog: go on to the
                // picker.
                selectLatLong()
            } else if (requestCode == PICK_CLICK_IMAGE || requestCode == PICK_GALLARY_IMAGE) {
                // Camera and gallery results carry a list of Uris under SELECTED_PHOTOS. Only the
                // first one is turned into a file path, and docPaths.get(0) throws when the list
                // is empty or the extra is missing.
                var files: java.util.ArrayList<String>? = ArrayList<String>()

                val docPaths = java.util.ArrayList<Uri>()
                if (null != data) {
                    data.getParcelableArrayListExtra<Uri>(
                        "SELECTED_PHOTOS"
                    )?.let { docPaths.addAll(it) }
                }
                val filePath = FileUtils.getFilePath(this, docPaths.get(0))
                Log.e("##", filePath!!)
                // CHOOSER_TYPE picks the slot. A value that matches none of the four leaves the
                // result unused.
                if (CHOOSER_TYPE == CHOOSE_ID_BROUCHURE) {
                    broucherPath = filePath
                    tvbrochure_profile.text = broucherPath
                } else if (CHOOSER_TYPE == CHOOSE_ID_PROOF) {
                    idProofPath = filePath
                    tvIDProof.text = idProofPath
                } else if (CHOOSER_TYPE == CHOOSE_LOCATION_PROOF) {
                    locationProofPath = filePath
                    tvLocationProof.text = locationProofPath
                } else if (CHOOSER_TYPE == CHOOSE_VISITING_CARD) {
                    VisitingCardPath = filePath
                    tvVisitingCard.text = VisitingCardPath
                }
            } else if (requestCode == PICK_DOC) {
                // The document picker passes its multipart part through the shared
                // VariableBag.partsFilePick, not through the intent; the intent carries only the
                // display name under "fileName". Nothing is stored while that shared part is null.
                if (VariableBag.partsFilePick != null) {
                    val fileName: String? = "${data!!.extras!!.getString("fileName")}"
                    if (CHOOSER_TYPE == CHOOSE_ID_BROUCHURE) {
                        BrochurePartss = VariableBag.partsFilePick
                        tvbrochure_profile.text = fileName
                    } else if (CHOOSER_TYPE == CHOOSE_ID_PROOF) {
                        IdProofPartss = VariableBag.partsFilePick
                        tvIDProof.text = fileName
                    } else if (CHOOSER_TYPE == CHOOSE_LOCATION_PROOF) {
                        AddressPartss = VariableBag.partsFilePick
                        tvLocationProof.text = fileName
                    } else if (CHOOSER_TYPE == CHOOSE_VISITING_CARD) {
                        VisitingCardPartss = VariableBag.partsFilePick
                        tvVisitingCard.text = fileName
                    }
                }
            } else if (requestCode == pickBroucherRequestCode) {
                // Brochure and ID proof path results are used only while no shared part is
                // pending. The location proof and visiting card branches below do not check it.
                if (VariableBag.partsFilePick == null) {
                    var files: java.util.ArrayList<String>? = ArrayList<String>()
                    files = data!!.getStringArrayListExtra("SELECTED_DOCS")
                    // listOf wraps just the first path, so list always holds one element.
                    // files!!.get(0) throws when SELECTED_DOCS is missing or empty.
                    val list = listOf<String>(files!!.get(0))
                    if (list != null && !list.isEmpty()) {
                        broucherPath = list[0]
                        tvbrochure_profile.text = broucherPath
                    }
                }
            } else if (requestCode == pickIdProofRequestCode) {
                if (VariableBag.partsFilePick == null) {
                    var files: java.util.ArrayList<String>? = ArrayList<String>()
                    files = data!!.getStringArrayListExtra("SELECTED_DOCS")
                    val list = listOf<String>(files!!.get(0))
                    if (list != null && !list.isEmpty()) {
                        idProofPath = list[0]
                        tvIDProof.text = idProofPath
                    }
                }
            } else if (requestCode == pickLocationProofRequestCode) {
                var files: java.util.ArrayList<String>? = ArrayList<String>()
                files = data!!.getStringArrayListExtra("SELECTED_DOCS")
                val list = listOf<String>(files!!.get(0))
                if (list != null && !list.isEmpty()) {
                    locationProofPath = list[0]
                    tvLocationProof.text = locationProofPath
                }
            } else if (requestCode == pickVisitingCardRequestCode) {
                var files: java.util.ArrayList<String>? = ArrayList<String>()
                files = data!!.getStringArrayListExtra("SELECTED_DOCS")
                val list = listOf<String>(files!!.get(0))
                if (list != null && !list.isEmpty()) {
                    VisitingCardPath = list[0]
                    tvVisitingCard.text = VisitingCardPath
                }
            }
        }
    }

    /**
     * Sends the user id, the country code with its plus sign, the new number, a "yes" flag and
     * whether Firebase SMS is enabled. The reply is observed on a new background thread, so all UI
     * work below is wrapped in runOnUiThread.
     */
    private fun callOTP() {
        val userId = preferenceManager.getRegisteredUserId()
        val countryCodeStr = countryCode.getSelectedCountryCodeWithPlus()
        val contact = binding.edtSPMobileNumber.text.toString()
        restCall.changeMobile("changeMobile", userId, countryCodeStr,"yes",contact,preferenceManager.getKeyValueBoolean(
            VariableBag.IS_FIREBASE_SMS))?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())?.subscribe(object : Subscriber<String?>() {
            override fun onCompleted() {}
            override fun onError(throwable: Throwable) {
                runOnUiThread(Runnable {

                })
            }

            override fun onNext(encData: String?) {
                runOnUiThread(Runnable {
                    // Decrypts the encoded reply before parsing it into CommonResponse. Success
                    // means the status string equals VariableBag.SUCCESS as a string.
                    val response = Gson().fromJson(GzipUtils.decrypt(encData), CommonResponse::class.java)
                    if (response.status.equals(VariableBag.SUCCESS.toString())) {
                        // The same preference that was sent to the server chooses which dialog
                        // verifies the code. Both dialogs get this activity as their listener.
                        // A token that has not arrived yet goes as "null", as on the login OTP screen;
                        // languageCode must be non-null by now, or the !! throws.
                        if(preferenceManager.getKeyValueBoolean(VariableBag.IS_FIREBASE_SMS)){
                            val fragment = FirebaseOtpFragment(this@EditProfileActivity,binding.edtSPMobileNumber.text.toString(),
                                countryCode.getSelectedCountryCodeWithPlus(),
                                "$fcmToken",languageCode!!)
                            fragment.show(supportFragmentManager, "Firebase OTP Dialog")
                        } else {
                            val fragment = OTPFragment(false, this@EditProfileActivity,
                                binding.edtSPMobileNumber.text.toString(), countryCode.getSelectedCountryCodeWithPlus(),
                                "$fcmToken",languageCode!!)
                            fragment.show(supportFragmentManager, "OTP Dialog")
                        }
                    } else {
                        // Shows the server's message when the change is refused; a null message
                        // throws.
                        KToasty.error(this@EditProfileActivity, response.message!!,
                            Toast.LENGTH_SHORT, true).show()
                    }
                })
            }
        })
    }

    /**
     * Called by the OTP dialog with the verification outcome. Only true leads to callEditData, so
     * the profile is saved only after the number is verified; false just shows a message.
     */
    override fun onOTPReceived(data: Boolean) {
        if (data) {
            KToasty.success(this@EditProfileActivity, "Verified",Toast.LENGTH_SHORT, true).show()
            callEditData()
        } else {
            KToasty.error(this@EditProfileActivity, "Verification failed",Toast.LENGTH_SHORT, true).show()
        }
    }



    /**
     * A nested, non-inner class, so it holds no reference to the activity and cannot reach its
     * fields. Reads the "not_key" extra of a broadcast and logs it; a broadcast without it is
     * ignored.
     */
    class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val s: String = intent.getExtras()?.getString("not_key") ?: return
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : $s")
            s.trim { it <= ' ' }.contentEquals("REMOVED")
        }
    }
}
