/*
 * Shows a list of banner plans from raw_my_plan rows and switches each row between an add state
 * and an edit state based on its banner id. Binding fills in plan details and dates, always hides
 * the post area, and hides the banner button for expired plans. The history and banner buttons
 * start BannerHistoryActivity and AddEditBannerActivity directly from the stored context, passing
 * the plan's ids as string extras. The invoice button instead goes through the optional
 * OnAdapterItemClick listener, so only that action depends on setOnAdapterItemsClickListener
 * having been called.
 */
package com.caldetec.vendor.bannerPlan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.caldetec.vendor.R
import com.caldetec.vendor.responses.MyBannerPlanListResponse
import com.caldetec.vendor.utils.FincasysTextView

class MyBannerPlanAdapter(
    var context: Context,
    var planList: List<MyBannerPlanListResponse.BannerPlan>
) : RecyclerView.Adapter<MyBannerPlanAdapter.ViewHolder>() {
    /**
     * Holds a single listener, used only for invoice taps; a new call replaces it, and null turns
     * those taps into no-ops.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.raw_my_plan, parent, false)
        return ViewHolder(
            view
        )
    }

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A banner id of "0" means no banner has been added for this plan yet
        if(planList[position].local_service_provider_banner_id=="0"){
            holder.btnBanner.text = "Add Banner"
            holder.lytStatus.visibility=View.GONE
            holder.btnhistory.visibility=View.GONE
        }else{
            holder.btnBanner.text = "Edit Banner"
            holder.lytStatus.visibility=View.VISIBLE
            holder.btnhistory.visibility=View.VISIBLE
            // Status text is only written in this branch; in the add branch its layout is hidden,
            // so leftover text from a recycled row stays out of sight.
            holder.txtLastStatus.text = planList[position].banner_status
        }

        holder.tvPlanName.text = planList[position].planName
        holder.tvPlanDesc.text = planList[position].planDesc
        holder.planAmount.text = planList[position].planAmount
        holder.tVCurrencySymbol.text = planList[position].currencySymbol
        holder.txtStartDate.text = planList[position].tempLocalServiceProviderStartDate
        holder.txtEndDate.text = planList[position].tempLocalServiceProviderExpireDate

        holder.tvPlanFor.visibility = View.VISIBLE
        holder.tvPlanFor.text = planList[position].bannerPostTypeView

        // Hidden for every row, whatever the plan data holds.
        holder.lytPost.visibility=View.GONE


        // Only the exact string "true" hides the button; values like "True" or "1" leave it
        // visible. The history button's visibility depends only on the banner id check above, so
        // an expired plan that has a banner still shows history.
        if(planList[position].isExpire=="true"){
            holder.btnBanner.visibility=View.GONE
        }else{
            holder.btnBanner.visibility=View.VISIBLE
        }
        // Starts the history screen with the plan id, transaction id and banner id as string
        // extras under these keys, reading them from planList at tap time.
        holder.btnhistory.setOnClickListener {
            context.startActivity(Intent(context, BannerHistoryActivity::class.java).also {
                it.putExtras(Bundle().also {
                    it.putString("banner_plan_id", planList[position].bannerPlanId)
                    it.putString("local_service_provider_transaction_id", planList[position].localServiceProviderTransactionId)
                    it.putString("local_service_provider_banner_id", planList[position].local_service_provider_banner_id)
                })
            })
        }
        // The same button handles both add and edit, yet only the plan id and transaction id are
        // sent, so the banner id is not passed in either state.
        holder.btnBanner.setOnClickListener {
            context.startActivity(Intent(context, AddEditBannerActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("banner_plan_id", planList[position].bannerPlanId)
                    putString("local_service_provider_transaction_id", planList[position].localServiceProviderTransactionId)
                })
            })
        }

        // Invoice taps are handed to the listener with the bound position; nothing happens when no
        // listener is set.
        holder.btnInvoice.setOnClickListener { view ->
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
        internal val txtStartDate = itemView.findViewById<FincasysTextView>(R.id.txtStartDate)
        internal val txtEndDate = itemView.findViewById<FincasysTextView>(R.id.txtEndDate)
        internal val lytPost = itemView.findViewById<LinearLayout>(R.id.lytPost)
        internal val lytStatus = itemView.findViewById<LinearLayout>(R.id.lytStatus)

        internal val txtLastStatus = itemView.findViewById<FincasysTextView>(R.id.txtLastStatus)
        internal val tVCurrencySymbol = itemView.findViewById<FincasysTextView>(R.id.txtCurrencySymbol)
        internal val btnInvoice = itemView.findViewById<FincasysTextView>(R.id.btnInvoice)
        internal val btnBanner = itemView.findViewById<FincasysTextView>(R.id.btnBanner)
        internal val btnhistory = itemView.findViewById<FincasysTextView>(R.id.btnhistory)

    }

    /**
     * Reports only invoice taps, with the bound position and that row's plan.
     */
    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: MyBannerPlanListResponse.BannerPlan)
    }
}
