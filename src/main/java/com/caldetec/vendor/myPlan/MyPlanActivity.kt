/*
 * Shows the logged-in provider's registration and renewal plans. onCreate builds the REST service
 * from the stored base URL and requests the plan list at once. The string response is passed
 * through GzipUtils.decrypt and then parsed by Gson into a RegistrationPlanresponse. A success
 * status with a non-empty list goes to setData, which attaches a MyPlanAdapter to the RecyclerView
 * and opens an InvoiceFragment when a row's invoice button is tapped. The request's Subscription
 * is kept in a field so onDestroy can cancel it, and the network callbacks return to the main
 * thread through runOnUiThread before touching views.
 */
package com.caldetec.vendor.myPlan

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.databinding.ActivityMyPlanBinding
import com.caldetec.vendor.invoice.InvoiceFragment
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.NewPlanListResponse
import com.caldetec.vendor.responses.PaymentPayload
import com.caldetec.vendor.responses.RegistrationPlanresponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers

class MyPlanActivity : AppCompatActivity() {
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    private lateinit var binding: ActivityMyPlanBinding
    private lateinit var tools: Tools
    lateinit var planAdapter: MyPlanAdapter

    var paymentPayload: PaymentPayload? = null
    var isRegistartion = false
    var planListResponse: NewPlanListResponse? = null
    private var planSubscription: Subscription? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferenceManager = PreferenceManager(this)
        tools = Tools(this)
        // restCall must exist before getMyPlanList runs, because that call uses it immediately; a
        // null stored base URL throws here.
        restCall = RestClient.createService(RestCall::class.java, preferenceManager.baseUrl!!)
        getMyPlanList()

        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun getMyPlanList() {
        tools.showLoading()
        // The request carries the action name, the registered user id and the stored parent
        // service provider id. That id is force-unwrapped, so it must be present before any
        // request is made.
        val singleObserve = restCall.getMyRegistrationRenewPlan("getMyRegistrationRenewPlan",preferenceManager.registeredUserId,preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!)
        if (singleObserve != null) {
            planSubscription = singleObserve.subscribeOn(Schedulers.io())
                ?.observeOn(Schedulers.newThread())?.subscribe(object : Subscriber<String>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        runOnUiThread {
                            tools.stopLoading()
                            // Every error, whatever its cause, stops the loader and shows this
                            // same connection toast.
                            Tools.toast(this@MyPlanActivity,"No Internet Connection ",1)
                        }
                    }

                    override fun onNext(encData: String) {
                        runOnUiThread {
                            tools.stopLoading()
                            val planresponse = Gson().fromJson(
                                GzipUtils.decrypt(encData),
                                RegistrationPlanresponse::class.java
                            )
                             // Only a success status with at least one plan shows the list. A
                             // non-success status shows the empty layout and the server's message.
                             if (planresponse.status==VariableBag.SUCSESS_CODE) {
                                if (planresponse.registrationPlanList.size > 0){
                                    binding.layoutNoData.visibility = View.GONE
                                    binding.rvPlanList.visibility = View.VISIBLE
                                    setData(planresponse.registrationPlanList)
                                 }
                            } else {
                                 binding.layoutNoData.visibility = View.VISIBLE
                                 binding.rvPlanList.visibility = View.GONE
                                 Tools.toast(this@MyPlanActivity, planresponse.message!!, 1)
                            }
                        }
                    }
                })
        }
    }

    override fun onDestroy() {
        // Cancelling keeps a response that arrives after the activity is destroyed from reaching
        // onNext and touching its views.
        planSubscription?.unsubscribe()
        planSubscription = null
        super.onDestroy()
    }

    /**
     * Each call creates a new LinearLayoutManager and MyPlanAdapter and registers the invoice
     * listener on that adapter, so its rows use this listener. An empty list only shows a toast,
     * and any exception during setup is shown as a toast of its message.
     */
    fun setData(plan: List<RegistrationPlanresponse.RegistrationPlan>) {
        if (plan.size>0) {
           try {
               binding.rvPlanList.layoutManager = LinearLayoutManager(this)
               binding.rvPlanList.setHasFixedSize(true)
               planAdapter = MyPlanAdapter(this, plan)
               binding.rvPlanList.adapter = planAdapter
               binding.rvPlanList.visibility = View.VISIBLE
               planAdapter.setOnAdapterItemsClickListener(object : MyPlanAdapter.OnAdapterItemClick {
                   override fun onViewMoreClick(position: Int, plan2: RegistrationPlanresponse.RegistrationPlan) {
                       // The tapped plan's invoice_url is passed to the dialog, which is shown
                       // under the tag invoiceDialog.
                       val dialog = InvoiceFragment(plan2.invoice_url)
                       dialog.show(supportFragmentManager, "invoiceDialog")
                   }
               })
           }catch (e:Exception){
            Toast.makeText(this,""+e.message,Toast.LENGTH_LONG).show()
           }
        }else{
            Toast.makeText(this,"Null",Toast.LENGTH_LONG).show()
        }
    }


}
