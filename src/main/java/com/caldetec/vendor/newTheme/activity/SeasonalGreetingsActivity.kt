/*
 * Shows seasonal greetings loaded from the server. The user can filter them with a search box, and
 * tapping one opens CreateShareGreetingActivity. onCreate binds the views, builds the REST service
 * and calls getSeasonalGreeting, which swipe-to-refresh calls again. The reply arrives as an
 * encoded string. It is decoded by GzipUtils.decrypt, parsed with Gson, and then, on the UI
 * thread, used to decide whether the list, the search bar or the empty-state view is shown. Each
 * successful non-empty load builds a new adapter, and the search watcher only filters once an
 * adapter exists.
 */
package com.caldetec.vendor.newTheme.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caldetec.vendor.R
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.adapter.GreetingsAdapter
import com.caldetec.vendor.responses.SeasonalGreeatingNewResponse
import com.caldetec.vendor.seasonalGreetingsNew.CreateShareGreetingActivity
import com.caldetec.vendor.utils.FincasysEditText
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.GsonBuilder
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers

class SeasonalGreetingsActivity : AppCompatActivity() {
    var restCall: RestCall? = null
    var preferenceManager: PreferenceManager? = null
    var tools: Tools? = null

    private var llSearchbar: RelativeLayout? = null
    private var imgSearchBar: ImageView? = null
    private var imgCloseSearch: ImageView? = null
    private var relativeNoDataFound: RelativeLayout? = null
    private var swipe: SwipeRefreshLayout? = null
    private var rvGreetings: RecyclerView? = null
    private var imgBack: ImageView? = null
    private var etSearch: FincasysEditText? = null
    /**
     * Stays null until the first successful load with at least one greeting, so typing before that
     * only toggles the search icons.
     */
    private var greetingsAdapter : GreetingsAdapter? = null
    /**
     * Each call to getSeasonalGreeting overwrites this, so it only holds the most recent request,
     * which is the one onDestroy cancels.
     */
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seasonal_greetings)

        imgBack = findViewById(R.id.imgBack)
        rvGreetings = findViewById(R.id.rvGreetings)
        swipe = findViewById(R.id.swipe)
        relativeNoDataFound = findViewById(R.id.relativeNoDataFound)
        etSearch = findViewById(R.id.etSearch)
        imgCloseSearch = findViewById(R.id.imgCloseSearch)
        imgSearchBar = findViewById(R.id.imgSearchBar)
        llSearchbar = findViewById(R.id.llSearchbar)

        imgBack!!.setOnClickListener {
            onBackPressed()
        }

        preferenceManager = PreferenceManager(this)
        // The service points at VariableBag.MASTER_URL.
        restCall = RestClient.createService(
            RestCall::class.java,VariableBag.MASTER_URL
        )
        tools = Tools(this)
        rvGreetings!!.setHasFixedSize(true)
        rvGreetings!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // This must come after preferenceManager, restCall and tools are assigned, because
        // getSeasonalGreeting dereferences all three with !!.
        getSeasonalGreeting()

        swipe!!.setOnRefreshListener {
            getSeasonalGreeting()
        }

        etSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

                if (greetingsAdapter != null) {
                    imgCloseSearch!!.visibility = View.VISIBLE
                    imgSearchBar!!.visibility = View.GONE
                    greetingsAdapter!!.search(
                        charSequence,
                        relativeNoDataFound!!,
                        rvGreetings!!
                    )
                }

                // count is the number of characters just inserted, not the total length. For
                // example, pressing backspace on "abc" gives count 0, so the close icon is hidden
                // and the search icon shown while "ab" remains in the box.
                if(count<1){
                    imgCloseSearch!!.visibility = View.GONE
                    imgSearchBar!!.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        imgCloseSearch!!.setOnClickListener {
            // Clearing the text fires onTextChanged with count 0. That passes the empty text to
            // the adapter's search (once an adapter exists) and resets the icons.
            etSearch!!.setText("")
            imgCloseSearch!!.visibility = View.GONE
            Tools.hideSoftKeyboard(this@SeasonalGreetingsActivity)
        }
    }

    fun getSeasonalGreeting(){
        tools!!.showLoading()

        // The action name and the registered user id are the request arguments. Work runs on the
        // io scheduler and results are observed on a new thread, so every callback below switches
        // to the UI thread before touching views.
        subscription = restCall!!.GetNewGreetings("getSeasonalGreetings", preferenceManager!!.registeredUserId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}

                // Every error from the request is reported to the user as a missing connection,
                // and the list and search bar are hidden in favour of the empty-state view.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        swipe!!.isRefreshing = false
                        Tools.toast(
                            this@SeasonalGreetingsActivity,
                            " No Internet Connection ",
                            Toast.LENGTH_LONG
                        )
                        rvGreetings!!.visibility = View.GONE
                        llSearchbar!!.visibility = View.GONE
                        relativeNoDataFound!!.visibility = View.VISIBLE
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        // Stops the pull-to-refresh spinner whether this load came from onCreate
                        // or from a swipe.
                        swipe!!.isRefreshing = false

                        val gsonBuilder = GsonBuilder()
                        val gson = gsonBuilder.create()
                        // The body is encoded, so it is decoded before being handed to Gson.
                        val responseString = GzipUtils.decrypt(encData)
                        val response =
                            gson.fromJson(responseString, SeasonalGreeatingNewResponse::class.java)

                        // The status is compared with VariableBag.SUCSESS_CODE ignoring case.
                        if (response.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                            if (response.seasonalGreetings != null && response.seasonalGreetings.size > 0) {
                                rvGreetings!!.visibility = View.VISIBLE
                                llSearchbar!!.visibility = View.VISIBLE
                                relativeNoDataFound!!.visibility = View.GONE

                                // The same list is passed as both constructor arguments, and the
                                // new adapter replaces any earlier one, so any earlier filter
                                // state is dropped.
                                greetingsAdapter = GreetingsAdapter(this@SeasonalGreetingsActivity,response.seasonalGreetings,response.seasonalGreetings)
                                rvGreetings!!.adapter = greetingsAdapter
                                greetingsAdapter!!.SetUpInterface(object : GreetingsAdapter.MainGreetingClick{
                                    override fun MainClick(
                                        pos: Int,
                                        imageArrays: SeasonalGreeatingNewResponse.ImageArray?
                                    ) {
                                        // The tapped position and its ImageArray are sent under
                                        // the keys "pos" and "ImageArray". The ImageArray goes in
                                        // as a Serializable extra.
                                        val intent = Intent(this@SeasonalGreetingsActivity, CreateShareGreetingActivity::class.java)
                                        val bundle = Bundle()
                                        bundle.putInt("pos",pos)
                                        bundle.putSerializable("ImageArray", imageArrays)
                                        intent.putExtras(bundle)
                                        startActivity(intent)
                                    }

                                })
                            } else {
                                rvGreetings!!.visibility = View.GONE
                                llSearchbar!!.visibility = View.GONE
                                relativeNoDataFound!!.visibility = View.VISIBLE
                            }
                        } else{


                            // A non-success status hides all three views, including the
                            // empty-state view, unlike the error and empty-list branches.
                            rvGreetings!!.visibility = View.GONE
                            llSearchbar!!.visibility = View.GONE
                            relativeNoDataFound!!.visibility = View.GONE
                        }
                    }
                }
            })
    }

    override fun onDestroy() {
        // Unsubscribing stops delivery of a pending result, so its callbacks do not run against
        // this activity's views after it is destroyed.
        subscription?.unsubscribe()
        super.onDestroy()
    }
}
