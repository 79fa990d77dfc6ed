/*
 * Lists the products for the user's language and routes the user onward from each row. onCreate
 * builds the REST service and calls getProduct, whose decoded reply goes to setData when the
 * status is the success code. The adapter reports two kinds of tap: a view-more tap opens
 * ClientListActivity with the product's id, name and logo, and a client tap opens
 * ClientDetailsActivity with that client's society id and the logo given by the callback.
 */
package com.caldetec.vendor.newTheme.subscriber

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.databinding.ActivityProductListBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.subscriber.adapter.ProductAdapter
import com.caldetec.vendor.responses.ProductResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class ProductListActivity : AppCompatActivity() {

    lateinit var id: ActivityProductListBinding
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var productAdapter: ProductAdapter
    var tools: Tools? = null
    private lateinit var restCall: RestCall
    private lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id=ActivityProductListBinding.inflate(layoutInflater)
        setContentView(id.root)

        tools = Tools(this)
        restCall = RestClient.createService(RestCall::class.java, VariableBag.COMMON_URL_test)
        preferenceManager= PreferenceManager(this)

        getProduct()

        id.imgBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Requests products with the stored language id; work runs on an IO thread and is delivered on
     * a new background thread, so view updates are posted with runOnUiThread.
     */
    fun getProduct() {
        tools?.showLoading()
        val single : Single<String>? = restCall.getProduct("getProduct",preferenceManager.languageId)
        single?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {
                }

                // A failed request only hides the loader, leaving the list empty with no message.
                override fun onError(throwable: Throwable) {
                    runOnUiThread {
                        tools?.stopLoading()
                    }
                }

                override fun onNext(encData: String?) {
                    tools?.stopLoading()
                    runOnUiThread {

                        // GzipUtils.decrypt decodes the reply and Gson parses it into
                        // ProductResponse; any status other than the success code leaves the list
                        // as it was.
                        val response = Gson().fromJson(GzipUtils.decrypt(encData), ProductResponse::class.java)
                        if (response.status.equals(VariableBag.SUCSESS_CODE)) {
                            setData(response.product)
                        }
                    }
                }
            })
    }

    /**
     * An empty list sets nothing, so no adapter or listener exists and no row can be tapped.
     */
    fun setData(product: ArrayList<ProductResponse.Product>) {

        if (product.size>0){
            // Each call creates a new layout manager and adapter, replacing any earlier ones.
            id.rvProduct.layoutManager=LinearLayoutManager(this)
            productAdapter=ProductAdapter(this, product)
            id.rvProduct.adapter=productAdapter

            productAdapter.setOnAdapterItemsClickListener(object : ProductAdapter.OnAdapterItemClick{
                // productId and productName drive ClientListActivity's request and its grid
                // branch, and logo is passed on by that activity to ClientDetailsActivity when a
                // client is tapped.
                override fun onViewMoreClick(position: Int, product: ProductResponse.Product) {
                    val bundle = Bundle().apply {
                        // ClientListActivity reads these keys with getString, so the values must
                        // be Strings. A non-String value would be read back as the empty default.
                        putSerializable("productId", product.appProductId)
                        putSerializable("productName", product.appProductName)
                        putSerializable("logo", product.appProductLogo)
                    }
                    val intent = Intent(this@ProductListActivity, ClientListActivity::class.java).apply { putExtras(bundle) }
                    startActivity(intent)
                }

                override fun onClick(
                    product: ProductResponse.Product,
                    client: ProductResponse.Client,
                    logo: String
                ) {
                    // The logo comes from the adapter callback rather than the product, and
                    // societyId is the same key ClientListActivity sends to ClientDetailsActivity.
                    val bundle = Bundle().apply {
                        putSerializable("societyId", client.societyId)
                        putSerializable("logo", logo)
                    }
                    val intent = Intent(this@ProductListActivity, ClientDetailsActivity::class.java).apply { putExtras(bundle) }
                    startActivity(intent)
                }

            })
        }
    }
}
