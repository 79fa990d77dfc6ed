package com.caldetec.vendor.fireChat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldetec.vendor.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The chat's attachment sheet: camera, document, location and contact. A tap hands its type to the
 * listener given to setup: 0 camera, 1 document, 2 location, 3 contact.
 */
class AttachmentPickFragment : BottomSheetDialogFragment() {
    private var listener: ((Int) -> Unit)? = null

    fun setup(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_attachment_pick, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listOf(R.id.tvPickCamera, R.id.tvPickDocument, R.id.tvPickLocation, R.id.tvPickContact)
            .forEachIndexed { type, id -> view.findViewById<View>(id).setOnClickListener { listener?.invoke(type) } }
    }

    companion object {
        /** The sheet is the same for every chat; the two flags are not read. */
        @JvmStatic
        fun newInstance(isGroup: Boolean, isDiscussion: Boolean): AttachmentPickFragment {
            return AttachmentPickFragment()
        }
    }
}
