/*
 * Binds each RegistrationPlan to a raw_my_plan row, filling in the name, description, amount with
 * currency symbol, start and expiry dates, and the total and used post counts as received. Tapping
 * a row checks the plan's string flags to decide between opening OffersActivity and showing a
 * toast. The invoice button forwards the plan to the listener set through
 * setOnAdapterItemsClickListener. The list is fixed at construction, and getItemCount follows its
 * size.
 */
package com.caldetec.vendor.myPlan

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.newTheme.activity.offers.OffersActivity
import com.caldetec.vendor.responses.RegistrationPlanresponse
import com.caldetec.vendor.utils.FincasysTextView

class MyPlanAdapter(
    var context: Context, var planList: List<RegistrationPlanresponse.RegistrationPlan>
) : RecyclerView.Adapter<MyPlanAdapter.ViewHolder>() {

    /**
     * Stays null until the host registers a listener, and invoice taps do nothing while it is
     * null.
     */
    private var onAdapterItemClick: OnAdapterItemClick? = null

    /**
     * Looks up every row view once, when the holder is created, so binding only assigns text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPlanName: FincasysTextView = itemView.findViewById(R.id.tvPlanName)
        val tvPlanDesc: FincasysTextView = itemView.findViewById(R.id.tvPlanDesc)
        val PlanAmount: FincasysTextView = itemView.findViewById(R.id.PlanAmount)
        val txtStartDate: FincasysTextView = itemView.findViewById(R.id.txtStartDate)
        val txtEndDate: FincasysTextView = itemView.findViewById(R.id.txtEndDate)
        val txtTotalNoOfPost: FincasysTextView = itemView.findViewById(R.id.txtTotalNoOfPost)
        val txtUsedNoOfPost: FincasysTextView = itemView.findViewById(R.id.txtUsedNoOfPost)
        val tVCurrencySymbol: FincasysTextView = itemView.findViewById(R.id.txtCurrencySymbol)
        val btnInvoice: FincasysTextView = itemView.findViewById(R.id.btnInvoice)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.raw_my_plan, parent, false)
        return ViewHolder(itemView)

    }

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick) {

        this.onAdapterItemClick = onAdapterItemClick

    }
    /**
     * The click lambdas capture the position passed to this bind, so a tap reads the plan at that
     * index in planList.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvPlanName.text = planList[position].planName
        holder.tvPlanDesc.text = planList[position].planDesc
        holder.PlanAmount.text= planList[position].planAmount
        holder.tVCurrencySymbol.text = planList[position].currencySymbol
        holder.txtStartDate.text = planList[position].tempLocalServiceProviderStartDate
        holder.txtEndDate.text = planList[position].tempLocalServiceProviderExpireDate
        holder.txtTotalNoOfPost.text = planList[position].totalNoPostCount
        holder.txtUsedNoOfPost.text = planList[position].totalUsedNoPostCount
        holder.itemView.setOnClickListener {
            // The flags are compared as exact strings: isExpire must equal false and spCanPost
            // must equal true to open offers. For example, isExpire false with spCanPost false
            // gives the limit toast, and any isExpire value other than false, including null,
            // gives the expired toast.
            if (planList[position].isExpire == "false") {
               if (planList[position].spCanPost == "true"){
                   context.startActivity(Intent(context,OffersActivity::class.java))
               }else{
                   Toast.makeText(context,"Your plan limit is exceed",Toast.LENGTH_LONG).show()
               }
            } else {
                Toast.makeText(context, "Your plan is expire", Toast.LENGTH_LONG).show()
            }
        }
        holder.btnInvoice.setOnClickListener {
            if (onAdapterItemClick!=null){
                onAdapterItemClick!!.onViewMoreClick(position,planList[position])
            }
        }

    }

    override fun getItemCount(): Int {
        return planList.size
    }

    /**
     * The host implements this to receive the tapped row's position and plan; MyPlanActivity uses
     * it to open the invoice dialog.
     */
    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: RegistrationPlanresponse.RegistrationPlan)
    }


}
