/*
 * Shows plans in a RecyclerView, one row per entry in planList, with name, description, amount and
 * currency symbol copied straight from each plan. The host registers a callback through
 * setOnAdapterItemsClickListener. Tapping a row's pay-now area hands that row's position and plan
 * to the callback. Until a callback is set, taps do nothing.
 */
package com.caldetec.vendor.newTheme.RegistarationPlan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.NewPlanListResponse
import com.caldetec.vendor.utils.FincasysTextView

class PlanAdapter(
    var context: Context,
    var planList: List<NewPlanListResponse.Plan>
) : RecyclerView.Adapter<PlanAdapter.ViewHolder>() {
    /**
     * Stays null until setOnAdapterItemsClickListener is called, and the safe call in the click
     * listener turns taps into no-ops until then.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.raw_plan, parent, false)
        return ViewHolder(view)
    }

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvPlanName.text = planList[position].planName
        holder.tvPlanDesc.text = planList[position].planDesc
        holder.PlanAmount.text = planList[position].planAmount
        holder.tVCurrencySymbol.text = planList[position].currency_symbol

        // The listener is attached on every bind and captures this bind's position, so the
        // callback receives that index and the plan stored at it in planList.
        holder.llpayNow.setOnClickListener {
            onAdapterItemClick?.onViewMoreClick(position, planList[position])
        }
    }

    override fun getItemCount(): Int {
        // The row count comes straight from planList, so it matches whatever list the adapter was
        // built with.
        return planList.size
    }



    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvPlanName: FincasysTextView = itemView.findViewById(R.id.tvPlanName)
        internal val tvPlanDesc: FincasysTextView = itemView.findViewById(R.id.tvPlanDesc)
        internal val PlanAmount: FincasysTextView = itemView.findViewById(R.id.PlanAmount)
        internal val tVCurrencySymbol: FincasysTextView = itemView.findViewById(R.id.txtCurrencySymbol)
        internal val llpayNow: LinearLayout = itemView.findViewById(R.id.llpayNow)

    }

    /**
     * Implemented by the host screen. Its single method is called from a row's pay-now area.
     */
    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: NewPlanListResponse.Plan)
    }
}
