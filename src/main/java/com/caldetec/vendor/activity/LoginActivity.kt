/*
 * Runs the vendor sign-in screen. It reads the stored OTP type to switch the single input between
 * email and mobile entry, fetches the Firebase messaging token in the background, and builds three
 * tappable policy links. Tapping login checks the input and the policy checkbox, then callLogin
 * picks a base URL and sends the login request. When the decoded reply carries a success status,
 * showOTPDialog opens one of two OTP screens. The Firebase token, language code and entered number
 * go to that screen as extras, so the token passed is whatever has arrived by then.
 */
package com.caldetec.vendor.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.ActivityLoginBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.activity.RegistrationActivity
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.toast.KToasty
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class LoginActivity : AppCompatActivity() {
    /**
     * Recreated on every callLogin, against the base URL chosen for that attempt.
     */
    private lateinit var restCall: RestCall
    /**
     * Stays null until the Firebase token task succeeds; showOTPDialog passes it on unchanged, so
     * a login that finishes first sends a null token.
     */
    var fcmToken: String? = null
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Filled from the launching intent and forwarded to the OTP screen under the same
     * "langaugecode" key.
     */
    private lateinit var languageCode: String
    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferenceManager = PreferenceManager(this)
        intent = getIntent()
        // OTP type "2" turns the number field into an email field and hides the country picker;
        // any other stored value keeps mobile entry. The login click handler repeats this check,
        // so the two must stay in agreement.
        if (preferenceManager.getKeyValueString(VariableBag.OTP_TYPE) == "2") {
            binding.ivEmail.visibility = View.VISIBLE
            binding.countryCode.visibility = View.GONE
            binding.edtMobileNo.hint = "Enter Your Email"
            binding.edtMobileNo.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else {
            binding.ivEmail.visibility = View.GONE
            binding.countryCode.visibility = View.VISIBLE
            binding.edtMobileNo.hint = "Mobile number"
            binding.edtMobileNo.inputType = InputType.TYPE_CLASS_NUMBER
        }

        if (intent != null) {
            // The string template turns a missing extra into the text "null" rather than a null
            // value.
            languageCode = "${intent.getStringExtra("langaugecode")}"
        }
        // The success and completion listeners both store the token in fcmToken and under the
        // "token" preference. Both write the same value, and only the success listener skips an
        // empty token.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { result ->
            val newToken = result!!
            if (!TextUtils.isEmpty(newToken)) {
                fcmToken = newToken
                preferenceManager.setKeyValueString("token", newToken)
            }
        }
            .addOnFailureListener { }
            .addOnCanceledListener { }
            .addOnCompleteListener { task: Task<String> ->
                if (task.isSuccessful) {
                    fcmToken = task.result
                    preferenceManager.setKeyValueString("token", task.result)
                    Log.v("TAG", "FCM token received")
                }
            }
        // The three link texts set after this prompt are replaced by the styled versions built in
        // termsAndPrivacyPolicyTextView; only this prompt keeps its plain text.
        binding.loginActivityByCont.setText("Please confirm that you agree to our")
        binding.loginActivityTvTerms1.setText("Terms & Conditions")
        binding.loginActivityTvPrivacyPolicy.setText("Privacy Policy")
        binding.loginActivityTvCancellation.setText("Cancellation & Refund Policy")

        // Although it takes one view, this call also styles the privacy and cancellation views
        // through binding.
        termsAndPrivacyPolicyTextView(binding.loginActivityTvTerms1)
        binding.btnLogin.setOnClickListener {
            if (preferenceManager.getKeyValueString(VariableBag.OTP_TYPE) == "2") {
                if (Tools.isValidEmail(binding.edtMobileNo.text.toString())) {
                    if (binding.chPolicy.isChecked) {
                        callLogin()
                    } else {
                        Tools.toast(this, "Please accept terms & conditions.", 1)
                        binding.chPolicy.requestFocus()
                    }
                } else {
                    binding.edtMobileNo.error = "Please enter valid email"
                    binding.edtMobileNo.requestFocus()
                }
            } else {
                // Accepts a trimmed length from 8 to 15. A 10-digit number passes, while 7 or 16
                // characters set the field error instead.
                if (!(binding.edtMobileNo.text.toString().trim().length < 8 || binding.edtMobileNo.text.toString().trim().length >= 16)) {
                    if (binding.chPolicy.isChecked) {
                        callLogin()
                    } else {
                        Tools.toast(this, "Please accept terms & conditions.", 1)
                        binding.chPolicy.requestFocus()
                    }
                } else {
                    binding.edtMobileNo.error = "Please enter valid mobile number"
                    binding.edtMobileNo.requestFocus()
                }
            }
        }

        binding.llRegister.setOnClickListener{
            startActivity(Intent(this, RegistrationActivity::class.java))
        }
    }

    /**
     * Builds one ClickableSpan per policy view. Each span opens TermAndConditions with the page
     * URL under "load_url" and a title under "page_title". Each span starts at builder.length
     * minus the length of the appended text: 18 - 18 = 0 for "Terms & Conditions". So every span
     * covers the whole text, and the subtracted number must change whenever the text does.
     */
    private fun termsAndPrivacyPolicyTextView(loginActivityTvTerms1: TextView?) {
        if (loginActivityTvTerms1 != null) {
            val builder = SpannableStringBuilder()
            builder.append("Terms & Conditions")
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val i = Intent(this@LoginActivity, TermAndConditions::class.java)
                    val bundle = Bundle()
                    bundle.putString("load_url", VariableBag.TERMS_CON_URL)
                    bundle.putString("page_title", "Terms & Conditions")
                    i.putExtras(bundle)
                    startActivity(i)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Draws the link in the primary colour, underlined and fake-bold, instead of
                    // the default link style.
                    ds.color = resources.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = true
                    ds.isFakeBoldText = true
                }
            }, builder.length - 18, builder.length, 0)
            // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without it the
            // link does not respond.
            loginActivityTvTerms1.movementMethod = LinkMovementMethod.getInstance()
            loginActivityTvTerms1.setText(builder, TextView.BufferType.SPANNABLE)
        }
        if (binding.loginActivityTvPrivacyPolicy != null) {
            val builder = SpannableStringBuilder()
            builder.append("Privacy Policy")
            // The offset 14 is the length of "Privacy Policy", so this span also starts at 0.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val i = Intent(this@LoginActivity, TermAndConditions::class.java)
                    val bundle = Bundle()
                    bundle.putString("load_url", VariableBag.PRIVACY_POLICY_URL)
                    bundle.putString("page_title", "Privacy Policy")
                    i.putExtras(bundle)
                    startActivity(i)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = true
                    ds.isFakeBoldText = true
                }
            }, builder.length - 14, builder.length, 0)
            binding.loginActivityTvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            binding.loginActivityTvPrivacyPolicy.setText(builder, TextView.BufferType.SPANNABLE)
        }
        if (binding.loginActivityTvCancellation != null) {
            val builder = SpannableStringBuilder()
            builder.append("Cancellation & Refund Policy")
            // The offset 28 matches "Cancellation & Refund Policy", so this span again covers the
            // whole text.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val i = Intent(this@LoginActivity, TermAndConditions::class.java)
                    val bundle = Bundle()
                    bundle.putString("load_url", VariableBag.CANCELLATION_POLICY_URL)
                    bundle.putString("page_title", "Cancellation & Refund Policy")
                    i.putExtras(bundle)
                    startActivity(i)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = true
                    ds.isFakeBoldText = true
                }
            }, builder.length - 28, builder.length, 0)
            binding.loginActivityTvCancellation.movementMethod = LinkMovementMethod.getInstance()
            binding.loginActivityTvCancellation.setText(builder, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Chooses FirebaseOtpActivity when IS_FIREBASE_SMS is true and NewOTPActivity otherwise, with
     * identical extras. The number is trimmed here, and the country code is the picker's value
     * with its plus sign.
     */
    private fun showOTPDialog() {
        if (preferenceManager.getKeyValueBoolean(VariableBag.IS_FIREBASE_SMS)) {
            val i = Intent(this, FirebaseOtpActivity::class.java)
            val bundle = Bundle()
            bundle.putString("langaugecode", languageCode)
            bundle.putString("mobileNumber", binding.edtMobileNo.text.trim().toString())
            bundle.putString("countryCode", binding.countryCode.selectedCountryCodeWithPlus)
            bundle.putString("fcmToken", fcmToken)
            i.putExtras(bundle)
            startActivity(i)
        } else {
            val i = Intent(this, NewOTPActivity::class.java)
            val bundle = Bundle()
            bundle.putString("langaugecode", languageCode)
            bundle.putString("mobileNumber", binding.edtMobileNo.text.trim().toString())
            bundle.putString("countryCode", binding.countryCode.selectedCountryCodeWithPlus)
            bundle.putString("fcmToken", fcmToken)
            i.putExtras(bundle)
            startActivity(i)
        }
    }

    /**
     * Hides the button's clickability and shows progress before the request, so repeat taps cannot
     * start a second login. Both the error path and the reply path undo this.
     */
    private fun callLogin() {
        binding.progressLogin.visibility = View.VISIBLE
        binding.btnLogin.isClickable = false
        // This number is routed to the alternate base URL without Firebase SMS
        if (binding.edtMobileNo.text.toString().trim() == "9000000001") {
            preferenceManager.setBaseUrl(VariableBag.COMMON_URL_CONDITION)
            preferenceManager.setKeyValueBoolean(VariableBag.IS_FIREBASE_SMS, false)
        } else {
            // IS_FIREBASE_SMS is left as stored here. Once the special number has cleared it,
            // nothing in this branch restores it, so later logins with other numbers keep the
            // stored false.
            preferenceManager.setBaseUrl(VariableBag.COMMON_URL)
        }
        // The URL is read back from preferences rather than reusing the value just set, and the !!
        // throws if getBaseUrl returns null.
        val baseUrl = preferenceManager.getBaseUrl()

        restCall = RestClient.createService(RestCall::class.java, baseUrl!!)
        // Sends the action "loginSp", the untrimmed field text, the country code with plus, "yes"
        // and the Firebase SMS flag. Work runs on the IO scheduler and results arrive on a new
        // thread, so both callbacks switch to the UI thread before touching views. The ?. chain
        // skips subscribing if doLogin returns null.
        restCall.doLogin("loginSp",
            binding.edtMobileNo.text.toString(),
            binding.countryCode.selectedCountryCodeWithPlus,
            "yes",
            preferenceManager.getKeyValueBoolean(VariableBag.IS_FIREBASE_SMS))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // Logs the failure, shows a generic error toast, hides progress and re-enables the
                // button so the user can retry.
                override fun onError(e: Throwable) {
                    Log.e("TAG", "Login request failed", e)
                    runOnUiThread {
                        KToasty.error(this@LoginActivity,
                            "Something went wrong. Please try again.",
                            Toast.LENGTH_SHORT,
                            true).show()
                        binding.btnLogin.isClickable = true
                        binding.progressLogin.visibility = View.GONE
                        binding.btnLogin.isEnabled = true
                        binding.btnLogin.isClickable = true
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        binding.btnLogin.isEnabled = true
                        binding.btnLogin.isClickable = true
                        binding.progressLogin.visibility = View.GONE
                        // The body arrives encoded; GzipUtils.decrypt turns it into JSON text,
                        // which Gson maps to CommonResponse.
                        val decrypt = GzipUtils.decrypt(encData)
                        val response =
                            Gson().fromJson(decrypt, CommonResponse::class.java)
                        // The status is compared as text against VariableBag.SUCCESS turned into a
                        // string. Any other status shows the server message, and a null message
                        // throws through !!.
                        if (response.status == VariableBag.SUCCESS.toString() + "") {
                            showOTPDialog()
                        } else {
                            KToasty.error(this@LoginActivity,
                                response.message!!,
                                Toast.LENGTH_SHORT,
                                true).show()
                        }
                    }
                }
            })
    }

    /**
     * Only delegates to the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

}
