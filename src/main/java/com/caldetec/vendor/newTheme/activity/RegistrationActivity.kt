/*
 * Registration screen that loads a plan list on start and, only after that request succeeds,
 * attaches the register and back click listeners, so the form can't be submitted before
 * `planListResponse` and `openPaymentgateway` are set. The register click checks the fields in a
 * fixed order and stops at the first failure with an inline error. If the form passes, it either
 * builds a `PaymentPayload` and passes it with the plan list to `SelectPlanActivity`, or posts the
 * registration directly through `addRegiterUser`. Both network calls run on background threads,
 * hop back with `runOnUiThread` before touching views, and parse replies with Gson after
 * `GzipUtils.decrypt`. Separately, `onCreate` checks whether notifications are enabled and either
 * requests `POST_NOTIFICATIONS` or shows a snackbar that links to app settings.
 */
package com.caldetec.vendor.newTheme.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat

import com.caldetec.vendor.AppLevel
import com.caldetec.vendor.R
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.databinding.ActivityRegistrationBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.RegistarationPlan.SelectPlanActivity
import com.caldetec.vendor.responses.NewPlanListResponse
import com.caldetec.vendor.responses.PaymentPayload
import com.caldetec.vendor.responses.RegistrationResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import java.io.Serializable

import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * The plan list fetched in `onCreate` decides which of two paths a valid form takes: paid plan
 * selection or direct free registration.
 */
class RegistrationActivity : AppCompatActivity() {
    /**
     * View binding for the whole layout; every form field and button is read through it.
     */
    lateinit var id: ActivityRegistrationBinding
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    var tools: Tools? = null
    /**
     * Filled only on the payment-gateway path, just before it is put into the `SelectPlanActivity`
     * extras.
     */
    var paymentPayload: PaymentPayload? = null
    /**
     * Assigned in `getCity` only when the server reports success; `clickListner` relies on this
     * having happened.
     */
    var planListResponse: NewPlanListResponse? = null
    /**
     * Copied from the plan-list response. When true, register opens plan selection; when false, it
     * calls `addRegiterUser`.
     */
    var openPaymentgateway = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(id.root)
        tools = Tools(this)
        preferenceManager = PreferenceManager(this)
        // Uses the default base URL. `addRegiterUser` later replaces this with a client built on
        // the stored base URL.
        restCall = RestClient.createService(RestCall::class.java)

        // Must come after `restCall` is created. Its success handler is the only place the click
        // listeners get attached.
        getCity()
        try {
            // The permission flow runs only when notifications are currently disabled for the app.
            if (!getNotificationPermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 and above has a runtime notification permission, so it is
                    // requested with a rationale string. Only the granted case shows feedback.
                    Permissions.checkAsk(
                        this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        getString(R.string.notification_per), null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                Toast.makeText(
                                    this@RegistrationActivity,
                                    "Granted",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
                } else {
                    // Below Android 13 there is no runtime permission to ask for, so the user is
                    // sent toward the app's settings page instead.
                    showNotificationPermissionDialog()
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure in the permission flow is only printed, and screen setup carries on.
            e.printStackTrace()
        }
    }

    fun getNotificationPermission(): Boolean {
        // Checks through the application instance; `!!` throws if `AppLevel.instance` is null.
        return NotificationManagerCompat.from(AppLevel.instance!!)
            .areNotificationsEnabled()
    }

    /**
     * Builds an indefinite snackbar whose content is replaced by a custom two-button view.
     */
    private fun showNotificationPermissionDialog() {
        val context: Context = this
        Toast.makeText(context, "Open Notification", Toast.LENGTH_SHORT).show()
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        val parentLayout =
            findViewById<View>(android.R.id.content)

        val snackbar = Snackbar.make(
            parentLayout,
            preferenceManager.getJSONKeyStringObject("notification_request")!!, Snackbar.LENGTH_INDEFINITE
        )
        // Assumes the snackbar's root view is a `SnackbarLayout`; a different type would throw
        // `ClassCastException`.
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        //Find the navigationBar height and set the margins
        val navigationBarHeight: Int = getNavBarHeight(context)
        val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
        // A negative bottom margin pulls the bar down over the navigation bar area. Example: a 126
        // px navigation bar gives a bottom margin of -126 + 50 = -76 px.
        params.setMargins(
            0,
            0,
            0,
            -navigationBarHeight + 50
        )
        snackbarLayout.layoutParams = params

        // Zero padding lets the inflated custom view fill the bar edge to edge.
        snackbarLayout.setPadding(
            0,
            0,
            0,
            0
        )
        snackbarLayout.layoutParams = params


        // INFLATE THE CUSTOM SNACKBAR VIEW
        val view = layoutInflater.inflate(R.layout.notification_enable_view, null)
        val snackTextView = view.findViewById<TextView>(R.id.message_text_view)
        snackTextView.text = preferenceManager.getJSONKeyStringObject("notification_request")
        // Despite its name, this view shows the "cancel" label and only dismisses the bar.
        val positiveButton = view.findViewById<TextView>(R.id.first_text_view)
        positiveButton.text = preferenceManager.getJSONKeyStringObject("cancel")
        positiveButton.setOnClickListener { // CLOSE BUTTON HERE
            Log.d("Allow", "showTwoButtonSnackbar() : allow clicked")
            snackbar.dismiss()
        }
        val negativeButton = view.findViewById<TextView>(R.id.second_text_view)
        negativeButton.text = preferenceManager.getJSONKeyStringObject("open_settings")
        negativeButton.setOnClickListener { // OPEN APP SETTINGS HERE
            Log.d("Deny", "showTwoButtonSnackbar() : deny clicked")
            snackbar.dismiss()
            // Opens the system app-details page for this package, where the user can turn
            // notifications on.
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Produces a `package:<this app's package name>` URI, which the details-settings
            // action needs to pick the app.
            val uri = Uri.fromParts(
                "package",
                this@RegistrationActivity.packageName, null
            )
            intent.data = uri
            this@RegistrationActivity.startActivity(intent)
        }

        // Add the Custom buttons to the snackbar
        snackbarLayout.addView(view, layoutParams)

        snackbar.show()
    }

    /**
     * Looks up the platform dimension by name. `getIdentifier` returns 0 when it isn't found, so
     * the height then stays 0.
     */
    fun getNavBarHeight(context: Context): Int {
        var result = 0
        val resourceId = context.resources
            .getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) result = context.resources.getDimensionPixelSize(resourceId)
        return result
    }

    /**
     * Called only from a successful `getCity` response, so neither button responds before the plan
     * list has loaded.
     */
    fun clickListner() {
        id.llRegister.setOnClickListener { view ->
            if (id.etCategoryName.text == null || id.etCategoryName.text!!.length == 0 || id.etCategoryName.text!!.isBlank()) {
                id.etCategoryName.error = "Please enter category name"
                id.etCategoryName.requestFocus()
                return@setOnClickListener
            }

            if (id.etCompanyName.text == null || id.etCompanyName.text!!.length == 0 || id.etCompanyName.text!!.isBlank()) {
                id.etCompanyName.error = "Please enter company name"
                id.etCompanyName.requestFocus()
                return@setOnClickListener
            }

            if (id.etContactPersonName.text == null || id.etContactPersonName.text!!.length == 0 || id.etContactPersonName.text!!.isBlank()) {
                id.etContactPersonName.error = "Please enter Person name"
                id.etContactPersonName.requestFocus()
                return@setOnClickListener
            } else if (id.etContactPersonName.text!!.length > 0) {
                // Length counts the untrimmed text, and 2 to 200 characters pass. Example: "A" (1)
                // fails, 200 characters pass, 201 fail.
                if (id.etContactPersonName.text.toString().length < 2 || id.etContactPersonName.text.toString().length >= 201) {
                    id.etContactPersonName.error = "Please enter valid  contact person name"
                    id.etContactPersonName.requestFocus()
                    return@setOnClickListener
                }
            }

            if (id.etMobileNumber.text == null || id.etMobileNumber.text.length == 0 || id.etMobileNumber.text!!.isBlank()) {
                id.etMobileNumber.error = "Please enter Mobile Number"
                id.etMobileNumber.requestFocus()
                return@setOnClickListener
            } else if (!(id.etMobileNumber.text.toString().length >= 8 && id.etMobileNumber.text.toString().length < 16)) {
                id.etMobileNumber.error = "Please enter valid mobile number"
                id.etMobileNumber.requestFocus()
                return@setOnClickListener
            }


            if (id.etEmailID.text == null || id.etEmailID.text!!.length == 0 || id.etEmailID.text!!.isBlank()) {
                id.etEmailID.error = "Please enter Email Address"
                id.etEmailID.requestFocus()
                return@setOnClickListener
            } else if (!Tools.isValidEmail(id.etEmailID.text.toString())) {
                id.etEmailID.error = "Please enter Email Address"
                id.etEmailID.requestFocus()
                return@setOnClickListener
            }

            if (id.etContactPersonName.text == null || id.etContactPersonName.text!!.length == 0 || id.etContactPersonName.text!!.isBlank()) {
                id.etContactPersonName.error = "Please enter Person name"
                id.etContactPersonName.requestFocus()
                return@setOnClickListener
            }
            // The GST field is never validated, so it may be sent empty on either path.
            if (openPaymentgateway == true) {
                // Every value is trimmed. The trailing fields are sent as empty strings on this
                // path.
                paymentPayload = PaymentPayload(
                    VariableBag.PAYMENT_FOR_TYPE_REGISTATION,
                    id.etCategoryName.text.toString().trim(),
                    id.etMobileNumber.text.toString().trim(),
                    id.countryCode.selectedCountryCodeWithPlus.toString().trim(),
                    id.etCompanyName.text.toString().trim(),
                    id.etContactPersonName.text.toString().trim(),
                    id.etGSTNumber.text.toString().trim(),
                    id.etEmailID.text.toString().trim(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                val intent = Intent(this, SelectPlanActivity::class.java)
                val bundle = Bundle()
                // `!!` holds because this listener exists only after `planListResponse` was
                // assigned.
                bundle.putSerializable("planlist", planListResponse!!.planList as Serializable)
                bundle.putSerializable("paymentPayload", paymentPayload as Serializable?)
                // The extras are stored under these exact keys, together with the flag marking
                // this as a registration.
                bundle.putBoolean("isRegistartion", true)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                addRegiterUser()
            }
        }

        id.imgBack.setOnClickListener { view -> onBackPressed() }
    }

    /**
     * Free-registration path. It sends the form straight to the server without a payment step.
     */
    fun addRegiterUser() {
        // The `!!` throws if no base URL is stored. The rebuilt client replaces the one made in
        // `onCreate`.
        val baseUrl = preferenceManager.baseUrl!!
        restCall = RestClient.createService(RestCall::class.java, baseUrl)
        // Both `onError` and `onNext` stop this loader, so it is always cleared once the call ends
        // either way.
        tools?.showLoading()
        val companyName = id.etCompanyName.text.toString().trim()
        val contactPersonName = id.etContactPersonName.text.toString().trim()
        val countryCode = id.countryCode.selectedCountryCodeWithPlus
        val mobileNo = id.etMobileNumber.text.toString().trim()
        val emailID = id.etEmailID.text.toString().trim()
        val categoryId = id.etCategoryName.text.toString().trim()

        val deviceToken = preferenceManager.getKeyValueString("token")

        // Uses the first plan. The value is null if the response or list is null, but `get(0)`
        // throws on an empty list.
        val plan_id =
            planListResponse?.planList?.get(0)?.localServiceProvidersPlanId

        val gstNo = id.etGSTNumber.text.toString().trim()

        val planAmount = planListResponse?.planList?.get(0)?.planAmount

        // Arguments are positional, so their order must match `registrationSp`'s parameters,
        // including the fixed "android", "3" and "Free" values.
        val subscribeSp = restCall.registrationSp(
            "registrationSp",
            companyName,
            contactPersonName,
            countryCode,
            mobileNo,
            emailID,
            categoryId,
            "android",
            deviceToken,
            plan_id,
            "3",
            gstNo,
            planAmount,
            "Free",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )


        // `observeOn(newThread)` delivers callbacks off the main thread, which is why each handler
        // wraps UI work in `runOnUiThread`.
        subscribeSp?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // Every failure, whatever its cause, is shown to the user as a connection error.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools?.stopLoading()
                        Tools.toast(this@RegistrationActivity, "No Internet Connection", VariableBag.ERROR)
                    }
                }

                override fun onNext(res: String) {
                    runOnUiThread {
                        tools?.stopLoading()
                        val response =
                            Gson().fromJson(GzipUtils.decrypt(res), RegistrationResponse::class.java)
                        // Case-sensitive match against the success code. On success the screen
                        // closes; otherwise the server message is shown and the form stays.
                        if (response.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = false)) {
                            Tools.toast(this@RegistrationActivity, response.message!!, VariableBag.SUCCESS)
                            finish()
                        } else {
                            Tools.toast(this@RegistrationActivity, response.message!!, VariableBag.ERROR)
                        }
                    }
                }
            })
    }

    /**
     * Despite its name, this fetches the plan list, which controls both the register path and
     * whether the listeners are attached at all.
     */
    fun getCity() {
        restCall.getPlanList("getPlanList")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    // Errors are ignored, which leaves the form without click listeners.
                    runOnUiThread { }
                }

                override fun onNext(res: String) {
                    runOnUiThread {
                        val response = Gson().fromJson(GzipUtils.decrypt(res), NewPlanListResponse::class.java)
                        if (response.status.equals(VariableBag.SUCSESS_CODE)) {
                            planListResponse = response
                            // Stored before `clickListner` runs, so the first click already sees
                            // the server's choice.
                            openPaymentgateway=response.isOpenPaymentGateway
                            clickListner()
                        } else {
                            // A non-success status shows the server message and closes the screen.
                            Toast.makeText(
                                this@RegistrationActivity,
                                response.message,
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        }
                    }
                }
            })
    }

    /**
     * Adds nothing beyond the default result handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
