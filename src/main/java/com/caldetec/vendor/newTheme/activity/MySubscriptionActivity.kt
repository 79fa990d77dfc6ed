/*
 * Shows the user's association subscriptions in a searchable, pull-to-refresh list. onCreate wires
 * the binding, the REST service and the search field, then calls getSubscription. That method
 * fetches the encoded list on an IO thread, decodes and parses it on the UI thread, and passes it
 * to setRecyclerviewData. setRecyclerviewData builds a new SubscriptionAdapter on every call and
 * calls itself again when the adapter reports a search result. So associationList keeps the last
 * fetched full list while the shown list may be a filtered one. The search bar appears only once a
 * non-empty list has arrived.
 */
package com.caldetec.vendor.newTheme.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.databinding.ActivityMySubscriptionBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.adapter.SubscriptionAdapter
import com.caldetec.vendor.responses.AssociationListResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

class MySubscriptionActivity : AppCompatActivity() {
    /**
     * View binding for the layout. It is assigned first in onCreate, so any view access must come
     * after the inflate.
     */
    lateinit var id: ActivityMySubscriptionBinding
    var restCall: RestCall? = null
    var preferenceManager: PreferenceManager? = null
    var tools: Tools? = null
     /**
      * Holds the full list from the last successful fetch. It is read only by the adapter
      * callback, which is registered after this field has been set.
      */
     lateinit var associationList: List<AssociationListResponse.AssociationList>
    /**
     * Replaced on each call to setRecyclerviewData. The search watcher checks isInitialized
     * because text can change before the first fetch returns.
     */
    lateinit var subscriptionAdapter: SubscriptionAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = ActivityMySubscriptionBinding.inflate(layoutInflater)
        setContentView(id.root)
        id.imgBack.setOnClickListener { onBackPressed() }
        preferenceManager = PreferenceManager(this)
        // The base URL comes from preferences and is asserted non-null, so onCreate throws if none
        // has been stored.
        restCall = RestClient.createService(
            RestCall::class.java,
            preferenceManager!!.getBaseUrl()!!
        )
        tools = Tools(this)
        id.rvSubscription.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        id.rvSubscription.layoutManager = linearLayoutManager
        // Stays hidden until a fetch yields at least one entry; setRecyclerviewData reveals it.
        id.llSearchbar.visibility = View.GONE
        getSubscription()
        id.swipe.setOnRefreshListener {
            // Clearing the field first sends the watcher through its empty-text branch before the
            // reload starts.
            id.etSearch.setText("")
            getSubscription()
            id.swipe.setRefreshing(true)
        }
        id.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // An emptied field brings back the full list; any other text, deletions
                // included, reruns the search.
                if (charSequence.isEmpty()) {
                    id.imgCloseSearch.visibility = View.GONE
                    id.imgSearchBar.visibility = View.VISIBLE
                    id.relativeNoDataFound.visibility = View.GONE
                    id.rvSubscription.visibility = View.VISIBLE
                    if (::subscriptionAdapter.isInitialized) subscriptionAdapter.search(charSequence,id.relativeNoDataFound,id.rvSubscription)
                } else {
                    if (::subscriptionAdapter.isInitialized) {
                        id.imgCloseSearch.visibility = View.VISIBLE
                        id.imgSearchBar.visibility = View.GONE
                        subscriptionAdapter.search(charSequence,id.relativeNoDataFound,id.rvSubscription)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Clearing the text also routes through the watcher's empty branch, which hides this
        // button too.
        id.imgCloseSearch.setOnClickListener {
            id.etSearch.setText("")
            id.imgCloseSearch.visibility = View.GONE
            Tools.hideSoftKeyboard(this@MySubscriptionActivity)
        }
    }
    fun getSubscription() {
        tools!!.showLoading()
        // The request runs on an IO thread and its callbacks on a new thread, so both callbacks
        // post their view changes back with runOnUiThread.
        restCall!!.get_assocation_list("get_assocation_list", preferenceManager!!.getRegisteredUserId())?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())?.subscribe(object : Subscriber<String>() {
            override fun onCompleted() {}
            // Any failure is reported as no connection. The list and search bar are hidden and the
            // no-data view is shown.
            override fun onError(e: Throwable) {
                runOnUiThread {
                    tools!!.stopLoading()
                    id.swipe.setRefreshing(false)
                    Tools.toast(this@MySubscriptionActivity, " No Internet Connection ", 1)
                    id.rvSubscription.visibility = View.GONE
                    id.llSearchbar.visibility = View.GONE
                    id.relativeNoDataFound.visibility = View.VISIBLE
                }
            }

            override fun onNext(encData: String) {
                runOnUiThread {
                    val response =
                        Gson().fromJson(GzipUtils.decrypt(encData), AssociationListResponse::class.java)
                    tools!!.stopLoading()
                    id.swipe.setRefreshing(false)
                    // The status match ignores case. A non-success status or an empty list falls
                    // through to the no-data state.
                    if (VariableBag.SUCSESS_CODE.equals(response.status, ignoreCase = true) && !response.associationList.isEmpty()) {
                        associationList = response.associationList!!
                        // A fresh fetch passes the same list as both the shown list and the full
                        // list.
                        setRecyclerviewData(
                            response.associationList!!,
                            response.associationList!!
                        )
                    } else {
                        id.rvSubscription.visibility = View.GONE
                        id.relativeNoDataFound.visibility = View.VISIBLE
                        id.llSearchbar.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Only searchList decides between the list and the no-data view. Both lists go to a new
     * adapter that replaces the previous one.
     */
    fun setRecyclerviewData(searchList: List<AssociationListResponse.AssociationList>, list: List<AssociationListResponse.AssociationList>) {
        if (searchList.size > 0) {
            id.llSearchbar.visibility = View.VISIBLE
            id.rvSubscription.visibility = View.VISIBLE
            id.relativeNoDataFound.visibility = View.GONE
            subscriptionAdapter = SubscriptionAdapter(this, list,searchList)
            id.rvSubscription.adapter = subscriptionAdapter
            subscriptionAdapter.onSetUp(object : SubscriptionAdapter.OnAdapterItemClick {
                override fun onClick(associationListSearch: List<AssociationListResponse.AssociationList>) {
                    // A search result rebuilds the view from that result plus the full fetched
                    // list. An empty result shows the no-data view, but the search bar stays
                    // visible because this path never hides it.
                    setRecyclerviewData(associationListSearch,associationList)

                }
            })
        } else {
            id.rvSubscription.visibility = View.GONE
            id.relativeNoDataFound.visibility = View.VISIBLE
        }
    }
}
