/*
 * Lists user ratings in a RecyclerView, one row_rating row per entry. The ViewHolder finds its
 * four views once when the row is created. onBindViewHolder then only assigns values: the user
 * name, rating date and comment go into TextViews, and the RatingBar's stars come from
 * ratingPoint.
 */
package com.caldetec.vendor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.RatingResponse

class RatingAdapter(var context: Context, var ratingList: List<RatingResponse.Rating>) : RecyclerView.Adapter<RatingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_rating, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvRatingUsername.text = ratingList[position].userName
        holder.tvReviewDate.text = ratingList[position].ratingDate
        holder.tvRatingReview.text = ratingList[position].ratingComment
        // The !! makes a rating with a null ratingPoint throw when its row is bound. Otherwise the
        // value goes through toFloat, so a point value of 4 fills four stars.
        holder.rating.rating = ratingList[position].ratingPoint!!.toFloat()
    }

    override fun getItemCount(): Int {
        return ratingList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvRatingUsername : TextView = itemView.findViewById(R.id.tvRatingUsername)
        internal val rating : RatingBar = itemView.findViewById(R.id.rating)
        internal val tvReviewDate : TextView = itemView.findViewById(R.id.tvReviewDate)
        internal val tvRatingReview : TextView = itemView.findViewById(R.id.tvRatingReview)
    }
}
