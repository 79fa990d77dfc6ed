/*
 * Runs a one-screen form. onCreate builds the service on the stored base URL, fills the spinner
 * and, for an existing account, the fields. The save button runs checkValidation, and only a form
 * that passes reaches saveBankAccount. That request runs on an io thread, and its answer is
 * decoded with GzipUtils and Gson on the UI thread. Whether an edit or an add is sent depends only
 * on whether bItem is set.
 */
package com.caldetec.vendor.newTheme.BankAcc

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.ActivityBankAccountDetailsBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.BankAccResponse
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Edits the bank account BankAccountActivity passes as "bItem" on the add screen's form, filled in
 * with it, and saves it with editBank under its bank id; without an item it adds one with addBank.
 * The fields are checked as BankAccountDetailsActivity checks them.
 */
class AddEditBankAccountActivity : AppCompatActivity() {
    private lateinit var id: ActivityBankAccountDetailsBinding
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var call: RestCall
    private lateinit var tools: Tools
    /**
     * Null means add. When set it means edit, and its bankId goes with the request.
     */
    private var bItem: BankAccResponse.ListData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = ActivityBankAccountDetailsBinding.inflate(layoutInflater)
        setContentView(id.root)
        preferenceManager = PreferenceManager(this)
        // The base URL must already be stored; !! throws on a null one.
        call = RestClient.createService(RestCall::class.java, preferenceManager.baseUrl!!)
        tools = Tools(this)
        findViewById<TextView>(R.id.titleName).text = "Bank Account Details"
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
        val types = resources.getStringArray(R.array.bank_acc_type)
        id.accountSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, types)
        bItem = intent.getSerializableExtra("bItem") as BankAccResponse.ListData?
        bItem?.let {
            id.etHolderName.setText(it.accountHolder)
            id.etAccountNumber.setText(it.accountNumber)
            id.etBankName.setText(it.bankName)
            id.etBankBranch.setText(it.bankBranch)
            id.etIFSCCode.setText(it.ifscCode)
            id.etSwiftCode.setText(it.swiftCode)
            id.etother.setText(it.other)
            // indexOf gives -1 for a type not in bank_acc_type, and maxOf clamps that to 0, the
            // placeholder. So for an unknown saved type the user must pick one again before
            // saving.
            id.accountSpinner.setSelection(maxOf(0, types.indexOf(it.accountType)))
        }
        id.addLayout.setOnClickListener { checkValidation() }
    }

    private fun checkValidation() {
        // Entry 0 of the spinner is a placeholder, not an account type.
        val typename = if (id.accountSpinner.selectedItemPosition > 0) id.accountSpinner.selectedItem.toString() else ""
        // Trimmed length must be at least 3: "Al" fails, "Ali" passes. The same bound holds for
        // number, bank name and branch, while the IFSC code needs only 2. Checks run in order, and
        // only the first failing one is flagged.
        if (id.etHolderName.text.toString().trim().length <= 2) {
            id.etHolderName.error = "Enter valid account holder name"
            id.etHolderName.requestFocus()
        } else if (id.etAccountNumber.text.toString().trim().length <= 2) {
            id.etAccountNumber.error = "Enter valid Account Number"
            id.etAccountNumber.requestFocus()
        } else if (id.etBankName.text.toString().trim().length <= 2) {
            id.etBankName.error = "Enter valid Bank Name"
            id.etBankName.requestFocus()
        } else if (id.etBankBranch.text.toString().trim().length <= 2) {
            id.etBankBranch.error = "Enter Branch Name"
            id.etBankBranch.requestFocus()
        } else if (typename.isEmpty()) {
            // The spinner gets a toast rather than an error on a field.
            Tools.toast(this, "Select Valid Account Type", 1)
        } else if (id.etIFSCCode.text.toString().trim().length <= 1) {
            id.etIFSCCode.error = "Enter IFSC Code"
            id.etIFSCCode.requestFocus()
        } else {
            saveBankAccount(typename)
        }
    }

    private fun saveBankAccount(typename: String) {
        tools.showLoading()
        // Needs a registered user; !! throws when none is stored.
        val userId = preferenceManager.registeredUserId!!
        val parentId = preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
        val holder = id.etHolderName.text.toString()
        val number = id.etAccountNumber.text.toString()
        val ifsc = id.etIFSCCode.text.toString()
        val bankName = id.etBankName.text.toString()
        val branch = id.etBankBranch.text.toString()
        val swift = id.etSwiftCode.text.toString()
        val other = id.etother.text.toString()
        // bItem decides the endpoint: editBank also takes the stored bankId, and addBank takes the
        // same fields without it.
        val request = bItem?.let {
            call.editBank("editBank", it.bankId, userId, holder, number, typename, ifsc, bankName, branch, swift, other, parentId)
        } ?: call.addBank("addBank", userId, holder, number, typename, ifsc, bankName, branch, swift, other, parentId)
        // Callbacks come on a new thread, so each one posts its UI work through runOnUiThread.
        request.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}

                // Any failure, not only a lost connection, ends here. The loader stops and the
                // form keeps what was typed.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools.stopLoading()
                        Tools.toast(this@AddEditBankAccountActivity, " No Internet Connection ", 1)
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        tools.stopLoading()
                        // The body arrives as text, and GzipUtils.decrypt's output is what Gson
                        // parses into a CommonResponse.
                        val response = Gson().fromJson(GzipUtils.decrypt(encData), CommonResponse::class.java)
                        // The backend's message is shown whatever the status. Only a success
                        // closes the screen, so a failed save leaves the form open to try again.
                        Tools.toast(this@AddEditBankAccountActivity, response.message, 1)
                        if (response.status == VariableBag.SUCCESS.toString()) {
                            finish()
                        }
                    }
                }
            })
    }
}
