/*
 * Shows products by name, each with an inner list of its clients, or an empty-state layout when it
 * has none. For each bound row it picks one of two client adapters by product name, sets a
 * vertical or horizontal layout manager, and wires the inner adapter's client taps back to the
 * single outer listener together with the product and its logo. View-more taps are forwarded with
 * the row's position.
 */
package com.caldetec.vendor.newTheme.subscriber.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caldetec.vendor.databinding.RawProductBinding
import com.caldetec.vendor.responses.ProductResponse

class ProductAdapter(
    var context: Context,
    var productList: List<ProductResponse.Product>
) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {

    class ViewHolder(val id : RawProductBinding) : RecyclerView.ViewHolder(id.root)

    /**
     * Holds only the latest inflated binding; each row uses its own ViewHolder binding.
     */
    lateinit var id : RawProductBinding

    /**
     * Both inner-adapter fields are overwritten on each bind and refer to the last bound row's
     * adapter.
     */
    private lateinit var clientAdapter : ClientAdapter
    private lateinit var clientAdapterSmartSoc : Client_smartsocAdapter

    private var onAdapterItemClick: OnAdapterItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        id = RawProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(id)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.id.productName.text = productList[position].appProductName


        // The listener receives the position captured at bind time and the product at that index
        // when the tap happens.
        holder.id.tvViewMore.setOnClickListener {
            if (onAdapterItemClick != null){
                onAdapterItemClick!!.onViewMoreClick(position, productList[position])
            }
        }



            // A null or empty client list goes to the else branch, which hides the list and shows
            // noDataLayout.
            if (productList[position].client != null && productList[position].client!!.size > 0) {
                // "Fincasys" clients are listed vertically, all others horizontally
                if (productList[position].appProductName!!.equals("Fincasys")) {
                    holder.id.rvClient.visibility = View.VISIBLE
                    holder.id.noDataLayout.visibility = View.GONE
                    holder.id.rvClient.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // appProductLogo must be non-null here, since !! throws otherwise; the same
                    // logo is passed to the client adapter and to the outer listener.
                    clientAdapterSmartSoc = Client_smartsocAdapter(
                        context, productList[position].client!!, productList[position].appProductLogo!!)
                    holder.id.rvClient.adapter = clientAdapterSmartSoc

                    // Bridges the inner adapter's client-only callback to the outer listener,
                    // adding this row's product and logo.
                    clientAdapterSmartSoc.setOnAdapterItemsClickListener(object :
                        Client_smartsocAdapter.OnAdapterItemClick {
                        override fun onClick(client: ProductResponse.Client) {
                            if (onAdapterItemClick != null){
                                onAdapterItemClick!!.onClick(productList[position], client, productList[position].appProductLogo!!)
                            }
                        }

                    })
                } else {
                    // Visibility is set in every branch because a recycled row may have shown the
                    // empty state before.
                    holder.id.rvClient.visibility = View.VISIBLE
                    holder.id.noDataLayout.visibility = View.GONE
                    holder.id.rvClient.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    clientAdapter = ClientAdapter(context, productList[position].client!!, productList[position].appProductLogo!!)
                    holder.id.rvClient.adapter = clientAdapter

                    clientAdapter.setOnAdapterItemsClickListener(object : ClientAdapter.OnAdapterItemClick {
                        override fun onClick(client: ProductResponse.Client) {
                            if (onAdapterItemClick != null) {
                                onAdapterItemClick!!.onClick(productList[position], client, productList[position].appProductLogo!!)
                            }
                        }

                    })
                }
            } else{
                    holder.id.rvClient.visibility = View.GONE
                    holder.id.noDataLayout.visibility = View.VISIBLE

            }
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    /**
     * onClick reports a client tap inside a product; onViewMoreClick reports a tap on the row's
     * view-more link.
     */
    interface OnAdapterItemClick {
        fun onClick(product: ProductResponse.Product, client: ProductResponse.Client, logo: String)
        fun onViewMoreClick(position: Int, product: ProductResponse.Product)
    }



}
