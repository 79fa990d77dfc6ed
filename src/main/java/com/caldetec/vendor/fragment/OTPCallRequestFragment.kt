/*
 * Shows a full-screen dialog where the user can ask for an OTP by SMS or submit a six-digit OTP
 * for a call request, and both go through the same server action. onViewCreated builds the REST
 * service from the stored base URL and reads the stored login response, so both must already be
 * saved. Each button calls callVerifyOTP with a flag. The reply string goes through
 * GzipUtils.decrypt, Gson parses it into a CommonResponse, and the result is handled on the UI
 * thread. Only a successful verification closes the dialog and calls the caller's listener with
 * true.
 */
package com.caldetec.vendor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.FragmentOTPCallbackRequestBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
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
 * The first two values are sent unchanged in every request. The listener is invoked only after a
 * successful verification.
 */
class OTPCallRequestFragment(
    private val callRequestId: String,
    private val actionOptionsValue: String,
    val callbackListener: CallbackListener
) : DialogFragment() {
    /** The system rebuilds a shown dialog through this constructor; onCreate then closes it. */
    constructor() : this("", "", CallbackListener {})

    /**
     * These are set in onCreateView and onViewCreated, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOTPCallbackRequestBinding
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    private lateinit var loginResponse: LoginResponse

    /**
     * Being a fun interface lets callers, and the no-argument constructor, pass a lambda. In this
     * code onOTPReceived is only ever called with true.
     */
    fun interface CallbackListener {
        fun onOTPReceived(data: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog rebuilt after a rotation or a process restart has lost what its caller gave it.
        if (savedInstanceState != null) dismiss()
        // The style has to be set in onCreate, before the dialog window is built, for the
        // frameless full-screen theme to apply.
        setStyle(STYLE_NO_FRAME, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because DialogFragment adds the returned view to its own window.
        binding = FragmentOTPCallbackRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferenceManager = PreferenceManager(requireContext())
        // If no base URL has been stored, the !! throws before any listener is set.
        restCall = RestClient.createService(
            RestCall::class.java, preferenceManager.baseUrl!!
        )
        // The object is looked up under the key "LoginResponse", the class's simple name, and a
        // missing entry throws here.
        loginResponse = preferenceManager
            .getObject(LoginResponse::class.simpleName, LoginResponse::class.java)!!

        binding.imgCloseOTPDialog.setOnClickListener { dismiss() }

        binding.btnSubmitNow.setOnClickListener {
            // Only text of exactly six characters is submitted, so five or seven digits go to the
            // error toast. The button stays disabled until onNext or onError re-enables it, which
            // blocks duplicate submissions while a request is in flight.
            if (binding.otpView.text.toString().length == 6) {
                binding.btnSubmitNow.isEnabled = false
                binding.btnSubmitNow.isClickable = false
                binding.progressVerifyOTP.visibility = View.VISIBLE
                callVerifyOTP(false)
                Tools.hideSoftKeyboard(requireActivity())
            } else {
                binding.btnSubmitNow.isEnabled = true
                binding.btnSubmitNow.isClickable = true
                KToasty.error(requireContext(), "Please enter OTP", Toast.LENGTH_SHORT, true)
                    .show()
            }
        }

        binding.btnSendSMS.setOnClickListener {
            // Both the success and error callbacks restore the label to "SEND" and hide this
            // spinner.
            binding.btnSendSMS.text = "SENDING SMS"
            binding.progressSendSMS.visibility = View.VISIBLE
            callVerifyOTP(true)
            Tools.hideSoftKeyboard(requireActivity())
        }
    }

    // sendSMS = true asks the server to send the OTP by SMS; false verifies the entered OTP
    private fun callVerifyOTP(sendSMS: Boolean) {
        if (!sendSMS)
            binding.progressVerifyOTP.visibility = View.VISIBLE
        else
            binding.progressSendSMS.visibility = View.VISIBLE
        // The first argument names the server action. The OTP text is sent even when only an SMS
        // is requested.
        restCall.callRequestAction(
            "callRequestAction",
            callRequestId,
            actionOptionsValue,
            loginResponse.getServiceProviderName(),
            binding.otpView.text.toString(),
            sendSMS,
            preferenceManager.getRegisteredUserId()!!,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!,
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                // Nothing happens on completion, because all UI work is done per reply in onNext
                // or on failure in onError.
                override fun onCompleted() {
                }

                override fun onError(throwable: Throwable) {
                    // Callbacks arrive on a new background thread, so view changes are posted to
                    // the UI thread. If the fragment is no longer attached, activity is null and
                    // the update is skipped.
                    activity?.runOnUiThread {
                        // On failure, only the controls for the branch that made the call are
                        // reset, and no message is shown.
                        if (!sendSMS) {
                            binding.progressVerifyOTP.visibility = View.GONE
                            binding.btnSubmitNow.isEnabled = true
                            binding.btnSubmitNow.isClickable = true
                        } else {
                            binding.btnSendSMS.text = "SEND"
                            binding.progressSendSMS.visibility = View.GONE
                        }
                    }
                }

                override fun onNext(encData: String) {
                    activity?.runOnUiThread {
                        // A reply that fails to decrypt or parse throws here on the UI thread.
                        val res: CommonResponse = Gson().fromJson(
                            GzipUtils.decrypt(encData),
                            CommonResponse::class.java
                        )
                        if (sendSMS) {
                            binding.btnSendSMS.text = "SEND"
                            binding.progressSendSMS.visibility = View.GONE
                            // status is compared with the string form of VariableBag.SUCCESS, so a
                            // null status counts as failure. The message must be non-null in
                            // either branch, or the !! throws.
                            if (res.status.equals(VariableBag.SUCCESS.toString()))
                                KToasty.success(
                                    context!!,
                                    res.message!!,
                                    Toast.LENGTH_SHORT,
                                    true
                                )
                                    .show()
                            else
                                KToasty.error(
                                    context!!,
                                    res.message!!,
                                    Toast.LENGTH_SHORT,
                                    true
                                )
                                    .show()
                        } else {
                            // The submit controls are restored before the status check, so they
                            // are usable again after a rejected OTP.
                            binding.btnSubmitNow.isEnabled = true
                            binding.btnSubmitNow.isClickable = true
                            binding.progressVerifyOTP.visibility = View.GONE
                            if (res.status.equals(VariableBag.SUCCESS.toString())) {
                                // The dialog is dismissed first, and then the listener is told
                                // that verification succeeded.
                                dismiss()
                                callbackListener.onOTPReceived(true)
                            } else
                                KToasty.error(
                                    context!!,
                                    res.message!!,
                                    Toast.LENGTH_SHORT,
                                    true
                                )
                                    .show()
                        }
                    }
                }
            })
    }
}
