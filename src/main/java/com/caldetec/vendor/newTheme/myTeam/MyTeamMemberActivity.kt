/*
 * Shows the registered user's team members in a searchable list, loaded from a REST endpoint whose
 * string response is passed through GzipUtils.decrypt and parsed with Gson. onCreate binds the
 * views, builds the service from the stored base URL and starts the first load. Swipe-to-refresh,
 * the add-member dialog's callback and each delete response that reaches onNext all lead back to
 * GetTeamMemberSpCall, which rebuilds the adapter. A delete starts from the adapter's member
 * callback, goes through a confirmation dialog and then to DeleteTeamMemberSpCall. Network results
 * arrive off the main thread, and each UI change is posted back with runOnUiThread.
 */
package com.caldetec.vendor.newTheme.myTeam

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caldetec.vendor.R
import com.caldetec.vendor.dialog.AwesomeDialogV2
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.myTeam.Response.GetMemberListResponse
import com.caldetec.vendor.newTheme.myTeam.Response.MemberDeleteListResponse
import com.caldetec.vendor.newTheme.myTeam.adapter.TeamAdapter
import com.caldetec.vendor.newTheme.myTeam.fragment.AddTeamMemberDialogFragment
import com.caldetec.vendor.utils.FincasysEditText
import com.caldetec.vendor.utils.FincasysTextView
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import java.util.Objects
import rx.Subscriber
import rx.schedulers.Schedulers

class MyTeamMemberActivity : AppCompatActivity() {
    var rcvTeamMember: RecyclerView? = null
    var imgMemberBack: ImageView? = null
    /**
     * Declared lateinit, so it is only safe to touch after onCreate has bound it; the text watcher
     * and the close-search click both rely on that.
     */
    private lateinit var etSearchMember: FincasysEditText
    var relativeNoDataFound: RelativeLayout? = null
    var imgSearchBar: ImageView? = null
    var imgCloseSearch: ImageView? = null
    var llSearchbar: RelativeLayout? = null
    var fabAddMember: FloatingActionButton? = null
    var refreshMember: SwipeRefreshLayout? = null
    private var tvNoDataFound: FincasysTextView? = null
    var preferenceManager: PreferenceManager? = null
    var tools: Tools? = null
    var restCall: RestCall? = null
    /**
     * Stays null until the first successful load, so the search watcher skips filtering while it
     * is null; each reload replaces it.
     */
    var teamAdapter: TeamAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_team_member)
        rcvTeamMember = findViewById(R.id.rcvTeamMember)
        imgMemberBack = findViewById(R.id.imgMemberBack)
        etSearchMember = findViewById(R.id.etSearchMember)
        relativeNoDataFound = findViewById(R.id.relativeNoDataFound)
        imgSearchBar = findViewById(R.id.imgSearchBar)
        imgCloseSearch = findViewById(R.id.imgCloseSearch)
        llSearchbar = findViewById(R.id.llSearchbar)
        fabAddMember = findViewById(R.id.fabAddMember)
        refreshMember = findViewById(R.id.refreshMember)
        tools = Tools(this)
        preferenceManager = PreferenceManager(this)
        // Must run before GetTeamMemberSpCall, because both network methods dereference restCall
        // with !!; a null stored base URL throws here.
        restCall = RestClient.createService(RestCall::class.java, preferenceManager!!.getBaseUrl()!!)


        GetTeamMemberSpCall()


        imgMemberBack!!.setOnClickListener { finish() }

        // The spinner is cleared right after the request starts rather than when it finishes, so
        // the loading indicator from tools is what shows progress.
        refreshMember!!.setOnRefreshListener {
            GetTeamMemberSpCall()
            refreshMember!!.isRefreshing = false
        }

        etSearchMember.addTextChangedListener(object : TextWatcher {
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
                // The adapter receives the no-data view and the list so that it can switch between
                // them while filtering.
                if (teamAdapter != null) {
                    imgCloseSearch!!.visibility = View.VISIBLE
                    imgSearchBar!!.visibility = View.GONE
                    teamAdapter!!.search(charSequence, relativeNoDataFound, rcvTeamMember)
                }


                // count is the number of characters inserted by this edit, not the text length.
                // For example, deleting one character from "ab" gives count 0, so the search icon
                // returns even though "a" is still in the field.
                if (count < 1) {
                    imgCloseSearch!!.visibility = View.GONE
                    imgSearchBar!!.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        imgCloseSearch!!.setOnClickListener {
            // Clearing the text fires onTextChanged with count 0, which runs the adapter search
            // with empty text and swaps the icons back.
            etSearchMember.setText("")
            imgCloseSearch!!.visibility = View.GONE

            Tools.hideSoftKeyboard(this@MyTeamMemberActivity)
        }


        // The dialog cannot be dismissed by back or outside touch, and its dataClick callback
        // reloads the list so that a newly added member appears.
        fabAddMember!!.setOnClickListener {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = AddTeamMemberDialogFragment()
            fragment.show(transaction, "#tag")
            fragment.isCancelable = false
            fragment.setupInterface(object : AddTeamMemberDialogFragment.DataClick {
                override fun dataClick() {
                    GetTeamMemberSpCall()
                }
            })
        }
        // Any vertical movement hides the FAB, since both dy branches call hide, and it comes back
        // only when scrolling goes idle.
        rcvTeamMember!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // User is scrolling down, hide the FAB
                    fabAddMember!!.hide()
                } else if (dy < 0) {
                    // User is scrolling up, hide the FAB if it is visible
                    if (fabAddMember!!.isShown) {
                        fabAddMember!!.hide()
                    }
                }
            }


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Scrolling stopped, show the FAB
                    fabAddMember!!.show()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * member_id comes from the adapter's member callback as the service-provider user id. Only the
     * positive button triggers the delete; the negative handler is empty.
     */
    fun getDialogDelete(member_id: String) {
        AwesomeDialogV2(this).setTitle(getResources().getString(R.string.delete))
            .setBody(getResources().getString(R.string.delete_single_message_member))
            .setIcon(R.drawable.ic_baseline_delete_24).setPosition(AwesomeDialogV2.POSITIONS.CENTER)
            .setPositiveButton(getResources().getString(R.string.delete),
                R.drawable.layout_rounded_red) {
                    DeleteTeamMemberSpCall(
                        member_id
                    )
                }
            .setNegativeButton(getResources().getString(R.string.cancel)) {

                }.show()
    }


    /**
     * The loading indicator shown here is stopped in both onNext and onError; onCompleted does
     * nothing.
     */
    fun GetTeamMemberSpCall() {
        tools!!.showLoading()
        val call = Objects.requireNonNull(
            restCall!!.GetTeamMemberSp(
                "getTeamMemberSp",
                preferenceManager!!.getRegisteredUserId()
            )
        )
        // The request runs on the io scheduler, but results are delivered on a fresh thread, so
        // every view change below has to go through runOnUiThread.
        call.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        Log.e("API Error", "Error: " + e.localizedMessage)
                    }
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        // Objects.requireNonNull on status throws if the decrypted JSON has no
                        // status, inside the UI-thread runnable.
                        val res = Gson().fromJson(
                            GzipUtils.decrypt(encData),
                            GetMemberListResponse::class.java
                        )
                        if (Objects.requireNonNull(res.status)
                                .equals(VariableBag.SUCSESS_CODE, ignoreCase = true)
                        ) {
                            rcvTeamMember!!.visibility = View.VISIBLE
                            relativeNoDataFound!!.visibility = View.GONE
                            llSearchbar!!.visibility = View.VISIBLE
                            // A new layout manager and adapter are created on every successful
                            // load, so any filtering held by the previous adapter is dropped.
                            val layoutManager =
                                LinearLayoutManager(
                                    this@MyTeamMemberActivity,
                                    RecyclerView.VERTICAL,
                                    false
                                )
                            rcvTeamMember!!.layoutManager = layoutManager
                            teamAdapter = TeamAdapter(
                                this@MyTeamMemberActivity, res.teamMemberlist
                            )
                            rcvTeamMember!!.adapter = teamAdapter
                            // The !! throws if the tapped member has no service-provider user id.
                            teamAdapter!!.setUpMemberInterface {
                                    member ->
                                getDialogDelete(member.getServiceProviderUsersId()!!)
                            }
                        } else {
                            // Any status other than the success code, compared without regard to
                            // case, is treated as an empty team: the list and the search bar are
                            // hidden.
                            relativeNoDataFound!!.visibility = View.VISIBLE
                            llSearchbar!!.visibility = View.GONE
                            rcvTeamMember!!.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Unlike the load call, no loading indicator is shown while the delete is in flight.
     */
    private fun DeleteTeamMemberSpCall(member_id: String) {
        val call = Objects.requireNonNull(
            restCall!!.DeleteTeamMemberSp("deleteTeamMemberSp", preferenceManager!!.getRegisteredUserId(),
                member_id
            )
        )
        call.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        Log.e("API Error", "Error: " + e.localizedMessage)
                    }
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {
                        val res = Gson().fromJson(
                            GzipUtils.decrypt(encData),
                            MemberDeleteListResponse::class.java
                        )
                        // Both branches are empty, so the outcome of the status check has no
                        // effect; only the reload below follows.
                        if (Objects.requireNonNull(res.status).equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                        } else {
                        }
                        // The list is reloaded after any parsed response, whether the delete
                        // succeeded or not; a network error goes to onError and does not reload.
                        GetTeamMemberSpCall()
                    }
                }
            })
    }

}
