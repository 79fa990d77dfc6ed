/*
 * Loads the registered user's wallet transactions from the server and shows them in a vertical
 * list, or shows the no-data layout instead. onCreate sets up the view binding, Tools, the
 * RestCall service and PreferenceManager, then calls getWalletDetails, so all of these must be
 * assigned before the request starts. The response string is decoded into WalletResponse on the UI
 * thread, and its transaction list goes to setData, which builds the adapter. A request error, a
 * decode failure, a non-success status, a null list or an empty list all end in the same state:
 * llNoData visible and rvWallet gone.
 */
package com.caldetec.vendor.newTheme.wallet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.databinding.ActivityWalletBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.wallet.adapter.WalletAdapter
import com.caldetec.vendor.responses.WalletResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

class WalletActivity : AppCompatActivity() {

    private lateinit var id: ActivityWalletBinding
    var tools: Tools? = null
    private lateinit var restCall: RestCall
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Assigned only in setData when the list is non-empty; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var walletAdaper: WalletAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(id.root)

        val mContext: Context = this
        tools = Tools(mContext)

        restCall = RestClient.createService(
            RestCall::class.java,
            VariableBag.COMMON_URL_test
        )
        preferenceManager = PreferenceManager(mContext)
        // Must come after restCall and preferenceManager are assigned, because getWalletDetails
        // reads both lateinit fields.
        getWalletDetails()
    }

    fun getWalletDetails() {
        tools?.showLoading()
        val apiCall = restCall.getWalletDetails(
            "getWalletDetails",
            preferenceManager.languageId,
            preferenceManager.registeredUserId
        )
        val subscriber: Subscriber<String> = object : Subscriber<String>() {
            // Callbacks arrive on a newThread scheduler thread, so every view change is posted
            // with runOnUiThread.
            override fun onError(ex: Throwable) {
                runOnUiThread {
                    tools?.stopLoading()
                    id.llNoData.visibility = View.VISIBLE
                    id.rvWallet.visibility = View.GONE
                }
            }

            override fun onNext(base64: String) {
                runOnUiThread {
                    // Any exception from GzipUtils.decrypt or Gson parsing becomes null, which
                    // takes the no-data branch below rather than crashing.
                    val response = try {
                        val responseGson = GzipUtils.decrypt(base64)
                        Gson().fromJson(responseGson, WalletResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }

                    tools?.stopLoading()
                    // All three checks must pass; for example, a success status with a null
                    // transactions field still shows the no-data layout.
                    if (response != null && response.status == VariableBag.SUCSESS_CODE && response.transactions != null) {
                        val transactionList: List<WalletResponse.Transactions> =
                            response.transactions!!
                        setData(transactionList)
                    } else {
                        id.llNoData.visibility = View.VISIBLE
                        id.rvWallet.visibility = View.GONE
                    }
                }
            }

            // Left empty because onNext and onError already stop the loader.
            override fun onCompleted() {}
        }
        // The network call runs on the io scheduler and results are observed on a new thread,
        // which is why the subscriber hops back to the UI thread.
        apiCall?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(subscriber)
    }

    fun setData(transactionList: List<WalletResponse.Transactions>) {
        // An empty list is treated the same way as a failed response.
        if (transactionList.size > 0) {
            id.llNoData.visibility = View.GONE
            id.rvWallet.visibility = View.VISIBLE
            val mContext: Context = this
            // The layout manager and adapter are replaced each time setData runs.
            id.rvWallet.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

            walletAdaper = WalletAdapter(mContext,  transactionList)
            id.rvWallet.adapter = walletAdaper

        } else {
            id.llNoData.visibility = View.VISIBLE
            id.rvWallet.visibility = View.GONE
        }
    }

}
