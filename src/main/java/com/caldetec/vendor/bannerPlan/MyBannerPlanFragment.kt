/*
 * Loads the registered user's own banner plans from the server and lists them, with a progress bar
 * while waiting and a no-data view on failure or a non-success status. onCreateView must first set
 * up the preference store, REST service and list layout, because CallMyBannerPan uses them.
 * onResume then repeats the load. The reply is an encrypted string: it is decrypted with GzipUtils
 * and parsed with Gson. On success it is bound to a new MyBannerPlanAdapter, and clicking an item
 * opens that plan's invoice in an InvoiceFragment dialog.
 */
package com.caldetec.vendor.bannerPlan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.databinding.FragmentMyBannerPlanBinding
import com.caldetec.vendor.invoice.InvoiceFragment
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.MyBannerPlanListResponse
import com.caldetec.vendor.responses.PaymentPayload
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

class MyBannerPlanFragment : Fragment() {
    var viewdata: View? = null
    lateinit var binding: FragmentMyBannerPlanBinding
    private lateinit var preferenceManager: PreferenceManager
    var paymentPayload: PaymentPayload? = null
    private lateinit var restCall: RestCall
    lateinit var myBannerPlanAdapter: MyBannerPlanAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyBannerPlanBinding.inflate(inflater, container, false)
        preferenceManager = PreferenceManager(requireContext())
        // The base URL comes from preferences, and the !! makes view creation throw if none is
        // stored.
        restCall =
            RestClient.createService(RestCall::class.java, preferenceManager.baseUrl!!)


        binding.ListBannerPlan.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.ListBannerPlan.setHasFixedSize(true)

        CallMyBannerPan()
        return binding.root

    }

    /**
     * The list is hidden before the request and becomes visible only on a success reply. A failed
     * or non-success reply leaves it hidden and shows the no-data view instead.
     */
    fun CallMyBannerPan() {
        binding.ListBannerPlan.setVisibility(View.GONE)
        binding.progressBar.setVisibility(View.VISIBLE)

        val uid = preferenceManager.registeredUserId
        // The !! requires the parent provider id to be stored in preferences; if it is missing,
        // this method throws before any request is sent.
        val local_service_provider_id =
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
        val apiClient = restCall.getMyBannerPlan("getMyBannerPlan",uid,local_service_provider_id)


        // The request runs on the IO scheduler and results arrive on a new background thread,
        // which is why every view change below is posted with runOnUiThread.
        apiClient?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {

                override fun onCompleted() {
                }

                override fun onNext(encData: String) {
                    // Replies that arrive while the fragment is not visible are dropped, so the
                    // views stay as they were, progress bar included.
                    if (isVisible) {
                        activity!!.runOnUiThread {

                            // A body that cannot be decrypted or parsed goes the error way.
                            val response = try {
                                val dec = GzipUtils.decrypt(encData)
                                Gson().fromJson(

                                    dec,
                                    MyBannerPlanListResponse::class.java
                                )!!
                            } catch (e: Exception) {
                                // Calls this subscriber's own onError, which checks visibility
                                // again and posts its own UI update, and then leaves this block.
                                onError(e)
                                return@runOnUiThread
                            }
                            if (response.status.equals(VariableBag.SUCSESS_CODE)) {
                                binding.progressBar.setVisibility(View.GONE)
                                binding.linLayNoData.setVisibility(View.GONE)
                                binding.ListBannerPlan.setVisibility(View.VISIBLE)
                                // Every successful load builds a new adapter and click listener,
                                // replacing the previous ones.
                                myBannerPlanAdapter = MyBannerPlanAdapter(requireContext(),response.bannerPlanList)
                                binding.ListBannerPlan.setAdapter(myBannerPlanAdapter)

                                myBannerPlanAdapter.setOnAdapterItemsClickListener(object :
                                    MyBannerPlanAdapter.OnAdapterItemClick {
                                    override fun onViewMoreClick(position: Int, plan: MyBannerPlanListResponse.BannerPlan) {

                                        val bottomSheetFragment  = InvoiceFragment(plan.invoiceUrl);
                                        // The cast requires the hosting context to be an
                                        // AppCompatActivity.
                                        bottomSheetFragment.show((requireContext() as AppCompatActivity).supportFragmentManager, "invoiceDialog");
                                    }
                                })

                            } else {
                                binding.progressBar.setVisibility(View.GONE)

                                binding.linLayNoData.setVisibility(View.VISIBLE)

                            }
                        }

                    }
                }

                override fun onError(e: Throwable) {
                    if (isVisible) {
                        activity!!.runOnUiThread {
                            binding.progressBar.setVisibility(View.GONE)
                            binding.linLayNoData.setVisibility(View.VISIBLE)

                        }
                    }

                }
            })
    }


    /**
     * Every resume starts a fresh load, so the list is hidden behind the progress bar again until
     * the reply comes.
     */
    override fun onResume() {
        super.onResume()
        CallMyBannerPan()
    }

}
