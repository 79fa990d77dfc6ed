/*
 * The list passed to the constructor feeds a horizontal RecyclerView with an inline adapter, one
 * ImageView per page. On send, the trimmed caption is written into that same list, so the caller's
 * objects change. The host activity is then cast to FireChatViewActivity, which throws for any
 * other host. A fragment rebuilt by the system goes through the generated no-argument constructor,
 * so it starts with an empty list and isGroup false.
 */
package com.caldetec.vendor.fireChat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.fireChat.FireChatViewActivity
import com.caldetec.vendor.fireChat.adapter.ChatImageHelper
import com.caldetec.vendor.utils.Tools

/**
 * Shows the picked images before they are sent, with a caption that goes with the first one.
 * Send hands them to the chat (FireChatViewActivity.postImagesToServer); close drops them.
 */
class ChatImagesPrevFragment(
    private var listModels: MutableList<ChatImageHelper> = ArrayList(),
    private var isGroup: Boolean = false
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, and onCreate runs before that.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_images_prev, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvImagesPrev = view.findViewById<RecyclerView>(R.id.rvImagesPrev)
        rvImagesPrev.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvImagesPrev.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    // The width is the RecyclerView's width when the holder is made, so each image
                    // fills one page as wide as the list.
                    layoutParams = RecyclerView.LayoutParams(parent.width, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Tools.displayImage(activity, holder.itemView as ImageView, listModels[position].imgPath)
            }

            override fun getItemCount() = listModels.size
        }
        view.findViewById<View>(R.id.ivImagesPrevClose).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.ivImagesPrevSend).setOnClickListener {
            // With an empty list, send only dismisses; otherwise the caption goes on item 0 and
            // the other items keep their own.
            if (listModels.isNotEmpty()) {
                listModels[0].imgCaption = view.findViewById<EditText>(R.id.etImagesPrevCaption).text.toString().trim()
                (requireActivity() as FireChatViewActivity).postImagesToServer(listModels)
            }
            dismiss()
        }
    }
}
