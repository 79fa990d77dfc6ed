/*
 * Binds each entry of a history list into the raw_history_plan row layout for a RecyclerView. The
 * context and list are taken once in the constructor, and getItemCount reports that list's size.
 * onBindViewHolder fills a recycled ViewHolder: it hides the title, description, YouTube, page and
 * mobile rows whose text is empty, and always sets the image, date and status. A click listener
 * can be stored through setOnAdapterItemsClickListener.
 */
package com.caldetec.vendor.appNotification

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

class AppNotificationHistoryAdapter(context: Context, historyList: List<HistoryListResponse.History>) : RecyclerView.Adapter<AppNotificationHistoryAdapter.ViewHolder>()
{
    var context: Context
    var historyList: List<HistoryListResponse.History>
    private var onAdapterItemClick: OnAdapterItemClick? = null

    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: HistoryListResponse.History)
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    init {
        this.context = context
        this.historyList = historyList
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; passing parent still lets
     * the row's layout params be resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.raw_history_plan, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each optional row gets its visibility set in both branches because holders are reused across
     * positions. Otherwise a row hidden for one entry would stay hidden when the holder later
     * shows an entry that has that field.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Only an exact empty string hides the row; a title of " " still shows the row with
        // blank-looking text.
        if(historyList[position].title.equals(""))
        {
            holder.lytTitle.visibility = View.GONE
        }
        else
        {
            holder.lytTitle.visibility = View.VISIBLE
            holder.txtTitle.text = historyList[position].title
        }

        if(historyList[position].desc.equals(""))
        {
            holder.lytDesc.visibility = View.GONE
        }
        else
        {
            holder.lytDesc.visibility = View.VISIBLE
            holder.txtDesc.text = historyList[position].desc
        }

        if(historyList[position].youtubeUrl.equals(""))
        {
            holder.lytYouTube.visibility = View.GONE
        }
        else
        {
            holder.lytYouTube.visibility = View.VISIBLE
            holder.txtYoutubeUrl.text = historyList[position].youtubeUrl
        }

        if(historyList[position].pageUrl.equals(""))
        {
            holder.lytPage.visibility = View.GONE
        }
        else
        {
            holder.lytPage.visibility = View.VISIBLE
            holder.txtPageUrl.text = historyList[position].pageUrl
        }

        if(historyList[position].mobileNumber.equals(""))
        {
            holder.lytMobile.visibility = View.GONE
        }
        else
        {
            holder.lytMobile.visibility = View.VISIBLE
            holder.txtMobileNumber.text = historyList[position].mobileNumber
        }

        // Image, date and status are set for every entry with no empty check, so an empty
        // createdDate shows a blank date rather than hiding a row.
        Tools.displayImage(context, holder.cardImageView, historyList[position].imageUrl)
        holder.txtDate.setText(historyList[position].createdDate)
        holder.txtStatus.setText(historyList[position].historyStatus)
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    /**
     * Looks up every child view once when the holder is created, so each later bind reuses these
     * references instead of searching the row again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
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
}
