package com.caldetec.vendor.newTheme.paytm

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel

/** The UPI apps on this device as a grid of name tiles; a tap hands the app to the listener. */
class UPIAdapter(private val apps: ArrayList<UpiOptionsModel>) : RecyclerView.Adapter<UPIAdapter.ViewHolder>() {
    private var listener: ((UpiOptionsModel) -> Unit)? = null

    fun setUp(listener: (UpiOptionsModel) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val name = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(16, 32, 16, 32)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(name)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = apps[position]
        holder.name.text = app.appName
        holder.name.setCompoundDrawablesWithIntrinsicBounds(null,
            app.resolveInfo.loadIcon(holder.name.context.packageManager), null, null)
        holder.name.setOnClickListener { listener?.invoke(app) }
    }

    override fun getItemCount() = apps.size

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
