/*
 * Fills one greeting's image grid: each cell loads its entry's coverImage without a placeholder
 * and reports taps by index to the ImageClick listener given in the constructor or through
 * SetUpInterface.
 */
package com.caldetec.vendor.newTheme.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.SeasonalGreeatingNewResponse
import com.caldetec.vendor.utils.OnSingleClickListener
import com.caldetec.vendor.utils.Tools

class GreetingsImageAdapter(
    var context: Context,
    var imageArrays: List<SeasonalGreeatingNewResponse.ImageArray>,
    var imageClick: ImageClick? = null
) : RecyclerView.Adapter<GreetingsImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_row_greetings_image, parent, false)
        return ViewHolder(view)
    }

    fun SetUpInterface(imageClick: ImageClick?) {
        this.imageClick = imageClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coverImage = imageArrays[position].coverImage

        Tools.displayImageBannerNoPlaceHolder(context, holder.img_greeating, coverImage)
        // The listener is attached on every bind, replacing whatever a recycled cell had, and it
        // reports the position captured at bind time.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // A non-null listener must be set before any tap, since it is dereferenced with
                // !!; GreetingsAdapter sets one right after creating this adapter.
                imageClick!!.GreeatingImageClick(position)
            }
        })
    }

    override fun getItemCount(): Int = imageArrays.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val img_greeating: ImageView = itemView.findViewById(R.id.img_greeating)
    }

    interface ImageClick {
        fun GreeatingImageClick(pos: Int)
    }
}
