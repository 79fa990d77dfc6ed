/*
 * Renders app menu entries through view binding, choosing per entry between a single-style card
 * and a regular card from menuViewType and tinting backgrounds from menuBackgroundColor. Taps on a
 * row go to the OnAdapterItemClick registered with onSetUp, along with the entry and its position.
 */
package com.caldetec.vendor.newTheme.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.databinding.RawHomeMenuBinding
import com.caldetec.vendor.responses.AppMenuResponse
import com.caldetec.vendor.utils.Tools

class HomeMenuAdapter(
    var context: Context,
    var appMenuList: List<AppMenuResponse.AppMenu>
) : RecyclerView.Adapter<HomeMenuAdapter.ViewHolder>() {
    /**
     * onSetUp must run before the first tap, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onAdapterItemClick: OnAdapterItemClick
    /**
     * Holds only the most recently inflated binding; onBindViewHolder works on the holder's own
     * binding through a local of the same name.
     */
    lateinit var id: RawHomeMenuBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        id = RawHomeMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(id)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val id = holder.binding

        // A null or empty menuViewType skips this block and leaves both cards' visibility as the
        // row last had it; "1" shows only the single card, "0" hides both, and any other value
        // shows the regular card.
        if (appMenuList[position].menuViewType != null && appMenuList[position].menuViewType.isNotEmpty()) {
            if (appMenuList[position].menuViewType == "1") {
                id.cardMenuBankDetailsSingle.visibility = View.VISIBLE
                id.cardMenuBankDetails.visibility = View.GONE
                Tools.displayImage(context, id.menuImgSingle, appMenuList[position].appMenuImage)
                id.menuNameSingle.text = appMenuList[position].appMenuName
                // Color.parseColor throws IllegalArgumentException if the value is not a valid
                // color string such as "#RRGGBB".
                id.bankDetailLayoutSingle.setBackgroundColor(
                    Color.parseColor(
                        appMenuList[position].menuBackgroundColor.toString()
                    )
                )
            } else {
                id.cardMenuBankDetailsSingle.visibility = View.GONE
                if (appMenuList[position].menuViewType == "0") {
                    id.cardMenuBankDetails.visibility = View.GONE
                } else {
                    id.cardMenuBankDetails.visibility = View.VISIBLE
                }
            }


        }

        // A missing or blank color falls back to the fixed light tint instead of being parsed.
        val background = appMenuList[position].menuBackgroundColor?.toString() ?: ""
        if (background.trim().isNotEmpty()) {
            id.bankDetailLayout.setBackgroundColor(Color.parseColor(background))
        } else {
            id.bankDetailLayout.setBackgroundColor(Color.parseColor("#F5F5FF"))
        }

        // The regular card's image and name are filled for every entry, whichever card ends up
        // visible.
        Tools.displayImage(context, id.menuImg, appMenuList[position].appMenuImage)
        id.menuName.text = appMenuList[position].appMenuName


        id.root.setOnClickListener {
            onAdapterItemClick.onMenuClick(appMenuList[position], position)
        }


    }

    override fun getItemCount(): Int {
        return appMenuList.size
    }

    interface OnAdapterItemClick {
        fun onMenuClick(appMenuList: AppMenuResponse.AppMenu, position: Int)
    }

    fun onSetUp(onAdapterItemClick: OnAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    class ViewHolder(val binding: RawHomeMenuBinding) :
        RecyclerView.ViewHolder(binding.root)
}
