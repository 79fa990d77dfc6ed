/*
 * Shows the clients of one product in a two-column grid and opens a client's details when a tile
 * is tapped. onCreate reads the product id and name from the launching Intent, builds the REST
 * service and calls getClient. getClient requests the list on an IO thread, then decodes and
 * parses the reply on the UI thread and hands a successful list to setClientData, which builds the
 * adapter and its click listener.
 */
package com.caldetec.vendor.newTheme.subscriber

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.caldetec.vendor.databinding.ActivityClientListBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.subscriber.adapter.ClientListAdapter
import com.caldetec.vendor.responses.ClientResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class ClientListActivity : AppCompatActivity() {

    private lateinit var id:ActivityClientListBinding
    private lateinit var clientListAdapter:ClientListAdapter
    var tools: Tools? = null
    private lateinit var restCall: RestCall
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Set only when the launching Intent has extras; getClient reads productId and setClientData
     * reads productName, so starting this activity without extras makes those reads fail as
     * uninitialized lateinit properties.
     */
    lateinit var productId: String
    lateinit var productName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = ActivityClientListBinding.inflate(layoutInflater)
        setContentView(id.root)

        // Retrieve intent extras
        val bundle = intent.extras
        if (bundle != null) {
            // A missing key yields the empty string, so the request is then sent with an empty
            // product id.
            productId = bundle.getString("productId", "")
            productName = bundle.getString("productName", "")
        }
        tools = Tools(this)
        // Create the REST service
        restCall = RestClient.createService(RestCall::class.java, VariableBag.COMMON_URL_test)
        // Must be created before getClient runs, because the request reads the language id from
        // it.
        preferenceManager= PreferenceManager(this)
        id.imgBack.setOnClickListener { onBackPressed() }

        // Call the API to fetch client list
        getClient()
    }

    // API Call to get Client List based on Product ID
    fun getClient() {
        tools?.showLoading()
        // The request carries the action name, the stored language id and the product id, and the
        // reply is one encoded string.
        val single : Single<String>? = restCall.getClientListByProduct("getClientListByProduct", preferenceManager.languageId, productId)
        // Work is subscribed on an IO thread and delivered on a fresh background thread, which is
        // why every callback below wraps its view work in runOnUiThread.
        single?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {
                        tools?.stopLoading()
                        // GzipUtils.decrypt decodes the payload and Gson parses the result; both
                        // run on the UI thread inside this block.
                        val response = Gson().fromJson(GzipUtils.decrypt(encData), ClientResponse::class.java)
                        // Any other status leaves the grid as it was; the loader has already been
                        // stopped above.
                        if (response.status.equals(VariableBag.SUCSESS_CODE)) {
                            setClientData(response.client)
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    runOnUiThread {
                        // On failure only the loader is hidden; no message is shown and the grid
                        // stays empty.
                        tools?.stopLoading()
                    }
                }
            })
    }

    // Set the Client Data in RecyclerView; a tap opens the client's details as ProductListActivity does
    fun setClientData(clientList: List<ClientResponse.Client>) {
        // An empty list assigns no adapter, so no click listener is registered either.
        if (clientList.size > 0) {
            // Both branches build the same two-column grid; the case-sensitive name check only
            // decides which branch runs.
            if (productName.equals("Fincasys")) {  // Grid View for Fincasys
                id.rvClient.layoutManager = GridLayoutManager(this, 2)
                clientListAdapter = ClientListAdapter(this, clientList)
                id.rvClient.adapter = clientListAdapter
            } else {  // Same grid view for other products
                id.rvClient.layoutManager = GridLayoutManager(this, 2)
                clientListAdapter = ClientListAdapter(this, clientList)
                id.rvClient.adapter = clientListAdapter
            }
            // Attached after either branch, because clientListAdapter is lateinit and is assigned
            // only inside them.
            clientListAdapter.setOnAdapterItemsClickListener(object : ClientListAdapter.OnAdapterItemClick {
                override fun onClick(client: ClientResponse.Client) {
                    // Forwards the tapped client's societyId and passes on the logo extra this
                    // activity itself received, so a logo sent by ProductListActivity reaches
                    // ClientDetailsActivity.
                    startActivity(Intent(this@ClientListActivity, ClientDetailsActivity::class.java)
                        .putExtra("societyId", client.societyId).putExtra("logo", intent.getStringExtra("logo")))
                }
            })
        }
    }
}
