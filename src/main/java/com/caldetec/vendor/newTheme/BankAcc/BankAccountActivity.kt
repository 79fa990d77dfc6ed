/*
 * Shows the signed-in vendor's bank accounts in a list and lets the user view, edit, share or
 * delete each one. The list is loaded when the screen is created, reloaded on every resume and on
 * pull-to-refresh, and reloaded again after a successful delete. Each request goes through the
 * `RestCall` service built in `onCreate`. The encrypted reply is turned back into JSON by
 * `GzipUtils.decrypt` and parsed with Gson, and views are only touched inside `runOnUiThread`.
 * `setAccountList` builds a fresh adapter per load and routes its row callbacks to other screens,
 * a delete dialog or the share sheet.
 */
package com.caldetec.vendor.newTheme.BankAcc

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.ActivityBankAccountBinding
import com.caldetec.vendor.dialog.AwesomeDialogV2
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.BankAccResponse
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Shareable
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber
import rx.schedulers.Schedulers

class BankAccountActivity : AppCompatActivity() {
    private lateinit var call: RestCall
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var binding: ActivityBankAccountBinding
    private lateinit var addAccount: LinearLayout
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Replaced with a new instance on every load that returns a non-empty list, so no adapter
     * state carries over between refreshes.
     */
    lateinit var bankAccAdapter: BankAccAdapter

    /**
     * Nullable, so every use goes through `?.` and loading overlays are silently skipped if it is
     * unset.
     */
    var tools: Tools? = null
    private lateinit var noDataLayout: LinearLayout
    private lateinit var tvNoData: TextView
    private lateinit var swipe: SwipeRefreshLayout
    lateinit var back: ImageView
    lateinit var titleName: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBankAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferenceManager = PreferenceManager(this)
        // Throws if no base URL has been stored, so this screen requires the stored base URL to be
        // set before it opens.
        val baseUrl = preferenceManager.baseUrl!!
        call = RestClient.createService(RestCall::class.java, baseUrl)
        tools = Tools(this)
        titleName = findViewById(R.id.titleName)
        addAccount = findViewById(R.id.addAccount)
        back = findViewById(R.id.imgBack)
        noDataLayout = findViewById(R.id.nodataLayout)
        tvNoData = findViewById(R.id.tvNoData)
        swipe = findViewById(R.id.swipe)

        titleName.text = "My Bank Account"
        addAccount.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    BankAccountDetailsActivity::class.java
                )
            )
        }
        back.setOnClickListener { onBackPressed() }
        // Pull-to-refresh passes false so only the swipe spinner shows, not the full loading
        // overlay as well.
        swipe.setOnRefreshListener { getBankAccountdata(false) }

        // All views above must be bound before this call, because the response callbacks write to
        // them. On first start `onResume` also runs and sends a second, non-overlay request.
        getBankAccountdata(true)
    }

    /*Get Bank Account List*/
    private fun getBankAccountdata(isSwipe: Boolean) {
        if (isSwipe) {
            tools?.showLoading()
        }
        // Throws if the registered user id is missing.
        val userid = preferenceManager.registeredUserId!!
        call.getBankList(
            "getBankList", userid, preferenceManager.getKeyValueString(
                VariableBag.PARENT_SERVICE_PROVIDER_ID
            )
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {}
                // Any failure is shown as the empty state plus a "No Internet Connection" toast,
                // whatever the actual cause was.
                override fun onError(e: Throwable?) {
                    runOnUiThread {
                        if (isSwipe) {
                            tools?.stopLoading()
                        }
                        swipe.isRefreshing = false
                        tvNoData.text = "No Data Available!"
                        noDataLayout.visibility = View.VISIBLE
                        binding.accountRecyclerview.visibility = View.GONE
                        Tools.toast(
                            this@BankAccountActivity,
                            " No Internet Connection ",
                            Toast.LENGTH_LONG
                        )
                    }
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {
                        // The reply is decrypted first and only then parsed. A reply that cannot
                        // be decrypted or is not valid `BankAccResponse` JSON makes one of these
                        // calls fail inside the UI-thread block.
                        val jsonString = GzipUtils.decrypt(encData)
                        val gson = Gson()
                        val response = gson.fromJson(jsonString, BankAccResponse::class.java)
                        if (isSwipe) {
                            tools?.stopLoading()
                        }
                        swipe.isRefreshing = false
                        // Only an exact match with `VariableBag.SUCCESS` as a string counts as
                        // success; any other status shows the empty state.
                        if (response.status == VariableBag.SUCCESS.toString()) {
                            // The list is made visible before `setAccountList` runs, and that
                            // method switches back to the empty state if the list turns out to be
                            // null or empty.
                            noDataLayout.visibility = View.GONE
                            binding.accountRecyclerview.visibility = View.VISIBLE
                            setAccountList(response)
                        } else {
                            noDataLayout.visibility = View.VISIBLE
                            tvNoData.text = "No Data Available!"
                            binding.accountRecyclerview.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Shows the empty layout when the list is null or has no items. Otherwise it installs a new
     * vertical layout manager and an adapter whose callbacks handle view, delete, edit and share
     * for the tapped `ListData`.
     */
    private fun setAccountList(bankAccResponse: BankAccResponse?) {
        if (bankAccResponse?.list != null) {
            if (bankAccResponse.list!!.size > 0) {
                linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.accountRecyclerview.layoutManager = linearLayoutManager
                bankAccAdapter = BankAccAdapter(
                    this, bankAccResponse.list!!,
                    object : BankAccAdapter.OnClickListener {
                        override fun onClick(
                            position: Int,
                            bankListResponse: BankAccResponse.ListData
                        ) {
                            val intent = Intent(
                                this@BankAccountActivity,
                                ViewBankDataActivity::class.java
                            )
                            val bundle = Bundle()
                            // The whole row is passed as a Serializable under the key "bItem", so
                            // `ListData` must stay Serializable; the edit path below uses the same
                            // key.
                            bundle.putSerializable("bItem", bankListResponse)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }

                        override fun onDeleteClick(
                            position: Int,
                            bankListResponse: BankAccResponse.ListData
                        ) {
                            // Deletion happens only from the positive button. Cancel just closes
                            // the dialog, so nothing is sent until the user confirms.
                            AwesomeDialogV2(this@BankAccountActivity).setTitle(
                                resources.getString(R.string.delete)
                            )
                                .setBody(resources.getString(R.string.message_delete))
                                .setIcon(R.drawable.ic_baseline_delete_24)
                                .setPosition(AwesomeDialogV2.POSITIONS.CENTER)
                                .setPositiveButton(
                                    resources.getString(R.string.delete), R.drawable.layout_rounded_red
                                ) {
                                    deleteAccount(bankListResponse)
                                }
                                .setNegativeButton(resources.getString(R.string.cancel)) {}.show()
                        }

                        override fun onEditClick(
                            position: Int,
                            bankListResponse: BankAccResponse.ListData
                        ) {
                            // Edits are made on another screen; the list reflects them because
                            // `onResume` reloads when the user comes back.
                            val intent = Intent(
                                this@BankAccountActivity,
                                AddEditBankAccountActivity::class.java
                            )
                            val bundle = Bundle()
                            bundle.putSerializable("bItem", bankListResponse)
                            intent.putExtras(bundle)
                            startActivity(intent)

                        }

                        override fun onShareClick(
                            position: Int,
                            bankListResponse: BankAccResponse.ListData
                        ) {

                            // Builds the share text one labelled line per field, skipping any
                            // field that is null or empty. For example, a bank name "ABC" and
                            // account number "123" with the other fields empty give "Bank Name:
                            // ABC\nAccount Number: 123\n".
                            var shareData = if (bankListResponse.bankName != null && bankListResponse.bankName.length > 0)
                                ("Bank Name: " + bankListResponse.bankName) + "\n" else ""
                            shareData = if (bankListResponse.bankBranch != null && bankListResponse.bankBranch.length > 0)
                                (shareData + "Bank Branch: " + bankListResponse.bankBranch).trimIndent() + "\n" else shareData
                            shareData = if (bankListResponse.accountHolder != null && bankListResponse.accountHolder.length > 0)
                                (shareData + "Holder Name: " + bankListResponse.accountHolder).trimIndent() + "\n" else shareData
                            shareData = if (bankListResponse.accountNumber != null && bankListResponse.accountNumber.length > 0)
                                (shareData + "Account Number: " + bankListResponse.accountNumber).trimIndent() + "\n" else shareData
                            shareData = if (bankListResponse.accountType != null && bankListResponse.accountType.length > 0)
                                (shareData + "Account Type: " + bankListResponse.accountType + " ").trimIndent() + "\n" else shareData
                            // The IFSC code is upper-cased before it is added, whatever case the
                            // server returned.
                            shareData = if (bankListResponse.ifscCode != null && bankListResponse.ifscCode.length > 0)
                                (shareData + "IFSC Code: " + bankListResponse.ifscCode.uppercase() + " ").trimIndent() + "\n" else shareData
                            shareData = if (bankListResponse.swiftCode != null && bankListResponse.swiftCode.length > 0)
                                (shareData + "SWIFT Code: " + bankListResponse.swiftCode).trimIndent() + "\n" else shareData
                            // The assembled text is handed to `Shareable`, with the channel value
                            // passed through exactly as written.
                            val ref = Shareable.Builder(this@BankAccountActivity)
                                .message(shareData)
                                .socialChannel(0)
                                .build()
                            ref.share()
                        }
                    })
                // The adapter is attached only after its listener is built, so rows never exist
                // without click handling.
                binding.accountRecyclerview.adapter = bankAccAdapter
            } else {
                noDataLayout.visibility = View.VISIBLE
                binding.accountRecyclerview.visibility = View.GONE
            }
        } else {
            noDataLayout.visibility = View.VISIBLE
            binding.accountRecyclerview.visibility = View.GONE
        }
    }

    /**
     * Sends a delete request for one account after the user confirms in the dialog. The loading
     * overlay covers the request. On success the list is reloaded; on a non-success status an
     * "Unable to delete account" toast is shown.
     */
    private fun deleteAccount(listItem: BankAccResponse.ListData) {
        tools?.showLoading()
        // Throws if the row has no bank id, so a request is never sent without one.
        val bankid = listItem.bankId!!
        val userid = preferenceManager.registeredUserId!!
        call.deleteBank(
            "deleteBank", bankid, userid, preferenceManager.getKeyValueString(
                VariableBag.PARENT_SERVICE_PROVIDER_ID
            )
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable?) {
                    runOnUiThread {
                        tools?.stopLoading()
                        // The error is logged before the generic connectivity toast, because the
                        // toast does not show the real message.
                        Tools.log("error", "onError: " + e!!.localizedMessage)
                        Tools.toast(
                            this@BankAccountActivity,
                            " No Internet Connection ",
                            Toast.LENGTH_LONG
                        )
                    }
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {
                        tools?.stopLoading()
                        // The swipe spinner is turned on first. It is cleared either by the reload
                        // that follows on success, or just below on failure.
                        swipe.isRefreshing = true
                        val jsonString = GzipUtils.decrypt(encData)
                        val gson = Gson()
                        val response = gson.fromJson(jsonString, CommonResponse::class.java)
                        if (response.status == VariableBag.SUCCESS.toString()) {
                            // Reloads with the overlay (true), and that reload's reply resets the
                            // spinner set above.
                            getBankAccountdata(true)
                        } else {
                            swipe.isRefreshing = false
                            Tools.toast(
                                this@BankAccountActivity,
                                " Unable to delete account ",
                                Toast.LENGTH_LONG
                            )
                        }
                    }
                }
            })
    }

    /**
     * Reloading here means accounts added or edited on the detail screens appear as soon as the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        getBankAccountdata(false)
    }
}
