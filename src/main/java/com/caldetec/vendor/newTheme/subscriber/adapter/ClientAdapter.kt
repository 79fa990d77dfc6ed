/*
 * Shows clients from a product response as rows with name, user count, address and one shared
 * logo, and reports which client was tapped. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder from the item at the bound position. The listener set through
 * setOnAdapterItemsClickListener receives that client.
 */
package com.caldetec.vendor.newTheme.subscriber.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.databinding.RawClientBinding
import com.caldetec.vendor.databinding.RawClientSmartsocBinding
import com.caldetec.vendor.responses.ProductResponse
import com.caldetec.vendor.utils.Tools

class ClientAdapter(
    var context: Context,
    var clientList: List<ProductResponse.Client>,
    var image: String
) : RecyclerView.Adapter<ClientAdapter.ViewHolder>() {

    /**
     * Keeps the binding from the latest onCreateViewHolder call; rows are filled through holder.id
     * instead.
     */
    lateinit var id: RawClientBinding
    lateinit var idSoc: RawClientSmartsocBinding

    private var onAdapterItemClick: OnAdapterItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        id = RawClientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(id)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val client = clientList[position]
        // Bind into the row's own views, not the most recently inflated one
        val id = holder.id

        id.clientName.text = client.societyName
        // Shows active over total users, so 3 active of 10 gives "3/10".
        id.totalUser.text = "${client.activeUser}/${client.totalUser}"
        id.clientAddress.text = client.societyAddress
        // The same image string, given once to the constructor, is used for every row.
        Tools.displayImage(context, id.clientLogo, image)

        // If no listener has been set, the safe call makes the click do nothing.
        id.root.setOnClickListener {
            onAdapterItemClick?.onClick(client)
        }
    }

    override fun getItemCount(): Int {
        return clientList.size
    }

    class ViewHolder(val id: RawClientBinding) : RecyclerView.ViewHolder(id.root)

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    interface OnAdapterItemClick {
        fun onClick(client: ProductResponse.Client)
    }

}
