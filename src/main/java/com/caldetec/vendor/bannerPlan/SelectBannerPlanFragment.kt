/*
 * Lists the banner plans a vendor can buy and starts payment for a chosen paid plan. onCreateView
 * sets up the preference store, REST service and list layout, builds one PaymentPayload from
 * stored vendor details, and then calls CallBannerPan. CallBannerPan fetches the plan list,
 * decrypts it with GzipUtils and parses it with Gson. A success status binds the plans to a
 * BannerPlanAdapter. Its item click copies the chosen plan's id, amount, name, description and
 * currency into the shared payload and, unless the amount is zero, passes the payload to
 * PaymentFatchDataActivity. Other statuses and failures show the no-data view in place of the
 * list.
 */
package com.caldetec.vendor.bannerPlan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.databinding.FragmentSelectBannerPlanBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.RegistarationPlan.PaymentFatchDataActivity
import com.caldetec.vendor.responses.BannerListResponse
import com.caldetec.vendor.responses.PaymentPayload
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

class SelectBannerPlanFragment : Fragment() {
    var viewdata: View? = null
    lateinit var binding: FragmentSelectBannerPlanBinding
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Created once per view and reused for every plan click. Each click overwrites its plan
     * fields, so it always holds the most recently clicked plan.
     */
    var paymentPayload: PaymentPayload? = null
    private lateinit var restCall: RestCall
    lateinit var bannerPlanAdapter: BannerPlanAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectBannerPlanBinding.inflate(inflater, container, false)
        preferenceManager = PreferenceManager(requireContext())
        restCall =
            RestClient.createService(RestCall::class.java, preferenceManager.baseUrl!!)


        binding.ListBannerPlan.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.ListBannerPlan.setHasFixedSize(true)

        // The arguments are positional: the banner payment type, the values stored under
        // VENDOR_MOBILE, VENDOR_COUNTRY_CODE, "username" and VENDOR_EMAIL, and empty strings for
        // the rest. Each !! requires its key to be stored, or view creation throws.
        paymentPayload = PaymentPayload(
            VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS,
            "",
            preferenceManager.getKeyValueString(VariableBag.VENDOR_MOBILE)!!,
            preferenceManager.getKeyValueString(VariableBag.VENDOR_COUNTRY_CODE)!!,
            "",
            preferenceManager.getKeyValueString("username")!!,
            "",
            preferenceManager.getKeyValueString(VariableBag.VENDOR_EMAIL)!!,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",

            )
        CallBannerPan()
        return binding.root

    }

    /**
     * Only the progress bar is changed before the request. The list keeps its current visibility
     * until the reply sets it.
     */
    fun CallBannerPan() {
        binding.progressBar.setVisibility(View.VISIBLE)


        val apiClient = restCall.getBannerPlanList("getBannerPlanList")


        // Subscribes on the IO scheduler and observes on a new background thread, so each view
        // change is posted with runOnUiThread. Replies that arrive while the fragment is not
        // visible are ignored.
        apiClient?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {

                override fun onCompleted() {
                }

                override fun onNext(encData: String) {
                    if (isVisible) {
                        activity!!.runOnUiThread {
                            // The progress bar is hidden before parsing, so it is already gone
                            // when a bad body falls through to onError.
                            binding.progressBar.setVisibility(View.GONE)

                            val response = try {
                                val dec = GzipUtils.decrypt(encData)
                                Gson().fromJson(

                                    dec,
                                    BannerListResponse::class.java
                                )!!
                            } catch (e: Exception) {
                                // Sends a body that fails decryption or parsing to this
                                // subscriber's onError, and then leaves this block.
                                onError(e)
                                return@runOnUiThread
                            }
                            if (response.status.equals(VariableBag.SUCSESS_CODE)) {
                                binding.linLayNoData.setVisibility(View.GONE)
                                binding.ListBannerPlan.setVisibility(View.VISIBLE)
                                bannerPlanAdapter =
                                    BannerPlanAdapter(requireContext(), response.bannerPlanList)
                                binding.ListBannerPlan.setAdapter(bannerPlanAdapter)

                                bannerPlanAdapter.setOnAdapterItemsClickListener(object :
                                    BannerPlanAdapter.OnAdapterItemClick {
                                    override fun onViewMoreClick(
                                        position: Int,
                                        plan2: BannerListResponse.BannerPlan
                                    ) {
                                        // paymentPayload is already set here, because onCreateView
                                        // assigns it before the load starts. The id and amount are
                                        // stored as their string forms.
                                        paymentPayload?.local_service_providers_plan_id =
                                            plan2.bannerPlanId.toString()
                                        paymentPayload?.transaction_amount =
                                            plan2.planAmount.toString()
                                        paymentPayload?.planName = plan2.planName
                                        paymentPayload?.planDesc = plan2.planDesc
                                        paymentPayload?.currencySymbol = plan2.currencySymbol
                                        paymentPayload?.paymentForType =
                                            VariableBag.PAYMENT_FOR_TYPE_BANNER_PLANS
                                        // Free plans need no payment step
                                        if (plan2.planAmount!="0.00" && plan2.planAmount!="0"){
                                            // Reached only when the amount text differs exactly
                                            // from both "0.00" and "0". For example, "499" passes
                                            // both tests, while "0" skips payment even though the
                                            // payload fields above are still updated. The payload
                                            // travels as a Serializable extra under the key
                                            // "paymentPayload".
                                            val bundle = Bundle()
                                            bundle.putSerializable("paymentPayload", paymentPayload)
                                            val intent = Intent(requireContext(), PaymentFatchDataActivity::class.java)
                                            intent.putExtras(bundle)
                                            startActivity(intent)
                                        }

                                    }
                                })

                            } else {
                                // A non-success status replaces the list with the no-data view.
                                binding.linLayNoData.setVisibility(View.VISIBLE)
                                binding.ListBannerPlan.setVisibility(View.GONE)


                            }
                        }

                    }
                }

                // On error the progress bar is hidden and the "no data" view replaces the list.
                override fun onError(e: Throwable) {
                    if (isVisible) {
                        activity!!.runOnUiThread {

                            binding.progressBar.setVisibility(View.GONE)
                            binding.linLayNoData.setVisibility(View.VISIBLE)
                            binding.ListBannerPlan.setVisibility(View.GONE)

                        }
                    }

                }
            })
    }


}
