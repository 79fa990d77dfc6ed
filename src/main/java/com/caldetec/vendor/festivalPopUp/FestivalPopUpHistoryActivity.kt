/*
 * Shows the history of one festival pop-up entry for the registered user. onCreate inflates the
 * view binding, builds the REST service from the stored base URL and reads three ids from the
 * launching intent. When extras are present, it then calls CallFestivalPopUpHistory. That method
 * shows the spinner and subscribes to the history request. On a response it decodes and parses the
 * body into HistoryListResponse, then either hands historyList to a new
 * FestivalPopUpHistoryAdapter or shows the no-data panel. The subscription is kept in a field so
 * onDestroy can cancel it.
 */
package com.caldetec.vendor.festivalPopUp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.databinding.ActivityFestivalPopUpHistoryBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.HistoryListResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers

class FestivalPopUpHistoryActivity : AppCompatActivity() {

    var tools: Tools? = null
    private lateinit var restCall: RestCall
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var binding: ActivityFestivalPopUpHistoryBinding
    lateinit var festivalPopUpHistoryAdapter: FestivalPopUpHistoryAdapter
    /**
     * These three ids are lateinit and are assigned only from intent extras in onCreate, so
     * CallFestivalPopUpHistory must not run before they are set.
     */
    lateinit var festival_pop_up_plan_id: String
    lateinit var local_service_provider_transaction_id: String
    lateinit var local_service_provider_festival_pop_up_id: String
    /**
     * Holds the pending history request so onDestroy can cancel it.
     */
    private var historySubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFestivalPopUpHistoryBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        tools = Tools(this)
        preferenceManager = PreferenceManager(this)
        // Needs a baseUrl already saved in preferences; the !! throws if it is null.
        restCall = RestClient.createService(
            RestCall::class.java,
            preferenceManager.baseUrl!!
        )

        binding.ListFestivalPopUpHistory.layoutManager = LinearLayoutManager(this)
        binding.ListFestivalPopUpHistory.setHasFixedSize(true)

        val bundle = intent.extras
        if (bundle != null) {
            // getString returns null for a missing key, and toString turns that into the text
            // "null", so each id ends up a non-null string.
            festival_pop_up_plan_id = bundle.getString("festival_pop_up_plan_id").toString()
            local_service_provider_transaction_id =
                bundle.getString("local_service_provider_transaction_id").toString()
            local_service_provider_festival_pop_up_id =
                bundle.getString("local_service_provider_festival_pop_up_id").toString()

            // The request is sent only when the intent carries extras; without extras no history
            // is loaded.
            CallFestivalPopUpHistory()

        }

        binding.imgBack.setOnClickListener { finish() }

    }


    /**
     * Sends the request with the registered user id and the three ids. Network work runs on the io
     * scheduler and results arrive on a new thread, so each callback switches to the UI thread
     * before touching views.
     */
    fun CallFestivalPopUpHistory() {
        binding.progressBar.visibility = View.VISIBLE
        historySubscription = restCall.getFestivalPopUpHistory(
            "getFestivalPopUpHistory",
            preferenceManager.registeredUserId,
            festival_pop_up_plan_id,
            local_service_provider_transaction_id,
            local_service_provider_festival_pop_up_id
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {}
                override fun onError(throwable: Throwable) {
                    // Failure hides the spinner and shows the no-data panel in place of the list.
                    runOnUiThread {
                        binding.progressBar.visibility = View.GONE
                        binding.linLayNoData.visibility = View.VISIBLE
                        binding.ListFestivalPopUpHistory.visibility = View.GONE
                    }
                }

                override fun onNext(response: String?) {
                    runOnUiThread {
                        binding.progressBar.visibility = View.GONE
                        // The raw response string goes through GzipUtils.decrypt, and only its
                        // result is handed to Gson.
                        val resp = GzipUtils.decrypt(
                            response
                        )

                        val respBody: HistoryListResponse = Gson().fromJson(
                            resp,
                            HistoryListResponse::class.java
                        )
                        // Only a status equal to VariableBag.SUCSESS_CODE fills the list; any
                        // other status shows the no-data panel, the same as a network error.
                        if (respBody.status == VariableBag.SUCSESS_CODE) {
                            binding.linLayNoData.visibility = View.GONE
                            binding.ListFestivalPopUpHistory.visibility = View.VISIBLE

                            // A new adapter is built for each successful response and replaces any
                            // earlier one on the list.
                            festivalPopUpHistoryAdapter = FestivalPopUpHistoryAdapter(
                                this@FestivalPopUpHistoryActivity,
                                respBody.historyList
                            )
                            binding.ListFestivalPopUpHistory.adapter = festivalPopUpHistoryAdapter
                        } else {
                            binding.linLayNoData.visibility = View.VISIBLE
                            binding.ListFestivalPopUpHistory.visibility = View.GONE
                        }
                    }
                }
            })
    }

    override fun onDestroy() {
        // Cancelling here keeps a late response from reaching the views of an activity that is
        // already gone.
        historySubscription?.unsubscribe()
        super.onDestroy()
    }

}
