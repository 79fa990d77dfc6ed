/*
 * Shows complaints in a RecyclerView and filters them by a search string. It keeps two lists: list
 * is the full set that search filters, and complainList is what rows are bound from and what
 * getItemCount reports. search rebuilds complainList from list, switches between the RecyclerView
 * and an empty-state layout, and calls notifyDataSetChanged. Each row shows the complainant's
 * picture and details, plus phone, WhatsApp and direction actions. Directions go to the
 * CallbackListener; the other two actions go straight to Tools.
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
import com.caldetec.vendor.responses.ComplainResponse
import com.caldetec.vendor.utils.Tools
import com.mikhaellopez.circularimageview.CircularImageView
import java.util.Locale

/**
 * complainList and list may start as the same list. search never modifies either one; it only
 * reassigns complainList to list or to a new filtered list.
 */
class ReportsAndComplainsAdapter(
    var context: Context, var complainList: List<ComplainResponse.Complain>,
    var list: List<ComplainResponse.Complain>, val callbackListener: CallbackListener,
) :
    RecyclerView.Adapter<ReportsAndComplainsAdapter.ViewHolder>() {

    /**
     * Called with the bound position and complaint when Get Direction is tapped. Opening the
     * directions is left to the implementer.
     */
    interface CallbackListener {
        fun onDirectionClick(position: Int, request: ComplainResponse.Complain)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvComplainUsername: TextView
        internal val tvSocietyName: TextView
        internal val tvSocietyAddress: TextView
        internal val tvComplain: TextView
        internal val btnCallComplain: ImageView
        internal val btnCallWhatsApp: ImageView
        internal val tvGetDirection: TextView
        internal val tvComplainDate: TextView
        internal val circularImageView: CircularImageView

        init {
            tvComplainUsername = itemView.findViewById(R.id.tvComplainUsername)
            tvSocietyName = itemView.findViewById(R.id.tvSocietyName)
            tvSocietyAddress = itemView.findViewById(R.id.tvSocietyAddress)
            tvComplain = itemView.findViewById(R.id.tvComplain)
            btnCallComplain = itemView.findViewById(R.id.btnCallComplain)
            btnCallWhatsApp = itemView.findViewById(R.id.btnCallWhatsApp)
            tvComplainDate = itemView.findViewById(R.id.tvComplainDate)
            tvGetDirection = itemView.findViewById(R.id.tvGetDirection)
            circularImageView = itemView.findViewById(R.id.circularImageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row_reports_complains, parent, false)
        return ViewHolder(view)
    }

    /**
     * Leading and trailing spaces and control characters are trimmed first, so "  ram " searches
     * for "ram". An empty string after trimming restores the full list and shows the RecyclerView.
     * Otherwise every complaint in list is tested, and matches are collected in their original
     * order. If nothing matches, complainList keeps its previous contents, but the RecyclerView is
     * hidden and relativeLayout is shown instead. Any exception is caught and printed.
     */
    fun search(charSequence: CharSequence, relativeLayout: LinearLayout, recyclerView: RecyclerView) {
        try {
            val str = charSequence.toString().trim { it <= ' ' }
            if (str.isEmpty()) {
                complainList = list
                recyclerView.setVisibility(View.VISIBLE)
                relativeLayout.setVisibility(View.GONE)
                notifyDataSetChanged()
            } else {
                val arrayList = ArrayList<ComplainResponse.Complain>()
                // Becomes true once any complaint matches, which is the same as arrayList being
                // non-empty.
                var z = false
                for (complain in list) {
                    // Case-insensitive substring match over five fields, lowercased with
                    // Locale.ROOT so device language doesn't change the result; "ram" matches
                    // "Ramesh". A null in any of these fields counts as no match for that
                    // field.
                    if (complain.userName?.lowercase(Locale.ROOT)?.contains(
                            str.lowercase(Locale.ROOT)) == true ||
                        complain.societyName?.lowercase(Locale.ROOT)?.contains(str.lowercase(Locale.ROOT)) == true ||
                        complain.society_address?.lowercase(Locale.ROOT)?.contains(str.lowercase(Locale.ROOT)) == true ||
                        complain.complainDate?.lowercase(Locale.ROOT)?.contains(str.lowercase(Locale.ROOT)) == true ||
                        complain.comment?.lowercase(Locale.ROOT)?.contains(str.lowercase(Locale.ROOT)) == true
                    ) {
                        arrayList.add(complain)
                        z = true
                    }
                }
                if (z) {
                    complainList = arrayList
                    relativeLayout.setVisibility(View.GONE)
                    recyclerView.setVisibility(View.VISIBLE)
                } else {
                    relativeLayout.setVisibility(View.VISIBLE)
                    recyclerView.setVisibility(View.GONE)
                }
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every value comes from complainList, so position counts rows in the filtered order, not in
     * list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Tools.displayImageProfileCir(
            context,
            holder.circularImageView,
            complainList[position].userProfilePic
        )
        holder.tvComplainUsername.text = complainList[position].userName
        holder.tvSocietyName.text = complainList[position].societyName
        holder.tvSocietyAddress.text = complainList[position].society_address
        // The date is displayed in uppercase, but search matches it case-insensitively, so the
        // displayed case does not affect matching.
        holder.tvComplainDate.text = complainList[position].complainDate?.uppercase()
        holder.tvComplain.text = complainList[position].comment
        // Like the other row actions, this reads complainList[position] when tapped, after any
        // filtering that happened since binding.
        holder.btnCallComplain.setOnClickListener {
            Tools.callDialer(
                context,
                complainList[position].userMobile
            )
        }
        // userMobile must be non-null here because of the !!. The dialer call above passes the
        // value as it is.
        holder.btnCallWhatsApp.setOnClickListener {
            Tools.openWhatsAppConversationUsingUri(
                context,
                complainList[position].userMobile!!,
                "Hello,"
            )
        }
        holder.tvGetDirection.setOnClickListener {
            callbackListener.onDirectionClick(
                position,
                complainList[position]
            )
        }
    }

    /**
     * Reflects the current filter: after a search with no matches, this still reports the previous
     * complainList size while the RecyclerView is hidden.
     */
    override fun getItemCount(): Int {
        return complainList.size
    }
}
