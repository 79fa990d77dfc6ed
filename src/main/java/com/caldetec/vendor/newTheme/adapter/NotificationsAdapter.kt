/*
 * Shows notifications in a RecyclerView, one row each, with title, description, date and an icon
 * chosen from menuClick. Taps on the delete icon and on the whole row go to the OnClickListener
 * given at construction, together with the position and the notification there. Rows are bound by
 * index from notifications on each bind, so a replaced or changed list must be followed by an
 * adapter notify call for the rows to match.
 */
package com.caldetec.vendor.newTheme.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.NotificationResponse

class NotificationsAdapter(
    var context: Context,
    var notifications: List<NotificationResponse.Notification>,
    var onClickListener: OnClickListener
) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    /**
     * Both methods receive the position the row was bound with and the notification found at that
     * position when the tap happens.
     */
    interface OnClickListener {
        fun onDeleteClick(position: Int, notification: NotificationResponse.Notification)
        fun onNotificationClick(position: Int, notification: NotificationResponse.Notification)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvNotificationTitle: TextView
        internal val tvNotificationDescription: TextView
        internal val tvNotificationDate: TextView
        internal val imgDeleteNotification: ImageView
        internal val ivNotificationIcon: ImageView

        init {
            tvNotificationTitle = itemView.findViewById(R.id.tvNotificationTitle)
            tvNotificationDescription = itemView.findViewById(R.id.tvNotificationDescription)
            tvNotificationDate = itemView.findViewById(R.id.tvNotificationDate)
            imgDeleteNotification = itemView.findViewById(R.id.imgDeleteNotification)
            ivNotificationIcon = itemView.findViewById(R.id.ivNotificationIcon)
        }
    }

    /**
     * Each row is inflated from item_row_notifications; viewType is ignored because there is only
     * one row kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row_notifications, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvNotificationTitle.text = notifications[position].notificationTitle
        holder.tvNotificationDescription.text = notifications[position].notificationDescription
        holder.tvNotificationDate.text = notifications[position].notificationDate
        // The lambdas look up notifications[position] when tapped, so they read the list as it
        // stands at click time.
        holder.imgDeleteNotification.setOnClickListener { view -> onClickListener.onDeleteClick(position,notifications[position]) }
        holder.itemView.setOnClickListener { view -> onClickListener.onNotificationClick(position,notifications[position]) }

        // menuClick must be non-null; the !! below throws for a notification without it. Only the
        // three listed values set an icon, and any other value clears the icon.
        val menuClick = notifications[position].menuClick
        // Clearing first matters because holders are recycled. Without it, a row whose menuClick
        // matches none of the three values would keep the icon from the notification it showed
        // before.
        holder.ivNotificationIcon.setImageDrawable(null)

        if(menuClick!!.equals("call_request")){
            holder.ivNotificationIcon.setImageResource(R.drawable.ic_call_back_icon)
        }

        if(menuClick.equals("rating")){
            holder.ivNotificationIcon.setImageResource(R.drawable.ic_rating_icon)
        }

        if(menuClick.equals("restaurant")){
            holder.ivNotificationIcon.setImageResource(R.drawable.restaurant_noti)
        }
    }

    /**
     * The count is notifications.size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return notifications.size
    }
}
