/*
 * Fetches the signed-in vendor's festival pop-up plans and lists them in a RecyclerView, where
 * each row can open its invoice in a dialog. onCreateView builds the RestCall client from the
 * stored base URL and sets up the list, then CallMyFestivalPopUpPlan sends the request, and
 * onResume sends it again each time the fragment resumes. The request runs on an io scheduler and
 * its callbacks run on a new thread, so every view change is posted with runOnUiThread and only
 * while the fragment is visible. The body is decrypted and parsed into MyFestivalPopUpPlanList,
 * and its status decides between showing the list and showing the no-data view.
 */
package com.caldetec.vendor.festivalPopUp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.caldetec.vendor.databinding.FragmentMyFestivalPopUpPlanBinding
import com.caldetec.vendor.invoice.InvoiceFragment
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.MyFestivalPopUpPlanList
import com.caldetec.vendor.responses.PaymentPayload
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson

import rx.Subscriber
import rx.schedulers.Schedulers

class MyFestivalPopUpPlanFragment : Fragment() {
    var paymentPayload: PaymentPayload? = null

    /**
     * Set in onCreateView, so calling CallMyFestivalPopUpPlan before the view exists throws
     * because this lateinit is still unset.
     */
    private lateinit var restCall: RestCall
    /**
     * Replaced by a new instance on every successful response rather than updated in place.
     */
    lateinit var myFestivalPopUpPlanAdapter: MyFestivalPopUpPlanAdapter
    private lateinit var preferenceManager: PreferenceManager
    lateinit var binding: FragmentMyFestivalPopUpPlanBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding=FragmentMyFestivalPopUpPlanBinding.inflate(inflater,container,false)

        preferenceManager = PreferenceManager(requireContext())
        val baseUrl = preferenceManager.baseUrl
        // baseUrl!! throws if no base URL is stored in preferences, so onCreateView fails before
        // any request is made.
        restCall = RestClient.createService(RestCall::class.java, baseUrl!!)
        binding.ListFestivalPopUpPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.ListFestivalPopUpPlan.setHasFixedSize(true)


        CallMyFestivalPopUpPlan()


        return binding.root
    }

    /**
     * Hides the list and shows the spinner first, and the callbacks below decide whether the list
     * or the no-data view ends up visible. The second argument is read from the
     * PARENT_SERVICE_PROVIDER_ID preference, and its !! throws if that key holds no value.
     */
    fun CallMyFestivalPopUpPlan() {
        binding.ListFestivalPopUpPlan.visibility= View.GONE
        binding.progressBar.visibility= View.VISIBLE
        val loged_in_user_id: String =preferenceManager.registeredUserId
        val ownerMobile: String =preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!

        // The chain uses safe calls, so if getMyFestivalPopUpPlan returns null nothing is sent and
        // the spinner stays up. Because of observeOn(newThread), onNext and onError are not on the
        // main thread, which is why they post through runOnUiThread.
        restCall.getMyFestivalPopUpPlan("getMyFestivalPopUpPlan",loged_in_user_id,ownerMobile)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    // Nothing is touched when the fragment is not visible. Otherwise the spinner
                    // is hidden and the no-data view shown, while the list stays hidden from the
                    // start of the request.
                    if (isVisible) {

                        activity!!.runOnUiThread {
                            binding.progressBar.visibility= View.GONE
                            binding.linLayNoData.visibility= View.VISIBLE

                        }
                    }

                }
                override fun onNext(string: String?) {
                    if (isVisible) {
                        activity!!.runOnUiThread {

                            val gson = Gson()
                            // The raw body goes through GzipUtils.decrypt before Gson maps it. A
                            // body that cannot be decrypted or parsed goes the error way.
                            val response: MyFestivalPopUpPlanList = try {
                                gson.fromJson(GzipUtils.decrypt(string),
                                    MyFestivalPopUpPlanList::class.java)!!
                            } catch (e: Exception) {
                                // onError posts its own runnable that shows the no-data view, and
                                // the return leaves this runnable so nothing below runs without a
                                // parsed response.
                                onError(e)
                                return@runOnUiThread
                            }

                            if (response.status.equals(VariableBag.SUCSESS_CODE)) {
                                binding.progressBar.visibility= View.GONE
                                binding.linLayNoData.visibility= View.GONE
                                binding.ListFestivalPopUpPlan.visibility= View.VISIBLE


                                val list: List<MyFestivalPopUpPlanList.FestivalPopUp> =
                                    response.getFestivalPopUpList()
                                // A fresh adapter per response, so a re-fetch from onResume
                                // replaces the rows instead of adding to them.
                                myFestivalPopUpPlanAdapter = MyFestivalPopUpPlanAdapter(requireContext(),
                                    list )
                                binding.ListFestivalPopUpPlan.adapter = myFestivalPopUpPlanAdapter
                                myFestivalPopUpPlanAdapter.setOnAdapterItemsClickListener(object :
                                    MyFestivalPopUpPlanAdapter.OnAdapterItemClick {
                                    override fun onViewMoreClick(
                                        position: Int,
                                        plan: MyFestivalPopUpPlanList.FestivalPopUp) {

                                        // The row's invoiceUrl goes to InvoiceFragment. The cast
                                        // requires the hosting context to be an AppCompatActivity,
                                        // otherwise it throws ClassCastException.
                                        val invoiceDialog = InvoiceFragment(plan.invoiceUrl)
                                        invoiceDialog.show(
                                            (requireContext() as AppCompatActivity).supportFragmentManager,
                                            "invoiceDialog"
                                        )

                                    }
                                })

                            } else {
                                binding.progressBar.visibility= View.GONE
                                binding.linLayNoData.visibility= View.VISIBLE

                            }
                        }

                    } }

            }) }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreateView, and each run
        // resets the views to the loading state.
        CallMyFestivalPopUpPlan()

    }

}
