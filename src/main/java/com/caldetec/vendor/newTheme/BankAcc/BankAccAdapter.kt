/*
 * Shows a list of bank accounts in a RecyclerView and forwards taps to a caller-supplied listener.
 * onCreateViewHolder inflates one row layout, ViewHolder looks up its views, and onBindViewHolder
 * fills in bank name and account type. It also wires a row tap and delete, share and edit icon
 * taps, each passing the position and its ListData item to OnClickListener.
 */
package com.caldetec.vendor.newTheme.BankAcc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caldetec.vendor.R
import com.caldetec.vendor.responses.BankAccResponse.ListData

class BankAccAdapter(
    var context: Context,
    var bankListData: List<ListData>,
    var onClickListener: OnClickListener

) :
    RecyclerView.Adapter<BankAccAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.raw_bank_details, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bankName.text = bankListData[position].bankName
        holder.accountType.text = bankListData[position].accountType
        // Each lambda captures the position passed to this bind, so a callback reports that index
        // until the row is rebound. After bankListData changes, the adapter must be notified so
        // rows rebind with current indices.
        holder.accDelete.setOnClickListener { onClickListener.onDeleteClick(position, bankListData[position]) }

        holder.accShare.setOnClickListener { onClickListener.onShareClick(position, bankListData[position]) }


        holder.accEdit.setOnClickListener { onClickListener.onEditClick(position,bankListData[position]) }

        holder.itemView.setOnClickListener {
            onClickListener.onClick(
                position,
                bankListData[position]
            )
        }

    }

    override fun getItemCount(): Int {
        // An empty list yields zero rows, so no callbacks can fire.
        return bankListData.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and reused on every later bind.
         */
        internal val bankName: TextView = itemView.findViewById(R.id.bankName)
        internal val accountType: TextView = itemView.findViewById(R.id.accountType)
        internal val bankImage: ImageView = itemView.findViewById(R.id.bankImage)
        internal val accDelete: ImageView = itemView.findViewById(R.id.accDelete)
        internal val accEdit: ImageView = itemView.findViewById(R.id.accEdit)
        internal val accShare: ImageView = itemView.findViewById(R.id.accShare)
    }

    interface OnClickListener {
        fun onClick(position: Int, bankListResponse: ListData)
        fun onDeleteClick(position: Int, bankListResponse: ListData)
        fun onEditClick(position: Int, bankListResponse: ListData)
        fun onShareClick(position: Int, bankListResponse: ListData)
    }
}
