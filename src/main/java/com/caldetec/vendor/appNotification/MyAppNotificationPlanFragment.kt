/*
 * Loads the vendor's app-notification plans from the server and lists them, letting each row open
 * its invoice in a dialog. onCreateView sets up preferences, the REST service and the list layout,
 * then starts the fetch, and onResume starts it again. The request runs on an IO thread and
 * delivers on a new thread, so each view change is pushed back through runOnUiThread, and only
 * while the fragment is visible. The response is decrypted with GzipUtils and parsed by Gson, and
 * its status decides between showing the list and the no-data layout.
 */
package com.caldetec.vendor.appNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.databinding.FragmentMyAppNotificationPlanBinding
import com.caldetec.vendor.invoice.InvoiceFragment
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.MyAppNotificationPlanList
import com.caldetec.vendor.responses.PaymentPayload
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * The lateinit fields are assigned in onCreateView and must be set before
 * CallMyAppNotificationPlan or its callbacks run.
 */
class MyAppNotificationPlanFragment : Fragment() {
    private lateinit var restCall: RestCall
    private lateinit var preferenceManager: PreferenceManager
    lateinit var binding: FragmentMyAppNotificationPlanBinding
    lateinit var myAppNotificationPlanAdapter: MyAppNotificationPlanAdapter

    var paymentPayload: PaymentPayload?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentMyAppNotificationPlanBinding.inflate(inflater, container, false)
        preferenceManager = PreferenceManager(requireContext())

        val baseurl:String?= preferenceManager.baseUrl
        // The stored base URL is force-unwrapped, so a missing value throws here before any
        // request is made.
        restCall = RestClient.createService(RestCall::class.java, baseurl!!)
        binding.ListAppNotificationPlan.layoutManager= LinearLayoutManager(requireContext())
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout when the adapter is swapped.
        binding.ListAppNotificationPlan.setHasFixedSize(true)
        CallMyAppNotificationPlan()
        return binding.root
    }
    /**
     * Starts one fetch by hiding the list and showing the spinner, then lets the callbacks below
     * choose the list or the no-data layout. It is called from both onCreateView and onResume.
     */
    fun CallMyAppNotificationPlan(){
        binding.ListAppNotificationPlan.visibility=View.GONE
        binding.progressBar.visibility=View.VISIBLE
        val Id = preferenceManager.registeredUserId
        // Both ids come from preferences, and a missing parent service provider id throws on the
        // !! before the request is built.
        val Pspid = preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
        val getMyAppNotificationPlan = restCall.getMyAppNotificationPlan("getMyAppNotificationPlan",Id,Pspid)
        // Because of observeOn(newThread), the callbacks run off the main thread, which is why
        // each one switches to the UI thread before touching views.
        getMyAppNotificationPlan.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>(){
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    // A result that arrives after the fragment stops being visible is dropped and
                    // the views are left unchanged. activity!! assumes the fragment is still
                    // attached whenever isVisible holds.
                    if (isVisible){
                        activity!!.runOnUiThread(Runnable {
                            binding.progressBar.visibility=View.GONE
                            binding.linLayNoData.visibility=View.VISIBLE
                        })
                    }

                }

                override fun onNext(encData: String) {
                    if (isVisible){
                        activity!!.runOnUiThread(Runnable {
                            // A body that cannot be decrypted or parsed goes the error way.
                            val myAppNotificationPlanList = try {
                                Gson().fromJson(
                                    GzipUtils.decrypt(encData),
                                    MyAppNotificationPlanList::class.java
                                )!!
                            } catch (e: Exception) {
                                onError(e)
                                return@Runnable
                            }
                            // Any status other than SUCSESS_CODE leaves the list hidden and shows
                            // the no-data layout instead.
                            if (myAppNotificationPlanList.status.equals(VariableBag.SUCSESS_CODE)){
                                binding.progressBar.visibility=View.GONE
                                binding.linLayNoData.visibility=View.GONE
                                binding.ListAppNotificationPlan.visibility=View.VISIBLE
                                // Each successful fetch builds a new adapter and listener,
                                // replacing the previous ones rather than updating them.
                                myAppNotificationPlanAdapter = MyAppNotificationPlanAdapter(
                                    requireContext(),
                                    myAppNotificationPlanList.appNotificationPlanList
                                )
                                binding.ListAppNotificationPlan.adapter = myAppNotificationPlanAdapter

                                myAppNotificationPlanAdapter.setOnAdapterItemsClickListener(
                                    object : MyAppNotificationPlanAdapter.OnAdapterItemClick {
                                        override fun onViewMoreClick(
                                            position: Int,
                                            plan: MyAppNotificationPlanList.AppNotificationPlan
                                        ) {


                                            // The cast requires the fragment's context to be an
                                            // AppCompatActivity. The dialog gets the tapped plan's
                                            // invoice URL and is shown under the tag
                                            // invoiceDialog.
                                            val dialog = InvoiceFragment(plan.invoiceUrl)
                                            dialog.show(
                                                (requireContext() as AppCompatActivity).supportFragmentManager,
                                                "invoiceDialog"
                                            )


                                        }
                                    })
                            }else{
                                // The list is still hidden here because CallMyAppNotificationPlan
                                // hid it at the start.
                                binding.progressBar.visibility=View.GONE
                                binding.linLayNoData.visibility=View.VISIBLE
                            }
                        })
                    }

                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads the list from the server.
        CallMyAppNotificationPlan()
    }

}
