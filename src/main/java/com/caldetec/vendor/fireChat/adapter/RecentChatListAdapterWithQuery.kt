/*
 * Binds each RecentChat in recentChats to an item_recent_chat row. The chat's other member
 * supplies the name and picture, and this user's entry supplies the unread count; both are found
 * by comparing against the chat user id from PreferenceManager. Taps and long presses go to the
 * RecentChatInterFace given to setUpInterface, and do nothing before it is set.
 */
package com.caldetec.vendor.fireChat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.fireChat.model.MembersData
import com.caldetec.vendor.fireChat.model.RecentChat
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import org.ocpsoft.prettytime.PrettyTime
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The recent chats: for each, the other member's name and picture, the last message, when it was
 * sent and how many messages this user has not read. A tap is reported as click, a long press as
 * deleteChat.
 */
class RecentChatListAdapterWithQuery(var context: Context, var recentChats: List<RecentChat>) :
    RecyclerView.Adapter<RecentChatListAdapterWithQuery.ViewHolder>() {
    private var preferenceManager = PreferenceManager(context)
    private var recentChatInterFace: RecentChatInterFace? = null
    private var p = PrettyTime()

    fun setUpInterface(recentChatInterFace: RecentChatInterFace) {
        this.recentChatInterFace = recentChatInterFace
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recent_chat, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chat = recentChats[position]
        // The member shown is the one that is not this user.
        val member = chat.userDataList?.firstOrNull { it != null && it.userChatId != preferenceManager.chatUserId }
            ?: MembersData()
        holder.tvRecentChatName.text = Tools.capitalize(member.userName)
        holder.tvRecentChatMsg.text = chat.recentMsg
        // A null recentMsgDate throws at !!, and text not matching yyyy-MM-dd HH:mm:ss throws in
        // parse; either way the time is left blank. Locale.US keeps digit parsing the same on
        // every device locale.
        holder.tvRecentChatTime.text = try {
            p.format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(chat.recentMsgDate!!))
        } catch (e: Exception) {
            ""
        }
        Tools.displayImageProfileCir(context, holder.ivRecentChatProfile, member.userProfile)
        val unread = chat.unReadData?.firstOrNull { it.userChatId == preferenceManager.chatUserId }?.countUnread
        // The badge shows only for a non-empty count other than "0": "3" shows 3, while "0", empty
        // text or no entry for this user hides it.
        if (unread != null && unread.isNotEmpty() && unread != "0") {
            holder.tvRecentChatUnread.text = unread
            holder.tvRecentChatUnread.visibility = View.VISIBLE
        } else {
            holder.tvRecentChatUnread.visibility = View.GONE
        }
        // Listeners are set again on every bind, so a reused holder reports the chat it now shows.
        holder.itemView.setOnClickListener { recentChatInterFace?.click(chat, member, chat.isSingle) }
        holder.itemView.setOnLongClickListener {
            recentChatInterFace?.deleteChat(chat)
            // Returning true consumes the long press, so the same gesture is not also reported as
            // a tap.
            true
        }
    }

    override fun getItemCount(): Int {
        return recentChats.size
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val ivRecentChatProfile: ImageView = itemView.findViewById(R.id.ivRecentChatProfile)
        internal val tvRecentChatName: TextView = itemView.findViewById(R.id.tvRecentChatName)
        internal val tvRecentChatMsg: TextView = itemView.findViewById(R.id.tvRecentChatMsg)
        internal val tvRecentChatTime: TextView = itemView.findViewById(R.id.tvRecentChatTime)
        internal val tvRecentChatUnread: TextView = itemView.findViewById(R.id.tvRecentChatUnread)
    }

    interface RecentChatInterFace {
        fun click(chat: RecentChat, member: MembersData, isSingle: Boolean)
        fun deleteChat(chat: RecentChat)
    }
}
