/*
 * Shows a list of user categories as selectable cards and keeps each item's selected flag in step
 * with taps. onCreateViewHolder inflates a row binding and wraps it in a ViewHolder.
 * onBindViewHolder fills both names from the item at that position and paints the card as selected
 * or unselected. A tap flips the flag on the item object itself, redraws all rows and then tells
 * the registered listener, so getList afterwards returns the same list carrying the new flags.
 */
package com.caldetec.vendor.newTheme.subscriber.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.RawUserCategoryBinding
import com.caldetec.vendor.responses.UserCategoryResponse

class CategoryAdapter constructor(
    var context: Context,
    var categoryList: List<UserCategoryResponse.UserCategory>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the binding from the latest onCreateViewHolder call; binding reads from the holder
     * instead, since one adapter creates many rows.
     */
    private lateinit var id: RawUserCategoryBinding
    private var onAdapterItemClick: OnAdapterItemClick? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val category = categoryList[position]
        // Bind into the row's own views, not the most recently inflated one
        val id = (holder as ViewHolder).id

        id.categoryName.text = category.categoryName
        id.subCategoryName.text = category.subCategoryName

        // Both branches set the card colour, both text colours and the icon, so a recycled row
        // never keeps the look of the item it showed before.
        if (category.selected) {
            id.llCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            id.categoryName.setTextColor(ContextCompat.getColor(context, R.color.white))
            id.subCategoryName.setTextColor(ContextCompat.getColor(context, R.color.white_80))
            id.imgCheck.setImageResource(R.drawable.ic_check)

        } else {
            id.llCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            id.categoryName.setTextColor(ContextCompat.getColor(context, R.color.grey_90))
            id.subCategoryName.setTextColor(ContextCompat.getColor(context, R.color.grey_50))
            id.imgCheck.setImageResource(R.drawable.ic_uncheck)

        }

        // The listener is set again on each bind, so it always refers to the item currently shown
        // in this row.
        id.llCardView.setOnClickListener {
            category.selected = !category.selected
            // A full refresh re-runs onBindViewHolder for every row, which repaints this card in
            // its new state; the listener runs after the flag changes, so it already sees the new
            // value.
            notifyDataSetChanged()
            onAdapterItemClick?.onClick()
        }

    }

    /**
     * Returns the list given to the constructor, so the selected flags reflect every tap so far.
     */
    fun getList(): List<UserCategoryResponse.UserCategory> {
        return categoryList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        id = RawUserCategoryBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(id)
    }

    class ViewHolder(val id: RawUserCategoryBinding) : RecyclerView.ViewHolder(id.root)

    override fun getItemCount(): Int = categoryList.size

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    interface OnAdapterItemClick {
        fun onClick()
    }

}
