/*
 * Lists seasonal greetings as rows, each holding its title and a three-column grid of that
 * greeting's images backed by its own GreetingsImageAdapter. Two lists are kept: list is the full
 * set that search reads from, and seasonalGreetings is what is shown, which search replaces with a
 * filtered copy or restores to list. A tap on an image travels from the inner adapter's ImageClick
 * up to this adapter, which forwards the index and image object to MainGreetingClick if one was
 * set.
 */
package com.caldetec.vendor.newTheme.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.SeasonalGreeatingNewResponse

class GreetingsAdapter(
    var context: Context,
    var seasonalGreetings: List<SeasonalGreeatingNewResponse.SeasonalGreeting>,
    var list: List<SeasonalGreeatingNewResponse.SeasonalGreeting>,
    var mainGreetingClick: MainGreetingClick? = null
) : RecyclerView.Adapter<GreetingsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_row_greetings_list, parent, false)
        return ViewHolder(view)
    }

    // Filters the full list by title; shows the empty layout when nothing matches.
    fun search(
        charSequence: CharSequence,
        relativeLayout: RelativeLayout,
        recyclerView: RecyclerView
    ) {
        try {
            // Trimming drops leading and trailing spaces and control characters, so a
            // whitespace-only query counts as empty and restores the full list.
            val trim = charSequence.toString().trim { it <= ' ' }
            if (!trim.isEmpty()) {
                val arrayList = ArrayList<SeasonalGreeatingNewResponse.SeasonalGreeting>()
                var found = false
                for (seasonalGreeting in list) {
                    // Matching is a case-insensitive substring test on the title; for example the
                    // query " Diw" becomes "diw" and matches the title "Happy Diwali".
                    if (seasonalGreeting.title.lowercase().contains(trim.lowercase())) {
                        arrayList.add(seasonalGreeting)
                        found = true
                    }
                }
                if (found) {
                    seasonalGreetings = arrayList
                    recyclerView.visibility = View.VISIBLE
                    relativeLayout.visibility = View.GONE
                } else {
                    recyclerView.visibility = View.GONE
                    relativeLayout.visibility = View.VISIBLE
                }
            } else {
                seasonalGreetings = list
                recyclerView.visibility = View.VISIBLE
                relativeLayout.visibility = View.GONE
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun SetUpInterface(mainGreetingClick: MainGreetingClick?) {
        this.mainGreetingClick = mainGreetingClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txt_event_name.text = "" + seasonalGreetings[position].title
        // A new grid manager and inner adapter are built on each bind, so a recycled row never
        // keeps the images of the greeting it showed before.
        holder.List_greetings.layoutManager = GridLayoutManager(
            this.context,
            3
        )
        val imageArray = seasonalGreetings[position].imageArray
        val greetingsImageAdapter = GreetingsImageAdapter(context, imageArray)
        holder.List_greetings.adapter = greetingsImageAdapter
        greetingsImageAdapter.SetUpInterface(object : GreetingsImageAdapter.ImageClick {
            override fun GreeatingImageClick(pos: Int) {
                // With no listener set, image taps are ignored.
                if (mainGreetingClick != null) {
                    mainGreetingClick!!.MainClick(pos, seasonalGreetings[position].imageArray[pos])
                }
            }
        })
    }

    override fun getItemCount(): Int = seasonalGreetings.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val txt_event_name: TextView = itemView.findViewById(R.id.txt_event_name)
        internal val List_greetings: RecyclerView = itemView.findViewById(R.id.List_greetings)
    }

    interface MainGreetingClick {
        fun MainClick(pos: Int, imageArrays: SeasonalGreeatingNewResponse.ImageArray?)
    }
}
