/*
 * Binds banner history entries to raw_history_plan rows for a RecyclerView. onCreateViewHolder
 * inflates a row and its ViewHolder looks up every field once. onBindViewHolder then fills those
 * views from the History at that position. The title, description, YouTube link, page link and
 * mobile number each have their own container that is hidden when the value is an empty string.
 * The image, date and status are always written. The list is fixed at construction and its size is
 * the item count.
 */
package com.caldetec.vendor.bannerPlan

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

class BannerHistoryAdapter(var context: Context, var historyList: List<HistoryListResponse.History>) :
    RecyclerView.Adapter<BannerHistoryAdapter.ViewHolder>() {
    /**
     * Holds the callback given to setOnAdapterItemsClickListener; it may be null.
     */
    private var onAdapterItemClick:OnAdapterItemClick? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.raw_history_plan, parent, false)
        return ViewHolder(inflate)
    }

    interface OnAdapterItemClick {
        fun onViewMoreClick(
            position: Int,
            plan: HistoryListResponse.History
        )
    }

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    /**
     * Caches the row's views so binding does not repeat findViewById for each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val cardImageView: ImageView = itemView.findViewById(R.id.cardImageView)
        internal val lytTitle: LinearLayout = itemView.findViewById(R.id.lytTitle)
        internal val txtTitle: FincasysTextView = itemView.findViewById(R.id.txtTitle)
        internal val lytDesc: LinearLayout = itemView.findViewById(R.id.lytDesc)
        internal val txtDesc: FincasysTextView = itemView.findViewById(R.id.txtDesc)
        internal val lytYouTube: LinearLayout = itemView.findViewById(R.id.lytYouTube)
        internal val txtYoutubeUrl: FincasysTextView = itemView.findViewById(R.id.txtYoutubeUrl)
        internal val lytPage: LinearLayout = itemView.findViewById(R.id.lytPage)
        internal val txtPageUrl: FincasysTextView = itemView.findViewById(R.id.txtPageUrl)
        internal val lytMobile: LinearLayout = itemView.findViewById(R.id.lytMobile)
        internal val txtMobileNumber: FincasysTextView = itemView.findViewById(R.id.txtMobileNumber)
        internal val txtDate: FincasysTextView = itemView.findViewById(R.id.txtDate)
        internal val txtStatus: FincasysTextView = itemView.findViewById(R.id.txtStatus)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each optional field sets visibility in both branches because holders are reused: a row
        // hidden for one entry must be shown again when bound to an entry that has the value.
        if (historyList[position].title==""){
            holder.lytTitle.visibility= View.GONE
        }else{
            holder.lytTitle.visibility= View.VISIBLE
            holder.txtTitle.text=historyList[position].title
        }

        // Only an exact empty string hides a section; any other value, even whitespace, shows it
        // with that text.
        if (historyList[position].desc==""){
            holder.lytDesc.visibility= View.GONE
        }else{
            holder.lytDesc.visibility= View.VISIBLE
            holder.txtDesc.text= historyList[position].desc
        }

        if (historyList[position].youtubeUrl==""){
            holder.lytYouTube.visibility= View.GONE
        }else{
            holder.lytYouTube.visibility= View.VISIBLE
            holder.txtYoutubeUrl.text= historyList[position].youtubeUrl
        }

        if (historyList[position].pageUrl==""){
            holder.lytPage.visibility= View.GONE
        }else{
            holder.lytPage.visibility= View.VISIBLE
            holder.txtPageUrl.text= historyList[position].pageUrl
        }

        if (historyList[position].mobileNumber==""){
            holder.lytMobile.visibility= View.GONE
        }else{
            holder.lytMobile.visibility= View.VISIBLE
            holder.txtMobileNumber.text= historyList[position].mobileNumber
        }
        // The image URL goes to Tools.displayImage with no empty check, unlike the text fields
        // above.
        Tools.displayImage(context, holder.cardImageView, historyList[position].imageUrl)
        // Date and status are written on every bind, so reused rows never keep text from an
        // earlier entry.
        holder.txtDate.text= historyList[position].createdDate
        holder.txtStatus.text= historyList[position].historyStatus

    }

    /**
     * The count comes straight from the list given at construction; a new list needs a new
     * adapter.
     */
    override fun getItemCount(): Int {
        return historyList.size
    }
}
