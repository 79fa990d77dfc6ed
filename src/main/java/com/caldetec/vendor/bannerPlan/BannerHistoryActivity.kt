/*
 * Shows the history list for one banner: onCreate reads three banner and transaction ids from the
 * launching intent and, only when extras are present, calls CallBannerHistory. That call fetches
 * an encoded string from the getBannerHistory endpoint off the main thread. Back on the UI thread
 * it decodes the string into a HistoryListResponse and either fills the list through
 * BannerHistoryAdapter or shows the no-data layout.
 */
package com.caldetec.vendor.bannerPlan

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.databinding.ActivityBannerHistoryBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.HistoryListResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

class BannerHistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBannerHistoryBinding
    /**
     * These three ids are set only from intent extras and are sent as request parameters, so
     * CallBannerHistory must not run before they are assigned.
     */
    lateinit var banner_plan_id: String
    lateinit var local_service_provider_transaction_id: String
    lateinit var local_service_provider_banner_id: String
    lateinit var bannerHistoryAdapter: BannerHistoryAdapter
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    var tools: Tools? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBannerHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tools = Tools(this)
        preferenceManager = PreferenceManager(this)
        // The service is bound to the base URL saved in preferences, and the non-null assertion
        // throws if none is stored.
        restCall =
            RestClient.createService(RestCall::class.java, preferenceManager.baseUrl!!)
        binding.ListBannerHistory.layoutManager = LinearLayoutManager(this)
        // The fixed-size hint is safe because the list is given a whole new adapter on each
        // response rather than resized in place.
        binding.ListBannerHistory.setHasFixedSize(true)
        val extras = intent.extras
        if (extras != null) {
            // getString returns null for a missing key, and toString on null gives the text
            // "null", so that text is what gets sent.
            banner_plan_id = extras.getString("banner_plan_id").toString()
            local_service_provider_transaction_id=extras.getString("local_service_provider_transaction_id").toString()
            local_service_provider_banner_id=extras.getString("local_service_provider_banner_id").toString()
            // The request is made only when the intent carries extras; otherwise no call is made
            // and the screen keeps its initial layout state.
            CallBannerHistory()
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
    }


    fun CallBannerHistory() {
        binding.progressBar.visibility = View.VISIBLE
        // The first argument names the server action, followed by the stored user id and the three
        // ids from the intent.
        restCall.getBannerHistory(
            "getBannerHistory",preferenceManager.registeredUserId,banner_plan_id,local_service_provider_transaction_id,local_service_provider_banner_id)
            ?.subscribeOn(
                Schedulers.io()
            )
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {}
                // Any network or stream failure is shown the same way as an empty result: spinner
                // hidden, no-data layout shown, list hidden.
                override fun onError(throwable: Throwable) {
                    runOnUiThread {
                        binding.progressBar.visibility = View.GONE
                        binding.linLayNoData.visibility = View.VISIBLE
                        binding.ListBannerHistory.visibility = View.GONE
                    }
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {
                        binding.progressBar.visibility = View.GONE
                        val gson = Gson()
                        // The payload is first decoded by GzipUtils and then parsed as JSON into
                        // the response type.
                        val response = gson.fromJson(
                            GzipUtils.decrypt(encData),
                            HistoryListResponse::class.java
                        )
                        // Any status other than the success code, including a valid reply with no
                        // history, falls through to the no-data layout.
                        if (response.status == VariableBag.SUCSESS_CODE) {
                            binding.linLayNoData.visibility = View.GONE
                            binding.ListBannerHistory.visibility = View.VISIBLE
                            // A fresh adapter is built for each successful reply, replacing any
                            // earlier list.
                            bannerHistoryAdapter =
                                BannerHistoryAdapter(this@BannerHistoryActivity, response.historyList)
                            binding.ListBannerHistory.setAdapter(bannerHistoryAdapter)

                        } else {
                            binding.linLayNoData.visibility = View.VISIBLE
                            binding.ListBannerHistory.visibility = View.GONE
                        }
                    }
                }
            })
    }

}
