/*
 * Shows the restaurant's product categories in a list and lets the user add, edit, delete or
 * toggle each one, and each change leads to a fresh fetch of the list. onCreate binds the views,
 * starts a shimmer placeholder and calls callApiGetCategory. That method fetches on an IO thread,
 * decodes the reply with GzipUtils.decrypt and Gson, and then shows the shimmer, the list or the
 * empty-state layout. Each fetch builds a new CategoryListAdapter, whose callbacks open
 * AddCatDialogFragment for edits, a confirmation dialog that leads to callApiDelete, or
 * callApiActive for status toggles. Replies are observed on a new thread, so every view change
 * goes back through runOnUiThread.
 */
package com.caldetec.vendor.restaurant

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.dialog.AwesomeDialogV2
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.ProductCategoryListResponse
import com.caldetec.vendor.utils.BaseActivityClass
import com.caldetec.vendor.utils.FincasysTextView
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.OnSingleClickListener
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class AddViewCategoryActivity : BaseActivityClass() {
    /**
     * Layout resource given to BaseActivityClass; every id looked up in onCreate must exist in it.
     */
    protected override val contentView: Int
        protected get() = R.layout.activity_add_view_category
    /**
     * View fields stay null until onCreate assigns them, and the later !! accesses depend on that
     * having happened.
     */
    var layoutNoData: LinearLayout? = null
    var recyTopCat: RecyclerView? = null
    var shimmer: ShimmerFrameLayout? = null
    var fabAddCat: FloatingActionButton? = null
    var back: ImageView? = null
    var tv_title: FincasysTextView? = null

    override fun onCreate(savedInstanceState: Bundle?, intent: Intent) {
        super.onCreate(savedInstanceState, intent)
        layoutNoData = findViewById(R.id.layoutNoData)
        recyTopCat = findViewById(R.id.recyTopCat)
        shimmer = findViewById(R.id.shimmer)
        fabAddCat = findViewById(R.id.fabAddCat)
        back = findViewById(R.id.imgBack)
        tv_title = findViewById(R.id.titleName)
        // Starts in the loading state: the empty view and the list are hidden, and the shimmer
        // runs until the first fetch resolves.
        layoutNoData!!.visibility = LinearLayout.GONE
        recyTopCat!!.visibility = RecyclerView.GONE
        shimmer!!.visibility = ShimmerFrameLayout.VISIBLE
        shimmer!!.startShimmer()
        callApiGetCategory()
        // The add dialog reloads the list through its setUp callback, so a new category appears
        // without restarting the activity.
        fabAddCat!!.setOnClickListener {
            val addCatDialogFragment = AddCatDialogFragment()
            addCatDialogFragment.show(supportFragmentManager, "showDialog")
            addCatDialogFragment.setUp {
                callApiGetCategory()
            }
        }
        back!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }

        })
        tv_title!!.setText("Category")
    }

    /**
     * Fetches the category list and picks which of three views to show. Both ids are read with !!,
     * so a missing registered user id or parent service provider id throws before any request is
     * sent.
     */
    private fun callApiGetCategory() {
        val serviceProviderId = preferenceManager.registeredUserId!!
        val parentServiceProviderId = preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
        val myCall: Single<String> = restCall.getRestaurantProductCategory("getRestaurantProductCategory", serviceProviderId, parentServiceProviderId)!!
        // The request runs on the IO scheduler and results arrive on a fresh thread, which is why
        // every callback below moves to runOnUiThread before touching views.
        myCall.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // On any failure the empty-state layout replaces the shimmer, so the screen never
                // stays in the loading state.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        layoutNoData!!.visibility = LinearLayout.VISIBLE
                        recyTopCat!!.visibility = RecyclerView.GONE
                        shimmer!!.visibility = ShimmerFrameLayout.GONE
                        shimmer!!.stopShimmer()
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        // The reply arrives as an encoded string and is turned back into JSON by
                        // GzipUtils.decrypt before Gson maps it.
                        val responseBody = GzipUtils.decrypt(encData)
                        val response: ProductCategoryListResponse = Gson().fromJson(responseBody, ProductCategoryListResponse::class.java)
                        // A null list and an empty list both fall to the empty-state branch. For
                        // example, a reply with zero categories shows layoutNoData, not an empty
                        // RecyclerView.
                        if (response.getRestaurantCategoryList() != null && response.getRestaurantCategoryList().size > 0) {
                            layoutNoData!!.visibility = LinearLayout.GONE
                            recyTopCat!!.visibility = RecyclerView.VISIBLE
                            shimmer!!.visibility = ShimmerFrameLayout.GONE
                            shimmer!!.stopShimmer()
                            // A new layout manager and adapter are set on every fetch, so each
                            // refresh replaces the whole list instead of updating single rows.
                            recyTopCat!!.setLayoutManager(LinearLayoutManager(this@AddViewCategoryActivity))
                            val tagsAdapter = CategoryListAdapter(this@AddViewCategoryActivity, response.getRestaurantCategoryList())
                            recyTopCat!!.setAdapter(tagsAdapter)

                            tagsAdapter.SetUp(object : CategoryListAdapter.OnAdapterItemClick {
                                override fun onClick(
                                    position: Int,
                                    workReport: ProductCategoryListResponse.RestaurantCategory
                                ) {
                                    // The two-argument constructor opens the same dialog in edit
                                    // mode for the tapped category, and its setUp callback reloads
                                    // the list afterwards.
                                    val editCatDialogFragment = AddCatDialogFragment(true, workReport)
                                    editCatDialogFragment.show(supportFragmentManager, "editDialog")
                                    editCatDialogFragment.setUp {
                                        callApiGetCategory()
                                    }
                                }

                                override fun onDelete(
                                    position: Int,
                                    workReport: ProductCategoryListResponse.RestaurantCategory
                                ) {
                                    runOnUiThread {
                                        // Skips the dialog while the activity is finishing, since
                                        // Android can reject a dialog window attached to a closing
                                        // activity.
                                        if (!isFinishing)
                                            AwesomeDialogV2(this@AddViewCategoryActivity)
                                                    .setTitle("Delete Alert")
                                                    .setBody("Are you sure want to delete this?")
                                                    .setIcon(R.drawable.alert_delete)
                                                    .setPosition(AwesomeDialogV2.POSITIONS.CENTER)
                                                    .setPositiveButton("Delete") {
                                                        // Deletion starts only after the user confirms; the
                                                        // negative button's handler does nothing.
                                                        callApiDelete(workReport);
                                                    }
                                                    .setNegativeButton(this@AddViewCategoryActivity.getResources().getString(R.string.no)) {

                                                    }.show()
                                    }
                                }

                                override fun onActiveDeactive(
                                    status: String,
                                    workReport: ProductCategoryListResponse.RestaurantCategory
                                ) {
                                    // The status string from the adapter goes to the server
                                    // unchanged.
                                    callApiActive(status, workReport)
                                }


                            })
                        } else {
                            layoutNoData!!.visibility = LinearLayout.VISIBLE
                            recyTopCat!!.visibility = RecyclerView.GONE
                            shimmer!!.visibility = ShimmerFrameLayout.GONE
                            shimmer!!.stopShimmer()
                        }
                    }
                }
            })
    }

    /**
     * Sends the new active status for one category while a loading overlay is shown. Success and
     * failure both stop the loading and fetch the list again, so after a toggle the list shows
     * whatever the server returns on that fetch. The reply body itself is never read.
     */
    private fun callApiActive(status: String, workReport: ProductCategoryListResponse.RestaurantCategory) {
        tools.showLoading()
        val myCall = restCall.activeDeactiveCategory("ActiveDeactiveCategory", preferenceManager.registeredUserId, workReport.restaurantProductCategoryId, status)
        myCall.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(object : Subscriber<String>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        runOnUiThread {
                            tools.stopLoading()
                            callApiGetCategory()
                        }
                    }

                    override fun onNext(encData: String) {
                        runOnUiThread {
                            tools.stopLoading()
                            callApiGetCategory()
                        }

                    }
                })

    }

    /**
     * Deletes one category by its id. It reloads only when the decoded reply's status matches
     * VariableBag.SUCSESS_CODE, ignoring case. Otherwise the server's message is shown and the
     * list stays as it is. On a network error, only the loading overlay is removed.
     */
    private fun callApiDelete(workReport: ProductCategoryListResponse.RestaurantCategory) {
        tools.showLoading()
        val myCall = restCall.deleteRestaurantProductCategory("DeleteRestaurantProductCategory", preferenceManager.registeredUserId, workReport.restaurantProductCategoryId)
        myCall.subscribeOn(Schedulers.io())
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
                            tools.stopLoading()
                            val responseBody = GzipUtils.decrypt(encData)
                            val commonResponse: CommonResponse = Gson().fromJson(responseBody, CommonResponse::class.java)
                            if (commonResponse.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                                // The message is read with !!, so a reply without a message throws
                                // here instead of showing a toast.
                                Tools.toast(this@AddViewCategoryActivity, commonResponse.message!!, 1)
                                callApiGetCategory()
                            } else {
                                Tools.toast(this@AddViewCategoryActivity, commonResponse.message!!, 1)
                            }
                        }
                    }
                })

    }
}
