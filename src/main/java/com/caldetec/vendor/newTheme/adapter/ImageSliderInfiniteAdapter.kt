/*
 * Supplies slider pages to LoopingPagerAdapter. Every page is inflated from custom_layout,
 * whatever its view type. bindView fills the page's ImageView from the slider at listPosition and
 * attaches a click handler. A tap is forwarded to the PagerClickInterface registered through
 * setUpInterface; until one is set, or after null is passed, taps do nothing. The listener is read
 * at tap time, so registering it after pages are bound still takes effect.
 */
package com.caldetec.vendor.newTheme.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import com.caldetec.vendor.R
import com.caldetec.vendor.loopingviewpager.LoopingPagerAdapter
import com.caldetec.vendor.responses.AppMenuResponse
import com.caldetec.vendor.utils.OnSingleClickListener
import com.caldetec.vendor.utils.Tools
import javax.inject.Inject

class ImageSliderInfiniteAdapter @Inject constructor(
    context: Context,
    itemList: List<AppMenuResponse.Slider>,
    isInfinite: Boolean
) : LoopingPagerAdapter<AppMenuResponse.Slider>(context, itemList, isInfinite) {

    companion object {
        private const val VIEW_TYPE_NORMAL = 100
        private const val VIEW_TYPE_SPECIAL = 101
    }

    /**
     * Stays null until setUpInterface is called. It is checked on each tap, not when the page is
     * bound.
     */
    private var pagerClickInterface: PagerClickInterface? = null

    fun setUpInterface(upInterface: PagerClickInterface?) {
        pagerClickInterface = upInterface
    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.custom_layout, container, false)
    }

    /**
     * listPosition indexes itemList directly, so it must lie within the list's bounds. The image
     * name and the slider passed to click both come from that same entry.
     */
    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val imageView = convertView.findViewById<ImageView>(R.id.imageView)
        Tools.displayImageBanner(
            context,
            imageView,
            itemList!![listPosition].sliderImageName
        )
        imageView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (pagerClickInterface != null) {
                    pagerClickInterface!!.click(listPosition, itemList!![listPosition])
                }
            }
        })
    }

    @ColorRes
    private fun getBackgroundColor(number: Int): Int {
        @ColorRes val colorResId: Int
        when (number) {
            0 -> colorResId = android.R.color.holo_red_light
            1 -> colorResId = android.R.color.holo_orange_light
            2 -> colorResId = android.R.color.holo_green_light
            3 -> colorResId = android.R.color.holo_blue_light
            4 -> colorResId = android.R.color.holo_purple
            else -> colorResId = android.R.color.black
        }

        return colorResId
    }

    /**
     * Callback for slider taps. It receives the list position and the Slider object bound to the
     * tapped page.
     */
    interface PagerClickInterface {
        fun click(pos: Int, sliderData: AppMenuResponse.Slider)
    }
}
