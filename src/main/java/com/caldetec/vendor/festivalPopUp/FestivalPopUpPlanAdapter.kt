/*
 * Binds a list of purchasable festival pop-up plans to rows built from raw_plan, each showing the
 * plan's name, description, amount and currency symbol. The host registers a listener through
 * setOnAdapterItemsClickListener. A tap on a row's pay-now area passes that row's position and
 * plan to it. If no listener has been set, the tap does nothing. The list is read as given, and
 * the row count is always its size.
 */
package com.caldetec.vendor.festivalPopUp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.FestivalPopUpListResponse
import com.caldetec.vendor.utils.FincasysTextView

class FestivalPopUpPlanAdapter(var context: Context, var planList: List<FestivalPopUpListResponse.FestivalPopUpPlan>) :
    RecyclerView.Adapter<FestivalPopUpPlanAdapter.ViewHolder>() {
    /**
     * Stays null until a listener is registered, so pay-now taps are ignored until then.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.raw_plan, parent, false)
        return ViewHolder(view)
    }
    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: FestivalPopUpListResponse.FestivalPopUpPlan)
    }
    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each text field is overwritten on every bind, so a recycled row never keeps the previous
        // plan's values.
        holder.tvPlanName.text=planList.get(position).planName
        holder.tvPlanDesc.text=planList.get(position).planDesc
        holder.PlanAmount.text=planList.get(position).planAmount
        holder.tVCurrencySymbol.text=planList.get(position).currencySymbol

        // The click handler captures the position given to this bind and hands the listener the
        // plan at that index in planList.
        holder.llpayNow.setOnClickListener {
            if (onAdapterItemClick != null) {
                onAdapterItemClick!!.onViewMoreClick(
                   position,
                   planList.get(position)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return planList.size
    }


    /**
     * Looks up each child view once when the row is inflated, so binding only assigns text and
     * click handlers.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvPlanName :FincasysTextView = itemView.findViewById(R.id.tvPlanName)
        internal val tvPlanDesc : FincasysTextView = itemView.findViewById(R.id.tvPlanDesc)
        internal val PlanAmount : FincasysTextView = itemView.findViewById(R.id.PlanAmount)
        internal val tVCurrencySymbol: FincasysTextView=itemView.findViewById(R.id.txtCurrencySymbol)
        internal val llpayNow: LinearLayout = itemView.findViewById(R.id.llpayNow)
    }
}
