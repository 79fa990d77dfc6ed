/*
 * Shows a vendor's pending timeline offers in a snapping list, gated by the registration plan.
 * initCode fetches the plan and stores isExpire and spCanPost, then Getfeed loads the first page
 * into a new OffersFeedAdapter whose callbacks, wired by setListner, drive delete, edit and
 * paging. The floating button checks both plan flags, opens a type chooser and an upload dialog,
 * and sends a multipart post; some form fields live in shared properties. Responses are decrypted
 * with GzipUtils, parsed with Gson and applied on the UI thread. onResume reloads everything, and
 * a broadcast receiver lives from onCreateView to onDestroyView.
 */
package com.caldetec.vendor.newTheme.activity.offers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.caldetec.vendor.R
import com.caldetec.vendor.dialog.AwesomeDialogV2
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.activity.createPostOffers.EditCreatePostOffersActivity
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.FeedResponse
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.responses.NewsFeedResponse
import com.caldetec.vendor.responses.RegistrationPlanresponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.caldetec.vendor.utils.snappysmoothscroller.SnapType
import com.caldetec.vendor.utils.snappysmoothscroller.SnappyLinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import java.io.File
import java.util.Objects

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import rx.Single
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds no data of its own beyond the last loaded adapter; every successful post, edit or delete
 * leads back to initCode, which checks the plan again and rebuilds the list from offset 0.
 */
class PendingOfferFragment : Fragment() {

    private lateinit var rootView: View
    private lateinit var rvOffers: RecyclerView
    private lateinit var floatingBtn: FloatingActionButton
    private lateinit var swipeOffers: SwipeRefreshLayout
    private lateinit var restCall: RestCall
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var loginResponse: LoginResponse
    private lateinit var snappyLinearLayoutManager: SnappyLinearLayoutManager
    private lateinit var layoutNoData: LinearLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var adapter: OffersFeedAdapter

    /**
     * Multipart text fields kept as properties, so they keep their value from one post to the
     * next. parent_id is rebuilt on every post and feedId only on edits. cardColour and textColour
     * are not assigned in this class, so they are sent with whatever they hold, null by default.
     */
    var parent_id: RequestBody? = null
    var cardColour: RequestBody? = null
    var textColour: RequestBody? = null
    var feedId: RequestBody? = null
    var oldPic: RequestBody? = null

    /**
     * Set up in onCreateView. notificationReceiver keeps the exact receiver instance that was
     * registered, because unregisterReceiver needs that same object.
     */
    private var mNotifyManager: NotificationManager? = null
    private var mBuilder: NotificationCompat.Builder? = null
    private var notificationReceiver: BroadcastReceiver? = null

    /**
     * The builder and the channel created on Android O and later use the same id string, so the
     * builder's notifications go to that channel.
     */
    private val NOTIFICATION_CHANNEL_ID = "10001"
    internal lateinit var tools: Tools

    private val fragmentId = 1
    /**
     * Paging offset sent to GetPendingTimeline. initCode with v false resets it to 0, and each
     * qualifying atLast callback adds 10, so after two end-of-list events the next request asks
     * from offset 20.
     */
    private var loadMoreSize = 0
    /**
     * Plan flags are kept as the strings from the plan response, not as booleans. Until the first
     * plan call succeeds, spCanPost stays "false", so a tap on the floating button before then
     * shows the plan-limit toast.
     */
    var isExpire = "false"
    var spCanPost = "false"
    /**
     * The single image part of the latest add or edit request, or null when that request carries
     * no image.
     */
    var parts: MultipartBody.Part? = null

    /**
     * Builds the REST client from the stored base URL and loads the saved LoginResponse. Both use
     * non-null assertions, so the fragment throws if either is missing from preferences. It wires
     * the views and listeners, sets up notifications and registers the receiver. No data is
     * fetched here; onResume does the first load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_pending_offer, container, false)
        preferenceManager = PreferenceManager(requireContext())
        tools = Tools(requireContext())
        val baseUrl = preferenceManager.baseUrl!!
        restCall = RestClient.createService(RestCall::class.java, baseUrl)

        loginResponse =
            preferenceManager.getObject(LoginResponse::class.simpleName, LoginResponse::class.java)!! as LoginResponse

        rvOffers = rootView.findViewById(R.id.rvOffers)
        floatingBtn = rootView.findViewById(R.id.floatingBtn)
        swipeOffers = rootView.findViewById(R.id.swipeOffers)
        layoutNoData = rootView.findViewById(R.id.layoutNoData)
        progressBar = rootView.findViewById(R.id.progressBar)

        // Snaps the nearest item to the centre of the list when scrolling stops, and decelerates
        // into place.
        snappyLinearLayoutManager = SnappyLinearLayoutManager(requireContext())
        snappyLinearLayoutManager.setSnapType(SnapType.CENTER)
        snappyLinearLayoutManager.setSnapInterpolator(DecelerateInterpolator())
        rvOffers.setLayoutManager(snappyLinearLayoutManager)
        // Pull-to-refresh reloads from offset 0 without the loading dialog. The spinner is hidden
        // after a fixed 2500 ms, whether or not the requests have finished by then.
        swipeOffers.setOnRefreshListener {
            initCode(0, false, false)

            // The refresh callback runs on the main thread, so myLooper returns the main looper
            // here and the assertion holds.
            Handler(Looper.myLooper()!!).postDelayed({
                swipeOffers.isRefreshing = false
            }, 2500)
        }

        // The expiry check comes first, so an expired plan shows the expiry toast even when
        // spCanPost is "true". Both flags are compared as exact lowercase strings.
        floatingBtn.setOnClickListener {
            if (isExpire == "false") {

                if (spCanPost == "true") {

                    // The callback is attached right after show(). That works because the chooser
                    // calls it only when the user taps an option, which is after this method
                    // returns.
                    val chooseOffersFeedTypeFragment = ChooseOffersFeedTypeFragment()
                    chooseOffersFeedTypeFragment.show(childFragmentManager, "Choose")

                    chooseOffersFeedTypeFragment.SetUpInterface(object: ChooseOffersFeedTypeFragment.ChooseInterface{
                        override fun InterfaceClick(isCard: Boolean) {
                            // Only the card choice opens the upload dialog. For the other choice
                            // the callback returns without doing anything.
                            if (isCard) {
                                // Created as a new post (the true flag) with no existing feed, so
                                // its post callback is expected to arrive with isNew true.
                                val uploadOffersFeedDialog =
                                    UploadOffersFeedDialogFragment("", 0, true, null)
                                uploadOffersFeedDialog.show(childFragmentManager, "dialog")
                                uploadOffersFeedDialog.setCancelable(true)
                                uploadOffersFeedDialog.setUpInterface(object :
                                    UploadOffersFeedDialogFragment.UploadPostInterface {
                                    override fun post(
                                        position: Int,
                                        url: MutableList<UpdateOffersImageHelper>?,
                                        timelineCat: String,
                                        isNew: Boolean,
                                        newsfeed: NewsFeedResponse.Newsfeed?,
                                        timelineSubCategory: String,
                                        isPublic: String
                                    ) {
                                        // Every text field is wrapped as a text/plain RequestBody
                                        // because addFeedPost sends a multipart form. Here
                                        // registered user id is asserted non-null and throws if it
                                        // is absent.
                                        val ispublic = RequestBody.create(
                                            "text/plain".toMediaTypeOrNull(), isPublic
                                        )
                                        val userId = RequestBody.create(
                                            "text/plain".toMediaTypeOrNull(),
                                            preferenceManager.getRegisteredUserId()!!
                                        )
                                        val timelineType = RequestBody.create(
                                            "text/plain".toMediaTypeOrNull(),
                                            timelineSubCategory
                                        )
                                        val timelineCatId = RequestBody.create(
                                            "text/plain".toMediaTypeOrNull(),
                                            timelineCat
                                        )
                                        // Timeline id is always sent as "0" for this request,
                                        // whether it adds or edits.
                                        val timelineId =
                                            RequestBody.create("text/plain".toMediaTypeOrNull(), 0.toString())
                                        val old_pic = StringBuilder()
                                        var methodName: RequestBody? = null

                                        // parent_id is rebuilt from preferences on every post, and
                                        // the assertion throws if the parent provider id is not
                                        // stored.
                                        parent_id = RequestBody.create(
                                            "text/plain".toMediaTypeOrNull(),
                                            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
                                        )

                                        //append request type
                                        if (isNew) {
                                            // isNew chooses the server method. New posts send
                                            // AddTimelineNew. Otherwise it sends editFeed and
                                            // needs a non-null newsfeed whose feedId goes into the
                                            // shared feedId field.
                                            methodName = RequestBody.create(
                                                "text/plain".toMediaTypeOrNull(), "AddTimelineNew")

                                        } else {
                                            methodName = RequestBody.create(
                                                "text/plain".toMediaTypeOrNull(), "editFeed")
                                            feedId = RequestBody.create(
                                                "text/plain".toMediaTypeOrNull(), newsfeed!!.feedId)
                                            try {
                                                //append old images ids
                                                if (old_pic.toString().isNotEmpty() && old_pic.toString().length > 0) {

                                                    oldPic = RequestBody.create(
                                                        "text/plain".toMediaTypeOrNull(),
                                                        old_pic.substring(0, old_pic.length - 1)
                                                    )
                                                }

                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        //prepare images for multiPart
                                        parts = if (url != null) prepareFilePart("feed_pic", url[0].url) else null

                                        //hit add new post
                                        tools.showLoading()
                                        // At most one image is uploaded, taken from the first
                                        // entry of url, so an empty non-null list would throw
                                        // before this call. The work is subscribed on the IO
                                        // scheduler and observed on a fresh thread, which is why
                                        // each callback posts back to the UI thread.
                                        restCall.addFeedPost(
                                            methodName, userId, timelineId, parts, timelineCatId,
                                            timelineType, ispublic, oldPic, cardColour, textColour, feedId, parent_id
                                        )
                                            ?.subscribeOn(Schedulers.io())
                                            ?.observeOn(Schedulers.newThread())
                                            ?.subscribe(object: Subscriber<String>() {
                                                // Every failure, whether from the network, the
                                                // server or a parse error upstream, is reported with
                                                // the same connection message.
                                                override fun onError(e: Throwable) {
                                                    requireActivity().runOnUiThread(Runnable {
                                                        tools.stopLoading()
                                                        Tools.toast(requireContext(), " No Internet Connection ", 1)
                                                    })
                                                }

                                                // Shows the server's message whatever the status is,
                                                // then reloads plan and feed from offset 0. A new
                                                // post appears only if the server lists it as
                                                // pending.
                                                override fun onNext(encData: String) {
                                                    requireActivity().runOnUiThread(Runnable {
                                                        tools.stopLoading()

                                                        val commonResponse = Gson().fromJson(
                                                            GzipUtils.decrypt(encData),
                                                            CommonResponse::class.java
                                                        )
                                                        // The elvis and the empty-string prefix turn a null
                                                        // message into an empty toast, not the text "null".
                                                        Toast.makeText(
                                                            requireContext(),
                                                            "" + (commonResponse.getMessage() ?: ""), Toast.LENGTH_SHORT
                                                        ).show()

                                                        initCode(0, false, false)

                                                    })
                                                }

                                                override fun onCompleted() {
                                                }
                                            })


                                    }
                                })

                            }
                        }
                    })

                } else {
                    Toast.makeText(requireContext(), "Your plan limit is exceed", Toast.LENGTH_LONG).show()
                }

            } else {
                Toast.makeText(requireContext(), "Your plan is expire", Toast.LENGTH_LONG).show()
            }
        }

        // The manager and builder are created on each view creation. The builder is only stored
        // here and is not used to post anything in this class.
        mNotifyManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mBuilder = NotificationCompat.Builder(requireContext(), NOTIFICATION_CHANNEL_ID)

        // Notification channels exist only from Android O. Creating a channel with an id that
        // already exists is a no-op, so repeated view creation does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mNotificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "NOTIFICATION_CHANNEL_NAME",
                importance
            )
            mNotificationChannel.enableLights(true)
            // Configure the notification channel.
            mNotificationChannel.lightColor = Color.RED
            mNotificationChannel.enableVibration(true)
            // Alternating off and on durations in milliseconds, starting with the delay before the
            // first buzz.
            mNotificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400)
            mBuilder!!.setChannelId(NOTIFICATION_CHANNEL_ID)
            mNotifyManager!!.createNotificationChannel(mNotificationChannel)
        }


        // Reads the secure setting that lists enabled notification listener components and checks
        // by substring whether this package appears. The result is only logged and changes no
        // behaviour.
        val ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners"
        val flat: String? =
            Settings.Secure.getString(requireContext().contentResolver, ENABLED_NOTIFICATION_LISTENERS)
        val pkgName: String = requireActivity().packageName
        if (flat != null && flat.contains(pkgName)) {
            Log.i("ACC", "Have Notification access")
        } else {
            Log.i("ACC", "Dont Have Notification access")
        }

        /**Start Notification Listener*/
        val br: BroadcastReceiver = NotificationReceiver()
        // The receiver matches only this single custom action, so other broadcasts never reach
        // onReceive.
        val filter = IntentFilter()
        filter.addAction("com.caldetec.vendor")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the registration passes the exported flag, which lets broadcasts from
            // other apps reach the receiver. Older versions use the two-argument overload.
            requireActivity().registerReceiver(br, filter, Context.RECEIVER_EXPORTED)
        } else {
            requireActivity().registerReceiver(br, filter)
        }
        // Stored only after registration succeeds, so onDestroyView unregisters only a receiver
        // that was actually registered.
        notificationReceiver = br

        return rootView
    }


    /**
     * Treats fileUri as a filesystem path, not a content URI. The file is read when OkHttp writes
     * the request, so a missing file fails the upload and not this call. The filename comes from
     * the last path segment, so a path ending in photo.jpg is sent as photo.jpg under partName.
     */
    private fun prepareFilePart(
        partName: String,
        fileUri: String
    ): MultipartBody.Part {
        val file = File(fileUri)
        val requestFile: RequestBody = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(),
            file
        )

        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    /**
     * Entry point for every reload. v false resets the paging offset, and isLoading decides
     * whether a blocking loading dialog is shown and later hidden. The feed is requested only
     * after the plan call succeeds with at least one plan. A success with an empty plan list
     * leaves the list as it was.
     */
    internal fun initCode(pos: Int, v: Boolean, isLoading: Boolean) {

        if (!v) {
            loadMoreSize = 0
        }
        if (isLoading)
            tools!!.showLoading()

        val vendorServiceProviderId = preferenceManager.registeredUserId

        // The assertion throws before any request is made when the parent provider id is missing
        // from preferences.
        val parentServiceProviderId = preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!

        val call: Single<String>? = restCall.getMyRegistrationRenewPlan(
            "getMyRegistrationRenewPlan", vendorServiceProviderId, parentServiceProviderId)

        // Callbacks arrive on a new background thread. activity?.runOnUiThread plus the isAdded
        // check drop results that arrive after the fragment has been detached.
        call?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())?.subscribe(object :
            Subscriber<String>() {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                activity?.runOnUiThread(Runnable {
                    if (!isAdded) return@Runnable
                    tools.stopLoading()
                    Tools.toast(requireContext(), "No Internet Connection ", 1)
                })

            }

            override fun onNext(encryptedData: String) {
                activity?.runOnUiThread(Runnable {
                    if (!isAdded) return@Runnable
                    tools.stopLoading()
                    // The body is encrypted and compressed text, so it must go through
                    // GzipUtils.decrypt before Gson can parse it.
                    val response = Gson().fromJson(GzipUtils.decrypt(encryptedData), RegistrationPlanresponse::class.java)
                    val status = response.status
                    if (status == VariableBag.SUCSESS_CODE) {


                        if (response.registrationPlanList.size > 0) {

                            // Only the first plan entry decides the flags, and its string values
                            // are copied as they are for the floating-button checks.
                            isExpire = response.registrationPlanList[0].isExpire
                            spCanPost = response.registrationPlanList[0].spCanPost

                            // The feed loads only from this path, so a plan failure leaves the
                            // previous list on screen.
                            Getfeed(isLoading)
                        }
                    }else {
                        // Any non-success status closes the whole hosting activity after the
                        // toast. The message is asserted non-null, so a null message throws
                        // instead.
                        Tools.toast(requireContext(), response.message!!, 1)
                        requireActivity().finish()
                    }
                })

            }
        })
    }

    /**
     * API For Get Feed
     */
    private fun Getfeed(isLoading: Boolean) {

        // Requests the pending timeline for the "android" platform at the current offset. It is
        // called only from initCode, where the offset is usually 0.
        val call: Single<String>? = restCall.getFeed(
            "GetPendingTimeline",
            "android",
            preferenceManager.registeredUserId,
            loadMoreSize,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
        )

        call?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())?.subscribe(object : Subscriber<String>() {
            override fun onCompleted() {

            }

            // On failure the list is hidden and the empty layout is shown. The loading dialog is
            // stopped only when this load showed it.
            override fun onError(e: Throwable) {
                activity?.runOnUiThread(Runnable {
                    if (!isAdded) return@Runnable
                    if (isLoading)
                        tools.stopLoading()

                    rvOffers.visibility = View.GONE
                    layoutNoData.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    Tools.toast(requireContext(), " No Internet Connection ", 1)
                })
            }

            override fun onNext(encData: String) {
                activity?.runOnUiThread(Runnable {
                    if (!isAdded) return@Runnable
                    val responseData = Gson().fromJson(
                        GzipUtils.decrypt(encData),
                        FeedResponse::class.java
                    )
                    if (isLoading)
                        tools.stopLoading()
                    // On success a new adapter replaces the old one, which drops the previous
                    // items and scroll position. The listeners must be wired again each time
                    // because they belong to the adapter instance.
                    if (responseData.status == VariableBag.SUCSESS_CODE) {
                        rvOffers.visibility = View.VISIBLE
                        layoutNoData.visibility = View.GONE
                        progressBar.visibility = View.GONE

                        adapter = OffersFeedAdapter(responseData, requireContext())
                        rvOffers.adapter = adapter

                        setListner()

                    } else {
                        // A non-success status is shown the same way as an empty result, with no
                        // message.
                        rvOffers.visibility = View.GONE
                        layoutNoData.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    }

                })

            }
        })
    }

    /**
     * The callbacks close over this fragment. delete and edit read the IS_EXPIRE boolean
     * preference, not the isExpire string set by initCode.
     */
    private fun setListner() {
        adapter.setUpInterface(object : OffersFeedAdapter.FeedInterface {
            override fun delete(newsfeeds: FeedResponse.Feed?, pos: Int) {
                if (!preferenceManager.getKeyValueBoolean(VariableBag.IS_EXPIRE)) {
                    // Asks for confirmation first, and only the positive button sends the delete.
                    // The negative button just closes the dialog.
                    AwesomeDialogV2(requireActivity())
                        .setTitle(resources.getString(R.string.delete))
                        .setBody(resources.getString(R.string.message_delete))
                        .setIcon(R.drawable.ic_delete_red_24dp)
                        .setPosition(AwesomeDialogV2.POSITIONS.CENTER)
                        .setPositiveButton(resources.getString(R.string.yes)) {
                            // Assumes the adapter passes a non-null feed; a null feed throws here
                            // when the user confirms.
                            callDelete(newsfeeds!!.serviceProviderTimelineId, pos)
                        }
                        .setNegativeButton(resources.getString(R.string.no)) {

                        }.show()
                } else {
                    Toast.makeText(requireContext(), "Your plan is expire", Toast.LENGTH_LONG)
                        .show()
                }
            }

            // Only feeds that are non-null with is_card exactly false open the in-place edit
            // dialog. Cards, a null is_card and a null feed all go to
            // EditCreatePostOffersActivity.
            override fun edit(newsfeeds: FeedResponse.Feed?, pos: Int) {

                if (!preferenceManager.getKeyValueBoolean(VariableBag.IS_EXPIRE)) {
                    if (newsfeeds != null && newsfeeds.is_card == false) {

                        val uploadOffersFeedDialog =
                            EditUploadOffersFeedDialogFragment("", 0, false, newsfeeds)
                        uploadOffersFeedDialog.show(childFragmentManager, "dialog")
                        uploadOffersFeedDialog.setCancelable(true)
                        uploadOffersFeedDialog.setUpInterface(object :
                            EditUploadOffersFeedDialogFragment.UploadPostInterface {
                            override fun post(
                                position: Int,
                                url: MutableList<UpdateOffersImageHelper>?,
                                timelineCat: String,
                                isNew: Boolean,
                                customId: String,
                                timelineSubCategory: String,
                                isPublic: String,
                                isApproved: Boolean
                            ) {
                                val ispublic = RequestBody.create(
                                    "text/plain".toMediaTypeOrNull(),
                                    isPublic
                                )
                                val userId = RequestBody.create(
                                    "text/plain".toMediaTypeOrNull(),
                                    preferenceManager.registeredUserId!!
                                )
                                val timelineType = RequestBody.create(
                                    "text/plain".toMediaTypeOrNull(),
                                    timelineSubCategory
                                )
                                val timelineCatId = RequestBody.create(
                                    "text/plain".toMediaTypeOrNull(),
                                    timelineCat
                                )
                                val timelineId = RequestBody.create(
                                    "text/plain".toMediaTypeOrNull(),
                                    0.toString()
                                )
                                val old_pic = StringBuilder()
                                var methodName: RequestBody? = null

                                //append request type
                                if (isNew) {
                                    // In this flow the edit method is EditTimeline, unlike the
                                    // editFeed sent by the add flow. customId becomes the shared
                                    // feedId.
                                    methodName = RequestBody.create(
                                        "text/plain".toMediaTypeOrNull(),
                                        "AddTimelineNew"
                                    )
                                } else {
                                    methodName = RequestBody.create(
                                        "text/plain".toMediaTypeOrNull(),
                                        "EditTimeline"
                                    )
                                    feedId = RequestBody.create(
                                        "text/plain".toMediaTypeOrNull(),
                                        customId
                                    )
                                    try {
                                        //append old images ids
                                        if (old_pic.toString().isNotEmpty() && old_pic.toString().length > 0) {

                                            oldPic = RequestBody.create(
                                                "text/plain".toMediaTypeOrNull(),
                                                old_pic.substring(0, old_pic.length - 1)
                                            )
                                        }

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                parent_id = RequestBody.create(
                                    "text/plain".toMediaTypeOrNull(),
                                    preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
                                )

                                //prepare images for multiPart
                                parts = if (isApproved && url != null) prepareFilePart("feed_pic", url[0].url) else null

                                //hit edit post
                                tools.showLoading()
                                // An image part is built only when isApproved is true and url is
                                // non-null, and it takes just the first entry. The same feedId
                                // body fills two consecutive parameters of editFeedPost.
                                restCall.editFeedPost(
                                    methodName,
                                    userId,
                                    timelineId,
                                    parts,
                                    timelineCatId,
                                    timelineType,
                                    ispublic,
                                    oldPic,
                                    cardColour,
                                    textColour,
                                    feedId,
                                    feedId,
                                    parent_id
                                )
                                    ?.subscribeOn(Schedulers.io())
                                    ?.observeOn(Schedulers.newThread())
                                    ?.subscribe(object : Subscriber<String>() {
                                        override fun onCompleted() {
                                        }

                                        // The error is reported only while the fragment is
                                        // visible. Otherwise the loading dialog shown above is
                                        // left for onResume to clear.
                                        override fun onError(e: Throwable) {
                                            if (isVisible) {
                                                requireActivity().runOnUiThread(Runnable {
                                                    tools.stopLoading()
                                                    Tools.toast(
                                                        requireContext(),
                                                        " No Internet Connection ",
                                                        1
                                                    )
                                                })
                                            }
                                        }

                                        // As with adding, any response shows its message and
                                        // triggers a full reload from offset 0.
                                        override fun onNext(encData: String) {
                                            requireActivity().runOnUiThread(Runnable {
                                                tools.stopLoading()

                                                val commonResponse = Gson().fromJson(
                                                    GzipUtils.decrypt(encData),
                                                    CommonResponse::class.java
                                                )
                                                Toast.makeText(
                                                    requireContext(),
                                                    "" + (commonResponse.getMessage() ?: ""),
                                                    Toast.LENGTH_SHORT
                                                ).show()

                                                initCode(0, false, false)

                                            })
                                        }
                                    })

                            }
                        })

                    } else {
                        // The full editor gets the feed as a serializable extra under
                        // "timelineResponse". When the user returns, onResume reloads the list, so
                        // changes made there appear.
                        val intent = Intent(
                            requireActivity(),
                            EditCreatePostOffersActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putSerializable("timelineResponse", newsfeeds)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                } else {
                    Toast.makeText(requireContext(), "Your plan is expire", Toast.LENGTH_LONG)
                        .show()
                }
            }

            // Called by the adapter when the list reaches its end. A page is requested only when
            // limit is below total. For example, limit 10 and total 25 raise the offset from 0 to
            // 10 and fetch the next page.
            override fun atLast(
                b: Boolean,
                pos: Int,
                feedCount: String,
                total: Int,
                pos1SErver: Int,
                limit: Int
            ) {
                if (limit < total) {
                    loadMoreSize += 10
                    lodeMore(loadMoreSize, pos, pos1SErver)
                }
            }

        })
    }


    /**
     * API For Load More
     */
    private fun lodeMore(loadMoreSize: Int, pos: Int, pos1SErver: Int) {
        // Sends the same request as Getfeed but with the offset passed in. The result is appended
        // through the existing adapter instead of replacing it, so the scroll position is kept.
        val call: Single<String>? = restCall.getFeed(
            "GetPendingTimeline",
            "android",
            preferenceManager.registeredUserId,
            loadMoreSize,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
        )

        call?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())?.subscribe(object : Subscriber<String>() {
            override fun onCompleted() {

            }
            // This callback runs on a background thread and switches to the UI thread.
            override fun onError(e: Throwable) {
                // On failure the loaded items stay as they are; only a toast is shown.
                activity?.runOnUiThread(Runnable {
                    if (!isAdded) return@Runnable
                    tools.stopLoading()
                    Tools.toast(requireContext(), " No Internet Connection ", 1)
                })
            }

            override fun onNext(encData: String) {
                activity?.runOnUiThread(Runnable {
                    if (!isAdded) return@Runnable
                    val feedResponse = Gson().fromJson(
                        GzipUtils.decrypt(encData),
                        FeedResponse::class.java
                    )
                    tools.stopLoading()
                    // A non-success page is ignored without a message. Success hands the page and
                    // the reported position to the adapter.
                    if (feedResponse.status == VariableBag.SUCSESS_CODE) {
                        adapter.upEnddData(feedResponse, pos)
                    }
                })
            }
        })
    }


    // below method is use to delete all the files and folder.
    private fun deleteRecursive(fileOrDirectory: File) {
        // Goes depth first, deleting children before their directory, because File.delete cannot
        // remove a directory that is not empty. listFiles is asserted non-null and throws on an
        // I/O error.
        if (fileOrDirectory.isDirectory) for (child in fileOrDirectory.listFiles()!!) deleteRecursive(
            child
        )
        fileOrDirectory.delete()
    }

    /**
     * API for delete
     */
    private fun callDelete(feedId: String, pos: Int) {

        // Deletes one timeline entry by its service-provider timeline id for the registered user.
        val call: Single<String>? = restCall.deleteFeed(
            "deleteFeed",
            feedId, preferenceManager.registeredUserId
        )

        // This call observes on the main thread, unlike the others, so its callbacks touch views
        // and tools directly without runOnUiThread.
        call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Subscriber<String>() {
            override fun onCompleted() {

            }
            // A failed delete only clears the loading dialog; nothing is shown to the user.
            override fun onError(e: Throwable) {
                tools.stopLoading()
            }

            override fun onNext(encryptedData: String) {
                val response = Gson().fromJson(
                    GzipUtils.decrypt(encryptedData),
                    CommonResponse::class.java
                )
                tools.stopLoading()
                // On success the whole list is reloaded with the offset reset, so pages loaded
                // before the delete are dropped.
                if (response.status == VariableBag.SUCSESS_CODE) {
                    initCode(pos, false, false)
                }
            }
        })
    }

    /**
     * Clears any leftover loading dialog before starting a full reload with its own dialog. This
     * runs on every resume, including the first one after onCreateView.
     */
    override fun onResume() {
        super.onResume()
        tools.stopLoading()
        initCode(0, false, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The let block and the nulling after it make sure the receiver is unregistered at most
        // once per registration.
        notificationReceiver?.let { requireActivity().unregisterReceiver(it) }
        notificationReceiver = null
    }


    /**
     * A nested class without inner, so it holds no reference to the fragment and can outlive its
     * view. It only reads and logs the "not_key" extra.
     */
    class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent with no extras gives a null key here.
            val notiKey = intent.extras?.getString("not_key")
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : $notiKey")
            // The trim lambda drops leading and trailing characters at or below the space
            // character, so "REMOVED" surrounded by spaces or newlines still matches.
            if (notiKey != null && notiKey.trim { it <= ' ' }.contentEquals("REMOVED")) {
            }
        }
    }
}
