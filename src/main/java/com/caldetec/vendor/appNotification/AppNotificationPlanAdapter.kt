/*
 * Shows purchasable app notification plans as raw_plan rows, giving each row its name,
 * description, amount and currency symbol. Tapping a row's pay area passes the row position and
 * plan to the listener set through setOnAdapterItemsClickListener. If no listener is set, taps do
 * nothing.
 */
package com.caldetec.vendor.appNotification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.AppNotificationListResponse
import com.caldetec.vendor.utils.FincasysTextView
import android.widget.LinearLayout

class AppNotificationPlanAdapter(
    var context: Context,
    var planList: List<AppNotificationListResponse.AppNotificationPlan>
) : RecyclerView.Adapter<AppNotificationPlanAdapter.ViewHolder>() {
    /**
     * This stays null until setOnAdapterItemsClickListener is called, and the safe call on click
     * turns earlier taps into no-ops.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.raw_plan, parent, false)
        )
    }

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvPlanName.text = planList[position].planName
        holder.tvPlanDesc.text = planList[position].planDesc
        // The amount and currency symbol go into separate views and are shown as the strings they
        // arrive as.
        holder.PlanAmount.text = planList[position].planAmount
        holder.tVCurrencySymbol.text = planList[position].currencySymbol

        // The listener is replaced on every bind, so a recycled row always reports the plan it
        // currently shows.
        holder.llpayNow.setOnClickListener {
            onAdapterItemClick?.onViewMoreClick(position, planList[position])
        }
    }

    override fun getItemCount(): Int {
        return planList.size
    }

    /**
     * Each inflated row looks up its views once here, so rebinding does not search the layout
     * again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvPlanName: FincasysTextView
        internal val tvPlanDesc: FincasysTextView
        internal val PlanAmount: FincasysTextView
        internal val tVCurrencySymbol: FincasysTextView
        internal val llpayNow: LinearLayout

        init {
            tvPlanName = itemView.findViewById(R.id.tvPlanName)
            tvPlanDesc = itemView.findViewById(R.id.tvPlanDesc)
            PlanAmount = itemView.findViewById(R.id.PlanAmount)
            tVCurrencySymbol = itemView.findViewById(R.id.txtCurrencySymbol)
            llpayNow = itemView.findViewById(R.id.llpayNow)
        }
    }

    /**
     * The callback is named onViewMoreClick, but this adapter only calls it from the pay-now area.
     */
    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: AppNotificationListResponse.AppNotificationPlan)
    }
}
