/*
 * Shows the vendor's callback requests in a searchable, pull-to-refresh list and lets the user act
 * on each one. onCreate wires the views, builds the RestCall service from the stored base URL and
 * calls getCallBackRequest. That method fetches an encoded response, decodes it through GzipUtils
 * and Gson, and builds a new CallbackRequestAdapter on each successful load. Row callbacks route
 * to showMenu, which turns a request's action options into popup items: value 3 opens
 * OTPCallRequestFragmentNew, and any other value goes to callBackActionCall. Network results
 * arrive on a new thread and are pushed back with runOnUiThread before any view is touched.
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
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.caldetec.vendor.R
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.adapter.CallbackRequestAdapter
import com.caldetec.vendor.newTheme.fragment.OTPCallRequestFragmentNew
import com.caldetec.vendor.responses.CallbackRequestResponse
import com.caldetec.vendor.responses.CommonResponse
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

class CallBackRequestNewActivity : AppCompatActivity() {

    /**
     * Supplies the base URL, the registered user id, the parent provider id and the cached
     * LoginResponse. It is created first in onCreate because restCall and loginResponse both
     * depend on it.
     */
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var imgBack : ImageView
    private lateinit var swipe : SwipeRefreshLayout
    private lateinit var rvCallBackRequest : RecyclerView
    private lateinit var layoutNoData : LinearLayout
    /**
     * Service built by RestClient.createService whose calls return observables of encoded strings.
     * It must be assigned before getCallBackRequest runs.
     */
    private lateinit var restCall : RestCall
    private lateinit var imgSearchBar : ImageView
    private lateinit var imgCloseSearch : ImageView
    private lateinit var etSearch : FincasysEditText
    /**
     * Replaced by a new instance on each successful load. It stays uninitialized until the first
     * success, which is why the search listener checks isInitialized before using it.
     */
    private lateinit var callbackRequestAdapter: CallbackRequestAdapter
    /**
     * Read from preferences in onCreate; its serviceProviderName is sent with every action call.
     */
    private lateinit var loginResponse: LoginResponse
    /**
     * Nullable, so its loading calls are made with a safe call; it is set in onCreate before the
     * first load.
     */
    var tools: Tools? = null
    /**
     * Holds the search field and icons; made visible on a successful load and hidden on error or a
     * non-success status.
     */
    private lateinit var llSearchbar : RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_request)
        var context = this
        preferenceManager = PreferenceManager(this)
        // The !! makes onCreate throw if no base URL is stored, so the screen cannot start without
        // one.
        val baseUrl: String = preferenceManager.getBaseUrl()!!
        restCall = RestClient.createService(RestCall::class.java, baseUrl)
        tools = Tools((context))
        etSearch = findViewById<FincasysEditText>(R.id.etSearch)
        imgCloseSearch = findViewById<ImageView>(R.id.imgCloseSearch)
        imgSearchBar = findViewById<ImageView>(R.id.imgSearchBar)
        llSearchbar = findViewById<RelativeLayout>(R.id.llSearchbar)
        imgBack = findViewById(R.id.imgBack)
        rvCallBackRequest = findViewById(R.id.rvCallBackRequest)
        swipe = findViewById(R.id.swipe)
        layoutNoData = findViewById(R.id.layoutNoData)


        // The cast assumes a LoginResponse was saved under its simple class name; if getObject
        // returns null, the cast throws and the activity fails to start.
        loginResponse = preferenceManager.getObject(LoginResponse::class.java.simpleName, LoginResponse::class.java) as LoginResponse
        imgBack.setOnClickListener {
            onBackPressed()
        }

        // Pull-to-refresh passes true so the full-screen loader is skipped and the swipe spinner
        // alone shows progress; both result paths stop that spinner.
        swipe.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            getCallBackRequest(true)

        })

        // Fixed size lets RecyclerView skip relaying out itself when the adapter contents change.
        rvCallBackRequest.setHasFixedSize(true)

        // use a linear layout manager
        rvCallBackRequest.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // The first load passes false, so the blocking loader appears and the no-data view stays
        // hidden until the response decides it.
        getCallBackRequest(false)

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            // Each edit hands the whole current text to the adapter's search, along with
            // layoutNoData and the list so it can toggle them. count is the number of characters
            // just inserted, so any deletion (count 0) swaps the clear icon back for the search
            // icon.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // the adapter must already be set before filtering
                if (::callbackRequestAdapter.isInitialized) {
                    imgCloseSearch.visibility = View.VISIBLE
                    imgSearchBar.visibility = View.GONE
                    callbackRequestAdapter.search(charSequence, layoutNoData, rvCallBackRequest)
                    if (count < 1) {
                        imgCloseSearch.visibility = View.GONE
                        imgSearchBar.visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Clearing the text fires onTextChanged with count 0, which runs the search with an empty
        // query and restores the search icon; the keyboard is then hidden.
        imgCloseSearch.setOnClickListener(View.OnClickListener {
            etSearch.setText("")
            imgCloseSearch.visibility = View.GONE
            Tools.hideSoftKeyboard(this)
        })

    }


    /**
     * isSwipe separates a pull-to-refresh (no loader, no-data view left as is) from a programmatic
     * load (loader shown, no-data view hidden). onCreate calls it with false, the swipe listener
     * with true, and the action and OTP paths with false.
     */
    private fun getCallBackRequest(isSwipe:Boolean) {
        var context = this
        if(!isSwipe) {
            tools?.showLoading()
            layoutNoData.visibility = View.GONE
        }
        // The action name and an empty second argument are sent with the registered user id. Work
        // runs on the io scheduler, and results are delivered on a new thread rather than the main
        // thread.
        restCall.getCallRequests("getCallRequests","",preferenceManager.getRegisteredUserId())?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {
                }

                // Every failure ends in the same state: loader and spinner stopped, list and
                // search bar hidden, no-data view shown, and a long toast.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools?.stopLoading()
                        layoutNoData.visibility = View.VISIBLE
                        rvCallBackRequest.visibility = View.GONE
                        llSearchbar.visibility = View.GONE
                        swipe.setRefreshing(false)
                        Tools.toast(context," No Internet Connection ",Toast.LENGTH_LONG)
                    }
                }

                // The spinner and loader are stopped before the payload is decoded with
                // GzipUtils.decrypt and parsed by Gson into CallbackRequestResponse.
                override fun onNext(encData: String?) {
                    runOnUiThread {
                        swipe.setRefreshing(false)
                        tools?.stopLoading()
                        val callbackRequestResponse: CallbackRequestResponse = Gson().fromJson(
                            GzipUtils.decrypt(encData),
                            CallbackRequestResponse::class.java
                        )

                        // Status is compared with VariableBag.SUCCESS with ignoreCase set to
                        // false, so the case must match; any other status shows the no-data view.
                        if (callbackRequestResponse.status.equals(com.caldetec.vendor.utils.VariableBag.SUCCESS.toString(),false)) {
                            rvCallBackRequest.visibility = View.VISIBLE
                            llSearchbar.visibility = View.VISIBLE
                            layoutNoData.visibility = View.GONE
                            // The same requests list is passed as both list arguments. The !!
                            // requires the server to send requests whenever the status is success.
                            callbackRequestAdapter = CallbackRequestAdapter(context,callbackRequestResponse.requests!!,callbackRequestResponse.requests!!,object :
                                CallbackRequestAdapter.CallbackListener {
                                override fun onActionClick(
                                    position: Int,
                                    tvSelectAction: TextView,
                                    request: CallbackRequestResponse.Request
                                ) {
                                    // The tapped row's action label serves as the popup anchor.
                                    showMenu(tvSelectAction,request)
                                }

                                override fun onDirectionClick(
                                    position: Int,
                                    request: CallbackRequestResponse.Request
                                ) {
                                    // Both coordinates must be non-null and non-blank. The uri
                                    // becomes google.navigation:q=lat,lng, for example
                                    // q=12.97,77.59, and the intent is limited to the maps
                                    // package.
                                    if (request.societyLongitude != null && request.societyLatitude != null && request.societyLongitude!!.trim().length>0 && request.societyLatitude!!.trim().length>0) {
                                        val gmmIntentUri = Uri.parse(
                                                "google.navigation:q=" + request.societyLatitude + "," + request.societyLongitude
                                        )
                                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                        mapIntent.setPackage("com.google.android.apps.maps")
                                        startActivity(mapIntent)
                                    } else {

                                        Toast.makeText(
                                            context,
                                            "Navigation service is not available..!",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                    val pm =
                                        context.getPackageManager()
                                    val isMapAppInstalled =
                                        isPackageInstalled("com.google.android.apps.maps", pm)

                                    if (isMapAppInstalled) {

                                        val gmmIntentUri = Uri.parse(
                                                "google.navigation:q=" + request.societyLatitude + "," + request.societyLongitude
                                        )
                                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                        startActivity(mapIntent)

                                    } else {
                                        KToasty.info(
                                            context,
                                            context.resources.getString(R.string.google_map_not_found),
                                            Toast.LENGTH_SHORT, true
                                        ).show()
                                    }

                                }
                            })

                            rvCallBackRequest.adapter = callbackRequestAdapter
                        } else {
                            rvCallBackRequest.visibility = View.GONE
                            llSearchbar.visibility = View.GONE
                            layoutNoData.visibility = View.VISIBLE
                        }
                    }
                }

            })

    }

    /**
     * Builds one popup item per entry in actionOptions.name. The matching entry of
     * actionOptions.value, parsed as Int, becomes the item id, and the index becomes the order.
     * name and value are parallel lists, and value needs at least as many entries as name.
     */
    internal fun showMenu(tvSelectAction: TextView, request: CallbackRequestResponse.Request) {
        try {
            val popup = PopupMenu(this, tvSelectAction)

            for (i in request.actionOptions!!.name!!.indices) {
                popup.menu.add(
                    0,
                    request.actionOptions!!.value!![i].toInt(),
                    i,
                    request.actionOptions!!.name?.get(i)
                )
            }
            // The chosen item is matched back to its option by title, so the first option with
            // that name wins when names repeat. For example, names [Accept, Close] with values [1,
            // 3]: Accept posts action 1, while Close opens the OTP dialog with the raw value
            // string "3".
            popup.setOnMenuItemClickListener { item ->
                val m_selected = item!!.title.toString()
                for (i in request.actionOptions!!.name!!.indices) {
                    if (m_selected == request.actionOptions!!.name!![i]) {
                        if(request.actionOptions!!.value!![i].toInt()==3){

                                OTPCallRequestFragmentNew(request.callRequestId!!, request.actionOptions!!.value!![i],
                                    object : OTPCallRequestFragmentNew.CallbackListener {
                                        // The dialog reports back through this listener, and the
                                        // list reloads whatever data flag it passes.
                                        override fun onOTPReceived(data: Boolean) { getCallBackRequest(false) }
                                    }).show(supportFragmentManager, "OTPCallRequestFragmentNew")
                        }else{
                            // Non-OTP actions are sent with an empty otp.
                            callBackActionCall(request.actionOptions!!.value!![i].toInt(), "", request)
                        }
                        break
                    }

                }
                // Returning true marks the click as handled.
                true
            }

            popup.show()//showing popup menu
        } catch (e: Exception) {
        }//catching exceptions

    }

    /**
     * position here is the action value, not a list position. It is sent as a string with the
     * request id, provider name, otp, a false flag and both stored ids. The !! on the two
     * preference reads throws before the request is made if either id is missing.
     */
    private fun callBackActionCall(position: Int, otp: String, request: CallbackRequestResponse.Request) {
        tools?.showLoading()
        restCall.callRequestAction(
            "callRequestAction",
            request.callRequestId,
            position.toString(),
            loginResponse.serviceProviderName,
            otp,
            false,
            preferenceManager.registeredUserId!!,
            preferenceManager.getKeyValueString(com.caldetec.vendor.utils.VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
        )?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())?.subscribe(object : Subscriber<String?>() {
            override fun onCompleted() {

            }

            // On error only the loader is stopped; no message is shown and the list is left as it
            // was.
            override fun onError(e: Throwable) {
                runOnUiThread {
                    tools?.stopLoading()
                }
            }

            override fun onNext(encData: String?) {
                runOnUiThread {
                    tools?.stopLoading()
                    val response: CommonResponse =
                        Gson().fromJson(GzipUtils.decrypt(encData), CommonResponse::class.java)
                    // Success reloads the list with the full loader and shows the server message;
                    // any other status shows the message as info. response.message must be
                    // non-null in both branches because of the !!.
                    if (response.status.equals(com.caldetec.vendor.utils.VariableBag.SUCCESS.toString(),false)) {
                        getCallBackRequest(false)
                        KToasty.success(
                            this@CallBackRequestNewActivity,
                            response.message!!,
                            Toast.LENGTH_SHORT,
                            true
                        ).show()
                    } else {
                        KToasty.info(
                            this@CallBackRequestNewActivity,
                            response.message!!,
                            Toast.LENGTH_SHORT,
                            true
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * Reports whether the package manager knows the given package name. Only NameNotFoundException
     * is turned into false; any other exception propagates to the caller.
     */
    internal fun isPackageInstalled(
        packageName: String,
        packageManager: PackageManager
    ): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    /**
     * The toolbar's up arrow behaves like the back button and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
