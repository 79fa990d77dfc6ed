/*
 * Binds the user's purchased festival pop-up plans to rows built from raw_my_plan. Each row shows
 * plan details and start and expiry dates, plus up to three actions. An add or edit button opens
 * AddEditFestivalPopUpActivity. A history button opens FestivalPopUpHistoryActivity. An invoice
 * button reports the row to a listener registered by the host. Both the row's mode and which
 * controls are visible depend on the plan's pop-up id and expiry flag, and every bind sets these
 * again because rows are reused.
 */
package com.caldetec.vendor.festivalPopUp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.MyFestivalPopUpPlanList
import com.caldetec.vendor.utils.FincasysTextView

class MyFestivalPopUpPlanAdapter(var context: Context, var planList: List<MyFestivalPopUpPlanList.FestivalPopUp>) :
    RecyclerView.Adapter<MyFestivalPopUpPlanAdapter.ViewHolder>() {
    /**
     * Null until setOnAdapterItemsClickListener is called, and invoice taps are ignored while it
     * is null.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.raw_my_plan, parent, false)
        return ViewHolder(view)
    }

    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: MyFestivalPopUpPlanList.FestivalPopUp)
    }

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {

        this.onAdapterItemClick = onAdapterItemClick

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An id of exactly "0" puts the row in add mode: the button reads "Add Popup" and the
        // status and history views are hidden. Any other value switches to edit mode, shows them,
        // and fills in the last status.
        if(planList.get(position).local_service_provider_festival_pop_up_id.equals("0")) {
            holder.btnBanner.setText("Add Popup")
            // Visibility is set in both branches because a recycled row from an edit-mode plan
            // would otherwise keep its status and history views visible.
            holder.lytStatus.visibility=View.GONE
            holder.btnhistory.visibility=View.GONE
        }else
        {
            holder.btnBanner.setText("Edit Popup")
            holder.lytStatus.visibility=View.VISIBLE
            holder.btnhistory.visibility=View.VISIBLE
            holder.txtLastStatus.text=planList.get(position).festival_pop_up_status
        }
        holder.tvPlanName.text = planList.get(position).planName
        holder.tvPlanDesc.text = planList.get(position).planDesc
        holder.PlanAmount.text = planList.get(position).planAmount
        holder.tVCurrencySymbol.text = planList.get(position).currencySymbol
        holder.txtStartDate.text = planList.get(position).tempLocalServiceProviderStartDate
        holder.txtEndDate.text = planList.get(position).tempLocalServiceProviderExpireDate
        // The post section is hidden on every bind, whatever the plan data holds.
        holder.lytPost.visibility = View.GONE

        // Only the exact string "true" counts as expired and hides the add/edit button. Any other
        // result leaves it visible.
        if (planList.get(position).isExpire().equals("true")) {
            holder.btnBanner.visibility= View.GONE
        } else {
            holder.btnBanner.visibility= View.VISIBLE
        }
        // History is only visible in edit mode. It receives the plan id, the transaction id and
        // the pop-up id, so the history screen can identify the specific pop-up.
        holder.btnhistory.setOnClickListener {
            val intent = Intent(context, FestivalPopUpHistoryActivity::class.java)
            val bundle = Bundle()
            bundle.putString("festival_pop_up_plan_id", planList[position].festivalPopUpPlanId)
            bundle.putString(
                "local_service_provider_transaction_id",
                planList[position].localServiceProviderTransactionId
            )
            bundle.putString(
                "local_service_provider_festival_pop_up_id",
                planList[position].local_service_provider_festival_pop_up_id
            )
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
        // The add/edit screen receives only the plan id and the transaction id, not the pop-up id.
        // It gets the same extras whether the row reads "Add Popup" or "Edit Popup".
        holder.btnBanner.setOnClickListener{
            val intent = Intent(context, AddEditFestivalPopUpActivity::class.java)
            val bundle = Bundle()
            bundle.putString("festival_pop_up_plan_id", planList[position].festivalPopUpPlanId)
            bundle.putString("local_service_provider_transaction_id", planList[position].localServiceProviderTransactionId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        // The invoice button does not start a screen itself. It hands the bind-time position and
        // the plan at that index to the registered listener.
        holder.btnInvoice.setOnClickListener{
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
     * Holds references to every row view found once at inflation, including the status and post
     * layouts whose visibility onBindViewHolder toggles.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvPlanName: FincasysTextView = itemView.findViewById(R.id.tvPlanName)
        internal val tvPlanDesc: FincasysTextView = itemView.findViewById(R.id.tvPlanDesc)
        internal val PlanAmount: FincasysTextView = itemView.findViewById(R.id.PlanAmount)
        internal val txtStartDate: FincasysTextView = itemView.findViewById(R.id.txtStartDate)
        internal val txtEndDate: FincasysTextView = itemView.findViewById(R.id.txtEndDate)
        internal val lytPost: LinearLayout = itemView.findViewById(R.id.lytPost)
        internal val tVCurrencySymbol: FincasysTextView = itemView.findViewById(R.id.txtCurrencySymbol)
        internal val btnInvoice: FincasysTextView = itemView.findViewById(R.id.btnInvoice)
        internal val btnBanner: FincasysTextView = itemView.findViewById(R.id.btnBanner)
        internal val btnhistory: FincasysTextView = itemView.findViewById(R.id.btnhistory)
        internal val lytStatus: LinearLayout = itemView.findViewById(R.id.lytStatus)
        internal val txtLastStatus: FincasysTextView = itemView.findViewById(R.id.txtLastStatus)
    }
}
