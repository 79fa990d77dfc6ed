/*
 * A full-screen dialog takes a six-digit OTP for a call request and sends it to the server, or
 * asks the server to send the OTP by SMS. Both buttons go through callVerifyOTP, which posts one
 * callRequestAction request with the request id, the action value, the typed OTP and a sendSMS
 * flag. The reply is decrypted with GzipUtils and parsed as a CommonResponse on the UI thread.
 * Only a successful verification closes the dialog and tells the listener; an SMS request only
 * shows a toast.
 */
package com.caldetec.vendor.newTheme.fragment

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
 * The caller supplies the call request id and action value, which go unchanged into every request,
 * and the listener that hears of a verified OTP.
 */
class OTPCallRequestFragmentNew(
    private val callRequestId: String,
    private val actionOptionsValue: String,
    val callbackListener: CallbackListener
) : DialogFragment() {

    /** The system rebuilds a shown dialog through this constructor; onCreate then closes it. */
    constructor() : this("", "", CallbackListener {})

    /**
     * These four fields are set in onViewCreated, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOTPCallbackRequestBinding
    private lateinit var restCall: RestCall
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var loginResponse: LoginResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog rebuilt after a rotation or a process restart has lost what its caller gave it.
        if (savedInstanceState != null) dismiss()
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than a later callback.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOTPCallbackRequestBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferenceManager = PreferenceManager(requireContext())
        // The stored base URL must already exist; the !! throws a NullPointerException if it does
        // not.
        val host = preferenceManager.baseUrl!!
        restCall = RestClient.createService(RestCall::class.java, host)
        // The login response is stored under its class's simple name and must be present, for the
        // same reason as the base URL.
        loginResponse = preferenceManager.getObject(
            LoginResponse::class.java.simpleName,
            LoginResponse::class.java
        )!! as LoginResponse
        //Set Click Listeners
        binding.imgCloseOTPDialog.setOnClickListener { dismiss() }
        binding.btnSubmitNow.setOnClickListener {
            // Only exactly six characters are accepted, so five or seven digits both show the
            // error toast. The button stays disabled until a reply or an error re-enables it,
            // which blocks a second submit.
            if (binding.otpView.text.toString().length == 6) {
                binding.btnSubmitNow.isEnabled = false
                binding.btnSubmitNow.isClickable = false
                binding.progressVerifyOTP.visibility = View.VISIBLE
                callVerifyOTP(false)
                Tools.hideSoftKeyboard(requireActivity())
            }
            else {
                binding.btnSubmitNow.isEnabled = true
                binding.btnSubmitNow.isClickable = true
                KToasty.error(requireContext(),"Please enter OTP",Toast.LENGTH_SHORT,true).show()
            }
        }
        binding.btnSendSMS.setOnClickListener {
            // The SMS button is not disabled, so each tap starts another request; both callbacks
            // set the label back to SEND.
            binding.btnSendSMS.text = "SENDING SMS"
            binding.progressSendSMS.visibility = View.VISIBLE
            callVerifyOTP(true)
            Tools.hideSoftKeyboard(requireActivity())
        }
    }

    private fun callVerifyOTP(sendSMS:Boolean){
        if(!sendSMS) {
            binding.progressVerifyOTP.visibility = View.VISIBLE
        }else{
            binding.progressSendSMS.visibility = View.VISIBLE
        }
        // The typed OTP text is sent even when sendSMS is true, and the flag tells the server
        // which action is wanted.
        val cString = restCall.callRequestAction(
            "callRequestAction",
            callRequestId,
            actionOptionsValue,
            loginResponse.getServiceProviderName(),
            binding.otpView.text.toString(),
            sendSMS,
            preferenceManager.getRegisteredUserId()!!,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
        )

        // Callbacks arrive on a new background thread, so each one posts its view work to the UI
        // thread. If the fragment has already left its activity, activity is null and the update
        // is skipped.
        cString?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                // Only the controls of the branch that started this request are restored.
                override fun onError(throwable: Throwable) {
                    activity?.runOnUiThread(Runnable {
                        if (!sendSMS) {
                            binding.progressVerifyOTP.visibility = View.GONE
                            binding.btnSubmitNow.isEnabled = true
                            binding.btnSubmitNow.isClickable = true
                        } else {
                            binding.btnSendSMS.text = "SEND"
                            binding.progressSendSMS.visibility = View.GONE
                        }
                    })
                }
                // Nothing is left to do here, since onNext already handles the single reply.
                override fun onCompleted() {}
                override fun onNext(encData: String?) {
                    activity?.runOnUiThread(Runnable {
                        val jsonDecrypt = GzipUtils.decrypt(encData)
                        val commonResponse: CommonResponse = Gson().fromJson(
                            jsonDecrypt,
                            CommonResponse::class.java
                        )
                        if (sendSMS) {
                            binding.btnSendSMS.text = "SEND"
                            binding.progressSendSMS.visibility = View.GONE
                            // The status string is compared with the text of VariableBag.SUCCESS;
                            // any other value counts as failure.
                            if(commonResponse.status == VariableBag.SUCCESS.toString()) {
                                KToasty.success(
                                    context!!, "${commonResponse.message!!}",
                                    Toast.LENGTH_SHORT, true
                                ).show()
                            }
                            else{
                                KToasty.error(
                                    context!!, "${commonResponse.message!!}",
                                    Toast.LENGTH_SHORT, true
                                ).show()
                            }
                        } else {
                            binding.btnSubmitNow.isEnabled = true
                            binding.btnSubmitNow.isClickable = true
                            binding.progressVerifyOTP.visibility = View.GONE
                            if(commonResponse.status == VariableBag.SUCCESS.toString()) {
                                // The dialog closes before the listener runs, so the listener is
                                // called with true only after a verified OTP.
                                dismiss()
                                callbackListener.onOTPReceived(true)
                            }
                            else{
                                KToasty.error(
                                    context!!, "${commonResponse.message!!}",
                                    Toast.LENGTH_SHORT, true
                                ).show()
                            }
                        }
                    })
                }
            })
    }

    /**
     * As a fun interface it can be given as a lambda, as the no-argument constructor does with an
     * empty one.
     */
    fun interface CallbackListener {
        fun onOTPReceived(data: Boolean)
    }

}
