/*
 * Shows the signed-in user's notifications from the server and lets the user delete one or all of
 * them, or tap one to open a related screen. onCreate prepares preferences, the REST client and
 * the loader helper, then setVariables binds the views and starts the first fetch. Each request
 * runs on an IO thread and delivers results on a new background thread, so every callback switches
 * to the UI thread before touching views. Each response string is passed through GzipUtils.decrypt
 * and then parsed with Gson. A successful delete triggers a fresh fetch, so the list always comes
 * from the server rather than being edited locally.
 */
package com.caldetec.vendor.newTheme.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caldetec.vendor.R
import com.caldetec.vendor.activity.AllRatingActivity
import com.caldetec.vendor.activity.LoginActivity
import com.caldetec.vendor.dialog.AwesomeDialogV2
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.activity.offers.OffersActivity
import com.caldetec.vendor.newTheme.adapter.NotificationsAdapter
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.responses.NotificationResponse
import com.caldetec.vendor.restaurant.RestaurantDashboardActivity
import com.caldetec.vendor.restaurant.UserOrdersActivity
import com.caldetec.vendor.tableBooking.TableBookingActivity
import com.caldetec.vendor.toast.KToasty
import com.caldetec.vendor.utils.FincasysTextView
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Holds the views and services for the notification screen; all lateinit fields are assigned in
 * onCreate or setVariables before any network callback can read them.
 */
class NotificationsActivity : AppCompatActivity() {
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var loginResponse: LoginResponse
    private lateinit var restCall: RestCall
    /**
     * Nullable and public; every use goes through a safe call, so loader calls are skipped if it
     * is null.
     */
    var tools: Tools? = null
    /**
     * Replaced with a new instance on each successful fetch that returns a non-empty list, and
     * only read right after that assignment.
     */
    private lateinit var notificationsAdapter: NotificationsAdapter
    private lateinit var imgBack: ImageView
    private lateinit var rvNotification: RecyclerView
    /**
     * Its spinner is cleared by every fetch response, successful or not. The delete handlers turn
     * it on before they refresh.
     */
    private lateinit var swipe: SwipeRefreshLayout
    private lateinit var layoutNoData: LinearLayout
    private lateinit var btnDeleteAll: FincasysTextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        preferenceManager = PreferenceManager(this@NotificationsActivity)
        // The base URL comes from stored preferences; the non-null assertion throws if none is
        // stored, so onCreate stops here.
        restCall = RestClient.createService(
            RestCall::class.java,
            preferenceManager.baseUrl!!
        )
        tools = Tools(this@NotificationsActivity)


        // Must run after preferenceManager, restCall and tools are set, because it starts the
        // first fetch, which uses all three.
        setVariables()
    }

    private fun setVariables() {
        val activity = this@NotificationsActivity
        imgBack = findViewById(R.id.imgBack)
        rvNotification = findViewById(R.id.rvNotification)
        swipe = findViewById(R.id.swipe)
        layoutNoData = findViewById(R.id.layoutNoData)
        btnDeleteAll = findViewById(R.id.btnDeleteAll)

        imgBack.setOnClickListener {
            onBackPressed()
        }

        // Passes true so the full-screen loader and the hiding of the empty view are skipped,
        // leaving the swipe spinner as the only progress indicator.
        swipe.setOnRefreshListener {
            callGetNotification(true)
        }

        // Reads the stored login object under the class's simple name. callGetNotification needs
        // loginResponse for the user id, so this assignment must succeed before the first fetch.
        try {
            loginResponse = preferenceManager.getObject(
                LoginResponse::class.java.simpleName,
                LoginResponse::class.java
            )!! as LoginResponse
        } catch (e: NullPointerException) {
            println(e)
        }

        rvNotification.setHasFixedSize(true)
        rvNotification.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // First load uses the full-screen loader (isSwipe false) rather than the swipe spinner.
        callGetNotification(false)

        // Asks for confirmation first; only the positive button sends the delete-all request, and
        // the negative button's handler runs nothing.
        btnDeleteAll.setOnClickListener {
            AwesomeDialogV2(activity)
                .setTitle(activity.resources.getString(R.string.delete_all))
                .setBody(activity.resources.getString(R.string.delete_message))
                .setIcon(R.drawable.ic_baseline_delete_24)
                .setPosition(AwesomeDialogV2.POSITIONS.CENTER)
                .setPositiveButton(
                    activity.resources.getString(R.string.delete),
                    R.drawable.layout_rounded_red
                ) {
                    callDeleteAll()
                }
                .setNegativeButton(activity.resources.getString(R.string.cancel)) {
                }
                .show()
        }
    }


    /**
     * Fetches the list and redraws the screen from the result. isSwipe is true only from
     * pull-to-refresh; every other caller passes false. It sends the action name, the service
     * provider user id from loginResponse and the stored "token" value.
     */
    private fun callGetNotification(isSwipe: Boolean) {
        if (!isSwipe) {
            tools?.showLoading()
            layoutNoData.visibility = View.GONE
        }

        val call = restCall.getNotificationList(
            "getNotificationListNew",
            loginResponse.serviceProviderUsersId,
            preferenceManager.getKeyValueString("token")
        )

        val activity = this
        // Results arrive on a new background thread rather than the main thread, which is why each
        // callback below wraps its view changes in runOnUiThread.
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {
                    // called when the observable has completed
                    // sending events.
                }

                // Treats any failure as a connectivity problem: it stops both progress indicators,
                // shows the empty view, hides the list and shows a long toast.
                override fun onError(throwable: Throwable) {
                    // called when there is an error while
                    // processing the request
                    runOnUiThread {
                        tools?.stopLoading()
                        layoutNoData.visibility=View.VISIBLE
                        rvNotification.visibility=View.GONE
                        swipe.isRefreshing=false
                        Tools.toast(activity, getString(R.string.check_internet_connection), Toast.LENGTH_LONG)
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {

                            // The response body is decrypted first; only the resulting plain
                            // string is valid JSON for Gson.
                            val result = GzipUtils.decrypt(encData)
                            val gson =
                                Gson()
                            val responseData = gson.fromJson(
                                result,
                                NotificationResponse::class.java
                            )

                            // Both indicators are cleared before the status is checked, so they
                            // stop whatever the outcome.
                            swipe.isRefreshing = false
                            tools?.stopLoading()

                            // The status is compared as a string with VariableBag.SUCCESS. A "203"
                            // status sends the user to login, and any other status is treated like
                            // an empty list.
                            if (responseData.status == VariableBag.SUCCESS.toString()) {
                                // On success the notifications list is required to be non-null by
                                // the assertion; zero items shows the empty view instead of the
                                // list.
                                if (responseData.notifications!!.size > 0) {
                                    btnDeleteAll.visibility = View.VISIBLE
                                    rvNotification.visibility = View.VISIBLE
                                    layoutNoData.visibility = View.GONE

                                    // Builds a new adapter for each fetch, so the list shown
                                    // always matches the latest server response.
                                    notificationsAdapter = NotificationsAdapter(
                                        activity, responseData.notifications!!,
                                        object :
                                            NotificationsAdapter.OnClickListener {
                                            // Row delete asks for confirmation, then deletes by
                                            // the notification's id, which must be non-null.
                                            override fun onDeleteClick(
                                                position: Int,
                                                notification: NotificationResponse.Notification
                                            ) {

                                                AwesomeDialogV2(activity)
                                                    .setTitle(activity.resources.getString(R.string.delete))
                                                    .setBody(activity.resources.getString(R.string.delete_single_message))
                                                    .setIcon(R.drawable.ic_baseline_delete_24)
                                                    .setPosition(AwesomeDialogV2.POSITIONS.CENTER)
                                                    .setPositiveButton(
                                                        activity.resources.getString(R.string.delete),
                                                        R.drawable.layout_rounded_red
                                                    ) {
                                                        callDelete(notification.notificationId!!)
                                                    }
                                                    .setNegativeButton(activity.resources.getString(R.string.cancel)) {
                                                    }
                                                    .show()

                                            }

                                            override fun onNotificationClick(
                                                position: Int,
                                                notification: NotificationResponse.Notification
                                            ) {

                                                // Routes by the notification's menuClick value; a
                                                // value not listed here, or null, matches no branch
                                                // and the tap does nothing.
                                                when (notification.menuClick) {
                                                    "complain" -> startActivity(
                                                        Intent(
                                                            activity,
                                                            ReportsAndComplainsActivity::class.java
                                                        )
                                                    )
                                                    "call_request" -> startActivity(
                                                        Intent(
                                                            activity,
                                                            CallBackRequestNewActivity::class.java
                                                        )
                                                    )
                                                    "rating" -> startActivity(
                                                        Intent(
                                                            activity,
                                                            AllRatingActivity::class.java
                                                        )
                                                    )
                                                    "view_timeline" -> startActivity(
                                                        Intent(
                                                            activity,
                                                            OffersActivity::class.java
                                                        )
                                                    )
                                                    "restaurant" -> {

                                                        // Restaurant notifications are routed by markers in
                                                        // the title, checked in order: "#ORD_" opens orders,
                                                        // "#TBL_" opens table booking, anything else opens
                                                        // the dashboard. For example, a title containing
                                                        // "#ORD_12" opens UserOrdersActivity, even if it
                                                        // also contains "#TBL_".
                                                        if (notification.notificationTitle?.contains(
                                                                "#ORD_"
                                                            )!!
                                                        ) {
                                                            startActivity(
                                                                Intent(
                                                                    activity,
                                                                    UserOrdersActivity::class.java
                                                                )
                                                            )
                                                        } else if (notification.notificationTitle?.contains(
                                                                "#TBL_"
                                                            )!!
                                                        ) {
                                                            startActivity(
                                                                Intent(
                                                                    activity,
                                                                    TableBookingActivity::class.java
                                                                )
                                                            )
                                                        } else {
                                                            startActivity(
                                                                Intent(
                                                                    activity,
                                                                    RestaurantDashboardActivity::class.java
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        })
                                    rvNotification.adapter = notificationsAdapter
                                } else {
                                    // An empty list hides the delete-all button as well, since
                                    // there is nothing to delete.
                                    rvNotification.visibility = View.GONE
                                    btnDeleteAll.visibility = View.GONE
                                    layoutNoData.visibility = View.VISIBLE
                                }
                            } else if (responseData.status == "203") {
                                // Status "203" clears all stored preferences, including the saved
                                // login and token.
                                preferenceManager.clearPreferences()
                                val myIntent = Intent(activity, LoginActivity::class.java)
                                // These flags clear the existing task so that LoginActivity
                                // becomes the only screen; finish then closes this screen too.
                                myIntent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(myIntent)
                                finish()
                            } else {
                                // Any other status shows the same empty state as a successful
                                // response with zero items.
                                rvNotification.visibility = View.GONE
                                btnDeleteAll.visibility = View.GONE
                                layoutNoData.visibility = View.VISIBLE
                            }
                    }
                }

            })


    }

    /**
     * Deletes one notification by id. Unlike the fetch, it identifies the user with
     * preferenceManager.registeredUserId. On success it reloads the list and shows the server's
     * message.
     */
    fun callDelete(notificationId: String) {
        tools?.showLoading()
        val call = restCall.deleteNotification(
            "deleteNotification",
            notificationId,
            preferenceManager.registeredUserId
        )

        val activity = this
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {
                    // called when the observable has completed
                    // sending events.
                }

                // A failed delete only stops the loader; the list stays as it was and no message
                // is shown.
                override fun onError(throwable: Throwable) {
                    // called when there is an error while
                    // processing the request
                    runOnUiThread {
                        tools?.stopLoading()

                    }

                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        // The loader is stopped before parsing, so it stops even if the server
                        // reports a failure status.
                        tools?.stopLoading()

                            val result = GzipUtils.decrypt(encData)
                            val gson =
                                Gson()
                            val responseData = gson.fromJson(
                                result,
                                CommonResponse::class.java
                            )
                            if (responseData.status == VariableBag.SUCCESS.toString()) {
                                // The swipe spinner is turned on and the list is reloaded; that
                                // fetch's response or error callback turns the spinner off again.
                                swipe.isRefreshing = true
                                callGetNotification(false)
                                // The server message is required to be non-null; it is shown in
                                // both the success toast and the error toast.
                                KToasty.success(
                                    activity,
                                    responseData.message!!,
                                    Toast.LENGTH_SHORT,
                                    true
                                ).show()
                            } else {
                                KToasty.error(
                                    activity,
                                    responseData.message!!,
                                    Toast.LENGTH_SHORT,
                                    true
                                ).show()
                            }
                    }
                }
            })


    }

    /**
     * Deletes every notification for registeredUserId, with the same loader, parsing and refresh
     * steps as callDelete but without an id.
     */
    private fun callDeleteAll() {
        tools?.showLoading()
        val call = restCall.deleteAllNotification(
            "deleteAllNotification",
            preferenceManager.registeredUserId
        )

        val activity = this
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {
                    // called when the observable has completed
                    // sending events.
                }

                override fun onError(throwable: Throwable) {
                    // called when there is an error while
                    // processing the request
                    runOnUiThread {
                        // As in callDelete, a failure only stops the loader and leaves the list
                        // unchanged.
                        tools?.stopLoading()

                    }

                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        tools?.stopLoading()

                            val result = GzipUtils.decrypt(encData)
                            val gson =
                                Gson()
                            val responseData = gson.fromJson(
                                result,
                                CommonResponse::class.java
                            )
                            // On success the list is fetched again, so the screen shows whatever
                            // the server now returns; no items are removed locally.
                            if (responseData.status == VariableBag.SUCCESS.toString()) {
                                swipe.isRefreshing = true
                                callGetNotification(false)
                                KToasty.success(
                                    activity,
                                    responseData.message!!,
                                    Toast.LENGTH_SHORT,
                                    true
                                ).show()
                            } else {
                                // A non-success status shows the server's message as an error
                                // toast, and no refresh is made.
                                KToasty.error(
                                    activity,
                                    responseData.message!!,
                                    Toast.LENGTH_SHORT,
                                    true
                                ).show()
                            }
                    }
                }
            })


    }
}
