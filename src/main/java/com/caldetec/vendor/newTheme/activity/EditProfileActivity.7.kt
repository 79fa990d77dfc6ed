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
package com.caldetec.vendor.newTheme.activity

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.os.StrictMode
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.caldetec.vendor.R
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.contryCodePicker.CountryCodePicker
import com.caldetec.vendor.databinding.ActivityEditProfileBinding
import com.caldetec.vendor.fragment.OTPFragment
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.placePicker.SelectPlaceActivity
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.toast.KToasty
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
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import java.io.File
import java.util.ArrayList
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Acts as an OTPFragment.CallbackListener as well as hosting the edit form.
 */
class EditProfileActivity() : AppCompatActivity(), OTPFragment.CallbackListener {
    /**
     * Request code that tags the SelectPlaceActivity launch, so its result can be told apart from
     * the location-settings resolution, which uses 356.
     */
    private val placePickerRequest = 345
    /**
     * Nullable, and every use goes through ?., so the loading indicator is shown or stopped only
     * when a Tools instance has been set.
     */
    var tools: Tools? = null
    /**
     * Both must be assigned before callEditData runs, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall

    /**
     * Cached upload parts. callEditData builds each one at most once, from the first path in its
     * list, and later submits reuse the stored part even if that list changes. A part that is
     * still null is passed to editProfile as null.
     */
    private var AddressPartss: MultipartBody.Part? = null
    private var VisitingCardPartss: MultipartBody.Part? = null
    private var IdProofPartss: MultipartBody.Part? = null
    private var BrochurePartss: MultipartBody.Part? = null

    /**
     * Chosen file paths per document kind, and only index 0 of each list is ever read here.
     * filePathstemp feeds the id_proof part.
     */
    private var filePathstemp: ArrayList<String> = ArrayList()
    private var filePathstempBrochure: ArrayList<String> = ArrayList()
    private var filePathstempAddress: ArrayList<String> = ArrayList()
    private var filePathstempVisitingCard: ArrayList<String> = ArrayList()

    /**
     * Logo path. Unlike the cached parts, it becomes a fresh service_provider_user_image part on
     * every submit whenever it is non-null and non-empty.
     */
    private var filePathLogo: String? = null

    private lateinit var binding: ActivityEditProfileBinding

    /**
     * Views the form reads directly rather than through binding. Like binding, they are lateinit
     * and must be set before a submit.
     */
    private lateinit var edtSPName: TextInputEditText
    private lateinit var edtContactPersonName: TextInputEditText
    private lateinit var edtWebsite: TextInputEditText
    private lateinit var edtSPEmailID: TextInputEditText
    private lateinit var edtSPZipCode: TextInputEditText

    /**
     * Supplies the WhatsApp country code with a leading plus, which is sent separately from the
     * WhatsApp number.
     */
    private lateinit var WhatAppCountryCodePicker: CountryCodePicker

    private lateinit var edtGSTNumber: TextInputEditText
    private lateinit var edtStartTime: TextInputEditText
    private lateinit var edtEndTime: TextInputEditText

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

}
