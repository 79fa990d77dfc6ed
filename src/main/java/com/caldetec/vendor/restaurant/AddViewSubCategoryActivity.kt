/*
 * Lets the vendor pick a restaurant product category from a spinner and manage the subcategories
 * under it: listing them, adding, editing, deleting and switching them active or inactive.
 * onCreate shows a shimmer and calls callApiGetCategory. When that succeeds, it fills the spinner,
 * stores the first category in currentCatId and currentCatName, and loads that category's
 * subcategories through callApiGetSubCategory. Each subcategory row's callbacks open an edit
 * dialog, confirm a delete, or toggle its status, and successful changes reload the list. Requests
 * run on the io scheduler and are delivered on a new thread, so every view update is wrapped in
 * runOnUiThread.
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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caldetec.vendor.R
import com.caldetec.vendor.dialog.AwesomeDialogV2
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.ProductCategoryListResponse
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
 * Uses BaseActivityClass for restCall, preferenceManager and tools, and takes its layout from
 * contentView.
 */
class AddViewSubCategoryActivity : BaseActivityClass() {
    var layoutNoData: LinearLayout? = null
    var tvNoData: FincasysTextView? = null
    var recyTopCat: RecyclerView? = null
    var shimmer: ShimmerFrameLayout? = null
    var fabAddCat: FloatingActionButton? = null
    var spinnerCat: Spinner? = null
    /**
     * Id of the selected category. It stays empty until the category list loads, and is then sent
     * with the subcategory fetch and delete requests and handed to the add and edit dialogs.
     */
    var currentCatId = ""
    /**
     * Name of the selected category, null until the category list loads; it is only passed on to
     * the dialogs.
     */
    var currentCatName:String? = null
    var back: ImageView? = null
    var tv_title: FincasysTextView? = null
    override val contentView: Int
        get() = R.layout.activity_add_view_sub_category

    override fun onCreate(savedInstanceState: Bundle?, intent: Intent) {
        super.onCreate(savedInstanceState, intent)

        layoutNoData = findViewById(R.id.layoutNoData)
        tvNoData = findViewById(R.id.tvNoData)
        recyTopCat = findViewById(R.id.recyTopCat)
        shimmer = findViewById(R.id.shimmer)
        fabAddCat = findViewById(R.id.fabAddCat)
        back = findViewById(R.id.imgBack)
        tv_title = findViewById(R.id.titleName)
        spinnerCat = findViewById(R.id.spinnerCat)
        // Starts in the loading state: list and empty view hidden, shimmer running while
        // categories are fetched.
        layoutNoData!!.visibility = View.GONE
        recyTopCat!!.visibility = View.GONE
        shimmer!!.visibility = View.VISIBLE
        shimmer!!.startShimmer()
        fabAddCat!!.hide()
        callApiGetCategory()

        fabAddCat!!.setOnClickListener {
            val addSubCatDialogFragment = AddSubCatDialogFragment(
                currentCatId, currentCatName
            )
            addSubCatDialogFragment.show(supportFragmentManager, "showDialog")
            // The callback reloads the list for the current category, so anything the dialog
            // triggers through it refreshes the rows.
            addSubCatDialogFragment.setUp{ callApiGetSubCategory() }
        }

        back!!.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                finish()
            }
        })

        // The title is set in code rather than taken from the layout.
        tv_title!!.text = "Subcategory"

    }

     /**
      * Shows the shimmer, requests the subcategories of currentCatId, then shows either the list
      * or the empty view. Callers include the spinner listener, the dialogs, the status toggle and
      * a successful delete.
      */
     fun callApiGetSubCategory() {
        // Captures the category this request is for, so a late answer for another category is
        // dropped. Example: the user selects A and then B before A answers. A's result arrives
        // with requestCatId A while currentCatId is B, so it is ignored and the shimmer keeps
        // running until B answers.
        val requestCatId = currentCatId
        layoutNoData!!.visibility = View.GONE
        recyTopCat!!.visibility = View.GONE
        shimmer!!.visibility = View.VISIBLE
        shimmer!!.startShimmer()
        // Results are observed on a new thread rather than the main thread, which is why both
        // callbacks switch to runOnUiThread before touching views.
        restCall
            .getRestaurantProductSubCategory(
                "getRestaurantProductSubCategory",
                preferenceManager.registeredUserId, currentCatId,
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
            )!!
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // A failed request shows the empty view. tvNoData keeps whatever text it already
                // had, which is only changed by callApiGetCategory.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        if (requestCatId != currentCatId) return@runOnUiThread
                        layoutNoData!!.visibility = View.VISIBLE
                        recyTopCat!!.visibility = View.GONE
                        shimmer!!.visibility = View.GONE
                        shimmer!!.stopShimmer()
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        if (requestCatId != currentCatId) return@runOnUiThread
                        // The payload is decoded with GzipUtils.decrypt before Gson parses it into
                        // the list response.
                        val getResponse: ProductSubCategoryListResponse =
                            Gson().fromJson(GzipUtils.decrypt(encData), ProductSubCategoryListResponse::class.java)

                        // A null or empty list falls through to the empty view in the else branch.
                        if (getResponse.restaurantSubCategoryList != null && getResponse.restaurantSubCategoryList.size > 0) {
                            layoutNoData!!.visibility = View.GONE
                            recyTopCat!!.visibility = View.VISIBLE
                            shimmer!!.visibility = View.GONE
                            shimmer!!.stopShimmer()
                            // A new layout manager and adapter are built on every load, replacing
                            // the previous rows and their callbacks.
                            recyTopCat!!.layoutManager = LinearLayoutManager(this@AddViewSubCategoryActivity)
                            val serviceProviderListAdapter =
                                SubCategoryListAdapter(this@AddViewSubCategoryActivity, getResponse.restaurantSubCategoryList)
                            recyTopCat!!.adapter = serviceProviderListAdapter

                            serviceProviderListAdapter.SetUp(object :SubCategoryListAdapter.OnAdapterItemClick{
                                override fun onClick(
                                    position: Int,
                                    workReport: ProductSubCategoryListResponse.RestaurantSubCategory
                                ) {

                                    // The true flag and the row's data open the dialog in edit
                                    // mode. The add button uses the two-argument constructor
                                    // instead.
                                    val getAddServiceFragment = AddSubCatDialogFragment(
                                        true, workReport, currentCatId, currentCatName
                                    )
                                    getAddServiceFragment.show(
                                        supportFragmentManager, "editDialog"
                                    )
                                    getAddServiceFragment.setUp{ callApiGetSubCategory() }

                                }

                                override fun onDelete(
                                    position: Int,
                                    workReport: ProductSubCategoryListResponse.RestaurantSubCategory
                                ) {

                                    // Skips the confirmation dialog if the activity is already
                                    // closing.
                                    if (!isFinishing) {
                                        AwesomeDialogV2(this@AddViewSubCategoryActivity)
                                            .setTitle("Delete Alert")
                                            .setBody("Are you sure want to delete this?")
                                            .setIcon(R.drawable.alert_delete)
                                            .setPosition(AwesomeDialogV2.POSITIONS.CENTER)
                                            .setPositiveButton("Delete"
                                            ) { callApiDelete(workReport) }
                                            .setNegativeButton(resources.getString(R.string.no)
                                            ) { }
                                            .show()
                                    }

                                }

                                override fun onActiveDeactive(
                                    status: String,
                                    workReport: ProductSubCategoryListResponse.RestaurantSubCategory
                                ) {
                                    // The status string from the adapter is sent unchanged to the
                                    // server.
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
     * Sends the new status for one subcategory. The list is reloaded whether the call succeeds or
     * fails, and the response body is never read, so the rows always show what the server returns
     * next.
     */
    fun callApiActive(status: String, workReport: ProductSubCategoryListResponse.RestaurantSubCategory) {
        tools.showLoading()
        restCall
            .activeDeactiveSubCategory("ActiveDeactiveSubCategory",
                preferenceManager.registeredUserId, workReport.restaurantProductSubCategoryId, status )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools.stopLoading()
                        callApiGetSubCategory()
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        tools.stopLoading()
                        callApiGetSubCategory()
                    }
                }
            })
    }

    /**
     * Deletes one subcategory of currentCatId behind the loading indicator. The list is reloaded
     * only when the server reports success.
     */
    fun callApiDelete(workReport: ProductSubCategoryListResponse.RestaurantSubCategory) {
        tools.showLoading()
        restCall
            .deleteRestaurantProductSubCategory("DeleteRestaurantProductSubCategory",
                preferenceManager.registeredUserId, currentCatId, workReport.restaurantProductSubCategoryId )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // A transport failure only clears the loading indicator; no message is shown and
                // the list is left as it was.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools.stopLoading()
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        tools.stopLoading()
                        val getResponse: CommonResponse =
                            Gson().fromJson(
                                GzipUtils.decrypt(encData),
                                CommonResponse::class.java
                            )

                        // The status is compared case-insensitively with VariableBag.SUCSESS_CODE.
                        // The server message is shown as a toast in both branches.
                        if (getResponse.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)){
                            Tools.toast(this@AddViewSubCategoryActivity, getResponse.message!!, 1)
                            callApiGetSubCategory()
                        }else{
                            Tools.toast(this@AddViewSubCategoryActivity, getResponse.message!!, 1)
                        }
                    }
                }
            })
    }

    /**
     * Loads the categories shown in the spinner. Success sets the selected category and starts the
     * first subcategory load; failure or an empty list shows "Add Some Category First" and keeps
     * the add button hidden.
     */
    private fun callApiGetCategory() {
        restCall
            .getApproveRestaurantProductCategory("getApproveRestaurantProductCategory",
                preferenceManager.registeredUserId,
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // A failed request is treated like an empty category list.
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
                        var getResponse: ProductCategoryListResponse =
                            Gson().fromJson(
                                GzipUtils.decrypt(encData), ProductCategoryListResponse::class.java
                            )

                        // The category response must be non-null and its list non-empty before the
                        // spinner and add button are enabled.
                        if (getResponse != null && getResponse.restaurantCategoryList != null && getResponse.restaurantCategoryList.size > 0) {
                            fabAddCat!!.show()

                            val strings: MutableList<String> =
                                ArrayList()
                            for (category in getResponse.restaurantCategoryList) {
                                strings.add(
                                    category.restaurantProductCategoryName
                                )
                            }

                            // The first category becomes the default before any spinner selection,
                            // so the add button and the first load have a valid id.
                            currentCatId = getResponse.restaurantCategoryList[0].restaurantProductCategoryId
                            currentCatName = getResponse.restaurantCategoryList[0].restaurantProductCategoryName

                            val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                                this@AddViewSubCategoryActivity,
                                android.R.layout.simple_spinner_item, strings
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                            spinnerCat!!.adapter = adapter
                            spinnerCat!!.visibility = View.VISIBLE

                            // The listener captures this response's list. Each selection updates
                            // the current id and name and reloads, and the stale check in
                            // callApiGetSubCategory drops results for the previously selected
                            // category.
                            spinnerCat!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    currentCatId = getResponse.restaurantCategoryList[position].restaurantProductCategoryId
                                    currentCatName = getResponse.restaurantCategoryList[position].restaurantProductCategoryName
                                    callApiGetSubCategory()
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                }

                            }

                            // Starts the subcategory load for the default first category.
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
}
