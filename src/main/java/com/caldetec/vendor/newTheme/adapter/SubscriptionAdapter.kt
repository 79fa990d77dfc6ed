/*
 * Shows a list of associations in a RecyclerView and filters it by society name as the user types.
 * search always filters the full list into the shown list and switches between the RecyclerView
 * and an empty-state layout. It then passes any matches to the listener set through onSetUp and
 * redraws every row.
 */
package com.caldetec.vendor.newTheme.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.databinding.RawSubscriptionItemBinding
import com.caldetec.vendor.responses.AssociationListResponse.AssociationList
import java.util.Locale

/**
 * associationList is the unfiltered source that search always reads from. associationListSearch is
 * what getItemCount and onBindViewHolder show.
 */
class SubscriptionAdapter(
    var context: Context,
    var associationList: List<AssociationList>,
    var associationListSearch: List<AssociationList>

) : RecyclerView.Adapter<SubscriptionAdapter.ViewHolder>() {

    lateinit var id: RawSubscriptionItemBinding
    lateinit var onAdapterItemClick: OnAdapterItemClick

    class ViewHolder(val id: RawSubscriptionItemBinding) : RecyclerView.ViewHolder(id.root)

    /**
     * This must run before search receives non-blank text, because that path calls the listener.
     * Without it the lateinit access throws, and the catch block only prints the trace.
     */
    fun onSetUp(onAdapterItemClick: OnAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        id = RawSubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(id)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.id.tvSocietyName.text = "" + associationListSearch.get(position).societyName
        holder.id.societyAddress.text = "" + associationListSearch.get(position).societyAddress
        holder.id.tvTotalUser.text = "" + associationListSearch.get(position).totalPrimaryMembers

    }

    override fun getItemCount(): Int {
        return associationListSearch.size
    }

    fun search(
        charSequence: CharSequence, relativeLayout: RelativeLayout, recyclerView: RecyclerView
    ) {
        try {
            // Trimming drops spaces and control characters at both ends, so a query made only of
            // spaces restores the full list.
            val charString = charSequence.toString().trim { it <= ' ' }
            var count = 0
            if (charString.isEmpty()) {
                associationListSearch = associationList
                recyclerView.visibility = View.VISIBLE
                relativeLayout.visibility = View.GONE
            } else {
                val filteredchannelFollow: MutableList<AssociationList> = ArrayList()
                for (usertemp in associationList) {
                    // This is a case-insensitive substring match under Locale.ROOT, and a null
                    // society name never matches. For example, the query "Oak" keeps "Green oak
                    // society".
                    if (usertemp.societyName?.lowercase(Locale.ROOT)?.contains(charString.lowercase(
                            Locale.ROOT)) == true
                    ) {
                        filteredchannelFollow.add(usertemp)
                        count += 1
                    }
                }
                // When nothing matches, the shown list is left as it was and only the visibility
                // flips to the empty-state layout.
                if (count == 0) {
                    recyclerView.visibility = View.GONE
                    relativeLayout.visibility = View.VISIBLE
                } else {
                    associationListSearch = filteredchannelFollow
                    recyclerView.visibility = View.VISIBLE
                    relativeLayout.visibility = View.GONE
                }
                // The listener receives the filtered list even when it is empty.
                onAdapterItemClick.onClick(filteredchannelFollow)
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface OnAdapterItemClick {
        fun onClick(associationListSearch: List<AssociationList>)
    }
}
