/*
 * Shows each emoji entry as a tappable character in a RecyclerView and reports taps to the caller.
 * onCreateViewHolder inflates a list_emoji row, onBindViewHolder writes the entry's character into
 * its EmojiTextView, and a tap calls OnClickListener.ClickImage with that row's position and
 * entry.
 */
package com.caldetec.vendor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.EmojiResponse

class ChatEmojiAdapter(
    val context: Context,
    val emojiList: List<EmojiResponse.EmojiCategory>,
    val onClickListener: OnClickListener) : RecyclerView.Adapter<ChatEmojiAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_emoji, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.ivSticker.text = emojiList[position].character
        holder.itemView.setOnClickListener {
            // The position and entry are captured when the row is bound, and isSelect is always
            // passed as true here.
            onClickListener.ClickImage(position, emojiList[position], true)
        }
    }

    override fun getItemCount(): Int {
        return emojiList.size
    }



    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val ivSticker: EmojiTextView = itemView.findViewById(R.id.ivSticker)
    }

    interface OnClickListener {
        /**
         * Both object parameters are nullable, but this adapter never passes null to them.
         */
        fun ClickImage(position: Int, emojiCategory: EmojiResponse.EmojiCategory?, isSelect: Boolean?)
    }

}
