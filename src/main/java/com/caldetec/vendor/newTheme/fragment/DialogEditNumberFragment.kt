/*
 * A full-screen dialog that asks for a mobile number to share a visiting card and hands the
 * trimmed number to a listener. onSetUp supplies that listener, which must be set before Share is
 * tapped. The binding is inflated in onCreateView and wired to its click handlers in
 * onViewCreated.
 */
package com.caldetec.vendor.newTheme.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.FragmentDialogEditNumberBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools

class DialogEditNumberFragment : DialogFragment() {

    // Getter renamed so it does not clash with Fragment.getId()
    @get:JvmName("getId_2")
    lateinit var id: FragmentDialogEditNumberBinding
    lateinit var onItemClick: OnItemClick

    private lateinit var preferenceManager: PreferenceManager

    private var restCall: RestCall? = null
    var tools: Tools? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate because it has to be in place before the dialog itself
        // is built.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        id = FragmentDialogEditNumberBinding.inflate(inflater, container, false)
        return id.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferenceManager = PreferenceManager(requireContext())

        id.tvTitle.text = "Share Visiting Card"
        id.editNumber.setHint("Enter Mobile Number")
        id.llSend.setHint("Share")

        id.llSend.setOnClickListener {
            // Blank or whitespace-only input keeps the dialog open and shows an error on the field
            // instead of calling the listener.
            if (id.editNumber.text.toString().trim().isEmpty()) {
                id.editNumber.error = "Enter Mobile Number"
                id.editNumber.requestFocus()
            } else {
                // The listener runs before dismiss, so it receives the number while the dialog is
                // still showing.
                onItemClick.onSendClick(id.editNumber.text.toString().trim())
                dismiss()
            }
        }

        id.imgClose.setOnClickListener {
            dismiss()
        }
    }


    fun onSetUp(onItemClick: OnItemClick) {
        this.onItemClick = onItemClick
    }

    interface OnItemClick {
        fun onSendClick(number: String)
    }
}
