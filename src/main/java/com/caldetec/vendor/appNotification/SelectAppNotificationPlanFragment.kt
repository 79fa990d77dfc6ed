/*
 * Fetches the app-notification plans a vendor can buy, lists them, and starts a payment for the
 * plan the vendor taps. onCreateView sets up preferences, the REST service and the list, builds
 * one PaymentPayload from stored vendor details, then calls CallAppNotificationPan. The encrypted
 * response is decrypted with GzipUtils and parsed by Gson. Views change only through
 * runOnUiThread, and only while the fragment is visible. Each row tap writes that plan's values
 * into the shared payload and, unless the amount is zero, hands the payload to
 * PaymentFatchDataActivity.
 */
package com.caldetec.vendor.appNotification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.databinding.FragmentSelectAppNotificationPlanBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.RegistarationPlan.PaymentFatchDataActivity
import com.caldetec.vendor.responses.AppNotificationListResponse
import com.caldetec.vendor.responses.PaymentPayload
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers
import java.io.Serializable

/**
 * paymentPayload is the one object shared between onCreateView, which creates it, and the row
 * click handler, which overwrites its plan fields on every tap.
 */
class SelectAppNotificationPlanFragment : Fragment() {
    private lateinit var restCall: RestCall
    private lateinit var preferenceManager: PreferenceManager
    lateinit var binding: FragmentSelectAppNotificationPlanBinding
    lateinit var appNotificationPlanAdapter: AppNotificationPlanAdapter
    var viewdata: View? = null
    var paymentPayload: PaymentPayload?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
              FragmentSelectAppNotificationPlanBinding.inflate(inflater, container, false)
        preferenceManager = PreferenceManager(requireContext())
        val baseurl: String? = preferenceManager.baseUrl
        // A null stored base URL throws on the !! before any request is made.
        restCall = RestClient.createService(RestCall::class.java, baseurl!!)
        binding.ListAppNotificationPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.ListAppNotificationPlan.setHasFixedSize(true)

        //Create the payment payload up front with the vendor details; plan values are filled in on selection
        paymentPayload = PaymentPayload(planName ="",
            paymentForType = VariableBag.PAYMENT_FOR_TYPE_APP_NOTIFICATION ,
            userId =preferenceManager.getKeyValueString(VariableBag.VENDOR_MOBILE)!!,
            phoneCode =preferenceManager.getKeyValueString(VariableBag.VENDOR_COUNTRY_CODE)!!,
            callingCode = "" ,
            planId = preferenceManager.getKeyValueString("username")!!,
            planDesc = "",
            email = preferenceManager.getKeyValueString(VariableBag.VENDOR_EMAIL)!!,
            currencySymbol ="" ,
            invoiceId ="" ,
            invoiceFor ="" ,
            user_type = "",
            merchant_id = "" ,
            payment_api_id = "" ,
            payment_identifier = "" ,
            transaction_amount ="", local_service_providers_plan_id = "")

        // Every vendor preference read for the payload is force-unwrapped, so a missing mobile,
        // country code, username or email entry throws before the fetch starts. planId keeps the
        // stored username value, because taps set local_service_providers_plan_id instead.
        CallAppNotificationPan()
        return binding.root
    }


    /**
     * Shows the spinner and requests the full plan list. The request carries only the action name
     * and no vendor id. The list and no-data views keep their current state until a callback runs.
     */
    fun CallAppNotificationPan() {
        binding.progressBar.visibility = View.VISIBLE
        val getAppNotificationPlanList =
            restCall.getAppNotificationPlanList("getAppNotificationPlanList")

        // Callbacks arrive on a new thread rather than the main thread, so views are touched only
        // inside runOnUiThread.
        getAppNotificationPlanList.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}

                // On failure the progress bar is hidden and the no-data view replaces the list.
                override fun onError(e: Throwable) {
                    // A callback that arrives after the fragment stops being visible is ignored.
                    // activity!! assumes the fragment is attached whenever isVisible holds.
                    if (isVisible) {
                        activity!!.runOnUiThread {
                            binding.progressBar.visibility = View.GONE
                            binding.linLayNoData.visibility = View.VISIBLE
                            binding.ListAppNotificationPlan.visibility = View.GONE
                        }
                    }
                }

                override fun onNext(encData: String) {
                    if (isVisible) {
                        activity!!.runOnUiThread {
                            // The spinner is hidden before parsing, so it is already gone when a
                            // parse failure is routed to onError.
                            binding.progressBar.visibility = View.GONE
                            val appNotificationList = try {
                                Gson().fromJson(
                                    GzipUtils.decrypt(encData),
                                    AppNotificationListResponse::class.java
                                )!!
                            } catch (e: Exception) {
                                // The catch reuses the failure path from the UI thread.
                                // runOnUiThread then runs its block at once, since the caller is
                                // already on the main thread.
                                onError(e)
                                return@runOnUiThread
                            }

                            if (appNotificationList.status.equals(VariableBag.SUCSESS_CODE)) {
                                binding.linLayNoData.visibility = View.GONE
                                binding.ListAppNotificationPlan.visibility = View.VISIBLE
                                // A new adapter and listener replace the previous ones on each
                                // successful fetch.
                                appNotificationPlanAdapter = AppNotificationPlanAdapter(
                                    requireContext(),
                                    appNotificationList.appNotificationPlanList
                                )
                                binding.ListAppNotificationPlan.adapter = appNotificationPlanAdapter
                                appNotificationPlanAdapter.setOnAdapterItemsClickListener(
                                    object : AppNotificationPlanAdapter.OnAdapterItemClick {
                                        override fun onViewMoreClick(
                                            position: Int,
                                            plan: AppNotificationListResponse.AppNotificationPlan
                                        ) {

                                            //Update the payment payload from the plan object and, for paid plans, navigate to the next screen
                                            paymentPayload?.local_service_providers_plan_id = plan.appNotificationPlanId.toString()
                                            // planAmount and appNotificationPlanId are stored as
                                            // strings. Fields not set here, such as invoiceId or
                                            // merchant_id, keep the empty strings given in
                                            // onCreateView.
                                            paymentPayload?.transaction_amount= plan.planAmount.toString()
                                            paymentPayload?.planName=plan.planName
                                            paymentPayload?.planDesc=plan.planDesc
                                            paymentPayload?.currencySymbol=plan.currencySymbol
                                            paymentPayload?.paymentForType= VariableBag.PAYMENT_FOR_TYPE_APP_NOTIFICATION

                                            // The free check is an exact string match. A
                                            // planAmount of 0.00 or 0 updates the payload but
                                            // starts nothing, while 149.00 goes on to the payment
                                            // screen.
                                            if (plan.planAmount!="0.00" && plan.planAmount!="0"){
                                                val bundle = Bundle()
                                                // The cast requires PaymentPayload to be
                                                // Serializable, or it throws ClassCastException.
                                                bundle.putSerializable("paymentPayload", (paymentPayload as Serializable?))

                                                val intent = Intent(requireContext(), PaymentFatchDataActivity::class.java)
                                                intent.putExtras(bundle)
                                                // Each paid tap starts a new
                                                // PaymentFatchDataActivity carrying the payload as
                                                // it stands at that moment.
                                                startActivity(intent)
                                            }


                                        }
                                    })
                            } else {
                                // Any status other than SUCSESS_CODE replaces the list with the
                                // no-data layout.
                                binding.linLayNoData.visibility = View.VISIBLE
                                binding.ListAppNotificationPlan.visibility = View.GONE
                            }

                        }
                    }
                }
            })


    }




}
