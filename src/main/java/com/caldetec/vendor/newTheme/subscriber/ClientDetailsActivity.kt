/*
 * Shows one society's details and a list of categories that can be selected, with a running price.
 * onCreate reads societyId and logo from the intent extras and draws the logo. It then starts two
 * independent requests, getCategory and getSocietyDetails. Each request runs on an io thread and
 * is observed on a new thread. It then moves to the UI thread, where GzipUtils.decrypt and Gson
 * decode the reply before any view is touched. A success status fills the views. Category clicks
 * go through setCategoryData, which rebuilds the list and recomputes the price from a fixed
 * per-category amount.
 */
package com.caldetec.vendor.newTheme.subscriber

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.caldetec.vendor.databinding.ActivityClientDetailsBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.subscriber.adapter.CategoryAdapter
import com.caldetec.vendor.responses.SocietyDetailsResponse
import com.caldetec.vendor.responses.UserCategoryResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson

import im.delight.android.location.SimpleLocation

import rx.Subscriber
import rx.schedulers.Schedulers

class ClientDetailsActivity : AppCompatActivity() {

    private lateinit var id: ActivityClientDetailsBinding

    var location: SimpleLocation? = null
    var tools: Tools? = null
    private lateinit var restCall: RestCall
    /**
     * Set from the "societyId" extra in onCreate, which must happen before getSocietyDetails sends
     * it.
     */
    lateinit var societyId: String
    /**
     * Set from the "logo" extra. Because the getString default is "", a missing key gives an empty
     * string rather than null.
     */
    lateinit var logo: String


    lateinit var categoryAdapter: CategoryAdapter
    private lateinit var preferenceManager: PreferenceManager


    /**
     * Assigned only when getCategory succeeds or when a category is clicked.
     */
    lateinit var categoryResponse: List<UserCategoryResponse.UserCategory>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = ActivityClientDetailsBinding.inflate(layoutInflater)
        setContentView(id.root)


        location = SimpleLocation(this@ClientDetailsActivity)
        tools = Tools(this@ClientDetailsActivity)
        restCall =
            RestClient.createService(RestCall::class.java, VariableBag.COMMON_URL_test)
        preferenceManager = PreferenceManager(this@ClientDetailsActivity)

        val intent = intent.extras
        if (intent != null) {
            societyId = intent.getString(
                "societyId",
                ""
            )
            logo = intent.getString(
                "logo",
                ""
            )


        }
        // The two requests start back to back and may finish in either order. Each one shows and
        // stops the shared loading indicator on its own.
        Tools.displayImage(this@ClientDetailsActivity, id.clientLogo, logo)
        getCategory()

        getSocietyDetails()
        id.imgBack.setOnClickListener { onBackPressed() }
    }


    /**
     * Requests the society record for societyId in the stored language. The reply is an encoded
     * string that GzipUtils.decrypt turns into JSON for Gson.
     */
    fun getSocietyDetails() {
        tools?.showLoading()
        val map = preferenceManager.languageId.let {
            restCall.getSocietyDetails(
                "getSocietyDetails", it,
                societyId
            )
        }
        // Results arrive on a background thread, so every view update is wrapped in runOnUiThread.
        map?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                // A failure stops the loading indicator and shows a toast. The views keep their
                // previous text.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools?.stopLoading()
                        Toast.makeText(
                            this@ClientDetailsActivity,
                            "Unable to load details",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onCompleted() {}
                override fun onNext(encData: String) {
                    runOnUiThread {
                        val data = Gson().fromJson(
                            GzipUtils.decrypt(encData),
                            SocietyDetailsResponse::class.java
                        )
                        // The status must equal SUCSESS_CODE exactly, including case. Any other
                        // status leaves the views unchanged.
                        if (data.status.equals(
                                VariableBag.SUCSESS_CODE, ignoreCase = false
                            )
                        ) {
                            tools?.stopLoading()
                            // Shows active over total users; for example, activeUser 12 and
                            // totalUser 40 give "12 / 40".
                            id.vendor.text = "${data!!.activeUser} / ${data!!.totalUser}"
                            id.tvTitle.text = data.societyName
                            id.societyType.text = data.societyTypeView
                            id.address.text = data.societyAddress


                        }
                    }
                }
            })
    }


    /**
     * Fetches the category list in the stored language, with "1" as the third argument. The
     * loading indicator stops before the status is checked, so any reply that decodes clears it.
     */
    fun getCategory() {
        tools?.showLoading()
        val map = preferenceManager.languageId.let {
            restCall.getUserCategory(
                "getUserCategory", it,
                "1"
            )
        }
        map?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                // An error only clears the indicator. No message is shown and the list stays as it
                // was.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools?.stopLoading()
                    }
                }

                override fun onCompleted() {}
                override fun onNext(encData: String) {
                    runOnUiThread {
                        val data = Gson().fromJson(
                            GzipUtils.decrypt(encData),
                            UserCategoryResponse::class.java
                        )
                        tools?.stopLoading()
                        if (data.status.equals(
                                VariableBag.SUCSESS_CODE, ignoreCase = false
                            )
                        ) {
                            // Stored so that click handling can later replace it with the
                            // adapter's own list.
                            categoryResponse = data.userCategory
                            setCategoryData(data.userCategory)
                        }
                    }
                }
            })
    }

    /**
     * Works like the bottom sheet's version: an empty list is ignored, and otherwise a vertical
     * LinearLayoutManager and a new CategoryAdapter replace the current ones.
     */
    fun setCategoryData(categoryData: List<UserCategoryResponse.UserCategory>) {
        var noOfSelected = 0
        if (categoryData.isNotEmpty()) {
            id.rvCategory.layoutManager = LinearLayoutManager(this@ClientDetailsActivity)
            categoryAdapter = CategoryAdapter(this@ClientDetailsActivity, categoryData!!)
            id.rvCategory.adapter = categoryAdapter
            categoryAdapter.setOnAdapterItemsClickListener(object :
                CategoryAdapter.OnAdapterItemClick {
                override fun onClick() {
                    categoryResponse = categoryAdapter.getList()
                    // The rebuild installs a new listener with its own noOfSelected starting at
                    // zero, so each click is counted by a new counter.
                    setCategoryData(categoryResponse!!)

                    for (i in categoryResponse.indices) {
                        if (categoryResponse!![i].selected)
                            noOfSelected += 1
                    }

                    // fixed per-category price times the number of selected categories
                    val finAmount = ("250.00".toFloat() * noOfSelected)
                    id.tvAmount.text = "₹ $finAmount"

                }
            })
        }
    }

}
