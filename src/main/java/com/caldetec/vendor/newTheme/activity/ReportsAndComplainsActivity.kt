/*
 * Shows the signed-in service provider's complaints in a searchable list and can open turn-by-turn
 * navigation to a complaint's location. onCreate builds the REST client from the stored base URL,
 * binds the views, loads the stored login, and starts the first fetch. The swipe gesture repeats
 * that fetch. getReportsAndComplains runs the request off the main thread, decodes the reply, and
 * on success creates a new adapter and attaches it to the list. The search box and the direction
 * callback both act through that adapter, so they rely on a successful fetch having happened
 * first.
 */
package com.caldetec.vendor.newTheme.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caldetec.vendor.R
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.adapter.ReportsAndComplainsAdapter
import com.caldetec.vendor.responses.ComplainResponse
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.toast.KToasty
import com.caldetec.vendor.utils.FincasysEditText
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

class ReportsAndComplainsActivity : AppCompatActivity() {

    /**
     * Created in onCreate and used for the loading overlay; it is nullable, so every call goes
     * through a safe call.
     */
    var tools: Tools? = null
    private lateinit var imgBack: ImageView
    private lateinit var reportsAndComplainsAdapter: ReportsAndComplainsAdapter
    private lateinit var loginResponse: LoginResponse
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var swipe: SwipeRefreshLayout
    private lateinit var restCall: RestCall
    private lateinit var layoutNoData: LinearLayout
    private lateinit var rvReportsAndComplains: RecyclerView
    private lateinit var llSearchbar: RelativeLayout
    private lateinit var etSearch: FincasysEditText
    private lateinit var imgCloseSearch: ImageView
    private lateinit var imgSearchBar: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reports_and_complains)

        preferenceManager = PreferenceManager(this)
        // The double bang throws if no base URL has been stored, so the screen cannot open before
        // one is saved.
        var baseURL = preferenceManager.baseUrl!!
        restCall = RestClient.createService(RestCall::class.java, baseURL)
        tools = Tools(this)


        imgBack = findViewById(R.id.imgBack)
        rvReportsAndComplains = findViewById(R.id.rvReportsAndComplains)
        swipe = findViewById(R.id.swipe)
        layoutNoData = findViewById(R.id.layoutNoData)
        llSearchbar = findViewById(R.id.llSearchbar)
        etSearch = findViewById(R.id.etSearch)
        imgCloseSearch = findViewById(R.id.imgCloseSearch)
        imgSearchBar = findViewById(R.id.imgSearchBar)

        imgBack.setOnClickListener { onBackPressed() }

        swipe.setOnRefreshListener {
            getReportsAndComplains(true)
        }

        // The login must already be in preferences under the class's simple name, or this throws;
        // its user id is sent with every complaints request.
        loginResponse = preferenceManager.getObject(
            LoginResponse::class.simpleName,
            LoginResponse::class.java
        )!! as LoginResponse

        rvReportsAndComplains.setHasFixedSize(true)
        var dm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvReportsAndComplains.setLayoutManager(dm)

        // The first load passes false so the loading overlay is shown; refreshes pass true because
        // the swipe spinner already shows progress.
        getReportsAndComplains(false)

        etSearch.addTextChangedListener(object : TextWatcher {

            // Each edit re-runs the adapter's search over the full text and lets it toggle the
            // no-data layout and the list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //after the change calling the method and passing the search input

                imgCloseSearch.setVisibility(View.VISIBLE)
                imgSearchBar.setVisibility(View.GONE)


                reportsAndComplainsAdapter.search(
                    s,
                    layoutNoData,
                    rvReportsAndComplains
                )
                // count is the number of characters inserted by this edit, not the text length.
                // Typing "a" gives count 1 and the close icon stays visible. A backspace gives
                // count 0 and restores the search icon, even when text is left in the box.
                if (count < 1) {

                    imgCloseSearch.setVisibility(View.GONE)
                    imgSearchBar.setVisibility(View.VISIBLE)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        // Close Button Click for Typed Text In SearchBox
        imgCloseSearch.setOnClickListener {
            // Clearing the text fires onTextChanged with count 0, which resets the search and the
            // icons before the close icon is hidden here.
            etSearch.setText("")
            imgCloseSearch.setVisibility(View.GONE)
            Tools.hideSoftKeyboard(this)
        }
    }

    private fun getReportsAndComplains(isSwipe: Boolean) {
        // On a swipe refresh, the no-data layout stays as it is until the reply arrives.
        if (!isSwipe) {
            tools?.showLoading()
            layoutNoData.setVisibility(View.GONE)
        }

        restCall.getComplains(
            "getComplains",
            loginResponse.serviceProviderUsersId
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // Whatever the Throwable, the list and search bar are hidden, the no-data layout
                // is shown, both progress indicators stop, and a no-connection toast appears.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools?.stopLoading()
                        layoutNoData.setVisibility(View.VISIBLE)
                        rvReportsAndComplains.setVisibility(View.GONE)
                        llSearchbar.setVisibility(View.GONE)
                        swipe.setRefreshing(false)
                        Tools.toast(
                            this@ReportsAndComplainsActivity,
                            " No Internet Connection ",
                            Toast.LENGTH_LONG
                        )
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        //decompressing response
                        var gson = Gson()
                        // The reply body comes as an encoded string; it is run through
                        // GzipUtils.decrypt before Gson parses it as JSON.
                        var decData = GzipUtils.decrypt(encData)
                        val responseChange: ComplainResponse =
                            gson.fromJson(decData, ComplainResponse::class.java)

                        // Both indicators are stopped before the status check, so they end whether
                        // the status is success or not.
                        swipe.setRefreshing(false)
                        tools?.stopLoading()
                        if (responseChange.status == VariableBag.SUCCESS.toString()) {
                            rvReportsAndComplains.setVisibility(View.VISIBLE)
                            llSearchbar.setVisibility(View.VISIBLE)
                            layoutNoData.setVisibility(View.GONE)
                            // A new adapter replaces the old one on every successful load. The
                            // same complains list is passed for both list arguments, and a null
                            // list throws here.
                            reportsAndComplainsAdapter = ReportsAndComplainsAdapter(
                                this@ReportsAndComplainsActivity,
                                responseChange.complains!!,
                                responseChange.complains!!,
                                object : ReportsAndComplainsAdapter.CallbackListener {
                                    override fun onDirectionClick(
                                        position: Int,
                                        request: ComplainResponse.Complain
                                    ) {
                                        var packageManager =
                                            this@ReportsAndComplainsActivity.getPackageManager()

                                        // Navigation is attempted only when the Maps package is
                                        // installed; otherwise an info toast with the
                                        // map-not-found string is shown.
                                        if (isPackageInstalled(
                                                "com.google.android.apps.maps",
                                                packageManager
                                            )
                                        ) {

                                            // The intent needs both coordinates. For example,
                                            // latitude 12.5 and longitude 77.1 give
                                            // "google.navigation:q=12.5,77.1"; if either one is
                                            // null, the URI is null and the fallback toast runs
                                            // instead.
                                            val gmmIntentUri = if (request.societyLatitude != null && request.societyLongitude != null) {
                                                Uri.parse("google.navigation:q=${request.societyLatitude},${request.societyLongitude}")
                                            } else {
                                                null
                                            }

                                            gmmIntentUri?.let {
                                                val mapIntent = Intent(Intent.ACTION_VIEW, it)
                                                // Pinning the package sends the intent straight to
                                                // the Maps app instead of offering a chooser.
                                                mapIntent.setPackage("com.google.android.apps.maps")
                                                startActivity(mapIntent)
                                            } ?: run {
                                                Toast.makeText(this@ReportsAndComplainsActivity, "Navigation service is not available..!", Toast.LENGTH_SHORT).show()
                                            }


                                        } else {

                                            KToasty.info(this@ReportsAndComplainsActivity, resources.getString(R.string.google_map_not_found), Toast.LENGTH_SHORT, true).show()

                                        }
                                    }
                                }
                            )
                            rvReportsAndComplains.setAdapter(reportsAndComplainsAdapter)
                        } else {
                            // A reply whose status is not success hides the list and the search
                            // bar, and leaves any earlier adapter attached but hidden.
                            rvReportsAndComplains.setVisibility(View.GONE)
                            llSearchbar.setVisibility(View.GONE)
                            layoutNoData.setVisibility(View.VISIBLE)
                        }
                    }
                }
            })
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so reaching the next
     * line means it is installed. Flag 0 asks for no extra package details.
     */
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
