/*
 * Binds each wallet transaction to a RawWalletBinding row in a RecyclerView. onCreateViewHolder
 * inflates a row and wraps it in a ViewHolder. onBindViewHolder fills that row with the
 * transaction's direction arrow, amount with a DR or CR suffix, date, remark and closing balance,
 * and it alternates two background colours by position.
 */
package com.caldetec.vendor.newTheme.wallet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.RawWalletBinding
import com.caldetec.vendor.responses.WalletResponse

class WalletAdapter(context: Context, walletList: List<WalletResponse.Transactions>) :
    RecyclerView.Adapter<WalletAdapter.ViewHolder>() {

    /**
     * Holds only the most recently inflated row; binding goes through each holder's own id rather
     * than this field.
     */
    private var id: RawWalletBinding? = null
    var context: Context
    var walletList: List<WalletResponse.Transactions>

      lateinit var colorlistBg: ArrayList<Int>

    init {
        this.context = context
        this.walletList = walletList
    }

    class ViewHolder(binding: RawWalletBinding) : RecyclerView.ViewHolder(binding.root) {
        var id: RawWalletBinding

        init {
            this.id = binding
        }
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        id = RawWalletBinding.inflate(inflater, parent, false)
        return ViewHolder(id!!)
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val ledgerDetails: WalletResponse.Transactions = walletList.get(position)

        // The list is rebuilt on every bind. position % 2 selects colorPrimaryLight7 for even rows
        // and grey10 for odd rows, so position 3 gets grey10.
        colorlistBg = java.util.ArrayList()
        colorlistBg.add(R.color.colorPrimaryLight7)
        colorlistBg.add(R.color.grey10)

        // Alternate row backgrounds
         holder.id.llMainLayout.setBackgroundColor( context.getColor(colorlistBg[position % 2]))
        // This is an exact, case-sensitive match. Any other value, including "debit", gets the up
        // arrow and the CR suffix. An amount of "500" would show as "500 DR" or "500 CR".
        if ((ledgerDetails.transactionType.equals("Debit"))) {
            holder.id.imgArrow.setImageResource(R.drawable.ic_down_arrow)
            holder.id.amount.setText(ledgerDetails.transactionAmount + " DR")
        } else {
            holder.id.imgArrow.setImageResource(R.drawable.ic_up_arrow)
            holder.id.amount.setText(ledgerDetails.transactionAmount + " CR")
        }

        holder.id.tvDate.setText(ledgerDetails.transactionDate)
        holder.id.tvRemark.setText(ledgerDetails.remark)
        holder.id.totalAmount.setText(ledgerDetails.closingBalance)

    }

    override fun getItemCount(): Int {
        // The count follows the list given to the constructor.
        return walletList.size
    }

}
