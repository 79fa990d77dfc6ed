/*
 * Edits a service provider's profile: text fields, a logo, proof documents, a location and opening
 * hours are collected and checked before submission. setListeners attaches every handler and reads
 * the lateinit views and loginResponse, so those must be assigned before it runs. The open and
 * close time fields open 24-hour pickers seeded from the stored times, and each picked value is
 * written back as HH:mm text. The submit button first sends a changed mobile number or country
 * code to callOTP. Only when neither changed does it run a fixed chain of field checks that stops
 * at the first failure and ends in callEditData.
 */
package com.caldetec.vendor.newTheme.activity

import android.Manifest
import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.contryCodePicker.CountryCodePicker
import com.caldetec.vendor.databinding.ActivityEditProfileBinding
import com.caldetec.vendor.fragment.OTPFragment
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.utils.Tools
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

/**
 * Implements OTPFragment.CallbackListener so an OTPFragment can call back into this activity; all
 * form state lives in the fields below and is shared by the listeners.
 */
class EditProfileActivity : AppCompatActivity(),OTPFragment.CallbackListener {
    private lateinit var binding: ActivityEditProfileBinding
    /**
     * The stored profile the form is compared with: serviceProviderPhone and country_code decide
     * whether submit needs OTP, and openTime and closeTime seed the time pickers.
     */
    private lateinit var loginResponse:LoginResponse
    private lateinit var layoutChooseLogo: ImageView
    private lateinit var countryCode: CountryCodePicker
    private lateinit var edtContactPersonName: TextInputEditText
    private lateinit var edtEndTime: TextInputEditText
    private lateinit var edtGSTNumber: TextInputEditText
    private lateinit var edtSPEmailID: TextInputEditText
    private lateinit var edtSPName: TextInputEditText
    private lateinit var edtSPZipCode: TextInputEditText
    private lateinit var edtStartTime: TextInputEditText
    private lateinit var edtWebsite: TextInputEditText
    /**
     * The hour and minute last picked in the start-time dialog. They stay null until a start time
     * is picked, and only the start picker sets them.
     */
    private var selectStartHour: Int? = null
    private var selectStartMin: Int? = null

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
            // A stored openTime of exactly "00:00" is treated as unset, so the picker starts at
            // the current time. Any other value must be colon-separated integers; for example,
            // "09:30" splits to hour 9 and minute 30.
            if(loginResponse.openTime == "00:00"){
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
                    if(loginResponse.openTime == "00:00"){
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

        // Works the same way as the start field but is seeded from closeTime, with "00:00" again
        // meaning the current time. It writes only the text and leaves selectStartHour and
        // selectStartMin untouched.
        edtEndTime.setOnClickListener {
            val c = Calendar.getInstance()
             var mHour : Int
             var mMinute :Int
            if(loginResponse.closeTime == "00:00"){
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
                    if(loginResponse.closeTime == "00:00")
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
            // The camera permission is requested before the picker opens. onError is empty, so a
            // denial leaves the logo unchanged and shows no message.
            Permissions.check(
                this@EditProfileActivity,
                Manifest.permission.CAMERA,
                null,
                object : PermissionHandler() {

                    override fun onError() {}
                    override fun onGranted() {
                        // ImagePicker crops to a 2250:1860 aspect ratio and compresses the image
                        // to at most about 500 KB.
                        ImagePicker.with(this@EditProfileActivity)
                            .crop(2250F, 1860F)
                            .compress(500)
                            .start()
                    }
                })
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

}
