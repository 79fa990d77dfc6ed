/*
 * Shows wallet packages as selectable, expandable cards, each with a nested key-point list. The
 * selected and expanded flags are stored on the package objects: setSelected rewrites them across
 * the list and rebinds all rows, and onBindViewHolder reads them to choose colours, arrow icon and
 * key-point visibility. While isFirstTime is true, row 0 is drawn selected and passed to
 * Delegate's packageListActivity. Card taps go, with position and package, to the listener set via
 * setOnAdapterItemsClickListener.
 */
package com.caldetec.vendor.newTheme.subscriber.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.RawPackageBinding
import com.caldetec.vendor.newTheme.subscriber.PackageListActivity
import com.caldetec.vendor.responses.PackageResponse
import com.caldetec.vendor.utils.Delegate

class PackageAdapter(
    var context: Context,
    var isFirstTime: Boolean = false,
    var packageList: List<PackageResponse.Package>
    ) : RecyclerView.Adapter<PackageAdapter.ViewHolder>() {

    class ViewHolder(val id: RawPackageBinding) : RecyclerView.ViewHolder(id.root)

    /**
     * Taps are ignored until this is set.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null
    /**
     * Holds only the latest inflated binding; each row binds through its own ViewHolder.
     */
    lateinit var id : RawPackageBinding

    private lateinit var packageKeyAdapter : PackageKeyPointAdapter


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        id = RawPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(id)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = packageList[position]

        holder.id.packageName.text = packageList[position].wallletPackageName
        // For example, an amount of 499 and 100 points show as "₹499" and "/ 100 Points".
        holder.id.tvAmount.text = "₹"+packageList[position].wallletPackageAmount
        holder.id.tvPoint.text = "/ "+packageList[position].wallletPackagePoint+" Points"

        // The layout manager and key-point adapter are recreated on each bind, so a recycled row
        // never keeps another package's key points; packageKeyAdapter ends up holding the last
        // bound row's adapter.
        holder.id.rvKeyPoint.layoutManager = LinearLayoutManager(context)
        packageKeyAdapter = PackageKeyPointAdapter(context, packageList[position].wallletPackageKeyPoints)
        holder.id.rvKeyPoint.adapter = packageKeyAdapter

        // Selected cards use a filled primary background, white text and a white amount badge;
        // unselected ones invert this.
        if (item.selected){
            holder.id.llCardView.setBackgroundResource(R.drawable.bg_corner_primary)
            holder.id.packageName.setTextColor(context.getColor(R.color.white))
            holder.id.tvPoint.setTextColor(context.getColor(R.color.white))
            holder.id.tvAmount.setTextColor(context.getColor(R.color.colorPrimary))
            holder.id.llExpand.setBackgroundResource(R.drawable.bg_bottom_corner_colorprimary)
            holder.id.cardAmount.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            // Expanded rows show the down arrow in either style; only the collapsed side arrow
            // varies.
            if (item.expanded){
                holder.id.downArraow.setImageResource(R.drawable.ic_down_arrow_spinner)
            }else{
                holder.id.downArraow.setImageResource(R.drawable.ic_side_arrow_white)
            }
        }else{
            holder.id.llCardView.setBackgroundResource(R.drawable.bg_corner_border_colorprimary)
            holder.id.packageName.setTextColor(context.getColor(R.color.colorPrimary))
            holder.id.tvPoint.setTextColor(context.getColor(R.color.colorPrimary))
            holder.id.tvAmount.setTextColor(context.getColor(R.color.white))
            holder.id.llExpand.setBackgroundResource(R.drawable.bg_bottom_corner_white)
            holder.id.cardAmount.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            if (item.expanded){
                holder.id.downArraow.setImageResource(R.drawable.ic_down_arrow_spinner)
            }else{
                holder.id.downArraow.setImageResource(R.drawable.ic_side_arrow)
            }
        }

        // Runs after the flag-based styling, so on first display row 0 looks selected whatever its
        // selected flag is.
        if (isFirstTime){
            if (position == 0){
                holder.id.llCardView.setBackgroundResource(R.drawable.bg_corner_primary)
                holder.id.packageName.setTextColor(context.getColor(R.color.white))
                holder.id.tvPoint.setTextColor(context.getColor(R.color.white))
                holder.id.tvAmount.setTextColor(context.getColor(R.color.colorPrimary))
                holder.id.llExpand.setBackgroundResource(R.drawable.bg_bottom_corner_colorprimary)
                holder.id.cardAmount.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                if (item.expanded){
                    holder.id.downArraow.setImageResource(R.drawable.ic_down_arrow_spinner)
                }else{
                    holder.id.downArraow.setImageResource(R.drawable.ic_side_arrow_white)
                }

                // Called only if Delegate holds an activity reference.
                Delegate.packageListActivity?.setPackageKeyData(item)
            }
        }

        // Key points show only for expanded items.
        holder.id.llExpand.visibility = if (item.expanded) View.VISIBLE else View.GONE

        // Reports the position captured when this row was last bound.
        holder.id.llCardView.setOnClickListener {
            if (onAdapterItemClick != null){
                onAdapterItemClick!!.onClick(position, item)
            }
        }

    }

    override fun getItemCount(): Int {
        return packageList.size
    }

    /**
     * Makes one package the only selected and expanded item, then redraws all rows; e.g. with four
     * packages, setSelected(2, false) clears both flags on 0, 1 and 3 and sets them on 2. position
     * must be within the list and isFirstTime must be non-null.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(position: Int, isFirstTime: Boolean?){
        this.isFirstTime = isFirstTime!!
        for (i in 0 until packageList.size){
            packageList[i].selected = false
            packageList[i].expanded = false
        }
        packageList[position].selected = true
        packageList[position].expanded = true

        notifyDataSetChanged()
    }


    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    interface OnAdapterItemClick {
        fun onClick(position: Int, packageList: PackageResponse.Package)
    }

}
