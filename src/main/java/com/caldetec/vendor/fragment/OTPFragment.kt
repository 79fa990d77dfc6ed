/*
 * A full-screen dialog that takes a six-digit one-time code for a mobile number, checks it with
 * the server and then either finishes a login or reports the result to its caller. onViewCreated
 * builds the REST service from the stored base URL, starts a 60-second countdown and wires the
 * buttons. Verify and resend requests run on an io scheduler, are observed on a new thread and are
 * handed back to the UI thread before any view is touched. Each reply string goes through
 * GzipUtils.decrypt before Gson parses it. The single countDownTimer is shared by the first
 * countdown and by each successful resend, and onDestroyView cancels it.
 */
package com.caldetec.vendor.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.FragmentOTPBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.toast.KToasty
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * isFromLogin picks what a successful check does: true saves the session and opens the home
 * screen, false reports through callbackListener. fcmToken is sent with the verify request, and
 * languageCode is saved as the current language after a login.
 */
class OTPFragment(
    private val isFromLogin: Boolean,
    private val callbackListener: CallbackListener,
    private val mobileNumber: String,
    private val countryCode: String,
    private var fcmToken: String,
    private var languageCode: String
) : DialogFragment() {
    /** The system rebuilds a shown dialog through this constructor; onCreate then closes it. */
    constructor() : this(false, CallbackListener {}, "", "", "", "")

    /**
     * Being a fun interface lets a lambda stand in, as the no-argument constructor does. It
     * receives true only after a successful check on the non-login path, and false after any reply
     * that is not a success, on either path.
     */
    fun interface CallbackListener {
        fun onOTPReceived(data: Boolean)
    }

    lateinit var binding: FragmentOTPBinding
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    var isMobileChanged: String = "0"
    var lngcode = "en"
    /**
     * Only one countdown exists at a time: reverseTimer cancels the old one before it makes a new
     * one.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog rebuilt after a rotation or a process restart has lost what its caller gave it.
        if (savedInstanceState != null) dismiss()
        // setStyle has to run here, before the dialog and its view are built, or the full-screen
        // style is not applied.
        setStyle(STYLE_NO_FRAME, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing false leaves it to the dialog to attach the root view.
        binding = FragmentOTPBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Without this cancel, onTick and onFinish could still write to views after they are
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMobileNumber.text = "$countryCode $mobileNumber"
        preferenceManager = PreferenceManager(requireContext())
        val baseUrl = preferenceManager.getBaseUrl()
        // The !! throws if no base URL is stored. The service is built before the listeners are
        // set, because any button press uses it.
        restCall = RestClient.createService(RestCall::class.java, baseUrl!!)
        lngcode = languageCode

        binding.imgCloseOTPDialog.setOnClickListener {
            this@OTPFragment.dismiss()
        }
        // The resend layout only shows once this countdown finishes, in onFinish, or after a
        // failed resend.
        reverseTimer(60, binding.tvResendOTPTime)
        binding.btnResendOTP.setOnClickListener {
            callResendOTPLogin()
        }

        binding.btnSubmitNow.setOnClickListener {
            // Only an exact length of 6 sends the request, so "12345" just shows the error toast.
            // The button is disabled while the request is pending, and onError or onNext turns it
            // back on.
            if (binding.otpView.text.toString().length == 6) {
                binding.btnSubmitNow.isEnabled = false
                binding.btnSubmitNow.isClickable = false
                binding.progressVerifyOTP.visibility = View.VISIBLE
                callVerifyOTPLogin()
                Tools.hideSoftKeyboard(requireActivity())
            } else {
                binding.btnSubmitNow.isEnabled = true
                binding.btnSubmitNow.isClickable = true
                KToasty.error(
                    requireContext(), "Please enter OTP", Toast.LENGTH_SHORT, true
                ).show()
            }
        }
    }

    /**
     * The same request action is sent on both the login and the change-mobile paths. Each callback
     * goes through activity?.runOnUiThread, so nothing runs once the fragment is detached.
     */
    private fun callVerifyOTPLogin() {
        binding.progressVerifyOTP.visibility = View.VISIBLE
        isMobileChanged = if (isFromLogin) "false" else "true"
        restCall.doSPVerifyChangeMobile(
            "sp_verify_change_mobile",
            preferenceManager.getRegisteredUserId(),
            mobileNumber,
            countryCode,
            binding.otpView.text.toString(), fcmToken,
            false
        )?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {
                }

                // A failed request only puts the button back, so the user can submit again.
                override fun onError(e: Throwable) {
                    activity?.runOnUiThread {
                        binding.progressVerifyOTP.visibility = View.GONE
                        binding.btnSubmitNow.isEnabled = true
                        binding.btnSubmitNow.isClickable = true
                    }
                }

                // The button is turned back on whatever the status is, so a wrong code can be
                // corrected and sent again.
                override fun onNext(encryptedData: String?) {
                    activity?.runOnUiThread {
                        val modalBase: LoginResponse = Gson().fromJson(
                            GzipUtils.decrypt(encryptedData), LoginResponse::class.java
                        )
                        binding.btnSubmitNow.isEnabled = true
                        binding.btnSubmitNow.isClickable = true
                        binding.progressVerifyOTP.visibility = View.GONE
                        // The status is compared as a string against
                        // VariableBag.SUCCESS.toString().
                        if (modalBase.getStatus() == VariableBag.SUCCESS.toString()) {
                            // The dialog is dismissed first. The rest of this block still runs, so
                            // the preferences are written before the home screen starts.
                            this@OTPFragment.dismiss()
                            if (isFromLogin) {
                                // The whole LoginResponse is stored under its class's simple name.
                                // The login flag and the single profile fields are stored under
                                // their own keys.
                                preferenceManager.setObject(
                                    LoginResponse::class.java.simpleName,
                                    modalBase
                                )
                                preferenceManager.setKeyValueBoolean(
                                    VariableBag.IS_LOGGED_IN,
                                    true
                                )

                                preferenceManager.setCurrentLanguage(languageCode)
                                preferenceManager.setKeyValueString(
                                    VariableBag.City_Id,
                                    modalBase.cityId
                                )
                                preferenceManager.setKeyValueString(
                                    "username",
                                    modalBase.serviceProviderName
                                )
                                preferenceManager.setKeyValueString(
                                    VariableBag.State_Id,
                                    modalBase.stateId
                                )
                                preferenceManager.setKeyValueString(
                                    VariableBag.Country_id,
                                    modalBase.countryId
                                )
                                preferenceManager.setKeyValueString(
                                    "profile",
                                    modalBase.contactPersonProfile
                                )
                                // From here on, getRegisteredUserId returns the service provider
                                // user id from this reply, and later requests send that id.
                                preferenceManager.setRegisteredUserId(
                                    modalBase.serviceProviderUsersId
                                )
                                KToasty.success(
                                    activity!!,
                                    modalBase.getMessage()!!,
                                    Toast.LENGTH_SHORT,
                                    true
                                )
                                    .show()
                                // The host activity is finished after starting the home screen, so
                                // Back does not lead to it again.
                                startActivity(
                                    Intent(
                                        context,
                                        HomePageNewActivity::class.java
                                    )
                                )
                                activity?.finish()
                            } else {
                                this@OTPFragment.dismiss()
                                callbackListener.onOTPReceived(data = true)
                            }
                        } else {
                            // This failure callback also fires on the login path, not only for a
                            // changed mobile number.
                            callbackListener.onOTPReceived(data = false)
                            KToasty.error(
                                context!!,
                                modalBase.getMessage()!!,
                                Toast.LENGTH_SHORT,
                                true
                            )
                                .show()
                        }
                    }
                }
            })

    }

    /**
     * Sends a new code to the same number. While the request is pending, the button text and the
     * progress bar show its state.
     */
    private fun callResendOTPLogin() {
        binding.btnResendOTP.text = "Resending OTP"
        binding.progressResendOTP.visibility = View.VISIBLE
        restCall.resendOtpChangeMobile(
            "resendOtpChangeMobile",
            preferenceManager.getRegisteredUserId(),
            countryCode,
            mobileNumber
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {

                }

                // After an error the resend option comes back and the countdown text is hidden, so
                // the user can try again right away.
                override fun onError(e: Throwable) {
                    activity?.runOnUiThread {
                        binding.layoutResendOTP.visibility = View.VISIBLE
                        binding.tvResendOTPTime.visibility = View.GONE
                        binding.progressResendOTP.visibility = View.GONE
                    }
                }

                override fun onNext(encryptedData: String?) {
                    activity?.runOnUiThread {
                        val modalBase: CommonResponse =
                            Gson().fromJson(
                                GzipUtils.decrypt(encryptedData),
                                CommonResponse::class.java
                            )

                        binding.progressResendOTP.visibility = View.GONE
                        binding.btnResendOTP.text = "Resend OTP"
                        // A successful resend hides the resend option and starts a fresh 60-second
                        // countdown, which replaces any timer that is still running.
                        if (modalBase.getStatus() == VariableBag.SUCCESS.toString()) {
                            binding.layoutResendOTP.visibility = View.GONE
                            binding.tvResendOTPTime.visibility = View.VISIBLE
                            reverseTimer(60, binding.tvResendOTPTime)
                        } else {
                            binding.layoutResendOTP.visibility = View.VISIBLE
                            binding.tvResendOTPTime.visibility = View.GONE
                            KToasty.error(
                                context!!,
                                modalBase.getMessage()!!,
                                Toast.LENGTH_SHORT,
                                true
                            )
                                .show()
                        }
                    }
                }
            })

    }

    // Shows a countdown in the view, then offers the resend option when it runs out
    private fun reverseTimer(Seconds: Int, tvResendOTPTime: TextView) {
        countDownTimer?.cancel()
        // Seconds * 1000.toLong() yields a Long, so 60 gives 60000 ms, counted down in 1000 ms
        // ticks.
        countDownTimer = object : CountDownTimer(Seconds * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining milliseconds are split into minutes and seconds: 59400 ms gives 59
                // s, which shows "Resend OTP in 00:59", and 125000 ms gives "02:05". Hours are
                // taken out but never shown.
                var seconds = (millisUntilFinished / 1000).toInt()
                val hours = seconds / 3600
                seconds -= hours * 3600
                val minutes = seconds / 60
                seconds -= minutes * 60
                tvResendOTPTime.text =
                    "Resend OTP in " + String.format(
                        "%02d",
                        minutes
                    ) + ":" + String.format("%02d", seconds)
            }

            // When the countdown ends, the timer text is swapped for the resend layout. Any
            // exception while doing so is only printed.
            override fun onFinish() {
                try {
                    tvResendOTPTime.visibility = View.GONE
                    binding.layoutResendOTP.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
}
