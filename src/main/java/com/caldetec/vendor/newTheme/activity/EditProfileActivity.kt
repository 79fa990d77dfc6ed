/*
 * Holds the state of a vendor profile editing screen: the view binding, text inputs, country code
 * pickers, request codes, activity result launchers, and file path lists and multipart parts for
 * four document kinds (ID proof, brochure, location or address proof, visiting card). The only
 * behaviour defined here is the touch override, which hides the keyboard and then lets normal
 * touch dispatch continue.
 */
package com.caldetec.vendor.newTheme.activity

import android.app.NotificationManager
import android.content.Intent
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.caldetec.vendor.contryCodePicker.CountryCodePicker
import com.caldetec.vendor.databinding.ActivityEditProfileBinding
import com.caldetec.vendor.fragment.OTPFragment
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import okhttp3.MultipartBody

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

    private var loginResponse: LoginResponse? = null

    private var latLng: LatLng? = null

    private lateinit var restCall: RestCall

    private var edtSPName: TextInputEditText? = null
    private var edtWebsite: TextInputEditText? = null
    private var edtSPEmailID: TextInputEditText? = null
    private var edtGSTNumber: TextInputEditText? = null
    private var edtSPZipCode: TextInputEditText? = null
    private var countryCode: CountryCodePicker? = null
    private var edtContactPersonName: TextInputEditText? = null
    private var imgBack: ImageView? = null
    private var tvIDProof: TextView? = null
    private var tvLocationProof: TextView? = null
    private var tvVisitingCard: TextView? = null
    private var circularImageViewLogo: ImageView? = null
    private var layoutChooseLogo: ImageView? = null
    private var edtStartTime: TextInputEditText?=null
    private var edtEndTime: TextInputEditText?=null
    private var tvbrochure_profile: TextView? = null
    private var WhatAppCountryCodePicker: CountryCodePicker? = null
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
    private var preferenceManager: PreferenceManager? = null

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
    private val placePickerRequest = 321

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
     * This flag starts as false.
     */
    var isDocConvertPDF = false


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
    var IdProofPartss: MultipartBody.Part? = null
    var BrochurePartss: MultipartBody.Part? = null
    var AddressPartss: MultipartBody.Part? = null
    var VisitingCardPartss: MultipartBody.Part? = null


    /**
     * The per-kind paths are null until a file is chosen.
     */
    private var idProofPath: String? = null
    private var broucherPath: String? = null
    private var locationProofPath: String? = null
    private var VisitingCardPath: String? = null
    var filePathLogo: String? = ""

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
     * The manager and builder are nullable and start as null.
     */
    private var mNotifyManager: NotificationManager? = null

    private var mBuilder: NotificationCompat.Builder? = null

    private var nReceiver: NotificationReceiver? = null





}
