/*
 * Lists a package's key points as plain text rows, one row per string in packageKeyList, in list
 * order.
 */
package com.caldetec.vendor.newTheme.subscriber.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldetec.vendor.databinding.RawKeypointBinding

import java.util.ArrayList

class PackageKeyPointAdapter(
    var context: Context,
    var packageKeyList : ArrayList<String>
) : RecyclerView.Adapter<PackageKeyPointAdapter.ViewHolder>() {

    class ViewHolder(val id: RawKeypointBinding) : RecyclerView.ViewHolder(id.root)

    /**
     * Holds only the latest inflated binding; rows bind through their own ViewHolder.
     */
    lateinit var id : RawKeypointBinding


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        id = RawKeypointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(id)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      // position comes from RecyclerView and stays below getItemCount, which is the list size.
      holder.id.keyName.text = packageKeyList.get(position)
    }

    override fun getItemCount(): Int {
        return packageKeyList.size
    }
}
