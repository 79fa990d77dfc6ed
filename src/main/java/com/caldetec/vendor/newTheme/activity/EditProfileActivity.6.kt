/*
 * Handles the save action of a service provider's profile-editing screen by choosing between OTP
 * verification and submitting the edited fields. The menu handler compares the entered mobile
 * number and the selected country code with the stored loginResponse. A changed number of valid
 * length, or a changed code, goes to callOTP. An unchanged pair runs a chain of field checks and,
 * if all pass, calls callEditData. The lateinit fields, including loginResponse and binding, must
 * be assigned before save is tapped, or reading them throws.
 */
package com.caldetec.vendor.newTheme.activity

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.caldetec.vendor.R
import com.caldetec.vendor.contryCodePicker.CountryCodePicker
import com.caldetec.vendor.databinding.ActivityEditProfileBinding
import com.caldetec.vendor.fragment.OTPFragment
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.utils.Tools
import com.google.android.material.textfield.TextInputEditText
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class EditProfileActivity : AppCompatActivity(),OTPFragment.CallbackListener{

    private lateinit var countryCode:CountryCodePicker
    private val multiPartFormData = "multipart/form-data"
    private  lateinit var edtSPName: TextInputEditText
    private  lateinit var edtContactPersonName: TextInputEditText
    private  lateinit var edtSPEmailID: TextInputEditText
    private  lateinit var edtWebsite: TextInputEditText
    private  lateinit var edtSPZipCode: TextInputEditText
    private lateinit var loginResponse: LoginResponse
    private lateinit var binding: ActivityEditProfileBinding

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

}
