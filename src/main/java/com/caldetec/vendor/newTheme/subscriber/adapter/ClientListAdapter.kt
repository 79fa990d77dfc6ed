/*
 * Lists clients from a client response, one row each with name, active and total users, and
 * address, and passes a tapped client to an optional listener. It uses the same row layout as
 * ClientAdapter but sets no logo.
 */
package com.caldetec.vendor.newTheme.subscriber.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.databinding.RawClientBinding
import com.caldetec.vendor.responses.ClientResponse

class ClientListAdapter(
    var context: Context,
    var clientList: List<ClientResponse.Client>
) : RecyclerView.Adapter<ClientListAdapter.ViewHolder>() {

    /**
     * Last binding inflated by onCreateViewHolder; onBindViewHolder uses the holder's binding
     * instead.
     */
    lateinit var id: RawClientBinding

    private var onAdapterItemClick: OnAdapterItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        id=RawClientBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(id)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val client = clientList[position]
        // Bind into the row's own views, not the most recently inflated one
        val id = holder.id

        id.clientName.text = client.societyName
        // For 3 active of 10 total users this shows "3/10".
        id.totalUser.text = "${client.activeUser}/${client.totalUser}"
        id.clientAddress.text = client.societyAddress

        // Set on every bind so a recycled row reports its current client; with no listener set,
        // the tap is ignored.
        id.root.setOnClickListener {
            onAdapterItemClick?.onClick(client)
        }
    }

    override fun getItemCount(): Int {
        return clientList.size
    }

    class ViewHolder (val id: RawClientBinding) : RecyclerView.ViewHolder(id.root)

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    interface OnAdapterItemClick {
        fun onClick(client: ClientResponse.Client)
    }
}
