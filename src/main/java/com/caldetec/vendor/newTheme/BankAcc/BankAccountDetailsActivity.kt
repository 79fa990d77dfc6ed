/*
 * Collects a bank account's details from a form, checks them field by field, and sends them to the
 * server with the stored user id. onCreate binds the views and builds the RestCall from the saved
 * base URL. It wires the add button to checkValidation and fills the account-type spinner, whose
 * listener keeps typename in step with the selection. checkValidation stops at the first field
 * that fails and calls addBankAccountdata only when every check passes. addBankAccountdata shows a
 * loading indicator, posts on an IO thread and reads the encoded JSON reply on the main thread,
 * closing the screen on success.
 */
package com.caldetec.vendor.newTheme.BankAcc

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.ActivityBankAccountDetailsBinding
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BankAccountDetailsActivity : AppCompatActivity() {
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var call: RestCall
    var tools: Tools? = null
    private lateinit var typename: String
    lateinit var titleName: TextView
    lateinit var back: ImageView
    lateinit var etHolderName: EditText
    lateinit var etAccountNumber: EditText
    lateinit var etSwiftCode: EditText
    lateinit var etother: EditText
    private lateinit var accountSpinner: Spinner
    lateinit var addLayout: LinearLayout
    var waitResultForGallery: ActivityResultLauncher<Intent>? = null
    val filePaths: ArrayList<String> = ArrayList()
    lateinit var etIFSCCode: EditText
    lateinit var id: ActivityBankAccountDetailsBinding
    var fileToUploadPhoto: MultipartBody.Part? = null

    /**
     * typename starts empty, so the account-type check fails until the spinner listener stores a
     * real entry.
     */
    init {
        typename = ""
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = ActivityBankAccountDetailsBinding.inflate(layoutInflater)
        setContentView(id.root)

        preferenceManager = PreferenceManager(this@BankAccountDetailsActivity)
        // The stored base URL must exist; the non-null assertion throws otherwise.
        call = RestClient.createService(
            RestCall::class.java,
            preferenceManager.baseUrl!!
        )
        tools = Tools(this@BankAccountDetailsActivity)
        titleName = findViewById(R.id.titleName)
        back = findViewById(R.id.imgBack)
        titleName.text = "Bank Account Details"
        accountSpinner = findViewById(R.id.accountSpinner)
        addLayout = findViewById(R.id.addLayout)
        etHolderName = findViewById(R.id.etHolderName)
        etAccountNumber = findViewById(R.id.etAccountNumber)
        etIFSCCode = findViewById(R.id.etIFSCCode)
        etSwiftCode = findViewById(R.id.etSwiftCode)
        etother = findViewById(R.id.etother)


        // Tapping the add layout only validates; the request is sent from checkValidation once all
        // fields pass.
        addLayout.setOnClickListener { checkValidation() }
        back.setOnClickListener { onBackPressed() }
        setAccountTypeData()
        waitResultForGallery =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK
                    && result.data != null
                ) {


                    val filePath = result.data!!.getStringExtra("onPhotoTaken")

                    // Only one path is kept: the list is cleared before the new one is added, so
                    // filePaths[0] is always the latest result; a missing "onPhotoTaken" extra
                    // makes the assertion throw.
                    filePaths.clear()
                    filePaths.add(filePath!!)
                    val file = File(filePaths[0])
                }
            }
    }

    private fun checkValidation() {

        // Checks run in this order and only the first failure is reported; text fields need more
        // than two trimmed characters, so "AB" fails and "ABC" passes.
        if (etHolderName.text.toString().trim().length <= 2) {
            etHolderName.error = "Enter valid account holder name"
            etHolderName.requestFocus()
        } else if (etAccountNumber.text.toString().trim().length <= 2) {
            etAccountNumber.error = "Enter valid Account Number"
            etAccountNumber.requestFocus()
        } else if (id.etBankName.text.toString().trim().length <= 2) {
            id.etBankName.error = "Enter valid Bank Name"
            id.etBankName.requestFocus()
        } else if (id.etBankBranch.text.toString().trim().length <= 2) {
            id.etBankBranch.error = "Enter Branch Name"
            id.etBankBranch.requestFocus()
        } else if (typename.trim().length <= 2) {
            // A Spinner has no error field, so a toast is shown instead.
            Tools.toast(this@BankAccountDetailsActivity, "Select Valid Account Type", 1)
            (accountSpinner.requestFocus())
        } else if (etIFSCCode.text.toString().trim().length <= 1) {
            etIFSCCode.error = "Enter IFSC Code"
            etIFSCCode.requestFocus()
        } else {
            addBankAccountdata()
        }

    }


    /**
     * Wraps a string as a text/plain request body for use as a multipart form field.
     */
    private fun createRequestBody(value: String): RequestBody {
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    private fun addBankAccountdata() {
        if (tools != null) {
            tools!!.showLoading()
        }

        // Field texts are sent untrimmed, since trimming is used only for the length checks; the
        // SWIFT code and other fields are never checked and may be empty.
        val observable = call.addBank(
            "addBank",
            preferenceManager.registeredUserId!!,
            etHolderName.text.toString(),
            etAccountNumber.text.toString(),
            typename,
            etIFSCCode.text.toString(),
            id.etBankName.text.toString(),
            id.etBankBranch.text.toString(),
            etSwiftCode.text.toString(),
            etother.text.toString(),
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)
        )
        // Network work runs on the IO scheduler and results are delivered on the main thread; the
        // assertion throws if addBank returns null.
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // On failure the loading indicator is stopped and the form stays filled, so the
                // user can tap add again.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        e.printStackTrace()
                        Tools.toast(this@BankAccountDetailsActivity, "Unable to add bank account, please try again", 1)
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        // The reply arrives as an encoded string; GzipUtils.decrypt restores the
                        // JSON that Gson maps to CommonResponse.
                        val commonResponse = Gson().fromJson(
                            GzipUtils.decrypt(encData),
                            CommonResponse::class.java
                        )
                        // Status is compared with the success code ignoring case; success closes
                        // the screen, any other status keeps it open, and both paths show the
                        // server message, which must not be null.
                        if (commonResponse.status.equals(VariableBag.SUCSESS_CODE, ignoreCase = true)) {
                            finish()
                            Tools.toast(this@BankAccountDetailsActivity, commonResponse.message!!, 1)
                        } else {
                            Tools.toast(this@BankAccountDetailsActivity, commonResponse.message!!, 1)
                        }
                    }
                }
            })
    }

    private fun setAccountTypeData() {
        val date_type = resources.getStringArray(R.array.bank_acc_type)
        // The spinner shows the bank_acc_type array as is; position 0 is the placeholder handled
        // by the listener.
        val aa = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, date_type)
        accountSpinner.adapter = aa
        accountSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The first entry is a placeholder, not a real account type
                if (position != 0) {
                    // The selected item's text is stored as the account type sent to the server,
                    // for example the entry at position 2 of the array.
                    typename = accountSpinner.selectedItem.toString()

                } else {
                    typename = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

    }

}
