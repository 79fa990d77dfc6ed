/*
 * Binds each history entry of a HistoryListResponse to a row inflated from
 * raw_history_festival_plan. The list is given to the constructor, read by index in
 * onBindViewHolder and sized by getItemCount. ViewHolder looks up every child view once, when the
 * row is created, so binding only sets text, visibility and the image. A listener of type
 * OnAdapterItemClick can be stored through setOnAdapterItemsClickListener.
 */
package com.caldetec.vendor.festivalPopUp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.HistoryListResponse
import com.caldetec.vendor.utils.FincasysTextView
import com.caldetec.vendor.utils.Tools

class FestivalPopUpHistoryAdapter(
    var context: Context,
    var historyList: List<HistoryListResponse.History>,
) : RecyclerView.Adapter<FestivalPopUpHistoryAdapter.ViewHolder>() {

    /**
     * Stays null until setOnAdapterItemsClickListener is called.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout parameters.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.raw_history_festival_plan, parent, false)
        return ViewHolder(v)
    }


    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }


    /**
     * Each optional field hides its whole section when the value is exactly the empty string, and
     * otherwise shows the section and sets the text. Because holders are reused, the else branch
     * must set VISIBLE again. For example, a row that hid lytTitle for an entry with title ""
     * would stay hidden when rebound to an entry titled "Day 1" if only the text were set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (historyList[position].title == "") {
            holder.lytTitle.visibility = View.GONE
        }else{
            holder.lytTitle.visibility = View.VISIBLE
            holder.txtTitle.text = historyList[position].title
        }
        if (historyList[position].desc == "") {
            holder.lytDesc.visibility = View.GONE
        }else{
            holder.lytDesc.visibility = View.VISIBLE
            holder.txtDesc.text = historyList[position].desc
        }
        if (historyList[position].youtubeUrl == "") {
            holder.lytYouTube.visibility = View.GONE
        }else{
            holder.lytYouTube.visibility = View.VISIBLE
            holder.txtYoutubeUrl.text = historyList[position].youtubeUrl
        }
        if (historyList[position].pageUrl == "") {
            holder.lytPage.visibility = View.GONE
        }else{
            holder.lytPage.visibility = View.VISIBLE
            holder.txtPageUrl.text = historyList[position].pageUrl
        }
        if (historyList[position].mobileNumber == "") {
            holder.lytMobile.visibility = View.GONE
        }else{
            holder.lytMobile.visibility = View.VISIBLE
            holder.txtMobileNumber.text = historyList[position].mobileNumber
        }

        // The image, date and status are set for every row, with no empty-value check.
        Tools.displayImage(
            context,
            holder.cardImageView,
            historyList[position].imageUrl
        )

        holder.txtDate.text = historyList[position].createdDate
        holder.txtStatus.text = historyList[position].historyStatus

    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    /**
     * Finds every child view once per created row, so repeated binds avoid findViewById lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val cardImageView: ImageView
        internal val lytTitle: LinearLayout
        internal val txtTitle: FincasysTextView
        internal val lytDesc: LinearLayout
        internal val txtDesc: FincasysTextView
        internal val lytYouTube: LinearLayout
        internal val txtYoutubeUrl: FincasysTextView
        internal val lytPage: LinearLayout
        internal val txtPageUrl: FincasysTextView
        internal val lytMobile: LinearLayout
        internal val txtMobileNumber: FincasysTextView
        internal val txtDate: FincasysTextView
        internal val txtStatus: FincasysTextView

        init {
            cardImageView = itemView.findViewById(R.id.cardImageView)
            lytTitle = itemView.findViewById(R.id.lytTitle)
            txtTitle = itemView.findViewById(R.id.txtTitle)
            lytDesc = itemView.findViewById(R.id.lytDesc)
            txtDesc = itemView.findViewById(R.id.txtDesc)
            lytYouTube = itemView.findViewById(R.id.lytYouTube)
            txtYoutubeUrl = itemView.findViewById(R.id.txtYoutubeUrl)
            lytPage = itemView.findViewById(R.id.lytPage)
            txtPageUrl = itemView.findViewById(R.id.txtPageUrl)
            lytMobile = itemView.findViewById(R.id.lytMobile)
            txtMobileNumber = itemView.findViewById(R.id.txtMobileNumber)
            txtDate = itemView.findViewById(R.id.txtDate)
            txtStatus = itemView.findViewById(R.id.txtStatus)
        }
    }

    /**
     * Callback that receives the row position and its history entry.
     */
    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: HistoryListResponse.History)
    }
}
