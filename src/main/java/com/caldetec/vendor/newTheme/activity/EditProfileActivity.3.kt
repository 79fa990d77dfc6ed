/*
 * Fills a service provider's profile edit form from a stored login response and prepares the
 * values other handlers read later. setUserData copies each response field into its view and
 * splits the opening time into numeric hour and minute fields. It builds a map point only when
 * both coordinates parse, and shows a map preview whenever the latitude text is non-empty. It
 * attaches listeners last. onDestroy unregisters nReceiver, so that receiver must already be
 * assigned before the activity is destroyed.
 */
package com.caldetec.vendor.newTheme.activity

import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.caldetec.vendor.contryCodePicker.CountryCodePicker
import com.caldetec.vendor.databinding.ActivityEditProfileBinding
import com.caldetec.vendor.fragment.OTPFragment
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText

class EditProfileActivity : AppCompatActivity(), OTPFragment.CallbackListener {
    private lateinit var binding: ActivityEditProfileBinding
    private lateinit var edtSPName: TextInputEditText
    private lateinit var edtContactPersonName: TextInputEditText
    private lateinit var edtSPEmailID: TextInputEditText
    private lateinit var edtStartTime : TextInputEditText
    private lateinit var edtEndTime : TextInputEditText
    private lateinit var edtWebsite : TextInputEditText
    private lateinit var edtGSTNumber : TextInputEditText
    private lateinit var edtSPZipCode : TextInputEditText

    lateinit var img_map: ImageView

    private lateinit var circularImageViewLogo: ImageView
    private lateinit var loginResponse: LoginResponse
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var countryCode: CountryCodePicker
    private lateinit var WhatAppCountryCodePicker: CountryCodePicker
    /**
     * Lateinit, so onDestroy throws if this was never assigned.
     */
    private lateinit var nReceiver: NotificationReceiver

    /**
     * Both stay null when openTime is absent or its part is not a whole number.
     */
    var selectStartHour: Int? = null
    var selectStartMin: Int? = null
    private var latLng: LatLng? = null

    private var languageCode: String? = null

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

}
