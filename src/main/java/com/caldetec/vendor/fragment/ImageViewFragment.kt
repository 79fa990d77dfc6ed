/*
 * Shows one image in a full-screen dialog with no title and closes when ivBack is tapped. The
 * image comes from a Drawable passed in, or is loaded from a URL through Tools.displayImageBanner.
 * A Drawable wins over a URL, and with neither the image view stays empty. The constructor values
 * live only in fields. A dialog the system recreates through the no-argument constructor therefore
 * shows no image. The four-argument constructor stores block fields that this class never reads.
 */
package com.caldetec.vendor.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import butterknife.ButterKnife
import butterknife.OnClick

import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.FragmentImageViewBinding
import com.caldetec.vendor.utils.Tools

class ImageViewFragment : DialogFragment {
    lateinit var binding: FragmentImageViewBinding
    private var img: Drawable? = null
    private var url: String? = null
    private var is_block_show = false
    private var user_id: String? = null
    private var block_status: String? = null

    constructor()
    constructor(url: String?, is_block_show: Boolean, user_id: String, block_status: String) : this() {
        this.url = url
        this.is_block_show = is_block_show
        this.user_id = user_id
        this.block_status = block_status
    }

    constructor(url: String?) : this() {
        this.url = url
    }

    constructor(images: Drawable) : this() {
        img = images
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before the dialog's content is set, so it is called here while
        // the dialog is being built.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The size is set in onStart, once the dialog window is shown. MATCH_PARENT with a
            // transparent background lets the image fill the screen without the default dialog
            // frame.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentImageViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This binding wires the @OnClick handler below. Without it, tapping ivBack would not
        // dismiss the dialog.
        ButterKnife.bind(this, view)
        if (img != null) {
            binding.ivPostImage.setImageDrawable(img)
        } else if (url != null) {
            Tools.displayImageBanner(activity, binding.ivPostImage, url!!)
        }
    }

    @OnClick(R.id.ivBack)
    fun ivBack() {
        dismiss()
    }

}
