/*
 * Lists the festival pop-up plans on offer and starts payment for the plan a vendor picks.
 * onCreateView builds the RestCall client and sets up the list. It also prepares one
 * PaymentPayload from the vendor's stored mobile, country code, name and email before
 * CallFestivalPopUpPan fetches the plans. The request runs on an io scheduler with callbacks on a
 * new thread, so view changes are posted through runOnUiThread and only while the fragment is
 * visible. A click on a plan copies it into the shared payload, and for a non-zero amount it opens
 * PaymentFatchDataActivity with the payload in its extras.
 */
package com.caldetec.vendor.festivalPopUp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.caldetec.vendor.databinding.FragmentSelectFestivalPopUpBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.RegistarationPlan.PaymentFatchDataActivity
import com.caldetec.vendor.responses.FestivalPopUpListResponse
import com.caldetec.vendor.responses.PaymentPayload
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson

import java.io.Serializable

import rx.Subscriber
import rx.schedulers.Schedulers

class SelectFestivalPopUpFragment : Fragment() {
    /**
     * Created once in onCreateView. Each plan click overwrites its plan fields, so it holds the
     * values of the last plan clicked.
     */
    var paymentPayload: PaymentPayload? = null

    private lateinit var restCall: RestCall
    lateinit var festivalPopUpPlanAdapter: FestivalPopUpPlanAdapter
    private lateinit var preferenceManager: PreferenceManager
    lateinit var binding: FragmentSelectFestivalPopUpBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding=FragmentSelectFestivalPopUpBinding.inflate(inflater,container,false)

        preferenceManager = PreferenceManager(requireContext())
        val baseUrl = preferenceManager.baseUrl
        // baseUrl!! throws if no base URL is stored, stopping onCreateView before the payload or
        // request is set up.
        restCall = RestClient.createService(RestCall::class.java, baseUrl!!)
        binding.ListFestivalPopUpPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.ListFestivalPopUpPlan.setHasFixedSize(true)


        val paymentForType =VariableBag.PAYMENT_FOR_TYPE_APP_NOTIFICATION
        // Each !! here throws if its preference key has no value, so all four vendor details must
        // be stored before this screen opens.
        val ownerMobile: String =preferenceManager.getKeyValueString(VariableBag.VENDOR_MOBILE)!!
        val ownerCountryCode: String =preferenceManager.getKeyValueString(VariableBag.VENDOR_COUNTRY_CODE)!!
        val ownerName: String =preferenceManager.getKeyValueString("username")!!
        val ownerEmail: String =preferenceManager.getKeyValueString(VariableBag.VENDOR_EMAIL)!!

        // Arguments are positional. The vendor's details fill their slots and every other field
        // starts as an empty string until the click handler sets the plan fields. paymentForType
        // starts as the app-notification type and is replaced with the festival pop-up type on
        // click.
        paymentPayload = PaymentPayload(paymentForType,"",
            ownerMobile,ownerCountryCode,"",ownerName,"",
            ownerEmail,"","","","","","",
            "","","")


        CallFestivalPopUpPan()
        return binding.root
    }

    /**
     * On error the spinner is cleared, the list is hidden and the no-data view is shown.
     */
    fun CallFestivalPopUpPan() {

        // Only the spinner is switched on here. The list and no-data views keep whatever state
        // they have until a callback sets them.
        binding.progressBar.visibility= View.VISIBLE

        // If getFestivalPlanList returns null the chain is skipped and the spinner stays visible.
        // The callbacks run off the main thread because of observeOn(newThread).
        restCall.getFestivalPlanList("getFestivalPlanList")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    if (isVisible) {
                        activity!!.runOnUiThread {
                        binding.progressBar.visibility= View.GONE
                        binding.linLayNoData.visibility= View.VISIBLE
                        binding.ListFestivalPopUpPlan.visibility= View.GONE
                        }
                    }

                }
                override fun onNext(string: String?) {
                    if (isVisible) {
                        activity!!.runOnUiThread {
                            // The spinner is cleared before parsing, so both the success and
                            // failure paths below leave it hidden.
                            binding.progressBar.visibility= View.GONE
                            val gson = Gson()
                            val response: FestivalPopUpListResponse = try {
                                gson.fromJson(GzipUtils.decrypt(string),
                                    FestivalPopUpListResponse::class.java)!!
                            } catch (e: Exception) {
                                // onError posts its own runnable to show the no-data view, and
                                // returning here stops this runnable before it reads an unparsed
                                // response.
                                onError(e)
                                return@runOnUiThread
                            }

                            if (response.status.equals(VariableBag.SUCSESS_CODE)) {
                                binding.linLayNoData.visibility= View.GONE
                                binding.ListFestivalPopUpPlan.visibility= View.VISIBLE


                                val festivalPopUpItems: List<FestivalPopUpListResponse.FestivalPopUpPlan> =
                                    response.getFestivalPopUpPlanList()

                                // Rebuilt on each successful fetch, and the click listener is
                                // attached right after on this same instance.
                                festivalPopUpPlanAdapter = FestivalPopUpPlanAdapter(requireContext(), festivalPopUpItems )


                                binding.ListFestivalPopUpPlan.adapter = festivalPopUpPlanAdapter
                                festivalPopUpPlanAdapter.setOnAdapterItemsClickListener(object :
                                    FestivalPopUpPlanAdapter.OnAdapterItemClick {
                                    override fun onViewMoreClick(
                                        position: Int,
                                        plan: FestivalPopUpListResponse.FestivalPopUpPlan
                                    ) {

                                        // Safe calls make each assignment do nothing if
                                        // paymentPayload is null. It is set in onCreateView before
                                        // the fetch starts, so here it is present.
                                        paymentPayload?.local_service_providers_plan_id = plan.festivalPopUpPlanId
                                        paymentPayload?.transaction_amount = plan.planAmount.toString()
                                        paymentPayload?.planName =plan.planName
                                        paymentPayload?.planDesc =plan.planDesc
                                        paymentPayload?.currencySymbol =plan.currencySymbol
                                        paymentPayload?.paymentForType = VariableBag.PAYMENT_FOR_TYPE_FESTIVAL_POP_UP


                                        // Free plans skip the payment screen
                                        if(plan.planAmount != "0.00" && plan.planAmount!="0" ){
                                            // Reached only when planAmount is neither "0.00" nor
                                            // "0" as text. For example, "150.00" opens payment,
                                            // while "0" ends the click with the payload updated
                                            // but no screen started.
                                            val bundle = Bundle()
                                            // The cast requires the payload object to be
                                            // Serializable, otherwise it throws
                                            // ClassCastException. It is stored in the extras under
                                            // the key paymentPayload.
                                            bundle.putSerializable("paymentPayload", paymentPayload as Serializable?)

                                            val intent = Intent(requireContext(), PaymentFatchDataActivity::class.java)
                                            intent.putExtras(bundle)
                                            startActivity(intent)
                                        }



                                    }
                                })

                            } else {
                                // Any status other than VariableBag.SUCSESS_CODE hides the list
                                // and shows the no-data view, and the spinner was already cleared
                                // above.
                                binding.linLayNoData.visibility= View.VISIBLE
                                binding.ListFestivalPopUpPlan.visibility= View.GONE

                            }
                        }

                    } }

            })
    }

}
