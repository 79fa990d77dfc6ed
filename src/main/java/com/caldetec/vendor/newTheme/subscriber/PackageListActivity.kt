/*
 * Lists the wallet packages for the user's language, lets the user pick one and then offers
 * subscription through a category sheet. onCreate reads the society id, client name and logo from
 * the Intent, registers this instance in Delegate and starts getPackage. The reply either fills a
 * vertical list through setPackageData or switches the screen to its no-data state. A row tap
 * stores that package's name and amount through setPackageKeyData, and a tap on the subscribe bar
 * runs getCategory, which passes those two values and the fetched categories to
 * CategoryBottomViewFragment.
 */
package com.caldetec.vendor.newTheme.subscriber

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.databinding.ActivityPackageList2Binding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.subscriber.adapter.PackageAdapter
import com.caldetec.vendor.responses.PackageResponse
import com.caldetec.vendor.responses.UserCategoryResponse
import com.caldetec.vendor.utils.Delegate
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class PackageListActivity : AppCompatActivity() {

    lateinit var id:ActivityPackageList2Binding
    private lateinit var packageAdapter: PackageAdapter
    /**
     * Defaults to the empty string, unlike the lateinit clientName and logo, which stay unset when
     * the Intent carries no extras.
     */
    var societyId=""
    var tools: Tools? = null
    private lateinit var restCall: RestCall
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Hold the last tapped package; both stay empty until a row is tapped, and getCategory passes
     * whatever they hold at the moment the subscribe bar is tapped.
     */
    var selectPackageName = ""
    var selectedAmonut = ""
    /**
     * Assigned only after a successful category reply, immediately before the sheet is built from
     * it.
     */
    lateinit var categoryList: List<UserCategoryResponse.UserCategory>
    lateinit var clientName: String
    lateinit var logo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id=ActivityPackageList2Binding.inflate(layoutInflater)
        setContentView(id.root)

        val bundle = intent.extras
        if (bundle != null) {
            societyId = bundle.getString("societyId", "")
            clientName = bundle.getString("clientName", "")
            logo = bundle.getString("logo", "")
        }
        tools = Tools(this)
        restCall = RestClient.createService(RestCall::class.java, VariableBag.COMMON_URL_test)
        preferenceManager= PreferenceManager(this)
        // Makes this live instance reachable through Delegate.packageListActivity for code outside
        // the class.
        Delegate.packageListActivity=this

        getPackage()

        id.imgBack.setOnClickListener { onBackPressed() }
        // Subscribing to the chosen package starts with the categories it is priced by.
        id.llSubscriber.setOnClickListener { getCategory() }


    }

    /**
     * The request carries only the action name and the stored language id.
     */
    private fun getPackage() {
        tools!!.showLoading()
        val single : Single<String>? = restCall.getPackageListByClient("getPackageListByClient",preferenceManager.languageId)
        // Subscribed on an IO thread and delivered on a new background thread, so every view
        // change below is posted with runOnUiThread.
        single?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {
                }

                // A failure ends in the same layout as a non-success status or an empty list: main
                // container visible, list and subscribe bar hidden, no-data view shown.
                override fun onError(throwable: Throwable) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        id.llMain.visibility=View.VISIBLE
                        id.rvPackage.visibility=View.GONE
                        id.noDataLayout.visibility=View.VISIBLE
                        id.llSubscriber.visibility=View.GONE
                    }
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {

                        // Decoding and parsing run on the UI thread, and llMain is revealed for
                        // every reply whatever its status.
                        val response = Gson().fromJson(GzipUtils.decrypt(encData), PackageResponse::class.java)
                        id.llMain.visibility=View.VISIBLE
                        tools!!.stopLoading()
                        if (response.status.equals(VariableBag.SUCSESS_CODE)) {
                            setPackageData(response.packageList)
                        } else {
                            id.rvPackage.visibility=View.GONE
                            id.noDataLayout.visibility=View.VISIBLE
                            id.llSubscriber.visibility=View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Shows the list and the subscribe bar only for a non-empty list; an empty list falls back to
     * the same no-data state used for errors.
     */
    fun setPackageData(packageList: ArrayList<PackageResponse.Package>) {

        if (packageList.size>0){
            id.rvPackage.visibility=View.VISIBLE
            id.noDataLayout.visibility=View.GONE
            id.llSubscriber.visibility=View.VISIBLE

            // Each call builds a new layout manager and adapter, replacing any earlier ones
            // together with their click listener.
            id.rvPackage.layoutManager=LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            packageAdapter=PackageAdapter(this, true, packageList)
            id.rvPackage.adapter=packageAdapter

            packageAdapter.setOnAdapterItemsClickListener(object : PackageAdapter.OnAdapterItemClick {
                override fun onClick(position: Int, packageList: PackageResponse.Package) {

                    // Passes the tapped position to the adapter's selection handling, then copies
                    // that row's data into the activity's fields.
                    packageAdapter.setSelected(position, false)
                    setPackageKeyData(packageList)

                }
            })
        }else{
            id.rvPackage.visibility=View.GONE
            id.noDataLayout.visibility=View.VISIBLE
            id.llSubscriber.visibility=View.GONE
        }

    }

    /**
     * Fills the subscribe bar text and keeps the name and amount for getCategory; a null name or
     * amount is stored as the empty string, while the string template would render a null name as
     * the text null.
     */
    fun setPackageKeyData(packageList: PackageResponse.Package) {
        id.packageDetails.text="Subscribe to ${packageList.wallletPackageName}"
        id.packagePoints.text=packageList.wallletPackagePoint
        selectPackageName = packageList.wallletPackageName ?: ""
        selectedAmonut = packageList.wallletPackageAmount ?: ""

    }

    /** Loads the user categories, then shows them in the category sheet for the chosen package. */
    private fun getCategory() {
        // Each tap on the subscribe bar sends a new request and shows the loader again, with the
        // fixed third argument "1".
        tools!!.showLoading()
        restCall.getUserCategory("getUserCategory", preferenceManager.languageId, "1")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {
                }

                override fun onError(throwable: Throwable) {
                    // On failure the loader is hidden and no sheet opens.
                    runOnUiThread { tools!!.stopLoading() }
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        val response = Gson().fromJson(GzipUtils.decrypt(encData), UserCategoryResponse::class.java)
                        // Only a success status opens the sheet; if no row was tapped yet, the
                        // sheet receives two empty strings for the package name and amount.
                        if (response.status.equals(VariableBag.SUCSESS_CODE)) {
                            categoryList = response.userCategory
                            CategoryBottomViewFragment(categoryList, selectPackageName, selectedAmonut)
                                .show(supportFragmentManager, "CategoryBottomViewFragment")
                        }
                    }
                }
            })
    }


}
