/*
 * Shows a live Firestore query of chat messages in a RecyclerView, drawing each message as one of
 * four rows: the current user's text or image, or another sender's text or image. getItemViewType
 * picks the row kind by comparing the sender with the chat user id from PreferenceManager,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Taps, long
 * presses, image taps, snapshot changes, errors and read reports go out through the ChatInterFace
 * given to setUp. The host and the adapter share the selectedMessage list: rows in it are drawn
 * with a dark overlay, and binding removes messages the current user deleted.
 */
package com.caldetec.vendor.fireChat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.fireChat.model.ChatData
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.SeeMoreTextView
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.FirebaseFirestoreException
import org.ocpsoft.prettytime.PrettyTime

/**
 * FirestoreRecyclerAdapter keeps the query's current snapshot and passes the ChatData for each
 * position to onBindViewHolder as model. It only receives updates while it is listening, which the
 * options' lifecycle owner or explicit startListening/stopListening calls control.
 */
class ChatDataAdapter
    (var context: Context, options: FirestoreRecyclerOptions<ChatData>) :
    FirestoreRecyclerAdapter<ChatData, RecyclerView.ViewHolder>(options) {
    // One PrettyTime is reused for every row and formats timeStamp relative to the moment of
    // binding. The shown text only changes when the row is bound again.
    var p = PrettyTime()
    // Its chatUserId is compared with msgBy to choose the row side, and with msgDelete to decide
    // whether a message shows as deleted.
    var preferenceManager = PreferenceManager(context)
    // Stays null until setUp is called, and every use goes through ?., so events that happen
    // before setUp, or after setUp(null), are silently dropped.
    private var chatInterFace: ChatInterFace? = null
    fun setUp(up: ChatInterFace?) {
        this.chatInterFace = up
    }

    // FirestoreRecyclerAdapter calls this after each snapshot has been applied to its items,
    // including the first one. The host is told only after super runs, so it sees the updated item
    // count.
    override fun onDataChanged() {
        super.onDataChanged()
        chatInterFace?.dataChanged()
    }

    // A row is highlighted when contains finds its model here, so matching depends on ChatData's
    // equals and not on the position.
    private var selectedMessage: MutableList<ChatData> = ArrayList()

    // Rebinds with the list reference the adapter already holds. This lets a host that changed
    // that list in place get the highlights redrawn.
    fun setSelectedIds() {
        setSelectedIds(selectedMessage)
    }

    // Keeps the caller's list itself, not a copy. Later changes by the caller show up on the next
    // bind, and removals done during binding change the caller's list too. notifyDataSetChanged
    // rebinds every visible row so the overlays match the new selection.
    fun setSelectedIds(messageModels: MutableList<ChatData>) {
        selectedMessage = messageModels
        this.notifyDataSetChanged()
    }


    // The exception text is turned into a string and shown in a short toast, and only then is the
    // host told through error().
    override fun onError(e: FirebaseFirestoreException) {
        super.onError(e)
        Toast.makeText(context, "" + e.localizedMessage, Toast.LENGTH_SHORT).show()
        chatInterFace?.error()

    }

    // The holder's class, chosen earlier by getItemViewType, decides the branch. Holders are
    // recycled, so each branch must set every view it changes in both the deleted and the normal
    // state. The deleted path hides the time and the normal path makes it visible again.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        model: ChatData
    ) {

        if (holder is MyTextHolderChat) {
            val chat: MyTextHolderChat = holder as MyTextHolderChat
            // A message counts as deleted only when msgDelete equals the current user's id. A
            // msgDelete holding any other id renders normally. The message is taken out of the
            // selection, the click is replaced by a no-op and the long press is cleared, so the
            // row cannot be selected or deleted again. The early return skips the normal binding.
            if (model.msgDelete != null && model.msgDelete.equals(preferenceManager.chatUserId)) {
                chat.tvChatRightSideMSG.setContent("You deleted this message")
                chat.tvChatRightSideTime.visibility = View.GONE
                chat.imgChatRightSideSingleTick.visibility = View.GONE
                chat.imgChatRightSideDoubleTick.visibility = View.GONE
                chat.rootViewChatRightSide.setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
                selectedMessage.remove(model)
                chat.rootViewChatRightSide.setOnClickListener {
                }
                chat.rootViewChatRightSide.setOnLongClickListener(null)
                return
            }

            // Undoes the GONE that a deleted message may have left on this recycled holder.
            chat.tvChatRightSideTime.visibility = View.VISIBLE


            // Selected rows get overlay_dark_30. Every other row is reset to transparent so a
            // recycled row does not keep an old highlight.
            if (selectedMessage.contains(model)) {
                chat.rootViewChatRightSide.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.overlay_dark_30)
                )
            } else {
                chat.rootViewChatRightSide.setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
            }

            chat.tvChatRightSideMSG.setContent(model.msgData)
            // The reply card is always hidden here, and its click listener does nothing.
            chat.cardChatRightSideReplyView.setVisibility(View.GONE)
            chat.cardChatRightSideReplyView.setOnClickListener { v ->
            }

            // For example, a timeStamp two minutes old is shown as relative text such as "2
            // minutes ago".
            chat.tvChatRightSideTime.text = p.format(model.timeStamp)

            // MSG_SENDED shows only the single tick and MSG_READED shows only the double tick. Any
            // other status, including null, hides both.
            if (model.msgStatus == VariableBag.MSG_SENDED) {
                chat.imgChatRightSideSingleTick.visibility = View.VISIBLE
                chat.imgChatRightSideDoubleTick.visibility = View.GONE
            } else if (model.msgStatus == VariableBag.MSG_READED) {
                chat.imgChatRightSideSingleTick.visibility = View.GONE
                chat.imgChatRightSideDoubleTick.visibility = View.VISIBLE
            } else {

                chat.imgChatRightSideSingleTick.visibility = View.GONE
                chat.imgChatRightSideDoubleTick.visibility = View.GONE
            }
            chat.rootViewChatRightSide.setOnClickListener { chatInterFace?.onClick(model) }
            // Returning false leaves the long press unconsumed. On Android the view can then also
            // deliver a click when the finger lifts, so onClick may follow deleteChat.
            chat.rootViewChatRightSide.setOnLongClickListener {
                chatInterFace?.deleteChat(model);
                false
            }

        } else if (holder is OtherTextHolderChat) {
            val chat: OtherTextHolderChat = holder as OtherTextHolderChat
            // Same deleted rule as the own text row. This holder is never given a long-click
            // listener, so only the click is replaced.
            if (model.msgDelete != null && model.msgDelete.equals(preferenceManager.chatUserId)) {
                chat.tvChatLeftSideMSG.setContent("You deleted this message")
                chat.tvChatLeftSideTime.visibility = View.GONE
                chat.imgChatLeftSideSingleTick.visibility = View.GONE
                chat.imgChatLeftSideDoubleTick.visibility = View.GONE
                chat.rootViewChatLeftSide.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                selectedMessage.remove(model)
                chat.rootViewChatLeftSide.setOnClickListener {
                }
                return
            }
            chat.tvChatLeftSideTime.visibility = View.VISIBLE


            if (selectedMessage.contains(model)) {
                chat.rootViewChatLeftSide.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.overlay_dark_30)
                )
            } else {
                chat.rootViewChatLeftSide.setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
            }

            chat.tvChatLeftSideMSG.setContent(model.msgData)
            chat.cardChatLeftSideReplyView.visibility = View.GONE
            chat.cardChatLeftSideReplyView.setOnClickListener { v ->
            }
            chat.tvChatLeftSideTime.text = p.format(model.timeStamp)
            // Incoming text rows never show delivery ticks.
            chat.imgChatLeftSideSingleTick.visibility = View.GONE
            chat.imgChatLeftSideSingleTick.visibility = View.GONE
            // Incoming message shown as sent: report it as read
            if (model.msgStatus == VariableBag.MSG_SENDED) {
                // This runs on every bind while the stored status is still MSG_SENDED, including
                // rebinds from notifyDataSetChanged. The host can therefore get repeated calls for
                // one message until a snapshot brings the new status.
                chatInterFace?.readData(model)
            }

        } else if (holder is MyImageHolderChat) {
            val chat: MyImageHolderChat = holder as MyImageHolderChat
            // In the own image row the caption view carries the deleted text, and the image and
            // progress bar are hidden. The normal path below shows the image again.
            if (model.msgDelete != null && model.msgDelete.equals(preferenceManager.chatUserId)) {
                chat.tvChatLeftSideImageMSG.setContent("You deleted this message");
                chat.tvChatLeftSideImageMSG.visibility = View.VISIBLE
                chat.tvChatRightSideImageTime.visibility = View.GONE;
                chat.imgChatRightSideImageSingleTick.visibility = View.GONE;
                chat.imgChatRightSideImageDoubleTick.visibility = View.GONE;

                chat.psBarChatRightSideImage.visibility = View.GONE;
                chat.imgChatRightSideImage.visibility = View.GONE;

                chat.rootViewChatRightSideImage.setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
                selectedMessage.remove(model)
                chat.rootViewChatRightSideImage.setOnClickListener {
                }
                chat.rootViewChatRightSideImage.setOnLongClickListener(null)
                return
            }
            chat.tvChatRightSideImageTime.visibility = View.VISIBLE


            if (selectedMessage.contains(model)) {
                chat.rootViewChatRightSideImage.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.overlay_dark_30)
                )
            } else {
                chat.rootViewChatRightSideImage.setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
            }

            // The caption is shown only when msgData has non-blank text. For example, "  " trims
            // to length 0, so the caption is hidden.
            if (model.msgData != null && model.msgData!!.trim().length > 0) {
                chat.tvChatLeftSideImageMSG.setContent(model.msgData)
                chat.tvChatLeftSideImageMSG.visibility = View.VISIBLE
            } else {
                chat.tvChatLeftSideImageMSG.visibility = View.GONE
            }

            if (model.msgStatus == VariableBag.MSG_SENDED) {
                chat.imgChatRightSideImageSingleTick.visibility = View.VISIBLE
                chat.imgChatRightSideImageDoubleTick.visibility = View.GONE
            } else if (model.msgStatus == VariableBag.MSG_READED) {

                chat.imgChatRightSideImageSingleTick.visibility = View.GONE
                chat.imgChatRightSideImageDoubleTick.visibility = View.VISIBLE
            } else {

                chat.imgChatRightSideImageSingleTick.visibility = View.GONE
                chat.imgChatRightSideImageDoubleTick.visibility = View.GONE
            }


            chat.tvChatRightSideImageTime.text = p.format(model.timeStamp)

            // The progress bar is hidden and the image made visible before loading, which undoes
            // any deleted state left on a recycled holder. Tools.displayImage then puts msgImg
            // into the view.
            chat.psBarChatRightSideImage.visibility = View.GONE;
            chat.imgChatRightSideImage.visibility = View.VISIBLE;
            Tools.displayImage(context, chat.imgChatRightSideImage, model.msgImg);

            // A tap on the image goes to onImageClick. A tap elsewhere on the row goes to onClick,
            // and a long press goes to deleteChat.
            chat.imgChatRightSideImage.setOnClickListener { view -> chatInterFace?.onImageClick(model) }
            chat.rootViewChatRightSideImage.setOnClickListener { chatInterFace?.onClick(model) }
            chat.rootViewChatRightSideImage.setOnLongClickListener {
                chatInterFace?.deleteChat(model);
                false
            }

        } else if (holder is OtherImageHolderChat) {
            val chat: OtherImageHolderChat = holder as OtherImageHolderChat

            // Same deleted handling as the own image row. This layout has no progress bar, and
            // only the click is replaced because no long-click listener is set on this row.
            if (model.msgDelete != null && model.msgDelete.equals(preferenceManager.chatUserId)) {
                chat.tvChatLeftSideImageMSG.setContent("You deleted this message");
                chat.tvChatLeftSideImageMSG.visibility = View.VISIBLE
                chat.tvChatLeftSideImageTime.visibility = View.GONE;
                chat.imgChatLeftSideImageSingleTick.visibility = View.GONE;
                chat.imgChatLeftSideImageDoubleTick.visibility = View.GONE;
                chat.imgChatLeftSideImage.visibility = View.GONE;
                chat.rootViewChatLeftSideImage.setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
                selectedMessage.remove(model)
                chat.rootViewChatLeftSideImage.setOnClickListener {
                }
                return
            }
            // Both views are made visible again because a recycled holder may still be hidden from
            // a deleted message.
            chat.tvChatLeftSideImageTime.visibility = View.VISIBLE
            chat.imgChatLeftSideImage.visibility = View.VISIBLE

            Tools.displayImage(context, chat.imgChatLeftSideImage, model.msgImg);


            if (model.msgData != null && model.msgData!!.trim().length > 0) {
                chat.tvChatLeftSideImageMSG.setContent(model.msgData)
                chat.tvChatLeftSideImageMSG.visibility = View.VISIBLE
            } else {
                chat.tvChatLeftSideImageMSG.visibility = View.GONE
            }
            // Incoming image rows never show delivery ticks.
            chat.imgChatLeftSideImageDoubleTick.visibility = View.GONE
            chat.imgChatLeftSideImageDoubleTick.visibility = View.GONE
            chat.tvChatLeftSideImageTime.text = p.format(model.timeStamp)
            chat.imgChatLeftSideImage.setOnClickListener { view -> chatInterFace?.onImageClick(model) }
            // Incoming message shown as sent: report it as read
            if (model.msgStatus == VariableBag.MSG_SENDED) {
                // Reports the incoming image as read on every bind while its status is MSG_SENDED,
                // the same way incoming text rows do.
                chatInterFace?.readData(model)
            }

        }

    }


    // Maps each view type from getItemViewType to its layout. Inflating with attachToRoot false
    // leaves attaching the row to the RecyclerView.
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                return MyTextHolderChat(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.my_silde_chat_view, viewGroup, false)
                )
            }

            1 -> return OtherTextHolderChat(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.otther_side_chat_view, viewGroup, false)
            )
            2 -> return MyImageHolderChat(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.my_silde_img_chat_view, viewGroup, false)
            )
            3 -> return OtherImageHolderChat(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.otther_side_img_chat_view, viewGroup, false)
            )

        }
        return MyTextHolderChat(null!!)
    }

    // 0: own text, 1: other's text, 2: own image, 3: other's image
    override fun getItemViewType(position: Int): Int {
        // Example: if msgBy equals chatUserId and msgType is MSG_TYPE_IMAGE, the result is 2. An
        // own message of any other type gives 0, and another sender's message of any other type
        // gives 1, so such messages are drawn as text rows.
        if (getItem(position).msgBy.equals(preferenceManager.chatUserId)) {
            if (getItem(position).msgType.equals(VariableBag.MSG_TYPE_TEXT)) {
                return 0
            } else if (getItem(position).msgType.equals(VariableBag.MSG_TYPE_IMAGE)) {
                return 2
            }
            return 0
        } else {
            if (getItem(position).msgType.equals(VariableBag.MSG_TYPE_TEXT)) {
                return 1
            } else if (getItem(position).msgType.equals(VariableBag.MSG_TYPE_IMAGE)) {
                return 3
            }
        }
        return 1
    }

    private fun getDocTypeImage(url: String): Int {
        return R.drawable.document_new
    }


    // View references are looked up once when the holder is created, so binding does not search
    // the layout again. This holder serves the current user's text messages.
    internal class MyTextHolderChat
    (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val tvChatRightSideMSG: SeeMoreTextView
        internal val tvChatRightSideTime: TextView
        internal val imgChatRightSideSingleTick: ImageView
        internal val imgChatRightSideDoubleTick: ImageView
        internal val cardChatRightSideReplyView: CardView
        internal val rootViewChatRightSide: RelativeLayout


        init {
            imgChatRightSideSingleTick =
                itemView.findViewById(R.id.imgChatRightSideSingleTick)
            tvChatRightSideTime =
                itemView.findViewById(R.id.tvChatRightSideTime)
            cardChatRightSideReplyView =
                itemView.findViewById(R.id.cardChatRightSideReplyView)
            tvChatRightSideMSG =
                itemView.findViewById(R.id.tvChatRightSideMSG)
            rootViewChatRightSide =
                itemView.findViewById(R.id.rootViewChatRightSide)
            imgChatRightSideDoubleTick =
                itemView.findViewById(R.id.imgChatRightSideDoubleTick)

        }
    }

    // Holds the views for the current user's image messages. tvChatLeftSideImageMSG is used as the
    // caption, and it also shows the deleted text.
    internal class MyImageHolderChat
    (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val tvChatLeftSideImageMSG: SeeMoreTextView
        internal val tvChatRightSideImageTime: TextView
        internal val imgChatRightSideImageSingleTick: ImageView
        internal val imgChatRightSideImageDoubleTick: ImageView
        internal val rootViewChatRightSideImage: RelativeLayout
        internal val psBarChatRightSideImage: ProgressBar
        internal val imgChatRightSideImage: ImageView


        init {
            imgChatRightSideImageSingleTick =
                itemView.findViewById(R.id.imgChatRightSideImageSingleTick)
            imgChatRightSideImageDoubleTick =
                itemView.findViewById(R.id.imgChatRightSideImageDoubleTick)
            tvChatLeftSideImageMSG =
                itemView.findViewById(R.id.tvChatLeftSideImageMSG)
            tvChatRightSideImageTime =
                itemView.findViewById(R.id.tvChatRightSideImageTime)
            rootViewChatRightSideImage =
                itemView.findViewById(R.id.rootViewChatRightSideImage)
            imgChatRightSideImage =
                itemView.findViewById(R.id.imgChatRightSideImage)
            psBarChatRightSideImage =
                itemView.findViewById(R.id.psBarChatRightSideImage)
        }
    }

    // Holds the views for another sender's text messages. Binding always hides the tick views
    // here.
    internal class OtherTextHolderChat
    (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val tvChatLeftSideMSG: SeeMoreTextView
        internal val tvChatLeftSideTime: TextView
        internal val imgChatLeftSideSingleTick: ImageView
        internal val imgChatLeftSideDoubleTick: ImageView
        internal val cardChatLeftSideReplyView: CardView
        internal val rootViewChatLeftSide: RelativeLayout


        init {
            imgChatLeftSideSingleTick =
                itemView.findViewById(R.id.imgChatLeftSideSingleTick)
            imgChatLeftSideDoubleTick =
                itemView.findViewById(R.id.imgChatLeftSideDoubleTick)
            tvChatLeftSideTime =
                itemView.findViewById(R.id.tvChatLeftSideTime)
            cardChatLeftSideReplyView =
                itemView.findViewById(R.id.cardChatLeftSideReplyView)
            tvChatLeftSideMSG =
                itemView.findViewById(R.id.tvChatLeftSideMSG)
            rootViewChatLeftSide =
                itemView.findViewById(R.id.rootViewChatLeftSide)

        }
    }

    // Holds the views for another sender's image messages, which have no progress bar.
    internal class OtherImageHolderChat
    (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val tvChatLeftSideImageMSG: SeeMoreTextView
        internal val tvChatLeftSideImageTime: TextView
        internal val imgChatLeftSideImageSingleTick: ImageView
        internal val imgChatLeftSideImageDoubleTick: ImageView
        internal val rootViewChatLeftSideImage: RelativeLayout
        internal val imgChatLeftSideImage: ImageView


        init {
            imgChatLeftSideImageSingleTick =
                itemView.findViewById(R.id.imgChatLeftSideImageSingleTick)
            imgChatLeftSideImageDoubleTick =
                itemView.findViewById(R.id.imgChatLeftSideImageDoubleTick)
            tvChatLeftSideImageMSG =
                itemView.findViewById(R.id.tvChatLeftSideImageMSG)
            tvChatLeftSideImageTime =
                itemView.findViewById(R.id.tvChatLeftSideImageTime)
            imgChatLeftSideImage =
                itemView.findViewById(R.id.imgChatLeftSideImage)
            rootViewChatLeftSideImage =
                itemView.findViewById(R.id.rootViewChatLeftSideImage)
        }
    }

    // Callbacks from this adapter to the host. readData comes from binding incoming rows whose
    // status is MSG_SENDED, error comes after onError's toast, and dataChanged comes after every
    // snapshot. deleteChat and onClick come from long presses and taps on the current user's rows.
    // onImageClick comes from tapping the picture in either kind of image row.
    interface ChatInterFace {
        fun readData(chat: ChatData)
        fun error()
        fun dataChanged();
        fun deleteChat(chat: ChatData)
        fun onClick(chatData: ChatData)
        fun onImageClick(model: ChatData)
    }


}
