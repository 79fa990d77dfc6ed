/*
 * Lists product-response clients with the smartsoc row layout, showing name, user count and
 * address, and passes the tapped client to an optional listener. onCreateViewHolder inflates each
 * row and onBindViewHolder fills it from the item at the bound position.
 */
package com.caldetec.vendor.newTheme.subscriber.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.databinding.RawClientSmartsocBinding
import com.caldetec.vendor.responses.ProductResponse

class Client_smartsocAdapter constructor(
    var context: Context,
    var clientList: List<ProductResponse.Client>,
    var image: String
) : RecyclerView.Adapter<Client_smartsocAdapter.ViewHolder>() {

    /**
     * Binding from the latest onCreateViewHolder call; rows are bound through holder.id.
     */
    lateinit var id: RawClientSmartsocBinding
    lateinit var idSoc: RawClientSmartsocBinding

    private var onAdapterItemClick: OnAdapterItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        id=RawClientSmartsocBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(id)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val client = clientList[position]
        // Bind into the row's own views, not the most recently inflated one
        val id = holder.id

        id.clientName.text = client.societyName
        // Spaces surround the slash here, so 3 active of 10 total shows "3 / 10".
        id.tvTotalUser.text = "${client.activeUser} / ${client.totalUser}"
        id.clientAddress.text = client.societyAddress

        // Re-set on each bind so the handler points to this row's current client; without a
        // listener the tap is dropped.
        id.root.setOnClickListener {
            onAdapterItemClick?.onClick(client)
        }
    }

    override fun getItemCount(): Int {
        return clientList.size
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder (val id: RawClientSmartsocBinding) : RecyclerView.ViewHolder(id.root)

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    interface OnAdapterItemClick {
        fun onClick(client: ProductResponse.Client)
    }
}
