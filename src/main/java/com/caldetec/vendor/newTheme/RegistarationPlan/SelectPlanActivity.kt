/*
 * Lets a user pick one plan from a list passed in the launching intent. After the pick, the screen
 * either registers the user at once or moves on to a payment screen. onCreate reads the plans, a
 * payment payload and a registration flag from the extras and passes the plans to setData. setData
 * builds the adapter and a tap callback that copies the chosen plan into the shared
 * paymentPayload. A zero amount calls addRegiterUser, which posts the payload to the server and
 * opens login on success. Any other amount starts PaymentFatchDataActivity with the payload.
 */
package com.caldetec.vendor.newTheme.RegistarationPlan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.activity.LoginActivity
import com.caldetec.vendor.databinding.ActivitySelectPlanBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.NewPlanListResponse
import com.caldetec.vendor.responses.PaymentPayload
import com.caldetec.vendor.responses.RegistrationResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class SelectPlanActivity : AppCompatActivity() {

    /**
     * Read from the intent extras. When a plan is tapped, it chooses between the registration and
     * renew payment types.
     */
    var isRegistartion: Boolean= false
    /**
     * Filled in place by the tap callback, then sent to the server or passed on. It stays null
     * when the intent has no extras, and the safe calls then skip every write.
     */
    var paymentPayload: PaymentPayload?=null
    lateinit var planAdapter: PlanAdapter
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    private lateinit var binding: ActivitySelectPlanBinding

    var tools: Tools? = null

   var planList: List<NewPlanListResponse.Plan> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tools= Tools(this)

        preferenceManager = PreferenceManager(this)
        val extras = intent.extras
        if (extras != null) {
            // The extras must hold planlist and paymentPayload as Serializable values of these
            // types. A missing paymentPayload makes the non-null cast throw here.
            planList = extras.getSerializable("planlist") as List<NewPlanListResponse.Plan>
            paymentPayload = extras.getSerializable("paymentPayload") as PaymentPayload
            isRegistartion = extras.getBoolean("isRegistartion")
            setData(planList)
        }

        binding.imgBack.setOnClickListener(View.OnClickListener { v ->
            finish()
        })


    }

    fun setData(plan: List<NewPlanListResponse.Plan>) {
        // An empty list binds nothing and only shows a toast.
        if (plan.size > 0) {
            // Any exception while setting up the list is shown as a toast rather than ending the
            // screen.
            try {
                binding.rvPlanList.setLayoutManager(LinearLayoutManager(this))
                binding.rvPlanList.setHasFixedSize(true)
                planAdapter = PlanAdapter(this, plan)
                binding.rvPlanList.setAdapter(planAdapter)
                binding.rvPlanList.setVisibility(View.VISIBLE)


                planAdapter.setOnAdapterItemsClickListener(object :
                    PlanAdapter.OnAdapterItemClick {
                    override fun onViewMoreClick(position: Int, plan: NewPlanListResponse.Plan) {
                        // Each tap overwrites these fields, so the payload holds the last plan
                        // tapped.
                        paymentPayload?.local_service_providers_plan_id = plan.localServiceProvidersPlanId.toString()
                        paymentPayload?.transaction_amount = plan.planAmount.toString()
                        paymentPayload?.planName = plan.planName
                        paymentPayload?.planDesc = plan.planDesc
                        paymentPayload?.currencySymbol = plan.currency_symbol
                        if(isRegistartion)
                        {
                            paymentPayload?.paymentForType = VariableBag.PAYMENT_FOR_TYPE_REGISTATION
                        }else{
                            paymentPayload?.paymentForType = VariableBag.PAYMENT_FOR_TYPE_RENEW
                        }


                        // Free plans register directly; paid plans go through payment first
                        if (plan.planAmount.equals("0.00") ||plan.planAmount.equals("0")) {

                            // The check is an exact text match on "0.00" or "0", so any other
                            // spelling of zero is treated as a paid plan.
                            addRegiterUser()

                        }else
                        {
                            // The payload goes to the payment screen as a Serializable extra under
                            // the key paymentPayload, carrying the fields set above.
                            val intent = Bundle()
                            intent.putSerializable("paymentPayload", paymentPayload)
                            val i = Intent(this@SelectPlanActivity, PaymentFatchDataActivity::class.java)
                            i.putExtras(intent)
                            startActivity(i)
                        }
                    }

                })
            } catch (e: Exception) {
                Toast.makeText(this, "" + e.message, Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(this,"Null", Toast.LENGTH_LONG).show()
        }
    }




    fun addRegiterUser() {

        // The base URL comes from preferences and must already be stored, or the !! throws.
        val url = preferenceManager.getBaseUrl()!!
        restCall = RestClient.createService(RestCall::class.java, url)
        tools?.showLoading()
        // The call sends the payload's contact and plan fields, the stored token and fixed
        // literals for the other parameters. If paymentPayload is null, its fields are sent as
        // null.
        val single: Single<String>?
        single = restCall.registrationSp("registrationSp",paymentPayload?.company_name,paymentPayload?.contact_person_name,paymentPayload?.country_code,paymentPayload?.mobile,paymentPayload?.email,paymentPayload?.categoryName,"android",preferenceManager.getKeyValueString("token"),paymentPayload?.local_service_providers_plan_id,"3",paymentPayload?.gstNo,paymentPayload?.transaction_amount,"Free","","","","","","","")

        // The request runs on an IO thread and its results arrive on a new thread, so each
        // callback moves to the UI thread before touching the loader or showing toasts.
        single?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                // Every failure, whatever its cause, is reported as a missing connection.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools?.stopLoading()
                        Tools.toast(this@SelectPlanActivity,"No Internet Connection",VariableBag.ERROR)

                    }
                }

                override fun onCompleted() {

                }

                override fun onNext(djson: String) {
                    runOnUiThread {
                        tools?.stopLoading()
                        val gson = Gson()

                        // The body goes through GzipUtils.decrypt before Gson parses it into a
                        // RegistrationResponse.
                        val response = gson.fromJson<RegistrationResponse>(GzipUtils.decrypt(djson), RegistrationResponse::class.java)
                        // Success means status equals VariableBag.SUCSESS_CODE. On both branches
                        // message must be non-null, or the !! throws.
                        if (response.status.equals(VariableBag.SUCSESS_CODE)) {

                            Tools.toast(this@SelectPlanActivity,response.message!!,VariableBag.SUCCESS)
                            // finishAffinity closes this screen and the activities below it in the
                            // task that share its affinity, so the user cannot go back to the plan
                            // list from login.
                            finishAffinity()
                            startActivity(Intent(this@SelectPlanActivity, LoginActivity::class.java))
                        }else{
                            Tools.toast(this@SelectPlanActivity,response.message!!,VariableBag.ERROR)
                        }

                    }
                }
            })


    }


}
