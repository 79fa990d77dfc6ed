/*
 * Shows a plain list of category names, one text row per string, writing the string at the bound
 * position into the row's tvCategoryName view. The categories list is read directly on every bind
 * and count, so replacing it takes effect only after the caller notifies the adapter.
 */
package com.caldetec.vendor.newTheme.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R

class CategoryProfileAdapter(
    var context: Context,
    var categories: List<String>
) : RecyclerView.Adapter<CategoryProfileAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_row_category_profile, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.tvCategoryName.text = category
    }

    override fun getItemCount(): Int = categories.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvCategoryName: TextView = itemView.findViewById(R.id.tvCategoryName)
    }
}
