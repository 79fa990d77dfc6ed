/*
 * Runs the one-time-password step of vendor login: the mobile number, country code, language and
 * FCM token arrive as intent extras, the code is typed or filled in from an SMS caught by an
 * SmsRetriever broadcast receiver, and it is sent to the verify endpoint. Network replies come
 * back on a background thread, pass through GzipUtils.decrypt and Gson, and are applied to views
 * through runOnUiThread. A 60-second countdown hides the resend button until it ends, and a
 * successful resend starts a new countdown. On a successful verify, the login data is written to
 * PreferenceManager and the user is sent to the home page.
 */
package com.caldetec.vendor.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.ActivityOTPBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.OtpReceivedInterface
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.SmsBroadcastReceiver
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson

import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class NewOTPActivity : AppCompatActivity(), OtpReceivedInterface {
    var tools: Tools? = null
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    lateinit var binding: ActivityOTPBinding
    private lateinit var languageCode: String
    private lateinit var countryCode: String
    /**
     * Along with the other lateinit strings above, this is set only when the launching intent
     * carries extras, so every later read depends on those extras being present.
     */
    private lateinit var fcmToken: String
    private lateinit var mobileNumber: String
    var mSmsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Holds the most recent countdown so onDestroy can cancel it; each resend replaces it with a
     * new timer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Nothing in this class sets this to false, so the verify request sends "false" for
     * isMobileChanged and a success takes the full login branch.
     */
    private var isFromLogin = true
    var isMobileChanged: String = "false"
    var lngcode: String = "en"

    interface CallbackListener {
        fun onOTPReceived(data: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOTPBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setIntent(intent)
        val extras = intent.extras
        tools = Tools(this)
        preferenceManager = PreferenceManager(this)
        this.restCall = RestClient.createService(
            RestCall::class.java,
            preferenceManager.baseUrl!!
        )

        if (extras != null) {
            // The string template turns a missing extra into the literal text "null" rather than a
            // Kotlin null, so these fields never hold null.
            languageCode="${extras.getString("langaugecode")}"
            mobileNumber =
                "${extras.getString("mobileNumber")}"
            countryCode =
                "${extras.getString("countryCode")}"
            fcmToken =
                "${extras.getString("fcmToken")}"
        }

        // The activity registers itself as the receiver's OTP listener, so a caught SMS code
        // arrives in onOtpReceived below.
        mSmsBroadcastReceiver = SmsBroadcastReceiver()
        mSmsBroadcastReceiver!!.setOnOtpListeners(this@NewOTPActivity)
        val filter = IntentFilter()
        filter.addAction(SmsRetriever.EXTRA_SMS_MESSAGE)
        filter.addAction(SmsRetriever.EXTRA_STATUS)
        filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From Android O the overload with an export flag is used and the receiver is marked
        // exported. Both branches require SmsRetriever.SEND_PERMISSION, so only a sender holding
        // that permission can deliver to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(
                mSmsBroadcastReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(mSmsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
        // Retrieval is started only after the receiver is registered, so a message that arrives
        // quickly still has a registered receiver.
        startSMSListener()


        // When the stored OTP type is "2", the number is shown without its country code; otherwise
        // it is shown as country code, a space, then the number, e.g. "+91 9876543210".
        if (preferenceManager.getKeyValueString(VariableBag.OTP_TYPE).equals("2")) binding.tvMobileNumber.text =
            (mobileNumber) else
            binding.tvMobileNumber.setText(countryCode + " " + mobileNumber)

        lngcode = languageCode
        binding.imgCloseOTPDialog.setOnClickListener { finish() }

        // The resend layout stays hidden until this first 60-second countdown finishes.
        reverseTimer(60, binding.tvResendOTPTime)

        binding.btnResendOTP.setOnClickListener {
            callResendOTPLogin()
        }

        binding.btnSubmitNow.setOnClickListener {
            // Only a 6-character entry is sent. The button is disabled first so repeated taps
            // cannot start parallel verify requests; onNext or onError enables it again.
            if (binding.otpView.text.toString().length == 6) {
                binding.btnSubmitNow.isEnabled = false
                binding.btnSubmitNow.isClickable = false
                callVerifyOTPLogin()
                Tools.hideSoftKeyboard(this)
            } else {
                binding.btnSubmitNow.isEnabled = true
                binding.btnSubmitNow.isClickable = true
                Toast.makeText(this, "Please enter OTP", Toast.LENGTH_LONG).show()
            }
        }

        // A completed entry, including one filled in by onOtpReceived if the view reports
        // completion for it, triggers the same verify call without a button tap.
        binding.otpView.setOtpCompletionListener { OTP ->
            try {
                binding.btnSubmitNow.isEnabled = false
                binding.btnSubmitNow.isClickable = false
                callVerifyOTPLogin()
                Tools.hideSoftKeyboard(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // unregisterReceiver throws if the receiver is not registered, so the exception is caught
        // to let the timer cancel and super.onDestroy still run.
        try {
            if (mSmsBroadcastReceiver != null)
                unregisterReceiver(mSmsBroadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        countDownTimer?.cancel()
        super.onDestroy()

    }

    /**
     * Starts Play services SMS retrieval, which returns a Task. Success needs no action because
     * the code arrives later through the registered receiver; a failure only shows a toast, and
     * manual entry still works.
     */
    fun startSMSListener() {
        val mClient = SmsRetriever.getClient(this)
        mClient.startSmsRetriever()
            .addOnSuccessListener {}
            .addOnFailureListener {
                Toast.makeText(this, "Error to detect auto fill OTP", Toast.LENGTH_LONG).show()
            }
    }

    /**
     * Sends the entered code with the device maker and model and the OS release. observeOn moves
     * delivery to a new thread, not the main thread, so each callback wraps its view changes in
     * runOnUiThread.
     */
    private fun callVerifyOTPLogin() {
        binding.progressVerifyOTP.visibility = View.VISIBLE

        // The flag travels as the string "true" or "false" rather than a boolean.
        isMobileChanged = if (isFromLogin) "false" else "true"
        val finalOTP = binding.otpView.text.toString()

        restCall.doSPVerify(
            "sp_verify_new",
            countryCode,
            finalOTP,
            mobileNumber,
            fcmToken,
            isMobileChanged,
            preferenceManager.getKeyValueBoolean(VariableBag.IS_FIREBASE_SMS),
            "android",
            "5",
            Build.MANUFACTURER + " - " + Build.MODEL,
            Build.VERSION.RELEASE
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // Any failure, network or otherwise, restores the submit button and hides the
                // progress bar so the user can retry, and shows the no-connection message.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        binding.progressVerifyOTP.visibility = View.GONE
                        binding.btnSubmitNow.isEnabled = true
                        binding.btnSubmitNow.isClickable = true
                        Toast.makeText(
                            this@NewOTPActivity,
                            getString(R.string.no_internet_connection_found_ncheck_your_connection_and_try_again),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        binding.btnSubmitNow.isEnabled = true
                        binding.btnSubmitNow.isClickable = true
                        binding.progressVerifyOTP.visibility = View.GONE
                        // The reply body is passed through GzipUtils.decrypt before Gson maps it;
                        // a reply that cannot be parsed throws inside this UI block rather than
                        // reaching onError.
                        val loginResponse =
                            Gson().fromJson(GzipUtils.decrypt(encData), LoginResponse::class.java)
                        // Status is compared as text against VariableBag.SUCCESS converted to a
                        // string. Any other status only shows the server message and leaves the
                        // user on this screen.
                        if (loginResponse.status.equals(VariableBag.SUCCESS.toString())) {
                            if (isFromLogin) {
                                // The whole response is stored under the class's simple name. Both
                                // "username" and "company_name" below receive serviceProviderName,
                                // while "contact_person_name" gets the separate contact field.
                                preferenceManager.setObject(
                                    LoginResponse::class.simpleName,
                                    loginResponse
                                )
                                preferenceManager.setKeyValueBoolean(
                                    VariableBag.IS_LOGGED_IN,
                                    true
                                )
                                preferenceManager.setCurrentLanguage(languageCode)
                                preferenceManager.setKeyValueString(
                                    VariableBag.City_Id,
                                    loginResponse.cityId
                                )
                                preferenceManager.setKeyValueString(
                                    "username",
                                    loginResponse.serviceProviderName
                                )
                                preferenceManager.setKeyValueString(
                                    "contact_person_name",
                                    loginResponse.contact_person_name
                                )
                                preferenceManager.setKeyValueString(
                                    "company_name",
                                    loginResponse.serviceProviderName
                                )
                                preferenceManager.setKeyValueString(
                                    VariableBag.State_Id,
                                    loginResponse.stateId
                                )
                                preferenceManager.setKeyValueString(
                                    VariableBag.Country_id,
                                    loginResponse.countryId
                                )
                                preferenceManager.setKeyValueString(
                                    "profile",
                                    loginResponse.contactPersonProfile
                                )
                                preferenceManager.setKeyValueString(
                                    "visiting_card",
                                    loginResponse.visiting_card
                                )
                                preferenceManager.setRegisteredUserId(loginResponse.serviceProviderUsersId)
                                // The language id is always stored as "1" here, independent of the
                                // languageCode saved just above.
                                preferenceManager.setLanguageId("1")

                                Toast.makeText(
                                    this@NewOTPActivity,
                                    loginResponse.message!!,
                                    Toast.LENGTH_LONG
                                ).show()

                                val moveToActivity: Class<*>
                                moveToActivity = HomePageNewActivity::class.java


                                val intent = Intent(this@NewOTPActivity, moveToActivity)
                                startActivity(intent)
                                // Finishing after starting the home page removes this screen from
                                // the back stack, so Back does not return to OTP entry.
                                finish()
                            } else
                                finish()
                        } else {
                            Toast.makeText(
                                this@NewOTPActivity,
                                loginResponse.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            })
    }

    private fun reverseTimer(Seconds: Int, tvResendOtpTime: TextView) {
        // Seconds becomes the total duration in milliseconds with one tick per second; for the 60
        // used here that is 60000 ms.
        countDownTimer = object : CountDownTimer((Seconds * 1000).toLong(), 1000) {

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into hours, minutes and seconds, but only minutes and
                // seconds are shown. For 59400 ms left: 59 seconds, 0 hours, 0 minutes, giving
                // "Resend OTP in 00:59". For 3725 seconds it would be 1 hour, 2 minutes and 5
                // seconds, shown as "02:05".
                var seconds = (millisUntilFinished / 1000).toInt()
                val hours = seconds / 3600
                seconds -= hours * 3600
                val minutes = seconds / 60
                seconds -= minutes * 60
                tvResendOtpTime.text = "Resend OTP in " + String.format(
                    "%02d",
                    minutes
                ) + ":" + String.format("%02d", seconds)
            }

            // On finish the countdown text is swapped for the resend layout; the catch guards
            // these view updates.
            override fun onFinish() {
                try {
                    tvResendOtpTime.visibility = View.GONE
                    binding.layoutResendOTP.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Asks the server to send the code again. The button label shows progress until a reply or an
     * error comes back.
     */
    private fun callResendOTPLogin() {
        binding.btnResendOTP.text = "Resending OTP"
        binding.progressResendOTP.visibility = View.VISIBLE
        restCall.resendOtp(
            "resendOtp",
            countryCode,
            mobileNumber,
            "yes"
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // On failure the resend layout stays visible with the countdown hidden, so the
                // user can press resend again at once.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        binding.layoutResendOTP.visibility = View.VISIBLE
                        binding.tvResendOTPTime.visibility = View.GONE
                        binding.progressResendOTP.visibility = View.GONE
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        binding.progressResendOTP.visibility = View.GONE
                        binding.btnResendOTP.text = "Resend OTP"
                        val responseString =
                            Gson().fromJson(GzipUtils.decrypt(encData), CommonResponse::class.java)
                        // Only a successful resend hides the resend layout and restarts the
                        // 60-second countdown. Because the layout appears only after the previous
                        // timer has finished, replacing countDownTimer here drops no running
                        // timer.
                        if (responseString.status.equals(VariableBag.SUCCESS.toString())) {
                            binding.layoutResendOTP.visibility = View.GONE
                            binding.tvResendOTPTime.visibility = View.VISIBLE

                            reverseTimer(60, binding.tvResendOTPTime)
                        } else {
                            binding.layoutResendOTP.visibility = View.VISIBLE
                            binding.tvResendOTPTime.visibility = View.GONE
                            Toast.makeText(
                                this@NewOTPActivity,
                                responseString.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Called by the SMS receiver with the extracted code, which is written straight into the OTP
     * view.
     */
    override fun onOtpReceived(otp: String?) {
        binding.otpView.setText(otp)
    }

    /**
     * A retrieval timeout changes nothing on screen; the user can still type the code or resend
     * once the countdown ends.
     */
    override fun onOtpTimeout() {

    }
}
