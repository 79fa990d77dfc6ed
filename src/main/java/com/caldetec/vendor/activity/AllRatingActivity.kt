/*
 * Loads the logged-in service provider's ratings from the server and shows them in a list. The
 * list can be refreshed by swiping. onCreate sets up the binding, the REST service built from the
 * stored base URL, and the stored LoginResponse, then makes the first callGetRating call. The
 * reply arrives as an encoded string, which is passed through GzipUtils.decrypt and parsed with
 * Gson into a RatingResponse. That result decides whether the list or the no-data view is shown.
 */
package com.caldetec.vendor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.adapter.RatingAdapter
import com.caldetec.vendor.databinding.ActivityAllRatingBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.responses.RatingResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

class AllRatingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAllRatingBinding
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var ratingAdapter: RatingAdapter
    private lateinit var loginResponse: LoginResponse
    /**
     * Read from the launching intent's extras; it decides what up navigation does.
     */
    var isFromNotification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.title = getString(R.string.all_rating)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        preferenceManager = PreferenceManager(this)
        // The stored base URL must exist, because the !! throws if it is null.
        restCall = RestClient.createService(RestCall::class.java, preferenceManager.baseUrl!!)
        binding.swipeRating.setOnRefreshListener { callGetRating(true) }
        if (intent.extras != null) {
            isFromNotification = intent.getBooleanExtra("isFromNotification", false)
        }
        // This must run before callGetRating, which reads serviceProviderUsersId from it; the !!
        // throws if no LoginResponse is stored.
        loginResponse = preferenceManager.getObject(
            LoginResponse::class.simpleName,
            LoginResponse::class.java
        )!! as LoginResponse
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvRating.layoutManager = linearLayoutManager
        callGetRating(false)
    }

    override fun onSupportNavigateUp(): Boolean {
        // When launched with isFromNotification, up starts HomePageNewActivity and finishes this
        // screen instead of acting as a back press.
        if (isFromNotification) {
            startActivity(Intent(this, HomePageNewActivity::class.java))
            finish()
        } else {
            onBackPressed()
        }
        return true
    }

    /**
     * isSwipe is true only from the swipe listener, whose own refresh indicator replaces the
     * progress view; the first load passes false to show progress and hide the no-data layout.
     */
    private fun callGetRating(isSwipe: Boolean) {
        if (!isSwipe) {
            binding.progressRating.visibility = View.VISIBLE
            binding.layoutNoDataRating.visibility = View.GONE
        }
        restCall.getRating("getRating", loginResponse.serviceProviderUsersId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {}
                // On a failed call, the list is hidden, the no-data layout is shown with whatever
                // text it already has, and both loading indicators stop.
                override fun onError(throwable: Throwable) {
                    runOnUiThread {
                        binding.progressRating.visibility = View.GONE
                        binding.layoutNoDataRating.visibility = View.VISIBLE
                        binding.rvRating.visibility = View.GONE
                        binding.swipeRating.isRefreshing = false
                    }
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {
                        binding.swipeRating.isRefreshing = false
                        binding.progressRating.visibility = View.GONE
                        val ratingResponse: RatingResponse = Gson().fromJson(
                            GzipUtils.decrypt(encData),RatingResponse::class.java
                        )
                        // Only a status equal to VariableBag.SUCCESS shows the list; any other
                        // status, including null, shows the server's message in the no-data view.
                        if (ratingResponse.status != null && ratingResponse.status == VariableBag.SUCCESS) {
                            binding.rvRating.visibility = View.VISIBLE
                            binding.layoutNoDataRating.visibility = View.GONE
                            // Each successful load builds a new adapter that replaces the previous
                            // one; ratings must be non-null on success, or the !! throws.
                            ratingAdapter = RatingAdapter(this@AllRatingActivity, ratingResponse.ratings!!)
                            binding.rvRating.adapter = ratingAdapter
                        } else {
                            binding.rvRating.visibility = View.GONE
                            binding.layoutNoDataRating.visibility = View.VISIBLE
                            binding.tvNoDataRating.text = ratingResponse.message
                        }
                    }
                }
            })
    }
}
