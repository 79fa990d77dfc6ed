/*
 * Shows the user's own app notification plans as raw_my_plan rows. Each row's controls are chosen
 * from two string flags: a notification id of "0" means no notification exists yet, and an
 * isExpire value of "true" hides the add/edit button. The history and add/edit buttons start their
 * activities directly with plan ids as extras. The invoice button goes through the optional
 * OnAdapterItemClick listener instead. Every bind sets visibility in both branches, so recycled
 * rows do not keep the previous plan's state.
 */
package com.caldetec.vendor.appNotification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.MyAppNotificationPlanList
import com.caldetec.vendor.utils.FincasysTextView

class MyAppNotificationPlanAdapter(
    var context: Context,
    var planList: List<MyAppNotificationPlanList.AppNotificationPlan>
) :
    RecyclerView.Adapter<MyAppNotificationPlanAdapter.ViewHolder>() {
    private var onAdapterItemClick: OnAdapterItemClick? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.raw_my_plan, parent, false)
        )
    }

    fun setOnAdapterItemsClickListener(onAdapterItemClick: OnAdapterItemClick?) {
        this.onAdapterItemClick = onAdapterItemClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // This is an exact string match. With "0", the button reads "Add Notification" and the
        // status and history views are hidden; any other value, including null or empty, gets the
        // edit layout.
        if (planList[position].local_service_provider_app_notification_id == "0") {
            holder.btnBanner.text = "Add Notification"
            holder.lytStatus.visibility = View.GONE
            holder.btnhistory.visibility = View.GONE
        } else {
            holder.btnBanner.text = "Edit Notification"
            holder.lytStatus.visibility = View.VISIBLE
            holder.btnhistory.visibility = View.VISIBLE
            // The status text is only written in this branch. In the "0" case, stale text from a
            // recycled row may remain, but its container is hidden.
            holder.txtLastStatus.text = planList[position].app_notification_status

        }

        holder.tvPlanName.text = planList[position].planName
        holder.tvPlanDesc.text = planList[position].planDesc
        holder.PlanAmount.text = planList[position].planAmount
        holder.tVCurrencySymbol.text = planList[position].currencySymbol
        holder.txtStartDate.text = planList[position].tempLocalServiceProviderStartDate
        holder.txtEndDate.text = planList[position].tempLocalServiceProviderExpireDate
        // The post section is hidden for every plan, whatever its data.
        holder.lytPost.visibility = View.GONE

        // Only the exact string "true" hides the button, so "True" or null leaves it visible.
        // Expiry does not affect the history button, which depends only on the notification id.
        if (planList[position].isExpire == "true") {
            holder.btnBanner.visibility = View.GONE
        } else {
            holder.btnBanner.visibility = View.VISIBLE
        }
        holder.btnhistory.setOnClickListener {
            val intent = Intent(context, AppNotificationHistoryActivity::class.java)
            val bundle = Bundle()
            // History gets three ids, including the notification id, under the keys below.
            bundle.putString("app_notification_plan_id", planList[position].appNotificationPlanId)
            bundle.putString(
                "local_service_provider_transaction_id",
                planList[position].localServiceProviderTransactionId
            )
            bundle.putString(
                "local_service_provider_app_notification_id",
                planList[position].local_service_provider_app_notification_id
            )
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
        // The same two extras are sent whether the button reads Add or Edit; the notification id
        // is not included.
        holder.btnBanner.setOnClickListener {
            val intent = Intent(context, AddEditAppNotificationActivity::class.java)
            val bundle = Bundle()
            bundle.putString("app_notification_plan_id", planList[position].appNotificationPlanId)
            bundle.putString(
                "local_service_provider_transaction_id",
                planList[position].localServiceProviderTransactionId
            )
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
        // Invoice handling is left to the listener, so nothing happens if none has been set.
        holder.btnInvoice.setOnClickListener {
            onAdapterItemClick?.onViewMoreClick(position, planList[position])
        }
    }

    override fun getItemCount(): Int {
        return planList.size
    }

    /**
     * Holds the row's views, found once per inflated layout and reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tvPlanName: FincasysTextView
        internal val tvPlanDesc: FincasysTextView
        internal val PlanAmount: FincasysTextView
        internal val txtStartDate: FincasysTextView
        internal val txtEndDate: FincasysTextView
        internal val lytStatus: LinearLayout
        internal val lytPost: LinearLayout
        internal val tVCurrencySymbol: FincasysTextView
        internal val btnInvoice: FincasysTextView
        internal val btnBanner: FincasysTextView
        internal val btnhistory: FincasysTextView
        internal val txtLastStatus: FincasysTextView

        init {
            tvPlanName = itemView.findViewById(R.id.tvPlanName)
            tvPlanDesc = itemView.findViewById(R.id.tvPlanDesc)
            PlanAmount = itemView.findViewById(R.id.PlanAmount)
            txtStartDate = itemView.findViewById(R.id.txtStartDate)
            txtEndDate = itemView.findViewById(R.id.txtEndDate)
            lytPost = itemView.findViewById(R.id.lytPost)
            tVCurrencySymbol = itemView.findViewById(R.id.txtCurrencySymbol)
            btnInvoice = itemView.findViewById(R.id.btnInvoice)
            btnBanner = itemView.findViewById(R.id.btnBanner)
            btnhistory = itemView.findViewById(R.id.btnhistory)
            lytStatus = itemView.findViewById(R.id.lytStatus)
            txtLastStatus = itemView.findViewById(R.id.txtLastStatus)
        }
    }

    /**
     * The click reports the position and plan captured when the row was last bound.
     */
    interface OnAdapterItemClick {
        fun onViewMoreClick(position: Int, plan: MyAppNotificationPlanList.AppNotificationPlan)
    }
}
