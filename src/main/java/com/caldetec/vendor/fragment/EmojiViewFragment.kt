/*
 * Shows a grid of emoji characters, eight per row, built from the categories passed in, and
 * forwards the tapped emoji's character to one of three receivers. When isAddTimeline is set, the
 * character goes to Delegate.uploadOffersFeedDialogFragment. Otherwise it goes to
 * Delegate.feedCommentSheetFragment if that sheet is visible, and to the host FireChatViewActivity
 * if not. onCreateView must create the binding before onViewCreated runs initComponent.
 */
package com.caldetec.vendor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.caldetec.vendor.adapter.ChatEmojiAdapter
import com.caldetec.vendor.databinding.FragmentEmojiViewBinding
import com.caldetec.vendor.fireChat.FireChatViewActivity
import com.caldetec.vendor.responses.EmojiResponse
import com.caldetec.vendor.utils.Delegate

/**
 * The flags isComment, isGroup and isDisscussion are kept but never read here. If emojiCategories
 * is null when the view is created, for example after the fragment is recreated, the grid is empty.
 */
class EmojiViewFragment(private var emojiCategories: List<EmojiResponse.EmojiCategory>? = null,
                        private var isGroup: Boolean = false,
                        private var isComment: Boolean = false,
                        private var isAddTimeline: Boolean = false,
                        private var isDisscussion: Boolean = false) : Fragment() {

    lateinit var binding: FragmentEmojiViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmojiViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponent()
    }


    private fun initComponent() {
        // Fixed size lets the RecyclerView skip measuring its own bounds again when items change.
        binding.recyclerViewEmoji.setHasFixedSize(true)
        binding.recyclerViewEmoji.setLayoutManager(GridLayoutManager(activity, 8))
        // orEmpty turns a null category list into an empty one, so the adapter always gets a list.
        val mAdapter = ChatEmojiAdapter(requireActivity(), emojiCategories.orEmpty(), object : ChatEmojiAdapter.OnClickListener {
            // position and isSelect are not used. Only the character of the tapped category is
            // forwarded.
            override fun ClickImage(position: Int, emojiCategory: EmojiResponse.EmojiCategory?, isSelect: Boolean?) {
                // Send the chosen emoji to the screen that opened the picker
                if (isAddTimeline) {
                    // If this dialog is null, the tap is dropped and nothing else receives the
                    // emoji.
                    if (Delegate.uploadOffersFeedDialogFragment != null) {
                        Delegate.uploadOffersFeedDialogFragment!!
                            .setEmoji(emojiCategory?.character)
                    }
                } else {
                    // A null sheet makes this comparison false, so the tap falls through to the
                    // host activity. That path requires the host activity to be a
                    // FireChatViewActivity.
                    if (Delegate.feedCommentSheetFragment?.isVisible == true) {
                        if (Delegate.feedCommentSheetFragment != null) {
                            Delegate.feedCommentSheetFragment!!
                                .setEmoji(emojiCategory?.character!!)
                        }
                    } else {
                        (activity as FireChatViewActivity).setEmoji(emojiCategory?.character!!)
                    }
                }
            }
        })
        binding.recyclerViewEmoji.setAdapter(mAdapter)
    }

}
