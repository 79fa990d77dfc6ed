/*
 * Loads a restaurant's products by category and subcategory and lets the vendor add, edit, delete
 * or toggle them. onCreate shows a shimmer and calls callApiGetCategory, whose result fills
 * spinnerCat, sets the current category and calls callApiGetSubCategory. That result fills
 * spinnerSubCat, shows the add button and calls callApiGetProduct, which fills the RecyclerView.
 * The currentCat and currentSubCat fields are the shared state: each later request reads them, and
 * the add and edit dialogs receive them. Every response is observed on a new thread, so each
 * callback moves its work onto the UI thread before decoding with GzipUtils.decrypt and parsing
 * with Gson.
 */
package com.caldetec.vendor.restaurant

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caldetec.vendor.R
import com.caldetec.vendor.dialog.AwesomeDialogV2
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.ProductCategoryListResponse
import com.caldetec.vendor.responses.ProductListResponse
import com.caldetec.vendor.responses.ProductSubCategoryListResponse
import com.caldetec.vendor.utils.BaseActivityClass
import com.caldetec.vendor.utils.FincasysTextView
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.OnSingleClickListener
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * View references are nullable fields bound in onCreate, and every later use unwraps them with !!,
 * so none of the request methods may run before onCreate has bound the views.
 */
class AddEditProductActivity : BaseActivityClass() {

    var layoutNoData: LinearLayout? = null
    var tvNoData: TextView? = null
    var recyTopCat: RecyclerView? = null
    var shimmer: ShimmerFrameLayout? = null
    var fabAddCat: FloatingActionButton? = null
    var spinnerCat: Spinner? = null
    var spinnerSubCat: Spinner? = null
    /**
     * Starts empty and is set to the first category's id when categories arrive, then to whichever
     * category the spinner selects; both later requests and both dialogs read it.
     */
    var currentCatId: String = ""
    /**
     * Reset to empty whenever the category changes and filled again from the first subcategory of
     * the new response, so it never keeps an id from a previous category once a selection happens.
     */
    var currentSubCatId: String = ""
    /**
     * Stays null until the first category response arrives and is passed to the dialogs as is.
     */
    var currentCatName: String? = null
    var currentSubCatName: String? = null

    var imgBack: ImageView? = null
    var tv_title: FincasysTextView? = null

    /**
     * Layout resource handed to BaseActivityClass through this overridden property.
     */
    override val contentView: Int
        get() = R.layout.activity_add_edit_product

    /**
     * Overrides the base class's two-argument onCreate rather than the framework one.
     */
    override fun onCreate(savedInstanceState: Bundle?, intent: Intent) {
        super.onCreate(savedInstanceState, intent)

        layoutNoData = findViewById(R.id.layoutNoData)
        tvNoData = findViewById(R.id.tvNoData)
        recyTopCat = findViewById(R.id.recyTopCat)
        shimmer = findViewById(R.id.shimmer)
        fabAddCat = findViewById(R.id.fabAddCat)
        imgBack = findViewById(R.id.imgBack)
        tv_title = findViewById(R.id.titleName)
        spinnerCat = findViewById(R.id.spinnerCat)
        spinnerSubCat = findViewById(R.id.spinnerSubCat)

        // Initial state shows only the shimmer; the add button stays hidden until
        // callApiGetSubCategory finds at least one subcategory, so the add dialog can only open
        // once both ids have been set.
        layoutNoData!!.visibility = View.GONE
        recyTopCat!!.visibility = View.GONE
        shimmer!!.visibility = View.VISIBLE
        shimmer!!.startShimmer()
        fabAddCat!!.hide()

        // Results are posted back with runOnUiThread, so they are handled after onCreate has
        // returned and the listeners below are wired.
        callApiGetCategory()

        // Ids and names are read when the button is clicked, so the dialog gets whatever category
        // and subcategory are selected at that moment.
        fabAddCat!!.setOnClickListener { view ->
            val editNameDialogFragment = AddProductDialogFragment(
                currentCatId,
                currentSubCatId,
                currentCatName,
                currentSubCatName
            )
            editNameDialogFragment.show(supportFragmentManager, "showDialog")
            // The callback given to setUp reruns callApiGetProduct, refreshing the list for the
            // same category and subcategory whenever the dialog invokes it.
            editNameDialogFragment.setUp {
                callApiGetProduct()
            }
        }

        imgBack!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        })

        tv_title!!.text = "Products"
    }

    /**
     * Requests approved product categories for the registered user and the stored parent service
     * provider id; network work runs on the io scheduler.
     */
    private fun callApiGetCategory() {
        val singleObserver =
            restCall.getApproveRestaurantProductCategory(
                "getApproveRestaurantProductCategory",
                preferenceManager.registeredUserId, preferenceManager.getKeyValueString(
                    VariableBag.PARENT_SERVICE_PROVIDER_ID
                )
            )
        singleObserver.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {

                }

                // A failed request shows the same empty state and message as an empty category
                // list.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        layoutNoData!!.visibility = View.VISIBLE
                        recyTopCat!!.visibility = View.GONE
                        shimmer!!.visibility = View.GONE
                        shimmer!!.stopShimmer()
                        fabAddCat!!.hide()
                        tvNoData!!.text = "Add Some Category First"
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        val data = GzipUtils.decrypt(encData)
                        val response: ProductCategoryListResponse =
                            Gson().fromJson(data, ProductCategoryListResponse::class.java)
                        // A missing or empty list takes the else branch; names are added in
                        // response order, so spinner position n maps to restaurantCategoryList[n].
                        if (response != null && response.restaurantCategoryList != null && response.restaurantCategoryList.size > 0) {
                            val arrayList = ArrayList<String>()
                            for (workReport in response.restaurantCategoryList) {
                                arrayList.add(workReport!!.restaurantProductCategoryName)
                            }

                            // Preselects the first category so the subcategory request has an id
                            // before the user touches the spinner; for categories A with id 5 and
                            // B with id 9, currentCatId becomes "5".
                            currentCatId = response.restaurantCategoryList[0]!!.restaurantProductCategoryId
                            currentCatName = response.restaurantCategoryList[0]!!.restaurantProductCategoryName

                            val adapter = ArrayAdapter(
                                this@AddEditProductActivity,										// Context
                                android.R.layout.simple_spinner_item,
                                arrayList
                            )
                            adapter.setDropDownViewResource(

                                // Drop down layout style - list view with radio button
                                android.R.layout.simple_spinner_dropdown_item
                            )
                            spinnerCat!!.adapter = adapter
                            spinnerCat!!.visibility = View.VISIBLE
                            // Choosing a category clears the subcategory id and name and hides the
                            // subcategory spinner and add button, so an old subcategory cannot be
                            // paired with the new category until callApiGetSubCategory replaces
                            // them.
                            spinnerCat!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                // The captured response is indexed by spinner position, which
                                // matches because the adapter list was built from the same list in
                                // the same order.
                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                    currentCatId = response.restaurantCategoryList[position]!!.restaurantProductCategoryId
                                    currentCatName = response.restaurantCategoryList[position]!!.restaurantProductCategoryName
                                    currentSubCatId = ""
                                    currentSubCatName = ""
                                    spinnerSubCat!!.visibility = View.GONE
                                    fabAddCat!!.hide()
                                    callApiGetSubCategory()
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {

                                }

                            }
                            // Loads subcategories of the preselected first category without
                            // waiting for a selection event.
                            callApiGetSubCategory()
                        } else {
                            layoutNoData!!.visibility = View.VISIBLE
                            recyTopCat!!.visibility = View.GONE
                            shimmer!!.visibility = View.GONE
                            shimmer!!.stopShimmer()
                            fabAddCat!!.hide()
                            tvNoData!!.text = "Add Some Category First"
                        }
                    }
                }
            })
    }

    /**
     * Needs currentCatId to be set first; hides the list and restarts the shimmer while the
     * request runs.
     */
    fun callApiGetSubCategory() {
        layoutNoData!!.visibility = View.GONE
        recyTopCat!!.visibility = View.GONE
        shimmer!!.visibility = View.VISIBLE
        shimmer!!.startShimmer()
        val singleObserver =
            restCall.getApproveRestaurantSubCategory(
                "getApproveRestaurantSubCategory",
                preferenceManager.registeredUserId,
                currentCatId,
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
        singleObserver.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {

                }

                // A failed request hides the add button, so no product can be added without a
                // confirmed subcategory.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        layoutNoData!!.visibility = View.VISIBLE
                        recyTopCat!!.visibility = View.GONE
                        shimmer!!.visibility = View.GONE
                        shimmer!!.stopShimmer()
                        fabAddCat!!.hide()
                        tvNoData!!.text = "Add Some Subcategory First"
                    }

                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        val data = GzipUtils.decrypt(encData)
                        val response: ProductSubCategoryListResponse =
                            Gson().fromJson(data, ProductSubCategoryListResponse::class.java)
                        // The add button is shown only on this branch, when the category has at
                        // least one subcategory.
                        if (response != null && response.restaurantSubCategoryList != null && response.restaurantSubCategoryList.size > 0) {
                            fabAddCat!!.show()
                            val arrayList = ArrayList<String>()
                            for (workReport in response.restaurantSubCategoryList) {
                                arrayList.add(workReport!!.restaurantProductSubCategoryName)
                            }

                            // Preselects the first subcategory so the product request has both
                            // ids, in the same way as the category step.
                            currentSubCatId = response.restaurantSubCategoryList[0]!!.restaurantProductSubCategoryId
                            currentSubCatName = response.restaurantSubCategoryList[0]!!.restaurantProductSubCategoryName

                            val adapter = ArrayAdapter(
                                this@AddEditProductActivity,										// Context
                                android.R.layout.simple_spinner_item,								// Layout
                                arrayList
                            )
                            adapter.setDropDownViewResource(

                                // Drop down layout style - list view with radio button
                                android.R.layout.simple_spinner_dropdown_item
                            )
                            spinnerSubCat!!.adapter = adapter
                            spinnerSubCat!!.visibility = View.VISIBLE
                            // Changing the subcategory keeps the category and only reloads the
                            // product list.
                            spinnerSubCat!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                    currentSubCatId = response.restaurantSubCategoryList[position]!!.restaurantProductSubCategoryId
                                    currentSubCatName = response.restaurantSubCategoryList[position]!!.restaurantProductSubCategoryName
                                    callApiGetProduct()
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {

                                }

                            }
                            // Loads products for the preselected first subcategory straight away.
                            callApiGetProduct()
                        } else {
                            // No subcategories: the list stays hidden and the add button is
                            // hidden.
                            layoutNoData!!.visibility = View.VISIBLE
                            recyTopCat!!.visibility = View.GONE
                            shimmer!!.visibility = View.GONE
                            shimmer!!.stopShimmer()
                            fabAddCat!!.hide()
                            tvNoData!!.text = "Add Some Subcategory First"
                        }
                    }
                }
            })
    }

    /**
     * Runs after a subcategory is loaded or selected, after the dialog callbacks, after every
     * toggle and after a successful delete; it always uses the current category and subcategory
     * ids.
     */
    fun callApiGetProduct() {
        layoutNoData!!.visibility = View.GONE
        recyTopCat!!.visibility = View.GONE
        shimmer!!.visibility = View.VISIBLE
        shimmer!!.startShimmer()
        val singleObserver =
            restCall.getRestaurantProduct(
                "getRestaurantProduct",
                preferenceManager.registeredUserId, currentCatId, currentSubCatId
                , preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )
        singleObserver.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {

                }

                // The add button and tvNoData text are left as they were, so the empty view shows
                // whatever message it last had.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        layoutNoData!!.visibility = View.VISIBLE
                        recyTopCat!!.visibility = View.GONE
                        shimmer!!.visibility = View.GONE
                        shimmer!!.stopShimmer()
                    }

                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        val data = GzipUtils.decrypt(encData)
                        val response: ProductListResponse = Gson().fromJson(
                            data, ProductListResponse::class.java
                        )
                        // Each successful load builds a new adapter and layout manager, replacing
                        // the previous list wholesale.
                        if (response != null && response.restaurantProductList != null && response.restaurantProductList.size > 0) {
                            layoutNoData!!.visibility = View.GONE
                            recyTopCat!!.visibility = View.VISIBLE
                            shimmer!!.visibility = View.GONE
                            shimmer!!.stopShimmer()
                            val adapter =
                                ProductListAdapter(this@AddEditProductActivity, response.restaurantProductList)
                            recyTopCat!!.layoutManager = LinearLayoutManager(this@AddEditProductActivity)
                            recyTopCat!!.adapter = adapter
                            // Wires the three row actions: tapping edits, delete asks for
                            // confirmation first, and the toggle goes straight to callApiActive.
                            adapter.SetUp(object : ProductListAdapter.OnAdapterItemClick {
                                override fun onClick(
                                    position: Int,
                                    workReport: ProductListResponse.RestaurantProduct
                                ) {
                                    // Passing true together with the tapped product opens the same
                                    // dialog class used for adding, here given an existing
                                    // product, along with the current ids.
                                    val editNameDialogFragment = AddProductDialogFragment(
                                        true,
                                        workReport,
                                        currentCatId,
                                        currentSubCatId,
                                        currentCatName,
                                        currentSubCatName
                                    )
                                    // Like the add button, the setUp callback reloads products for
                                    // the current selection.
                                    editNameDialogFragment.show(supportFragmentManager, "editDialog")
                                    editNameDialogFragment.setUp {
                                        callApiGetProduct()
                                    }
                                }

                                override fun onDelete(
                                    position: Int,
                                    workReport: ProductListResponse.RestaurantProduct
                                ) {
                                    // The confirmation dialog is only built while the activity is
                                    // not finishing.
                                    if (!isFinishing()) {
                                        AwesomeDialogV2(this@AddEditProductActivity as ViewModelStoreOwner)
                                            .setTitle("Delete Alert")
                                            .setBody("Are you sure want to delete this?")
                                            .setIcon(R.drawable.alert_delete)
                                            .setPosition(AwesomeDialogV2.POSITIONS.CENTER)
                                            .setPositiveButton("Delete") {
                                                // Deletion starts only from the positive button; the
                                                // negative button's action is empty.
                                                callApiDelete(workReport)
                                            }
                                            .setNegativeButton(resources.getString(R.string.no)) { }
                                            .show()
                                    }
                                }

                                override fun onActiveDeactive(
                                    status: String,
                                    workReport: ProductListResponse.RestaurantProduct
                                ) {
                                    // The status string from the adapter is passed through
                                    // unchanged.
                                    callApiActive(status, workReport)
                                }
                            })
                        } else {
                            layoutNoData!!.visibility = View.VISIBLE
                            recyTopCat!!.visibility = View.GONE
                            shimmer!!.visibility = View.GONE
                            shimmer!!.stopShimmer()
                        }
                    }
                }
            })
    }

    /**
     * Shows the loading indicator, then on success or failure stops it and reloads products, so
     * the list reflects whatever the server now holds; the response body is not parsed.
     */
    fun callApiActive(status: String, workReport: ProductListResponse.RestaurantProduct) {
        tools.showLoading()
        val associateObserver =
            restCall.activeDeactiveProduct(
                "ActiveDeactiveProduct",
                preferenceManager.getRegisteredUserId(),
                workReport.restaurantProductId,
                status
            )
        associateObserver.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools.stopLoading()
                        callApiGetProduct()
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        tools.stopLoading()
                        callApiGetProduct()
                    }
                }
            })
    }

    /**
     * Sends the product id for deletion with the loading indicator shown; on error the indicator
     * stops and the list is left as it was.
     */
    fun callApiDelete(workReport: ProductListResponse.RestaurantProduct) {
        tools.showLoading()
        val associateObserver =
            restCall.deleteProduct(
                "DeleteProduct", preferenceManager.getRegisteredUserId(),
                workReport.restaurantProductId
            )
        associateObserver.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools.stopLoading()
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        // The reply is decoded and parsed like the others, and its message is
                        // shown as a toast whatever the status.
                        val data = GzipUtils.decrypt(encData)
                        val response: CommonResponse = Gson().fromJson(data, CommonResponse::class.java)
                        tools.stopLoading()
                        Tools.toast(this@AddEditProductActivity, response.message!!, 1)
                        // The list is reloaded only when the status equals
                        // VariableBag.SUCSESS_CODE, ignoring case.
                        if (response.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                            callApiGetProduct()
                        }
                    }
                }
            })
    }
}
