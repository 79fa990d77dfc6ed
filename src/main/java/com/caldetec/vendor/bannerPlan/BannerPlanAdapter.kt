/*
 * Binds a list of banner plans into rows inflated from raw_plan, showing each plan's name,
 * description, amount, currency symbol and post type. The adapter holds the list and one optional
 * click listener. A tap on a row's pay area calls that listener with the row's position and plan,
 * and does nothing while no listener is set. The listener field is read when the tap happens, so
 * setting it later also covers rows that are already bound.
 */
package com.caldetec.vendor.bannerPlan

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.caldetec.vendor.R
import com.caldetec.vendor.responses.BannerListResponse
import com.caldetec.vendor.utils.FincasysTextView

class BannerPlanAdapter(
    var context: Context,
    var planList: List<BannerListResponse.BannerPlan>
) : RecyclerView.Adapter<BannerPlanAdapter.ViewHolder>() {
    /**
     * Holds a single listener; each call to setOnAdapterItemsClickListener replaces the previous
     * one, and passing null turns taps into no-ops.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.raw_plan, parent, false)
        return ViewHolder(
            view
        )
    }

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    /**
     * The click lambda captures this bound position and looks the plan up in planList again when
     * tapped, so the reported plan matches the list as it is at tap time.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.tvPlanName.text = planList[position].planName
        holder.tvPlanDesc.text = planList[position].planDesc
        holder.planAmount.text = planList[position].planAmount
        holder.tVCurrencySymbol.text = planList[position].currencySymbol


        // Made visible on every bind so that a recycled holder never keeps a hidden state from
        // earlier use.
        holder.tvPlanFor.visibility = View.VISIBLE
        holder.tvPlanFor.text = planList[position].bannerPostTypeView

        holder.llpayNow.setOnClickListener { view ->
            if (onAdapterItemClick != null) {
                onAdapterItemClick!!.onViewMoreClick(position, planList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return planList.size
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val tvPlanName = itemView.findViewById<FincasysTextView>(R.id.tvPlanName)
        internal val tvPlanDesc = itemView.findViewById<FincasysTextView>(R.id.tvPlanDesc)
        internal val tvPlanFor = itemView.findViewById<FincasysTextView>(R.id.tvPlanFor)
        internal val planAmount = itemView.findViewById<FincasysTextView>(R.id.PlanAmount)
        internal val tVCurrencySymbol =
            itemView.findViewById<FincasysTextView>(R.id.txtCurrencySymbol)
        internal val llpayNow = itemView.findViewById<LinearLayout>(R.id.llpayNow)

    }

    /**
     * The only event this adapter reports, fired from llpayNow with the tapped row's position and
     * plan.
     */
    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: BannerListResponse.BannerPlan)
    }
}
