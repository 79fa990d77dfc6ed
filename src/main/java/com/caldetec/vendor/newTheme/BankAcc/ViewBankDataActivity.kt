/*
 * Displays one account read-only. onCreate takes the serialized ListData from the intent and
 * copies its fields into the layout's text views, with no network call and nothing saved.
 */
package com.caldetec.vendor.newTheme.BankAcc

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.caldetec.vendor.R
import com.caldetec.vendor.responses.BankAccResponse

/** Shows the bank account BankAccountActivity passes as "bItem", field by field. */
class ViewBankDataActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_bank_data)
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
        // The extra is required: the cast to a non-null type throws if it is missing.
        val bItem = intent.getSerializableExtra("bItem") as BankAccResponse.ListData
        findViewById<TextView>(R.id.tvBankName).text = bItem.bankName
        findViewById<TextView>(R.id.tvBankBranch).text = bItem.bankBranch
        findViewById<TextView>(R.id.tvAccountHolder).text = bItem.accountHolder
        findViewById<TextView>(R.id.tvAccountNumber).text = bItem.accountNumber
        // The type is shown as stored, not mapped to the spinner's entries.
        findViewById<TextView>(R.id.tvAccountType).text = bItem.accountType
        // In capitals, as the shared text has it.
        findViewById<TextView>(R.id.tvIfscCode).text = bItem.ifscCode?.uppercase()
        findViewById<TextView>(R.id.tvSwiftCode).text = bItem.swiftCode
    }
}
