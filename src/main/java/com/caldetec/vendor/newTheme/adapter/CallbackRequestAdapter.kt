/*
 * Lists callback requests in a RecyclerView and filters them by a text query. search() rebuilds
 * the shown list from the full list and switches between the list and an empty-state layout.
 * onBindViewHolder reads each row's actionStatus to decide which buttons appear. It passes taps on
 * the action and direction buttons to a CallbackListener, and it sends call and WhatsApp taps to
 * Tools with the row's mobile number.
 */
package com.caldetec.vendor.newTheme.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.CallbackRequestResponse
import com.caldetec.vendor.utils.FincasysTextView
import com.caldetec.vendor.utils.Tools
import com.mikhaellopez.circularimageview.CircularImageView
import com.paytm.pgsdk.Log
import java.util.Locale

/**
 * callBackList is the list that gets shown and counted, while list is the unfiltered source that
 * every search starts from.
 */
class CallbackRequestAdapter(
    var context: Context,
    var callBackList: List<CallbackRequestResponse.Request>,
    var list: List<CallbackRequestResponse.Request>,
    val callbackListener: CallbackListener
) : RecyclerView.Adapter<CallbackRequestAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_row_callbackrequest, parent, false)
        return ViewHolder(inflater!!)
    }

    fun search(charSequence: CharSequence, relativeLayout: LinearLayout, recyclerView: RecyclerView) {
        try {
            // The trim predicate removes every leading and trailing character up to and including
            // a space, so control characters go too.
            val query = charSequence.toString().trim { it <= ' ' }

            // An empty or blank query puts the full list back and shows the RecyclerView again.
            if (query.isEmpty()) {
                callBackList = list
                recyclerView.visibility = View.VISIBLE
                relativeLayout.visibility = View.GONE
                notifyDataSetChanged()
                return
            }

            val searchQuery = query.lowercase(Locale.ROOT)
            val filteredLeads = ArrayList<CallbackRequestResponse.Request>()

            var flag = false
            for (request in list) {
                // A row matches when any of five fields contains the query as a substring,
                // ignoring case. For example, "soc" matches any society name or address containing
                // "Soc". Each field is force-unwrapped, so a null field throws partway through the
                // loop.
                if (request.userName!!.lowercase(Locale.ROOT).contains(searchQuery) ||
                    request.societyName!!.lowercase(Locale.ROOT).contains(searchQuery) ||
                    request.actionStatus!!.lowercase(Locale.ROOT).contains(searchQuery) ||
                    request.requestDate!!.lowercase(Locale.ROOT).contains(searchQuery) ||
                    request.society_address!!.lowercase(Locale.ROOT).contains(searchQuery)) {
                    filteredLeads.add(request)
                    flag = true
                }
            }

            // flag is true exactly when filteredLeads is non-empty. With no match, callBackList
            // keeps its earlier rows and is only hidden, while the empty-state layout is shown.
            if (flag) {
                callBackList = filteredLeads
                recyclerView.visibility = View.VISIBLE
                relativeLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                relativeLayout.visibility = View.VISIBLE
            }
            notifyDataSetChanged()

        } catch (e: Exception) {
            // An exception is only printed, and it happens before any assignment or visibility
            // change, so the list and the views stay as they were.
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Bind data to views
        holder.tvComplainUsername.text = callBackList[position].userName
        holder.tvSocietyName.text = callBackList[position].societyName
        // Any status other than "pending" in any letter case gets the changer appended, so
        // "Approved" with change_by X shows "Approved  By  X".
        if (callBackList[position].actionStatus!!.lowercase(Locale.getDefault()) != "pending") {
            holder.tvStatus.text =
                callBackList[position].actionStatus + "  By  " + callBackList[position].change_by
        } else {
            holder.tvStatus.text = callBackList[position].actionStatus
        }
        holder.tvRequestDate.text = callBackList[position].requestDate
        holder.tvSocietyAddress.text = callBackList[position].society_address

        Log.e("asd", "asd  callBackList[position].actionStatus!! " + callBackList[position].actionStatus!!)
        // The action button shows only when the lower-cased status is none of "rejected", "not
        // interested" or "complete". Every branch sets visibility explicitly, which matters
        // because recycled rows keep their previous state.
        if (callBackList[position].actionStatus!!.lowercase(Locale.getDefault()) != "rejected" && callBackList[position].actionStatus!!.lowercase(
                Locale.getDefault()
            ) != "not interested"
        ) {
            if (callBackList[position].actionStatus!!.lowercase(Locale.getDefault()) != "complete") {
                holder.tvSelectAction.visibility = View.VISIBLE
            } else {
                holder.tvSelectAction.visibility = View.GONE
            }
        } else {
            holder.tvSelectAction.visibility = View.GONE
        }

        Tools.displayImageProfileCir(
            context,
            holder.circularImageView,
            callBackList[position].userProfilePic
        )


        // The direction button appears only for the status "going for service", compared in lower
        // case.
        if (callBackList[position].actionStatus!!.lowercase(Locale.getDefault()) == "going for service") {
            holder.tvGetDirection.visibility = View.VISIBLE
        } else {
            holder.tvGetDirection.visibility = View.GONE
        }


        // A blank or whitespace-only requirement hides the whole requirement block. A null
        // description throws here.
        if (callBackList[position].requirementDescription!!.trim() == "") {
            holder.lytRequirement.visibility = View.GONE
        } else {
            holder.lytRequirement.visibility = View.VISIBLE
            holder.tvRequirement.text = callBackList[position].requirementDescription
        }

        // Handle item click events here
        holder.tvSelectAction.setOnClickListener {
            // The lambda captures the position from bind time and reads the row from the current
            // callBackList when tapped. notifyDataSetChanged after each search rebinds the rows,
            // so the two stay in step.
            callbackListener.onActionClick(
                position,
                holder.tvSelectAction,
                callBackList.get(position)
            )
        }

        holder.tvGetDirection.setOnClickListener {
            callbackListener.onDirectionClick(
                position,
                callBackList.get(position)
            )
        }

        holder.btnCall.setOnClickListener {
            // A call tap hands the row's mobile number to the dialer helper, and a WhatsApp tap
            // sends it with "Hello," as the starting text.
            Tools.callDialer(context, callBackList[position].userMobile)
        }

        holder.btnWhatsApp.setOnClickListener {
            Tools.openWhatsAppConversationUsingUri(
                context,
                callBackList[position].userMobile!!,
                "Hello,"
            )
        }


        // This runs after the visibility logic above and overrides it, hiding the action button
        // for the exact, case-sensitive status "Close".
        if (callBackList[position].actionStatus == "Close") {
            holder.tvSelectAction.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        // The count follows the filtered list, so an empty search result still reports the last
        // non-empty set.
        return callBackList.size
    }

    /**
     * Implemented by the host to handle row taps. onActionClick also receives the TextView that
     * was tapped, along with the position and the request.
     */
    interface CallbackListener {
        fun onActionClick(
            position: Int,
            tvSelectAction: TextView,
            request: CallbackRequestResponse.Request
        )

        fun onDirectionClick(position: Int, request: CallbackRequestResponse.Request)
    }

    /**
     * Looks up every child view once per inflated row, so the repeated calls to onBindViewHolder
     * only set values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvComplainUsername: TextView = itemView.findViewById(R.id.tvComplainUsername)
        internal val tvSocietyName: TextView = itemView.findViewById(R.id.tvSocietyName)
        internal val tvSocietyAddress: TextView = itemView.findViewById(R.id.tvSocietyAddress)
        internal val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        internal val tvSelectAction: TextView = itemView.findViewById(R.id.tvSelectAction)
        internal val tvGetDirection: TextView = itemView.findViewById(R.id.tvGetDirection)
        internal val tvRequestDate: TextView = itemView.findViewById(R.id.tvRequestDate)
        internal val btnCall: ImageView = itemView.findViewById(R.id.btnCall)
        internal val btnWhatsApp: ImageView = itemView.findViewById(R.id.btnWhatsApp)
        internal val circularImageView: CircularImageView = itemView.findViewById(R.id.circularImageView)
        internal val lytRequirement: LinearLayout = itemView.findViewById(R.id.lytRequirement)
        internal val tvRequirement: FincasysTextView = itemView.findViewById(R.id.tvRequirement)


    }
}
