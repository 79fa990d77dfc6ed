/*
 * Runs the checkout screen for a plan purchase. It loads the gateways the server offers for the
 * amount, shows a selectable row for each recognised gateway name, and either hands off to a
 * gateway-specific activity or drives a UPI payment itself. UPI works two ways: tapping an
 * installed UPI app fetches a deep link and opens that app, while a typed UPI ID is verified, sent
 * a collect request and then polled. A callInitiate overload records the pending purchase first,
 * and transection reports the final outcome. The steps share payWith, payCurrentGateway, ord_id,
 * txtToken, isUPIVerify and the mutable paymentPayload.
 */
package com.caldetec.vendor.newTheme.RegistarationPlan

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caldetec.vendor.R
import com.caldetec.vendor.activity.LoginActivity
import com.caldetec.vendor.databinding.ActivityPaymentFatchDataBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.PaymentInfoFragment
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity
import com.caldetec.vendor.newTheme.paytm.PayWithPaytmActivity
import com.caldetec.vendor.newTheme.paytm.Status_Res
import com.caldetec.vendor.newTheme.paytm.UPIAdapter
import com.caldetec.vendor.newTheme.paytm.UPIIntent_Res
import com.caldetec.vendor.newTheme.paytm.UPIPay_Res
import com.caldetec.vendor.newTheme.paytm.UPI_Res
import com.caldetec.vendor.newTheme.phonePe.PayWithPhonePeActivity
import com.caldetec.vendor.newTheme.razorPay.PayWithRazorPayActivity
import com.caldetec.vendor.responses.PaymentGatewayResponse
import com.caldetec.vendor.responses.PaymentGatewayResponse.PaymentsGateway
import com.caldetec.vendor.responses.PaymentGatewayResponse.UpiList
import com.caldetec.vendor.responses.PaymentPayload
import com.caldetec.vendor.responses.RegistrationResponse
import com.caldetec.vendor.utils.FincasysDialog
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.OnSingleClickListener
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.UPIApps
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Comparator
import java.util.Locale
import java.util.concurrent.TimeUnit

import net.one97.paytm.nativesdk.PaytmSDK
import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel

import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Many network callbacks and view listeners read and write the fields below, each at a different
 * point in the payment flow. Reordering steps can therefore change which order id, amount or
 * gateway a later request carries.
 */
class PaymentFatchDataActivity : AppCompatActivity() {
    /**
     * View binding for the whole screen. Every method reaches its views through it, so onCreate
     * has to set it before any other member runs.
     */
    lateinit var id: ActivityPaymentFatchDataBinding
    /**
     * Purchase details passed in by the launching intent. Later steps overwrite
     * transaction_amount, upi, orderId and the two provider ids stored on it, and later server
     * calls send those updated values. The order of calls therefore decides what each request
     * carries.
     */
    lateinit var paymentPayload: PaymentPayload
    /**
     * Selected payment option: 0 for none, otherwise one of the codes 1, 2, 7 and 10 named in the
     * inline comments. Each row's tap handler toggles it, and the pay button's click branches on
     * it. With 0, or any other unmatched value, a click on the pay button does nothing.
     */
    var payWith = 0
    lateinit var tools: Tools
    /**
     * Gateway entry whose merchant id, key, salt, logo and name later calls use. The row handlers
     * and setPaytmPay set it. apiCallCheckStatus, both callInitiate overloads and transection
     * dereference it with !!, so it must be set before any of them runs.
     */
    var payCurrentGateway: PaymentsGateway? = null
    /**
     * True only after callVerifyUpi accepted the typed UPI ID, and reset by any edit to that
     * field. In the Verify listener it picks between verifying and requesting payment. It also
     * gates the pay button for option 7 and decides whether leaving the screen reports a failure.
     */
    var isUPIVerify = false
    private lateinit var restCall: RestCall
    /**
     * Second REST service, built on VariableBag.PAYTM_URL rather than the stored base URL. The
     * verify, token, collect and status calls go through it. restCall handles merchant details and
     * the purchase records.
     */
    private lateinit var paytmcall: RestCall
    /**
     * Five-minute timer started once a collect request is accepted. It is kept here so that a
     * successful status poll can cancel it before its onFinish reports the order as failed.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Three result launchers, all registered in onCreate. The result handlers of the first two
     * have empty bodies; only waitResultForUPI acts on what comes back.
     */
    var waitResultForRazorPay: ActivityResultLauncher<Intent>? = null
    var waitResultForPAyTM: ActivityResultLauncher<Intent>? = null
    var waitResultForUPI: ActivityResultLauncher<Intent>? = null
    private lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = ActivityPaymentFatchDataBinding.inflate(layoutInflater)
        setContentView(id.root)

        // Both services are built before GetMerchantDetails is reached below, because that method
        // calls restCall at once.
        preferenceManager = PreferenceManager(this)
        val baseUrl = preferenceManager.baseUrl
        restCall = RestClient.createService(RestCall::class.java, baseUrl)
        paytmcall = RestClient.createServicePaytm(
            RestCall::class.java, VariableBag.PAYTM_URL
        )
        tools = Tools(this)

        // The screen expects a PaymentPayload under "paymentPayload". Without extras nothing is
        // loaded and the lateinit paymentPayload stays unset, so reading it later throws
        // UninitializedPropertyAccessException.
        val b = intent.extras
        if (b != null) {
            paymentPayload = b.getSerializable("paymentPayload") as PaymentPayload
            id.paymentFetchDataActivityTVPaymentFor.setText(paymentPayload.planName)
            // Both amount labels join the currency symbol and amount with a space. For example,
            // symbol "$" and amount "499" display as "$ 499".
            id.paymentFetchDataActivityTVViewAmount.setText(paymentPayload.currencySymbol + " " + paymentPayload.transaction_amount)
            id.paymentFetchDataActivityTVPaymentAmount.setText(paymentPayload.currencySymbol + " " + paymentPayload.transaction_amount)
            // The request starts before the launchers below are registered, but its reply arrives
            // asynchronously and only then wires the buttons that use them.
            GetMerchantDetails()
        }

        id.imgBack.setOnClickListener({ finish() })

        // Activity result launchers have to be registered before the activity reaches the started
        // state. That is why all three are created here in onCreate rather than when a payment is
        // launched.
        waitResultForRazorPay =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            }

        waitResultForPAyTM =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            }

        // Receives the UPI app's reply after callInitiate(deepLink, packageName) opened it.
        // RESULT_OK with a non-empty "response" extra starts status polling with isIntent true.
        // RESULT_OK without usable data goes down the failure path. Any other result code reports
        // a failure straight away.
        waitResultForUPI =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    if (result.data != null) {
                        val stringExtra = result.data!!.getStringExtra("response")
                        if (stringExtra != null && stringExtra.length > 0) {
                            val list = ArrayList<String>()
                            list.add(stringExtra)
                            // The raw reply string travels through every poll retry, so
                            // upiPaymentDataOperation can later parse the reference out of it.
                            apiCallCheckStatus(stringExtra, true)
                        } else {
                            val list = ArrayList<String>()
                            list.add("nothing")
                            // With "nothing" as the input, upiPaymentDataOperation finds no
                            // key=value pair. txnRef stays empty, and because b is false the
                            // failure is recorded and the fail sheet shown.
                            upiPaymentDataOperation(list, false)
                        }
                    } else {
                        val list = ArrayList<String>()
                        list.add("nothing")
                        upiPaymentDataOperation(list, false)
                    }
                } else {
                    // transection maps any status other than "success" to isSuccess "2", so
                    // "Faild" is recorded as a failure for paymentPayload.orderId.
                    transection(paymentPayload.orderId, "Faild")
                }
            }

        // Dispatches on payWith. Options 1, 10 and 2 pass the gateway and payload to their own
        // activity and close this one; option 7 runs the typed-ID flow here. Each click draws a
        // fresh ord_id, while paymentPayload.orderId keeps the value bottomDialogAsChooserCustom
        // gave it.
        id.paymentFetchDataActivityFBPay.setOnClickListener({
            ord_id = Tools.generateRandomHexToken(16).toString()
            if (payWith == 1 /*PAY_WITH_RAZORPAY*/) {
                val bundle = Bundle()
                bundle.putSerializable("payCurrentGateway", payCurrentGateway)
                bundle.putSerializable("paymentPayload", paymentPayload)
                val i = Intent(
                    this@PaymentFatchDataActivity,
                    PayWithRazorPayActivity::class.java
                )
                i.putExtras(bundle)
                if (waitResultForRazorPay != null) {
                    waitResultForRazorPay!!.launch(i)
                }
                // The launch goes through a registered launcher, but this activity then finishes,
                // so its empty result handler has nothing to receive.
                finish()
            } else if (payWith == 10 /*PAY_WITH_PHONEPE*/) {
                val bundle = Bundle()
                bundle.putSerializable("payCurrentGateway", payCurrentGateway)
                bundle.putSerializable("paymentPayload", paymentPayload)
                val i = Intent(
                    this@PaymentFatchDataActivity,
                    PayWithPhonePeActivity::class.java
                )
                i.putExtras(bundle)
                if (waitResultForRazorPay != null) {
                    waitResultForRazorPay!!.launch(i)
                }
                finish()
            } else if (payWith == 2 /*PAY_WITH_PAYTM*/) {
                // Besides the gateway and payload, the Paytm activity receives ord_id, which is
                // the value generated at the start of this click.
                val b = Bundle()
                b.putSerializable("payCurrentGateway", payCurrentGateway)
                b.putSerializable("paymentPayload", paymentPayload)
                b.putString("ord_id", ord_id)
                val i = Intent(
                    this@PaymentFatchDataActivity,
                    PayWithPaytmActivity::class.java
                )
                i.putExtras(b)
                waitResultForPAyTM!!.launch(i)
                finish()
            } else if (payWith == 7 /*PAY_WITH_YOUR_UPI*/) {
                // Option 7 only proceeds with a verified ID. callInitiate() records the pending
                // purchase, and the progress text names the UPI app taken from the part after "@".
                // performClick then re-enters the Verify listener, where isUPIVerify is now true,
                // so that listener sends the collect request instead of verifying again.
                if (isUPIVerify) {
                    callInitiate()
                    try {
                        val value = preferenceManager.getJSONKeyStringObject("open_upi_app")
                        val upi = id.etUPIId.getText().toString().trim { it <= ' ' }
                        // For example, "name@bank" splits into ["name", "bank"], and "@bank" goes
                        // to UPIApps.getStringAppName. An ID with no "@" yields a one-element
                        // array, so upi_[1] throws and the catch leaves the progress text as it
                        // was.
                        val upi_ = upi.split("@".toRegex())
                            .toTypedArray()
                        id.tvProcessUPIOpen.setText(
                            value.replace(
                                "{UPI_APP}",
                                UPIApps.getStringAppName("@" + upi_[1]),
                                false
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Called right after callInitiate(), without waiting for that reply, so the
                    // record request and the collect request run at the same time.
                    id.tvVerifyUpi.performClick()
                } else {
                    // Until verification succeeds, pressing pay with option 7 only marks the field
                    // with an error.
                    id.etUPIId.setError("Please enter and verify UPI Id.")
                }
            }
        })
    }

    /**
     * Order id for the current attempt. bottomDialogAsChooserCustom generates it and copies it
     * into paymentPayload.orderId, and the pay button draws a new one without copying it. It is
     * used in collect-flow and exit failure reports and is shown on the result sheet.
     */
    var ord_id: String = ""
    /**
     * Fetches the gateways offered for paymentPayload.transaction_amount and keeps the loading
     * panel up until the reply arrives. The reply string goes through GzipUtils.decrypt and is
     * parsed with Gson into PaymentGatewayResponse. On success the option rows are built;
     * otherwise the server message is shown and the screen closes.
     */
    fun GetMerchantDetails() {
        id.paymentFetchDataActivityLLLoading.setVisibility(View.VISIBLE)
        val userLogin = restCall.getMerchantDetails(
            "getMerchantDetails",
            paymentPayload.transaction_amount,
            "android"
        )
        if (userLogin != null) {
            // Requests run on the io scheduler and their results arrive on a new background
            // thread. That is why every callback posts its work through runOnUiThread before
            // touching views.
            userLogin.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(object : Subscriber<String?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        runOnUiThread(Runnable {
                        })
                    }

                    @SuppressLint("SetTextI18n", "DefaultLocale")
                    override fun onNext(response: String?) {
                        runOnUiThread {
                            val res = Gson().fromJson<PaymentGatewayResponse>(
                                GzipUtils.decrypt(
                                    response
                                ), PaymentGatewayResponse::class.java
                            )
                            if (res.status.equals(VariableBag.SUCSESS_CODE)) {
                                // The UPI app list is saved under "upiList" before the gateway
                                // rows are built, because setPaytmPay's call to
                                // bottomDialogAsChooserCustom reads that key back from
                                // preferences. An empty list writes nothing, which leaves any list
                                // stored earlier in place.
                                if ((res.upiList.size > 0)) {
                                    preferenceManager.setArrayListModelAppPackName(
                                        "upiList",
                                        res.upiList
                                    )
                                }
                                id.paymentFetchDataActivityLLLoading.setVisibility(View.GONE)
                                id.paymentFetchDataActivityNVData.setVisibility(View.VISIBLE)
                                // Each gateway entry is bound in order. An entry whose name
                                // matches none of the three strings in setUpViewPayment adds no
                                // row, and a repeated name binds its row again with the later
                                // entry.
                                if (res.paymentsGateways != null) {
                                    for (i in 0..<res.paymentsGateways.size) {
                                        setUpViewPayment(res, i)
                                    }
                                }
                            } else {
                                // Any status other than VariableBag.SUCSESS_CODE shows the server
                                // message and closes the screen before any option is drawn.
                                Toast.makeText(
                                    this@PaymentFatchDataActivity,
                                    res.message,
                                    Toast.LENGTH_LONG
                                ).show()
                                finish()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Routes one gateway entry to its row setup by an exact, case-sensitive name match. For
     * example, "Paytm" calls setPaytmPay, while "paytm" matches nothing and adds no row.
     */
    fun setUpViewPayment(res: PaymentGatewayResponse, pos: Int) {
        if (res.paymentsGateways.get(pos).paymentGetwayName == "Razorpay") {
            setRazorPay(res.paymentsGateways.get(pos))
        }
        if (res.paymentsGateways.get(pos).paymentGetwayName == "Paytm") {
            setPaytmPay(res, res.paymentsGateways.get(pos))
        }
        if (res.paymentsGateways.get(pos).paymentGetwayName == "PhonePe") {
            setPhonePe(res.paymentsGateways.get(pos))
        }
    }

    /**
     * Shows this gateway's row and wires both its container and its radio button to the same
     * toggle for option 1. A tap while option 1 is already chosen clears the selection, unchecks
     * all four radios and hides the pay button. Otherwise the tap selects option 1, checks only
     * this radio and shows a "Pay Now" button.
     */
    fun setRazorPay(razorPay: PaymentsGateway) {
        id.paymentFetchDataActivityLLRazorPay.setVisibility(View.VISIBLE)
        id.paymentFetchDataActivityRBRazorPayPayType.setText("Pay With " + razorPay.paymentGetwayName)
        Tools.displayImage(
            this,
            id.paymentFetchDataActivityIVRazorPayImage,
            razorPay.paymentGetwayLogo
        )
        id.paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(razorPay.remark)
        id.paymentFetchDataActivityLLRazorPay.setOnClickListener {
            // The gateway is stored even when this tap clears the selection. payCurrentGateway can
            // therefore point at this entry while payWith is 0.
            payCurrentGateway = razorPay
            if (payWith == 1 /*PAY_WITH_RAZORPAY*/) {
                payWith = 0
                id.paymentFetchDataActivityRBYourUPI.setChecked(false)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(false)
                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(false)
                // The neutral background and hidden button mark that no option is selected, so the
                // pay button cannot be pressed with payWith at 0.
                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.square_coner_primary
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
            } else {
                id.paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(razorPay.remark)
                payWith = 1
                id.paymentFetchDataActivityRBYourUPI.setChecked(false)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(true)
                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(false)
                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.capsule_shape_colorprimery
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE)
                id.paymentFetchDataActivityFBPay.setText("Pay Now")
            }
        }
        // Same toggle as the container above. When selecting, this handler also hides the UPI ID
        // panel, which the container's handler leaves as it is.
        id.paymentFetchDataActivityRBRazorPayPayType.setOnClickListener {
            payCurrentGateway = razorPay
            if (payWith == 1 /*PAY_WITH_RAZORPAY*/) {
                payWith = 0
                id.paymentFetchDataActivityRBYourUPI.setChecked(false)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(false)
                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(false)
                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.square_coner_primary
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
            } else {
                id.paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(razorPay.remark)
                payWith = 1
                id.paymentFetchDataActivityRBYourUPI.setChecked(false)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(true)
                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(false)
                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.capsule_shape_colorprimery
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE)
                id.paymentFetchDataActivityFBPay.setText("Pay Now")
                id.linCustomViewUpi.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Same toggle pattern as setRazorPay, but for option 10 and the PhonePe row views. The
     * parameter holds this gateway's entry.
     */
    fun setPhonePe(razorPay: PaymentsGateway) {
        id.paymentFetchDataActivityLLPhonePay.setVisibility(View.VISIBLE)
        id.paymentFetchDataActivityRBPhonePayPayType.setText("Pay With " + razorPay.paymentGetwayName)
        Tools.displayImage(
            this,
            id.paymentFetchDataActivityIVPhonePayImage,
            razorPay.paymentGetwayLogo
        )
        id.paymentFetchDataActivityIVPhonePayDescription.setTextWithMarquee(razorPay.remark)
        id.paymentFetchDataActivityLLPhonePay.setOnClickListener {
            payCurrentGateway = razorPay
            if (payWith == 10 /*PAY_WITH_PHONEPE*/) {
                payWith = 0
                id.paymentFetchDataActivityRBYourUPI.setChecked(false)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(false)
                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(false)
                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.square_coner_primary
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
            } else {
                id.paymentFetchDataActivityIVPhonePayDescription.setTextWithMarquee(razorPay.remark)
                payWith = 10
                id.paymentFetchDataActivityRBYourUPI.setChecked(false)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(false)
                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(true)
                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.capsule_shape_colorprimery
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE)
                id.paymentFetchDataActivityFBPay.setText("Pay Now")
            }
        }
        // Radio-button twin of the container handler above. When selecting, it additionally hides
        // the UPI ID panel.
        id.paymentFetchDataActivityRBPhonePayPayType.setOnClickListener {
            payCurrentGateway = razorPay
            if (payWith == 10 /*PAY_WITH_PHONEPE*/) {
                payWith = 0
                id.paymentFetchDataActivityRBYourUPI.setChecked(false)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(false)
                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(false)
                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.square_coner_primary
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
            } else {
                id.paymentFetchDataActivityIVPhonePayDescription.setTextWithMarquee(razorPay.remark)
                payWith = 10
                id.paymentFetchDataActivityRBYourUPI.setChecked(false)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(false)
                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(true)
                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.capsule_shape_colorprimery
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE)
                id.paymentFetchDataActivityFBPay.setText("Pay Now")
                id.linCustomViewUpi.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Sets up this gateway's section: the full-gateway row for option 2, the grid of installed UPI
     * apps, and the typed UPI ID option 7 with its Verify button and text field. It calls
     * bottomDialogAsChooserCustom, which generates ord_id, so an order id exists once this gateway
     * is bound. The listeners capture response and paymentsGateway, which later supply merchant
     * id, key and amounts.
     */
    @SuppressLint("SetTextI18n")
    fun setPaytmPay(response: PaymentGatewayResponse, paymentsGateway: PaymentsGateway) {
        // Unlike the other row setups, binding this section selects its gateway at once. Any
        // gateway bound later in the loop can still replace it.
        payCurrentGateway = paymentsGateway
        id.paymentFetchDataActivityLLPaytm.setVisibility(View.VISIBLE)
        id.paymentFetchDataActivityRBYourUPI.setVisibility(View.VISIBLE)
        // integrationType "0" shows both the full row and the UPI app row; "1" shows only the UPI
        // app row; "2" shows only the full row. Any other value, null included, shows neither. The
        // typed-ID radio above is made visible in every case.
        if (paymentsGateway.integrationType != null && paymentsGateway.integrationType == "0") {
            id.paymentFetchDataActivityLLPaytmFull.setVisibility(View.VISIBLE)
            id.paymentFetchDataActivityLLUPI.setVisibility(View.VISIBLE)
        } else if (paymentsGateway.integrationType != null && paymentsGateway.integrationType == "1") {
            id.paymentFetchDataActivityLLPaytmFull.setVisibility(View.GONE)
            id.paymentFetchDataActivityLLUPI.setVisibility(View.VISIBLE)
        } else if (paymentsGateway.integrationType == "2") {
            id.paymentFetchDataActivityLLPaytmFull.setVisibility(View.VISIBLE)
            id.paymentFetchDataActivityLLUPI.setVisibility(View.GONE)
        } else {
            id.paymentFetchDataActivityLLPaytmFull.setVisibility(View.GONE)
            id.paymentFetchDataActivityLLUPI.setVisibility(View.GONE)
        }
        id.linCustomViewUpi.setVisibility(View.GONE)
        id.paymentFetchDataActivityRBPaytmPayType.setText("Pay With " + paymentsGateway.paymentGetwayName)
        Tools.displayImage(
            this,
            id.paymentFetchDataActivityIVPaytmImage,
            paymentsGateway.paymentGetwayLogo
        )
        // The description and remark rows both appear only when remark is non-empty. The remark
        // row displays paymentRemark, while the description row displays remark.
        if (paymentsGateway.remark != null && paymentsGateway.remark.length > 0) {
            id.paymentFetchDataActivityIVPaytmDescription.setVisibility(View.VISIBLE)
            id.paymentFetchDataActivityIVPaytmDescription.setTextWithMarquee(paymentsGateway.remark)
        } else {
            id.paymentFetchDataActivityIVPaytmDescription.setVisibility(View.GONE)
        }
        if (paymentsGateway.remark != null && paymentsGateway.remark.length > 0) {
            id.paymentFetchDataActivityIVPaytmRemark.setVisibility(View.VISIBLE)
            id.paymentFetchDataActivityIVPaytmRemark.setTextWithMarquee(paymentsGateway.paymentRemark)
        } else {
            id.paymentFetchDataActivityIVPaytmRemark.setVisibility(View.GONE)
        }
        // The UPI remark text is filled only when remark has non-blank content, and the view stays
        // hidden in both branches.
        if (paymentsGateway.remark != null && paymentsGateway.remark.trim { it <= ' ' }.length > 0) {
            id.paymentFetchDataActivityTVUPIRemark.setText(paymentsGateway.remark)
            id.paymentFetchDataActivityTVUPIRemark.setVisibility(View.GONE)
        } else {
            id.paymentFetchDataActivityTVUPIRemark.setVisibility(View.GONE)
        }

        val mId = paymentsGateway.merchantId
        val mKey = paymentsGateway.merchantKey
        // No wallet amount is used in this flow, so the chooser always receives "0".
        val walletUsedAmount = "0"
        bottomDialogAsChooserCustom(mId, mKey, walletUsedAmount, response, paymentsGateway)

        // Toggles option 7. Deselecting clears the typed ID, resets verification and brings back
        // the Verify button. Selecting shows the UPI ID panel and a "Pay With UPI ID" button;
        // pressing that button before verification only sets an error on the field.
        id.paymentFetchDataActivityRBYourUPI.setOnClickListener {
            if (payWith == 7 /*PAY_WITH_YOUR_UPI*/) {
                payWith = 0
                id.linCustomViewUpi.setVisibility(View.GONE)
                id.paymentFetchDataActivityRBYourUPI.setChecked(false)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(false)
                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.square_coner_primary
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
                isUPIVerify = false
                // Clearing the text also fires the TextWatcher below, which resets isUPIVerify and
                // the verify views a second time.
                id.etUPIId.getText().clear()
                id.tvVerifyUpi.setText("Verify")
                id.linCustomViewUpi.setVisibility(View.GONE)
                id.ivVerified.setVisibility(View.GONE)
                id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
                id.tvVerifyUpi.setVisibility(View.VISIBLE)
                id.tvVerifyUpi.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.square_coner_primary
                    )
                )
            } else {
                payWith = 7
                payCurrentGateway = paymentsGateway
                id.linCustomViewUpi.setVisibility(View.VISIBLE)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                id.paymentFetchDataActivityRBYourUPI.setChecked(true)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(false)
                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(false)

                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.capsule_shape_colorprimery
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE)
                id.paymentFetchDataActivityFBPay.setText("Pay With UPI ID")
            }
        }

        // Checks the trimmed ID with Tools.checkUPI and copies the gateway's amount into
        // paymentPayload. Before verification it calls callVerifyUpi. Once verified, when reached
        // through the pay button's performClick, it calls callGetUpiToken with isIntent false to
        // send the collect request that carries txtToken.
        id.tvVerifyUpi.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (id.etUPIId.getText().toString().trim { it <= ' ' }.length > 0) {
                    if (Tools.checkUPI(
                            id.etUPIId.getText().toString().trim { it <= ' ' })
                    ) {
                        paymentPayload.transaction_amount = paymentsGateway.transactionAmount
                        payCurrentGateway = paymentsGateway
                        if (isUPIVerify) {
                            callGetUpiToken(
                                paymentPayload.orderId, UpiOptionsModel(
                                    null, "", null
                                ), response, paymentsGateway.merchantId, paymentsGateway.merchantKey,
                                false
                            )
                        } else {
                            callVerifyUpi(
                                id.etUPIId.getText().toString().trim { it <= ' ' },
                                paymentsGateway.merchantId,
                                paymentsGateway.merchantKey,
                                paymentPayload.orderId,
                                paymentsGateway.transactionAmount
                            )
                        }
                    } else {
                        // The same error is shown whether the text is blank or fails
                        // Tools.checkUPI.
                        id.etUPIId.setError("Invalid UPI ID!")
                    }
                } else {
                    id.etUPIId.setError("Invalid UPI ID!")
                }
            }
        })


        // Any text change invalidates an earlier verification. isUPIVerify drops to false, the
        // tick hides, Verify comes back, and with option 7 chosen the pay button hides. A collect
        // request can therefore follow only a fresh verification of the current text.
        id.etUPIId.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isUPIVerify = false
                id.tvVerifyUpi.setText("Verify")
                id.ivVerified.setVisibility(View.GONE)
                if (payWith == 7 /*PAY_WITH_YOUR_UPI*/) {
                    id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
                }
                id.ivVerified.setVisibility(View.GONE)
                id.tvVerifyUpi.setVisibility(View.VISIBLE)
                id.tvVerifyUpi.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.square_coner_primary
                    )
                )
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })

        // Toggles option 2 with the same pattern as the other gateway rows. It hides the UPI ID
        // panel both when selecting and when deselecting.
        id.paymentFetchDataActivityLLPaytmFull.setOnClickListener {
            payCurrentGateway = paymentsGateway
            if (payWith == 2 /*PAY_WITH_PAYTM*/) {
                payWith = 0
                id.paymentFetchDataActivityRBYourUPI.setChecked(false)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(false)
                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(false)
                id.linCustomViewUpi.setVisibility(View.GONE)
                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.square_coner_primary
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
            } else {
                id.paymentFetchDataActivityIVPaytmDescription.setTextWithMarquee(paymentsGateway.remark)
                payWith = 2
                payCurrentGateway = paymentsGateway
                id.linCustomViewUpi.setVisibility(View.GONE)
                id.paymentFetchDataActivityRBPaytmPayType.setChecked(true)
                id.paymentFetchDataActivityRBYourUPI.setChecked(false)
                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(false)
                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(false)
                id.paymentFetchDataActivityFBPay.setBackground(
                    ContextCompat.getDrawable(
                        this@PaymentFatchDataActivity,
                        R.drawable.capsule_shape_colorprimery
                    )
                )
                id.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE)
                id.paymentFetchDataActivityFBPay.setText("Pay Now")
            }
        }
    }

    /**
     * Asks the service behind paytmcall to validate the typed ID for this order and amount.
     * Verification needs status "200", resultCode "0000" and valid "1" together. On success the ID
     * and amount go into paymentPayload, option 7 is selected, the pay button appears and txtToken
     * is kept. If either of the last two checks fails, the server message becomes the field's
     * error.
     */
    private fun callVerifyUpi(
        upiVPA: String,
        mId: String,
        mKey: String,
        ord_id: String,
        amount: String
    ) {
        tools.showLoading()
        val userLogin = paytmcall.generateTokenUPICall(
            "",
            mId,
            mKey, ord_id,
            "https://dev.payportal.example/",
            "UPI",
            upiVPA,
            amount
        )
        if (userLogin != null) {
            userLogin.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(object : Subscriber<UPI_Res?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        runOnUiThread(Runnable {
                            tools.stopLoading()
                            e.printStackTrace()
                            Tools.toast(
                                this@PaymentFatchDataActivity,
                                e.localizedMessage,
                                Toast.LENGTH_LONG
                            )
                        })
                    }

                    override fun onNext(response: UPI_Res?) {
                        runOnUiThread(Runnable {
                            tools.stopLoading()
                            // A status other than "200" only shows a toast and leaves the verify
                            // views as they were. If the whole response is null, the toast reads
                            // "null", because "" + null concatenates that word.
                            if (response?.status == "200") {
                                if (response.resultCode == "0000") {
                                    if (response.valid == "1") {
                                        paymentPayload.upi = upiVPA
                                        paymentPayload.transaction_amount = amount
                                        id.etUPIId.setError(null)
                                        isUPIVerify = true
                                        payWith = 7
                                        id.ivVerified.setVisibility(View.VISIBLE)
                                        id.tvVerifyUpi.setVisibility(View.GONE)
                                        id.paymentFetchDataActivityFBPay.setBackground(
                                            ContextCompat.getDrawable(
                                                this@PaymentFatchDataActivity,
                                                R.drawable.capsule_shape_colorprimery
                                            )
                                        )
                                        id.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE)
                                        id.paymentFetchDataActivityFBPay.setText("Pay With UPI ID")
                                        // Kept for generateRequestPayUPICall in callGetUpiToken,
                                        // which sends it with the collect request.
                                        txtToken = response.txtToken
                                    } else {
                                        // A rejected ID restores the Verify button so that the
                                        // user can correct the text and try again.
                                        id.etUPIId.setError(response.message)
                                        isUPIVerify = false
                                        id.ivVerified.setVisibility(View.GONE)
                                        id.tvVerifyUpi.setVisibility(View.VISIBLE)
                                        id.tvVerifyUpi.setBackground(
                                            ContextCompat.getDrawable(
                                                this@PaymentFatchDataActivity,
                                                R.drawable.square_coner_primary
                                            )
                                        )
                                        id.tvVerifyUpi.setText("Verify")
                                    }
                                } else {
                                    id.etUPIId.setError(response.message)
                                    isUPIVerify = false
                                    id.ivVerified.setVisibility(View.GONE)
                                    id.tvVerifyUpi.setVisibility(View.VISIBLE)
                                    id.tvVerifyUpi.setBackground(
                                        ContextCompat.getDrawable(
                                            this@PaymentFatchDataActivity,
                                            R.drawable.square_coner_primary
                                        )
                                    )
                                    id.tvVerifyUpi.setText("Verify")
                                }
                            } else {
                                Tools.toast(
                                    this@PaymentFatchDataActivity,
                                    "" + response?.message,
                                    Toast.LENGTH_LONG
                                )
                            }
                        })
                    }
                })
        }
    }

    /**
     * Starts the actual UPI payment after first overwriting paymentPayload.transaction_amount with
     * the merchant-details amount. With isIntent true it requests a deep link and passes it to
     * callInitiate(deepLink, packageName), which records the purchase and opens the chosen app.
     * With isIntent false it sends a collect request to the verified ID carrying txtToken, and on
     * acceptance starts the timer and polling. A failed request shows a toast and stops the
     * loader.
     */
    private fun callGetUpiToken(
        ord_id: String, appInfo: UpiOptionsModel?,
        response: PaymentGatewayResponse,
        mId: String, mKey: String, isIntent: Boolean
    ) {
        tools.showLoading()
        // This amount later feeds the purchase record and the status update, replacing the gateway
        // amount that the Verify listener copied in.
        paymentPayload.transaction_amount = response.transaction_amount
        if (isIntent) {
            val userLogin = paytmcall.generateTokenUPIINTENTCall(
                "",
                mId,
                mKey, ord_id,
                "https://dev.communityhub.example",
                "UPI_INTENT",
                response.transaction_amount
            )
            if (userLogin != null) {
                userLogin.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(object : Subscriber<UPIIntent_Res?>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            runOnUiThread(Runnable {
                                tools.stopLoading()
                                e.printStackTrace()
                                Tools.toast(
                                    this@PaymentFatchDataActivity,
                                    e.localizedMessage,
                                    Toast.LENGTH_LONG
                                )
                            })
                        }

                        override fun onNext(res: UPIIntent_Res?) {
                            runOnUiThread(Runnable {
                                tools.stopLoading()
                                if (res?.resultCode == "0000") {
                                    // When resultCode is "0000" but the deep link is null or
                                    // empty, nothing further happens and only the loader has been
                                    // stopped. appInfo must be non-null here; the app-tile path
                                    // supplies the tapped model.
                                    if (res.deepLink != null && res.deepLink.length > 0) {
                                        callInitiate(
                                            res.deepLink,
                                            appInfo!!.resolveInfo.activityInfo.packageName
                                        )
                                    }
                                } else {
                                    Tools.toast(
                                        this@PaymentFatchDataActivity,
                                        "" + res?.resultMsg,
                                        Toast.LENGTH_LONG
                                    )
                                }
                            })
                        }
                    })
            }
        } else {
            val userLogin = paytmcall.generateRequestPayUPICall(
                "",
                mId,
                mKey, ord_id,
                "https://dev.payportal.example/",
                "UPI",
                id.etUPIId.getText().toString(),
                txtToken, response.transaction_amount
            )
            if (userLogin != null) {
                userLogin.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(object : Subscriber<UPIPay_Res?>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            runOnUiThread(Runnable {
                                tools.stopLoading()
                                e.printStackTrace()
                                Tools.toast(
                                    this@PaymentFatchDataActivity,
                                    e.localizedMessage,
                                    Toast.LENGTH_LONG
                                )
                            })
                        }

                        override fun onNext(res: UPIPay_Res?) {
                            runOnUiThread(Runnable {
                                tools.stopLoading()
                                try {
                                    // An accepted collect request starts the five-minute countdown
                                    // and the first poll. The empty trxt and isIntent false then
                                    // lead a "01" status to report ord_id rather than a parsed
                                    // reference.
                                    if (res?.resultCode == "0000") {
                                        startCountDownTimer()
                                        apiCallCheckStatus("", false)
                                    } else {
                                        Tools.toast(
                                            this@PaymentFatchDataActivity,
                                            "" + res?.resultMsg,
                                            Toast.LENGTH_LONG
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            })
                        }
                    })
            }
        }
    }

    /**
     * Token from the most recent successful verification, empty until one succeeds. Only the
     * collect branch of callGetUpiToken sends it.
     */
    var txtToken: String = ""


    /**
     * Polls the status of paymentPayload.orderId with the current gateway's merchant id and key,
     * showing only the UPI progress panel meanwhile. Result code "01" ends the flow as a success.
     * "400" or "402" shows the server message and polls again after 10 s. Any other code brings
     * the option list back and records a failure. trxt and isIntent pass unchanged through every
     * retry.
     */
    private fun apiCallCheckStatus(trxt: String, isIntent: Boolean) {
        id.paymentFetchDataActivityLLLoading.setVisibility(View.GONE)
        id.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE)
        id.paymentFetchDataActivityNVData.setVisibility(View.GONE)
        id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
        val userLogin = paytmcall.getVerifyStatusUpiPatentCall(
            (payCurrentGateway!!.merchantId),
            payCurrentGateway!!.merchantKey,
            paymentPayload.orderId
        )
        if (userLogin != null) {
            userLogin.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(object : Subscriber<Status_Res?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        runOnUiThread(Runnable {
                            tools.stopLoading()
                            e.printStackTrace()
                            Tools.toast(
                                this@PaymentFatchDataActivity,
                                e.localizedMessage,
                                Toast.LENGTH_LONG
                            )
                            try {
                                // The retry is posted to the main looper with a 10000 ms delay, so
                                // the next poll starts 10 seconds later from the main thread.
                                // Errors reschedule in the same way as pending codes do.
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed(Runnable {
                                    apiCallCheckStatus(
                                        trxt,
                                        isIntent
                                    )
                                }, 10000)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        })
                    }

                    override fun onNext(response: Status_Res?) {
                        runOnUiThread(Runnable {
                            tools.stopLoading()
                            if ((response?.body?.resultInfo?.resultCode == "01")) {
                                id.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE)
                                id.paymentFetchDataActivityLLLoading.setVisibility(View.GONE)
                                id.paymentFetchDataActivityNVData.setVisibility(View.GONE)
                                id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
                                // In the app flow, the app's reply string is parsed for its
                                // reference and reported through upiPaymentDataOperation. In the
                                // collect flow, the timer is cancelled first so that its onFinish
                                // cannot later send a failed report for the same order.
                                if (isIntent) {
                                    val list = ArrayList<String>()
                                    list.add(trxt)
                                    upiPaymentDataOperation(list, true)
                                } else {
                                    countDownTimer?.cancel()
                                    transection(ord_id, "success")
                                }
                            } else if ((response?.body?.resultInfo?.resultCode == "400") || (response?.body?.resultInfo?.resultCode == "402")) {
                                id.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE)
                                id.paymentFetchDataActivityLLLoading.setVisibility(View.GONE)
                                id.paymentFetchDataActivityNVData.setVisibility(View.GONE)
                                id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
                                id.tvProcess.setText("Please wait..\n" + response?.body?.resultInfo?.resultMsg)
                                try {
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.postDelayed(Runnable {
                                        apiCallCheckStatus(
                                            trxt,
                                            isIntent
                                        )
                                    }, 10000)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                // Restoring the list and pay button lets the user choose another
                                // option after a failure. upiPaymentDataOperation with false then
                                // records the failure and opens the fail sheet.
                                id.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.GONE)
                                id.paymentFetchDataActivityLLLoading.setVisibility(View.GONE)
                                id.paymentFetchDataActivityNVData.setVisibility(View.VISIBLE)
                                id.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE)

                                val list = ArrayList<String>()
                                list.add(trxt)
                                upiPaymentDataOperation(list, false)
                                val resultMsg = response?.body?.resultInfo?.resultMsg
                                if (resultMsg != null) {
                                    Tools.toast(
                                        this@PaymentFatchDataActivity,
                                        resultMsg,
                                        Toast.LENGTH_LONG
                                    )
                                }
                            }
                        })
                    }
                })
        }
    }

    /**
     * Parses an &-separated key=value string from the UPI app and reports the result. Keys are
     * compared without regard to case: Status fills payStatus in lower case, and ApprovalRefNo or
     * txnRef fills txnRef. A later pair overwrites an earlier one, and a pair without "=" is
     * skipped. Only the first list element is read; every caller here passes one element. b picks
     * the reported outcome.
     */
    private fun upiPaymentDataOperation(data: ArrayList<String>, b: Boolean) {
        val str = data[0]
        var payStatus: String? = ""
        var txnRef = ""
        var payStatusMessage = "failed"
        val response = str.split("&".toRegex()).toTypedArray()
        for (i in response.indices) {
            // Only the text between the first and second "=" is kept. For example, "txnRef=A=B"
            // gives txnRef "A", and "Status=SUCCESS&txnRef=T1" gives payStatus "success" and
            // txnRef "T1".
            val equalStr = response[i].split("=".toRegex()).toTypedArray()
            if (equalStr.size >= 2) {
                if (equalStr[0].equals("Status", ignoreCase = true)) {
                    payStatus = equalStr[1].lowercase(Locale.getDefault())
                } else if ((equalStr[0].equals("ApprovalRefNo", ignoreCase = true)
                            || equalStr[0].equals("txnRef", ignoreCase = true))
                ) {
                    txnRef = equalStr[1]
                }
            }
        }
        // On true, the reference is reported as "success" and transection shows its own result
        // sheet. On false, it is reported as "failed", and this method also shows a fail sheet
        // whose callback closes the activity with RESULT_OK.
        if (b) {
            Tools.toast(
                this@PaymentFatchDataActivity,
                "Transaction successful.",
                2
            )
            payStatusMessage = "success"
            transection(txnRef, payStatusMessage)
        } else {
            transection(txnRef, payStatusMessage)
            val paymentFragment = PaymentInfoFragment(
                paymentPayload,
                paymentPayload.transaction_amount,
                paymentPayload.orderId,
                "https://www.payportal.example/img/upi.png",
                "fail",
                "UPI"
            )
            paymentFragment.show(supportFragmentManager, "payInfo")
            paymentFragment.setUp {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    /**
     * Shows a title from the preference key "approve_payment_within" and counts down five minutes
     * in one-second ticks. For example, 125000 ms left gives 2 minutes and 125 % 60 = 5 seconds,
     * displayed as "02:05". When it reaches zero it reports ord_id as failed, unless
     * apiCallCheckStatus cancelled it on a "01" result.
     */
    private fun startCountDownTimer() {
        id.tvProcessUPICountDownTitle.setText(preferenceManager.getJSONKeyStringObject("approve_payment_within"))
        countDownTimer =
            object : CountDownTimer(300000 /* 300sec i.e. 5min */, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val time = String.format(
                        Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                    )
                    id.tvProcessUPICountDown.setText(time)
                }

                override fun onFinish() {
                    id.tvProcessUPICountDown.setText("00:00")
                    transection(ord_id, "failed")
                }
            }.apply { start() }
    }

    /**
     * Records the pending purchase for the app flow and only then opens the deep link.
     * paymentPayload.paymentForType picks the endpoint. Registration sends the applicant details
     * and stores both the temporary provider id and the transaction id. Banner, festival pop-up
     * and app-notification purchases send the registered user id and parent provider id and store
     * only the transaction id. A failed reply shows the message and closes the screen.
     */
    private fun callInitiate(deepLink: String, packageName: String) {
        // The method label names the chosen app. For example, the package "com.example.pay" is
        // recorded as "UPI - com.example.pay".
        val pMethodType = "UPI - " + packageName
        if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_REGISTATION) {
            val company_name = paymentPayload.company_name
            val contact_person_name: String = paymentPayload.contact_person_name
            val country_code = paymentPayload.country_code
            val mobile: String = paymentPayload.mobile
            val email: String = paymentPayload.email
            val categoryName = paymentPayload.categoryName
            val token: String =
                preferenceManager.getKeyValueString("token")
            val local_service_providers_plan_id: String =
                paymentPayload.local_service_providers_plan_id
            val gstNo = paymentPayload.gstNo
            val amount: String = paymentPayload.transaction_amount
            val upi: String = paymentPayload.upi
            // payCurrentGateway was set by the tile handler just before this flow, so the record
            // carries that section's merchant id, key and salt.
            val payGetId = payCurrentGateway!!.society_payment_getway_id
            val mId = payCurrentGateway!!.merchantId
            val mKey = payCurrentGateway!!.merchantKey
            val salt = payCurrentGateway!!.saltKey
            val userLogin = restCall.registrationSp(
                "registrationSp", company_name, contact_person_name,
                country_code, mobile, email,
                categoryName, "android", token, local_service_providers_plan_id,
                "0", gstNo, amount, pMethodType, "", upi, payGetId, mId, mKey, salt,
                paymentPayload.orderId
            )
            if (userLogin != null) {
                userLogin.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(object : Subscriber<String?>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            runOnUiThread(Runnable { })
                        }

                        override fun onNext(response: String?) {
                            runOnUiThread(Runnable {
                                val res = Gson().fromJson<RegistrationResponse>(
                                    GzipUtils.decrypt(response),
                                    RegistrationResponse::class.java
                                )
                                if (res.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                                    // transection sends both stored ids to registrationSpUpdate,
                                    // so they have to be saved here before the payment finishes.
                                    paymentPayload.temp_local_service_provider_id =
                                        res.temp_local_service_provider_id
                                    paymentPayload.local_service_provider_transaction_id =
                                        res.local_service_provider_transaction_id
                                    // setPackage restricts the ACTION_VIEW deep link to the tapped
                                    // app, so no chooser appears and only that package can handle
                                    // it. Its reply returns through waitResultForUPI.
                                    val intent = Intent(Intent.ACTION_VIEW, deepLink.toUri())
                                    intent.setPackage(packageName)
                                    if (waitResultForUPI != null) {
                                        waitResultForUPI!!.launch(intent)
                                    }
                                } else {
                                    Toast.makeText(
                                        this@PaymentFatchDataActivity, "" + res.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    finish()
                                }
                            })
                        }
                    })
            }
        } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_RENEW) {
            // A renewal only shows a toast in this flow: no record is made and no app is opened.
            runOnUiThread(Runnable {
                Toast.makeText(
                    this@PaymentFatchDataActivity, "Renew",
                    Toast.LENGTH_LONG
                ).show()
            })
        } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS) {
            val sp_user_id: String =
                preferenceManager.getRegisteredUserId()
            val local_service_providers_plan_id: String =
                paymentPayload.local_service_providers_plan_id
            val amount: String = paymentPayload.transaction_amount
            // In the app flow these purchase types send an empty UPI value, while the registration
            // branch above sends paymentPayload.upi.
            val upi: String = ""
            val payGetId = payCurrentGateway!!.society_payment_getway_id
            val mId = payCurrentGateway!!.merchantId
            val mKey = payCurrentGateway!!.merchantKey
            val salt = payCurrentGateway!!.saltKey
            val userLogin = restCall.BuyBannerPlan(
                "BuyBannerPlan", sp_user_id,
                local_service_providers_plan_id, "0", amount, pMethodType,
                "", upi, payGetId, mId, mKey, salt, paymentPayload.orderId,
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
            if (userLogin != null) {
                userLogin.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(object : Subscriber<String?>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            runOnUiThread(Runnable { })
                        }

                        override fun onNext(response: String?) {
                            runOnUiThread(Runnable {
                                val res = Gson().fromJson<RegistrationResponse>(
                                    GzipUtils.decrypt(response),
                                    RegistrationResponse::class.java
                                )
                                if (res.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                                    paymentPayload.local_service_provider_transaction_id =
                                        res.local_service_provider_transaction_id
                                    val intent = Intent(Intent.ACTION_VIEW, deepLink.toUri())
                                    intent.setPackage(packageName)
                                    if (waitResultForUPI != null) {
                                        waitResultForUPI!!.launch(intent)
                                    }
                                } else {
                                    Toast.makeText(
                                        this@PaymentFatchDataActivity, "" + res.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    finish()
                                }
                            })
                        }
                    })
            }
        } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_FESTIVAL_POP_UP) {
            val sp_user_id: String =
                preferenceManager.getRegisteredUserId()
            val local_service_providers_plan_id: String =
                paymentPayload.local_service_providers_plan_id
            val amount: String = paymentPayload.transaction_amount
            val upi: String = ""
            val payGetId = payCurrentGateway!!.society_payment_getway_id
            val mId = payCurrentGateway!!.merchantId
            val mKey = payCurrentGateway!!.merchantKey
            val salt = payCurrentGateway!!.saltKey
            val userLogin = restCall.BuyFestivalPopUpPlan(
                "BuyFestivalPopUpPlan", sp_user_id,
                local_service_providers_plan_id, "0", amount, pMethodType,
                "", upi, payGetId, mId, mKey, salt, paymentPayload.orderId,
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
            if (userLogin != null) {
                userLogin.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(object : Subscriber<String?>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            runOnUiThread(Runnable { })
                        }

                        override fun onNext(response: String?) {
                            runOnUiThread(Runnable {
                                val res = Gson().fromJson<RegistrationResponse>(
                                    GzipUtils.decrypt(response),
                                    RegistrationResponse::class.java
                                )
                                if (res.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                                    paymentPayload.local_service_provider_transaction_id =
                                        res.local_service_provider_transaction_id
                                    val intent = Intent(Intent.ACTION_VIEW, deepLink.toUri())
                                    intent.setPackage(packageName)
                                    if (waitResultForUPI != null) {
                                        waitResultForUPI!!.launch(intent)
                                    }
                                } else {
                                    Toast.makeText(
                                        this@PaymentFatchDataActivity, "" + res.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    finish()
                                }
                            })
                        }
                    })
            }
        } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_APP_NOTIFICATION) {
            val sp_user_id: String =
                preferenceManager.getRegisteredUserId()
            val local_service_providers_plan_id: String =
                paymentPayload.local_service_providers_plan_id
            val amount: String = paymentPayload.transaction_amount
            val upi: String = ""
            val payGetId = payCurrentGateway!!.society_payment_getway_id
            val mId = payCurrentGateway!!.merchantId
            val mKey = payCurrentGateway!!.merchantKey
            val salt = payCurrentGateway!!.saltKey
            val userLogin = restCall.BuyAppNotificationPlan(
                "BuyAppNotificationPlan", sp_user_id,
                local_service_providers_plan_id, "0", amount, pMethodType,
                "", upi, payGetId, mId, mKey, salt, paymentPayload.orderId,
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
            if (userLogin != null) {
                userLogin.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(object : Subscriber<String?>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            runOnUiThread(Runnable { })
                        }

                        override fun onNext(response: String?) {
                            runOnUiThread(Runnable {
                                val res = Gson().fromJson<RegistrationResponse>(
                                    GzipUtils.decrypt(response),
                                    RegistrationResponse::class.java
                                )
                                if (res.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                                    paymentPayload.local_service_provider_transaction_id =
                                        res.local_service_provider_transaction_id
                                    val intent = Intent(Intent.ACTION_VIEW, deepLink.toUri())
                                    intent.setPackage(packageName)
                                    if (waitResultForUPI != null) {
                                        waitResultForUPI!!.launch(intent)
                                    }
                                } else {
                                    Toast.makeText(
                                        this@PaymentFatchDataActivity, "" + res.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    finish()
                                }
                            })
                        }
                    })
            }
        }
    }

    /**
     * Records the pending purchase for the typed-ID flow with method "UPI" and the verified
     * paymentPayload.upi, then stores the returned ids for transection's update calls. Unlike the
     * overload, it opens no app and has no renewal handling. The pay button fires the collect
     * request straight after calling it, without waiting for this reply.
     */
    private fun callInitiate() {
        val pMethodType = "UPI"
        if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_REGISTATION) {
            val company_name = paymentPayload.company_name
            val contact_person_name: String = paymentPayload.contact_person_name
            val country_code = paymentPayload.country_code
            val mobile: String = paymentPayload.mobile
            val email: String = paymentPayload.email
            val categoryName = paymentPayload.categoryName
            val token: String =
                preferenceManager.getKeyValueString("token")
            val local_service_providers_plan_id: String =
                paymentPayload.local_service_providers_plan_id
            val gstNo = paymentPayload.gstNo
            val amount: String = paymentPayload.transaction_amount
            val upi: String = paymentPayload.upi
            val payGetId = payCurrentGateway!!.society_payment_getway_id
            val mId = payCurrentGateway!!.merchantId
            val mKey = payCurrentGateway!!.merchantKey
            val salt = payCurrentGateway!!.saltKey
            val userLogin = restCall.registrationSp(
                "registrationSp", company_name, contact_person_name,
                country_code, mobile, email,
                categoryName, "android", token, local_service_providers_plan_id,
                "0", gstNo, amount, pMethodType, "", upi, payGetId, mId, mKey, salt,
                paymentPayload.orderId
            )
            if (userLogin != null) {
                userLogin.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(object : Subscriber<String?>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            runOnUiThread(Runnable { })
                        }

                        override fun onNext(response: String?) {
                            runOnUiThread(Runnable {
                                val res = Gson().fromJson<RegistrationResponse>(
                                    GzipUtils.decrypt(response),
                                    RegistrationResponse::class.java
                                )
                                // These ids are what transection's update call later identifies
                                // the record by. If this reply has not arrived when the payment
                                // finishes, the earlier values on paymentPayload are sent.
                                if (res.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                                    paymentPayload.temp_local_service_provider_id =
                                        res.temp_local_service_provider_id
                                    paymentPayload.local_service_provider_transaction_id =
                                        res.local_service_provider_transaction_id
                                } else {
                                    Toast.makeText(
                                        this@PaymentFatchDataActivity, "" + res.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    finish()
                                }
                            })
                        }
                    })
            }
        } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_RENEW) {
        } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS) {
            val sp_user_id: String =
                preferenceManager.getRegisteredUserId()
            val local_service_providers_plan_id: String =
                paymentPayload.local_service_providers_plan_id
            val amount: String = paymentPayload.transaction_amount
            val upi: String = paymentPayload.upi
            val payGetId = payCurrentGateway!!.society_payment_getway_id
            val mId = payCurrentGateway!!.merchantId
            val mKey = payCurrentGateway!!.merchantKey
            val salt = payCurrentGateway!!.saltKey
            // Both the typed-ID and app flows use the same purchase endpoints, and differ only in
            // the method label and the UPI value they send.
            val userLogin = restCall.BuyBannerPlan(
                "BuyBannerPlan", sp_user_id,
                local_service_providers_plan_id, "0", amount, pMethodType,
                "", upi, payGetId, mId, mKey, salt, paymentPayload.orderId,
                preferenceManager.getKeyValueString(
                    VariableBag.PARENT_SERVICE_PROVIDER_ID
                )
            )
            if (userLogin != null) {
                userLogin.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(object : Subscriber<String?>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            runOnUiThread(Runnable { })
                        }

                        override fun onNext(response: String?) {
                            runOnUiThread(Runnable {
                                val res = Gson().fromJson<RegistrationResponse>(
                                    GzipUtils.decrypt(response),
                                    RegistrationResponse::class.java
                                )
                                if (res.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                                    paymentPayload.local_service_provider_transaction_id =
                                        res.local_service_provider_transaction_id
                                } else {
                                    Toast.makeText(
                                        this@PaymentFatchDataActivity, "" + res.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    finish()
                                }
                            })
                        }
                    })
            }
        } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_FESTIVAL_POP_UP) {
            val sp_user_id: String =
                preferenceManager.getRegisteredUserId()
            val local_service_providers_plan_id: String =
                paymentPayload.local_service_providers_plan_id
            val amount: String = paymentPayload.transaction_amount
            val upi: String = paymentPayload.upi
            val payGetId = payCurrentGateway!!.society_payment_getway_id
            val mId = payCurrentGateway!!.merchantId
            val mKey = payCurrentGateway!!.merchantKey
            val salt = payCurrentGateway!!.saltKey
            val userLogin = restCall.BuyFestivalPopUpPlan(
                "BuyFestivalPopUpPlan", sp_user_id,
                local_service_providers_plan_id, "0", amount, pMethodType,
                "", upi, payGetId, mId, mKey, salt, paymentPayload.orderId,
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
            if (userLogin != null) {
                userLogin.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(object : Subscriber<String?>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            runOnUiThread(Runnable { })
                        }

                        override fun onNext(response: String?) {
                            runOnUiThread(Runnable {
                                val res = Gson().fromJson<RegistrationResponse>(
                                    GzipUtils.decrypt(response),
                                    RegistrationResponse::class.java
                                )
                                if (res.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                                    paymentPayload.local_service_provider_transaction_id =
                                        res.local_service_provider_transaction_id
                                } else {
                                    Toast.makeText(
                                        this@PaymentFatchDataActivity, "" + res.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    finish()
                                }
                            })
                        }
                    })
            }
        } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_APP_NOTIFICATION) {
            val sp_user_id: String =
                preferenceManager.getRegisteredUserId()
            val local_service_providers_plan_id: String =
                paymentPayload.local_service_providers_plan_id
            val amount: String = paymentPayload.transaction_amount
            val upi: String = paymentPayload.upi
            val payGetId = payCurrentGateway!!.society_payment_getway_id
            val mId = payCurrentGateway!!.merchantId
            val mKey = payCurrentGateway!!.merchantKey
            val salt = payCurrentGateway!!.saltKey
            val userLogin = restCall.BuyAppNotificationPlan(
                "BuyAppNotificationPlan", sp_user_id,
                local_service_providers_plan_id, "0", amount, pMethodType,
                "", upi, payGetId, mId, mKey, salt, paymentPayload.orderId,
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
            if (userLogin != null) {
                userLogin.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(object : Subscriber<String?>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            runOnUiThread(Runnable { })
                        }

                        override fun onNext(response: String?) {
                            runOnUiThread(Runnable {
                                val res = Gson().fromJson<RegistrationResponse>(
                                    GzipUtils.decrypt(response),
                                    RegistrationResponse::class.java
                                )
                                if (res.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                                    paymentPayload.local_service_provider_transaction_id =
                                        res.local_service_provider_transaction_id
                                } else {
                                    Toast.makeText(
                                        this@PaymentFatchDataActivity, "" + res.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    finish()
                                }
                            })
                        }
                    })
            }
        }
    }

    /**
     * Reports a finished attempt for the current purchase type, then shows the result sheet. An
     * empty pStatus sends nothing. isSuccess is "1" for "success" in any letter case and "2"
     * otherwise, so "failed" and "Faild" both send "2". The update calls rely on the ids stored
     * earlier by a callInitiate overload.
     */
    private fun transection(txnid: String, pStatus: String) {
        if (!pStatus.equals("", ignoreCase = true)) {
            val mobile = preferenceManager.getKeyValueString("mobile")
            val userName =
                preferenceManager.getKeyValueString("firstName")
            val userEmail = preferenceManager.getKeyValueString("email")
            val isSuccess = if (pStatus.equals("success", ignoreCase = true)) "1" else "2"
            // Only registration shows the loader. When the sheet's callback fires, registration
            // clears the task and opens LoginActivity, while the other purchase types open
            // HomePageNewActivity.
            if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_REGISTATION) {
                tools.showLoading()
                val company_name = paymentPayload.company_name
                val contact_person_name: String = paymentPayload.contact_person_name
                val country_code = paymentPayload.country_code
                val mobile: String = paymentPayload.mobile
                val email: String = paymentPayload.email
                val categoryName = paymentPayload.categoryName
                val token: String =
                    preferenceManager.getKeyValueString("token")
                val local_service_providers_plan_id: String =
                    paymentPayload.local_service_providers_plan_id
                val gstNo = paymentPayload.gstNo
                val amount: String = paymentPayload.transaction_amount
                val upi: String = paymentPayload.upi
                val payGetId = payCurrentGateway!!.society_payment_getway_id
                val mId = payCurrentGateway!!.merchantId
                val mKey = payCurrentGateway!!.merchantKey
                val salt = payCurrentGateway!!.saltKey
                // The update carries isSuccess together with the transaction and temporary
                // provider ids from the registration record. It uses the fixed method "UPI" even
                // when the app flow recorded "UPI - package".
                val userLogin = restCall.registrationSpUpdate(
                    "registrationSp", company_name,
                    contact_person_name, country_code, mobile, email,
                    categoryName, "android", token, local_service_providers_plan_id,
                    isSuccess, gstNo, amount, "UPI", "",
                    upi, payGetId, mId, mKey, salt, paymentPayload.local_service_provider_transaction_id,
                    paymentPayload.temp_local_service_provider_id
                )
                if (userLogin != null) {
                    userLogin.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(object : Subscriber<String?>() {
                            override fun onCompleted() {
                            }

                            override fun onError(e: Throwable) {
                                runOnUiThread(Runnable {
                                    tools.stopLoading()
                                })
                            }

                            override fun onNext(response: String?) {
                                runOnUiThread(Runnable {
                                    tools.stopLoading()
                                    val res = Gson().fromJson<RegistrationResponse>(
                                        GzipUtils.decrypt(response),
                                        RegistrationResponse::class.java
                                    )
                                    if (res.status.equals(
                                            VariableBag.SUCSESS_CODE,
                                            ignoreCase = true
                                        )
                                    ) {
                                        // The sheet shows the gateway amount, ord_id, the
                                        // gateway's logo and name, and pStatus. The logo may have
                                        // been swapped to the UPI image by the app-tile handler in
                                        // bottomDialogAsChooserCustom.
                                        val paymentFragment = PaymentInfoFragment(
                                            paymentPayload,
                                            "" + payCurrentGateway!!.transactionAmount,
                                            ord_id, payCurrentGateway!!.paymentGetwayLogo,
                                            pStatus, payCurrentGateway!!.paymentGetwayName
                                        )
                                        paymentFragment.show(supportFragmentManager, "payInfo")
                                        paymentFragment.setUp {
                                            // finishAffinity closes this task's activities before
                                            // the next screen starts, so pressing back cannot
                                            // return to the payment screens.
                                            finishAffinity()
                                            startActivity(
                                                Intent(
                                                    this@PaymentFatchDataActivity,
                                                    LoginActivity::class.java
                                                )
                                            )
                                        }
                                    } else {
                                        Toast.makeText(
                                            this@PaymentFatchDataActivity, "" + res.message,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        finish()
                                    }
                                })
                            }
                        })
                }
            } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_RENEW) {
                // A renewal only shows a toast here; nothing is sent and no result sheet appears.
                Toast.makeText(this@PaymentFatchDataActivity, "Renew", Toast.LENGTH_LONG).show()
            } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS) {
                val sp_user_id: String =
                    preferenceManager.getRegisteredUserId()
                val local_service_providers_plan_id: String =
                    paymentPayload.local_service_providers_plan_id
                val amount: String = paymentPayload.transaction_amount
                val upi: String = paymentPayload.upi
                val payGetId = payCurrentGateway!!.society_payment_getway_id
                val mId = payCurrentGateway!!.merchantId
                val mKey = payCurrentGateway!!.merchantKey
                val salt = payCurrentGateway!!.saltKey
                // Unlike registration, these updates also send paymentPayload.orderId together
                // with the stored transaction id and the parent provider id.
                val userLogin = restCall.UpdateBuyBannerPlan(
                    "BuyBannerPlan", sp_user_id,
                    local_service_providers_plan_id, isSuccess, amount, "UPI",
                    "", upi, payGetId, mId, mKey, salt, paymentPayload.orderId,
                    paymentPayload.local_service_provider_transaction_id,
                    preferenceManager.getKeyValueString(
                        VariableBag.PARENT_SERVICE_PROVIDER_ID
                    )
                )
                if (userLogin != null) {
                    userLogin.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(object : Subscriber<String?>() {
                            override fun onCompleted() {
                            }

                            override fun onError(e: Throwable) {
                                runOnUiThread(Runnable { })
                            }

                            override fun onNext(response: String?) {
                                runOnUiThread(Runnable {
                                    val res = Gson().fromJson<RegistrationResponse>(
                                        GzipUtils.decrypt(response),
                                        RegistrationResponse::class.java
                                    )
                                    if (res.status.equals(
                                            VariableBag.SUCSESS_CODE,
                                            ignoreCase = true
                                        )
                                    ) {
                                        val paymentFragment = PaymentInfoFragment(
                                            paymentPayload,
                                            "" + payCurrentGateway!!.transactionAmount,
                                            ord_id, payCurrentGateway!!.paymentGetwayLogo,
                                            pStatus, payCurrentGateway!!.paymentGetwayName
                                        )
                                        paymentFragment.show(supportFragmentManager, "payInfo")
                                        paymentFragment.setUp {
                                            finishAffinity()
                                            startActivity(
                                                Intent(
                                                    this@PaymentFatchDataActivity,
                                                    HomePageNewActivity::class.java
                                                )
                                            )
                                        }
                                    } else {
                                        Toast.makeText(
                                            this@PaymentFatchDataActivity, "" + res.message,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        finish()
                                    }
                                })
                            }
                        })
                }
            } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_FESTIVAL_POP_UP) {
                val sp_user_id: String =
                    preferenceManager.getRegisteredUserId()
                val local_service_providers_plan_id: String =
                    paymentPayload.local_service_providers_plan_id
                val amount: String = paymentPayload.transaction_amount
                val upi: String = paymentPayload.upi
                val payGetId = payCurrentGateway!!.society_payment_getway_id
                val mId = payCurrentGateway!!.merchantId
                val mKey = payCurrentGateway!!.merchantKey
                val salt = payCurrentGateway!!.saltKey
                // The festival pop-up update has the same shape as the banner one, with its own
                // endpoint.
                val userLogin = restCall.UpdateFestivalPopUpPlan(
                    "BuyFestivalPopUpPlan",
                    sp_user_id, local_service_providers_plan_id, isSuccess, amount, "UPI", "", upi,
                    payGetId, mId, mKey, salt, paymentPayload.orderId,
                    paymentPayload.local_service_provider_transaction_id, preferenceManager
                        .getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
                )
                if (userLogin != null) {
                    userLogin.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(object : Subscriber<String?>() {
                            override fun onCompleted() {
                            }

                            override fun onError(e: Throwable) {
                                runOnUiThread(Runnable { })
                            }

                            override fun onNext(response: String?) {
                                runOnUiThread(Runnable {
                                    val res = Gson().fromJson<RegistrationResponse>(
                                        GzipUtils.decrypt(response),
                                        RegistrationResponse::class.java
                                    )
                                    if (res.status.equals(
                                            VariableBag.SUCSESS_CODE,
                                            ignoreCase = true
                                        )
                                    ) {
                                        val paymentFragment = PaymentInfoFragment(
                                            paymentPayload,
                                            "" + payCurrentGateway!!.transactionAmount,
                                            ord_id, payCurrentGateway!!.paymentGetwayLogo,
                                            pStatus, payCurrentGateway!!.paymentGetwayName
                                        )
                                        paymentFragment.show(supportFragmentManager, "payInfo")
                                        paymentFragment.setUp {
                                            finishAffinity()
                                            startActivity(
                                                Intent(
                                                    this@PaymentFatchDataActivity,
                                                    HomePageNewActivity::class.java
                                                )
                                            )
                                        }
                                    } else {
                                        Toast.makeText(
                                            this@PaymentFatchDataActivity, "" + res.message,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        finish()
                                    }
                                })
                            }
                        })
                }
            } else if (paymentPayload.paymentForType == VariableBag.PAYMENT_FOR_TYPE_APP_NOTIFICATION) {
                val sp_user_id: String =
                    preferenceManager.getRegisteredUserId()
                val local_service_providers_plan_id: String =
                    paymentPayload.local_service_providers_plan_id
                val amount: String = paymentPayload.transaction_amount
                val upi: String = paymentPayload.upi
                val payGetId = payCurrentGateway!!.society_payment_getway_id
                val mId = payCurrentGateway!!.merchantId
                val mKey = payCurrentGateway!!.merchantKey
                val salt = payCurrentGateway!!.saltKey
                // The app-notification update has the same shape again, and its success likewise
                // leads to HomePageNewActivity.
                val userLogin = restCall.UpdateAppNotificationPlan(
                    "BuyAppNotificationPlan",
                    sp_user_id, local_service_providers_plan_id, isSuccess, amount, "UPI", "", upi,
                    payGetId, mId, mKey, salt, paymentPayload.orderId,
                    paymentPayload.local_service_provider_transaction_id, preferenceManager
                        .getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
                )
                if (userLogin != null) {
                    userLogin.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(object : Subscriber<String?>() {
                            override fun onCompleted() {
                            }

                            override fun onError(e: Throwable) {
                                runOnUiThread(Runnable { })
                            }

                            override fun onNext(response: String?) {
                                runOnUiThread(Runnable {
                                    val res = Gson().fromJson<RegistrationResponse>(
                                        GzipUtils.decrypt(response),
                                        RegistrationResponse::class.java
                                    )
                                    if (res.status.equals(
                                            VariableBag.SUCSESS_CODE,
                                            ignoreCase = true
                                        )
                                    ) {
                                        val paymentFragment = PaymentInfoFragment(
                                            paymentPayload,
                                            "" + payCurrentGateway!!.transactionAmount, ord_id,
                                            payCurrentGateway!!.paymentGetwayLogo, pStatus,
                                            payCurrentGateway!!.paymentGetwayName
                                        )
                                        paymentFragment.show(supportFragmentManager, "payInfo")
                                        paymentFragment.setUp {
                                            finishAffinity()
                                            startActivity(
                                                Intent(
                                                    this@PaymentFatchDataActivity,
                                                    HomePageNewActivity::class.java
                                                )
                                            )
                                        }
                                    } else {
                                        Toast.makeText(
                                            this@PaymentFatchDataActivity, "" + res.message,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        finish()
                                    }
                                })
                            }
                        })
                }
            }
        }
    }

    /**
     * Builds the grid of installed UPI apps that may be used. Allowed package names come from the
     * "upiList" preference, or from a fixed list of six when that list is empty. The grid keeps
     * only installed apps reported by the Paytm native SDK whose package is allowed, sorts them by
     * name and lays them out three per row. Each completed path also generates ord_id and copies
     * it into paymentPayload.orderId.
     */
    private fun bottomDialogAsChooserCustom(
        mId: String,
        mKey: String,
        walletUsedAmount: String, response: PaymentGatewayResponse,
        paymentsGateway: PaymentsGateway
    ) {
        try {
            val upiList = preferenceManager.getArrayListModelAppPackName("upiList")
            val list0 = ArrayList<String?>()

            // The stored list replaces the built-in names entirely when it has any entry, so a
            // package missing from it is filtered out even if that app is installed.
            if (!upiList.isEmpty()) {
                for (i in upiList.indices) {
                    val upiModel: UpiList = upiList.get(i)
                    list0.add(upiModel.app_package_name)
                }
            } else {
                list0.add("net.one97.paytm")
                list0.add("com.freecharge.android")
                list0.add("com.google.android.apps.nbu.paisa.user")
                list0.add("com.phonepe.app")
                list0.add("in.org.npci.upiapp")
                list0.add("in.amazon.mShop.android.shopping")
            }

            val list: List<UpiOptionsModel> =
                PaytmSDK.getPaymentsHelper().getUpiAppsInstalled(this)
            val installedApps = ArrayList<UpiOptionsModel>()
            if (!list.isEmpty()) {
                for (appInfo in list) {
                    // Matching is on the exact package name of the resolved activity, so an
                    // installed app counts only when its package is in the allowed list.
                    if (list0.contains(appInfo.resolveInfo.activityInfo.packageName)) {
                        installedApps.add(appInfo)
                    }
                }
                if (!installedApps.isEmpty()) {
                    // Comparator.comparing needs API 24. On older devices the apps keep the order
                    // in which the SDK returned them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        installedApps.sortWith(
                            Comparator.comparing({ o: UpiOptionsModel -> o.appName }))
                    }
                    if (installedApps.size > 0) {
                        id.paymentFetchDataActivityRVUPI.setVisibility(View.VISIBLE)
                        id.lytNoUPIApp.setVisibility(View.GONE)
                        // The order id is created as soon as the gateway is bound, before the user
                        // chooses anything. Status polls and records use paymentPayload.orderId,
                        // which is set here.
                        ord_id = Tools.generateRandomHexToken(16)!!
                        paymentPayload.orderId = ord_id
                        val mAdapter = UPIAdapter(installedApps)
                        val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(this, 3)
                        id.paymentFetchDataActivityRVUPI.setLayoutManager(mLayoutManager)
                        id.paymentFetchDataActivityRVUPI.setAdapter(mAdapter)

                        // A tap first replaces the current gateway's logo with the UPI image, then
                        // clears every radio and hides the pay button and the ID panel. It sets
                        // payWith to 0 and payCurrentGateway to this section's gateway, and starts
                        // the deep-link flow for the tapped app with ord_id.
                        mAdapter.setUp({ model ->
                            if (payCurrentGateway == null) {
                                Toast.makeText(
                                    this@PaymentFatchDataActivity,
                                    "payCurrentGateway is null", Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                payCurrentGateway!!.paymentGetwayLogo = "https://www.payportal.example/img/upi.png"
                                payWith = 0
                                id.paymentFetchDataActivityRBPaytmPayType.setChecked(false)
                                id.paymentFetchDataActivityRBRazorPayPayType.setChecked(false)
                                id.paymentFetchDataActivityRBPhonePayPayType.setChecked(false)
                                id.paymentFetchDataActivityFBPay.setVisibility(View.GONE)
                                id.linCustomViewUpi.setVisibility(View.GONE)
                                payCurrentGateway = paymentsGateway
                                callGetUpiToken(ord_id, model, response, mId, mKey, true)
                            }
                        })
                    } else {
                        // When no allowed app is installed, the grid is replaced by the no-app
                        // notice, and the typed-ID option still has an order id to use.
                        ord_id = Tools.generateRandomHexToken(16)!!
                        paymentPayload.orderId = ord_id
                        id.paymentFetchDataActivityRVUPI.setVisibility(View.GONE)
                        id.lytNoUPIApp.setVisibility(View.VISIBLE)
                    }
                } else {
                    ord_id = Tools.generateRandomHexToken(16)!!
                    paymentPayload.orderId = ord_id
                    id.paymentFetchDataActivityRVUPI.setVisibility(View.GONE)
                    id.lytNoUPIApp.setVisibility(View.VISIBLE)
                }
            } else {
                ord_id = Tools.generateRandomHexToken(16)!!
                paymentPayload.orderId = ord_id
                id.paymentFetchDataActivityRVUPI.setVisibility(View.GONE)
                id.lytNoUPIApp.setVisibility(View.VISIBLE)
            }
        } catch (e: Exception) {
            // Any exception while building the grid is shown as a toast. An exception thrown
            // before the id is generated leaves ord_id and paymentPayload.orderId unchanged.
            Toast.makeText(this@PaymentFatchDataActivity, e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Back presses that reach this override open the exit confirmation instead of closing the
     * screen directly.
     */
    override fun onBackPressed() {
        exitDialog()
    }

    /**
     * Asks before leaving, with setCancelable(false) passed to the dialog. "No" only dismisses it.
     * "Yes" reports ord_id as failed only when a UPI ID has been verified, then closes the screen.
     * The other flows send no report from here.
     */
    private fun exitDialog() {
        val dialog = FincasysDialog(
            this,
            5
        )
        dialog.setContentText("Are you sure you want to exit payment?")
        dialog.setCancelText("No")
        dialog.setConfirmText("Yes")
        dialog.setCancelable(false)
        dialog.setCancelClickListener { fincasysDialog1: FincasysDialog -> fincasysDialog1.dismiss() }
        dialog.setConfirmClickListener { fincasysDialog12: FincasysDialog ->
            if (isUPIVerify) {
                transection(ord_id, "failed")
            }
            fincasysDialog12.dismiss()
            finish()
        }
        dialog.show()
    }
}
