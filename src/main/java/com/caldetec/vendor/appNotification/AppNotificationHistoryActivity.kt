/*
 * Shows the history list for one app notification plan. onCreate sets up the view binding, the
 * Tools and PreferenceManager helpers and a RestCall service for the stored base URL. It then
 * reads three ids from the launching intent and calls CallBannerHistory, but only when extras
 * exist. That method shows the progress bar and requests the history with the registered user id
 * and those ids. Its subscriber passes the string response through GzipUtils.decrypt and parses it
 * with Gson, then either fills the RecyclerView with a new AppNotificationHistoryAdapter or shows
 * the no-data layout.
 */
package com.caldetec.vendor.appNotification

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.databinding.ActivityAppNotificationHistoryBinding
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

class AppNotificationHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAppNotificationHistoryBinding
    var tools: Tools? = null
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    /**
     * These three ids are set only from intent extras in onCreate. CallBannerHistory reads all
     * three, so calling it before they are set throws UninitializedPropertyAccessException.
     */
    lateinit var app_notification_plan_id: String
    lateinit var local_service_provider_transaction_id: String
    lateinit var local_service_provider_app_notification_id: String
    lateinit var appNotificationHistoryAdapter: AppNotificationHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAppNotificationHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tools = Tools(this@AppNotificationHistoryActivity)
        preferenceManager = PreferenceManager(this@AppNotificationHistoryActivity)
        // The !! throws a NullPointerException when no base URL is stored, before the list is
        // configured.
        restCall = RestClient.createService(RestCall::class.java, preferenceManager.getBaseUrl()!!)
        binding.ListAppNotificationHistory.layoutManager = LinearLayoutManager(this@AppNotificationHistoryActivity)
        binding.ListAppNotificationHistory.setHasFixedSize(true)

        var bundle : Bundle?
        bundle = intent.extras
        if (bundle != null)
        {
            // A missing key makes getString return null, and toString turns it into the text
            // "null", which is then sent as the id.
            app_notification_plan_id = bundle.getString("app_notification_plan_id").toString()
            local_service_provider_transaction_id = bundle.getString("local_service_provider_transaction_id").toString()
            local_service_provider_app_notification_id = bundle.getString("local_service_provider_app_notification_id").toString()
            // The request starts only when extras exist; otherwise no call is made and the layout
            // keeps its initial visibility.
            CallBannerHistory()
        }

        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    fun CallBannerHistory() {

        binding.progressBar.visibility = View.VISIBLE

        val apiService = restCall.getAppNotificationHistory("getAppNotificationHistory",preferenceManager!!.getRegisteredUserId(),app_notification_plan_id,local_service_provider_transaction_id,local_service_provider_app_notification_id)
        // Work is subscribed on the io scheduler and observed on a new thread, so neither callback
        // runs on the main thread; each one wraps its view changes in runOnUiThread.
        apiService?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // On failure the progress bar is hidden and the no-data view replaces the list.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        binding.progressBar.visibility = View.GONE
                        binding.linLayNoData.visibility = View.VISIBLE
                        binding.ListAppNotificationHistory.visibility = View.GONE
                    }
                }

                override fun onNext(stringResponse: String) {
                    runOnUiThread {

                        binding.progressBar.visibility = View.GONE

                        var decodeEncryptedString: String? = null
                        decodeEncryptedString = GzipUtils.decrypt(stringResponse)

                        val Response = Gson().fromJson(decodeEncryptedString, HistoryListResponse::class.java)

                        if (Response.status == VariableBag.SUCSESS_CODE) {
                            binding.linLayNoData.visibility = View.GONE
                            binding.ListAppNotificationHistory.visibility = View.VISIBLE

                            // A new adapter is built for each successful response rather than
                            // updating an existing one, so this field holds only the latest list.
                            appNotificationHistoryAdapter = AppNotificationHistoryAdapter(this@AppNotificationHistoryActivity, Response.historyList)
                            binding.ListAppNotificationHistory.adapter = appNotificationHistoryAdapter

                        } else {
                            binding.linLayNoData.visibility = View.VISIBLE
                            binding.ListAppNotificationHistory.visibility = View.GONE
                        }

                    }
                }
            })
    }

}
