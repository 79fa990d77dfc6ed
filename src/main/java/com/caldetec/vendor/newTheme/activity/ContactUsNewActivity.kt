/*
 * Shows support contact details and sends a feedback message with an optional single attachment.
 * On creation it shows any contact response cached in PreferenceManager at once, then fetches a
 * fresh copy, decrypts it with GzipUtils, parses it with Gson, re-caches it and redisplays it.
 * Attaching asks for camera and then storage permission, opens the picker with request code 111,
 * and onActivityResult stores the chosen path and sets flgPic. Submitting checks the subject and
 * message, builds multipart parts from the saved login and the form, and posts them; a success
 * status resets the form.
 */
package com.caldetec.vendor.newTheme.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.caldetec.vendor.R
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.filepicker.FilePickerBuilder
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.ContactUsResponse
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.toast.KToasty
import com.caldetec.vendor.utils.FincasysEditText
import com.caldetec.vendor.utils.FincasysTextView
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import rx.Subscriber
import rx.schedulers.Schedulers

class ContactUsNewActivity : AppCompatActivity() {

    private lateinit var titleName: TextView
    private lateinit var tvChooseFile: FincasysTextView
    private lateinit var imgChooseFile: ImageView
    private lateinit var etDescription: FincasysEditText
    private lateinit var etSubject: FincasysEditText
    private lateinit var tvTime: TextView
    private lateinit var tvEmailId: FincasysTextView
    private lateinit var tvContactNo: FincasysTextView
    private lateinit var back: ImageView
    /**
     * Set true when a file is picked and false after a successful send, always alongside flgPic.
     */
    var isFileSelected = false
    private lateinit var submitLayout : LinearLayout
    /**
     * Media type for every plain text part built by createRequestBody.
     */
    private val multiPartFormData = "text/plain"
    private lateinit var loginResponse : LoginResponse
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    var tools: Tools? = null
    /**
     * Stays null until a copy has been cached or the first fetch has been parsed.
     */
    private var contactUsResponse : ContactUsResponse?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us2)

        preferenceManager= PreferenceManager(this)
        // The base URL comes from preferences; the non-null assertion throws if none is stored.
        restCall = RestClient.createService(RestCall::class.java,preferenceManager.baseUrl!!)
        tools= Tools(this)

        // A LoginResponse must already be stored under the class's simple name; its fields fill
        // the sender parts of the feedback request.
        loginResponse =
            preferenceManager.getObject(LoginResponse::class.simpleName, LoginResponse::class.java)!!
        // The key is the fully qualified class name and must match the key used by setObject after
        // a fetch.
        contactUsResponse=preferenceManager.getObject(ContactUsResponse::class.java.getName(), ContactUsResponse::class.java)

        titleName=findViewById(R.id.titleName)
        back=findViewById(R.id.imgBack)
        tvContactNo=findViewById(R.id.tvContactNo)
        tvEmailId=findViewById(R.id.tvEmailId)
        etSubject=findViewById(R.id.etSubject)
        etDescription=findViewById(R.id.etDescription)
        tvTime=findViewById(R.id.tvTime)
        imgChooseFile=findViewById(R.id.imgChooseFile)
        tvChooseFile=findViewById(R.id.tvChooseFile)
        submitLayout=findViewById(R.id.submitLayout)

        back.setOnClickListener{
            onBackPressed()
        }

        titleName.text="Contact Us"
        // The cached values fill the screen while the fresh request is still running.
        if (contactUsResponse!=null){
            SetData()
        }

        // The fetch always runs, even when a cached copy was shown.
        GetContactUsCall()

        submitLayout.setOnClickListener{
            contactsFincasysBtnFeedBackSave()
        }

        imgChooseFile.setOnClickListener{
            contactsFincasysIvAttachFile()
        }
    }

    /**
     * The caller must ensure contactUsResponse is non-null; it is only called after a null check
     * or a successful parse.
     */
    private fun SetData(){
        tvContactNo.text = contactUsResponse!!.fincasysMobile
        tvTime.text = contactUsResponse!!.availbleTime
        tvEmailId.text = contactUsResponse!!.fincasysEmail
    }

    private fun GetContactUsCall(){
        restCall.getContactUs("contacts_us",preferenceManager.registeredUserId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // Every failure, of any cause, shows the same connection message.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        Tools.toast(this@ContactUsNewActivity, " No Internet Connection ", 1)
                    }
                }

                override fun onNext(encData: String) {

                    // The subscriber observes on a new background thread, so parsing and view
                    // updates are moved to the UI thread.
                    runOnUiThread({

                        // The response body arrives encoded and must be decrypted before Gson can
                        // read it.
                        contactUsResponse = Gson().fromJson(
                            GzipUtils.decrypt(encData),
                            ContactUsResponse::class.java
                        )
                        // Overwrites the cache read in onCreate, so the next visit starts with the
                        // latest details.
                        preferenceManager.setObject(ContactUsResponse::class.java.getName(), contactUsResponse)
                        SetData()
                    })
                }
            })
    }

    fun contactsFincasysIvAttachFile() {
        // Camera is checked first and storage only after it is granted; the picker opens only when
        // both are granted, because only onGranted is overridden.
        Permissions.check(this, Manifest.permission.CAMERA, null, object : PermissionHandler() {
            override fun onGranted() {
                Permissions.check(this@ContactUsNewActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), null, null, object : PermissionHandler() {
                    override fun onGranted() {
                        // A max count of 1 keeps the result to one path, and request code 111 is
                        // what onActivityResult matches.
                        FilePickerBuilder.getInstance().setMaxCount(1)
                            .setActivityTitle("Select Photo")
                            .enableVideoPicker(true).showGifs(false).showFolderView(true).enableSelectAll(
                                false
                            )
                            .enableImagePicker(true)
                            .withOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
                            .pickPhoto(this@ContactUsNewActivity, 111)
                    }
                })
            }
        })
    }

    /**
     * Holds the chosen path, read at index 0 when the attachment is built.
     */
    var filePathstemp:List<String>  =ArrayList()
    /**
     * Decides whether submit adds the attachment part.
     */
    private var flgPic = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored, so any earlier selection stays.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            try {

                // A missing intent, missing extra or empty list throws here; the catch below then
                // leaves the previous state unchanged.
                filePathstemp = listOf(data!!.getStringArrayListExtra("SELECTED_PHOTOS")!![0])
                if (filePathstemp.size > 0) {
                    // Drop the closing bracket of the list text and keep the last path segment as the file name
                    val fileName = filePathstemp.toString().substring(0, filePathstemp.toString().length - 1)
                    // For list text "[/storage/DCIM/a.jpg]", dropping "]" gives
                    // "[/storage/DCIM/a.jpg", and splitting on "/" leaves "a.jpg" as the last
                    // segment.
                    val tempName = fileName.split(Regex("/"), 1000).toTypedArray()
                    tvChooseFile.text = "" + tempName[tempName.size - 1]
                    isFileSelected = true
                    flgPic = true
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Wraps a string as a text/plain part for the multipart request.
     */
    private fun createRequestBody(t: String): RequestBody {
        return t.toRequestBody(multiPartFormData.toMediaTypeOrNull())
    }

    fun contactsFincasysBtnFeedBackSave() {


        // The subject is checked before the message, so only the first empty field gets its toast.
        if (!etSubject.text.isNullOrBlank() && !etSubject.text.isNullOrEmpty()) {

            if (!etDescription.text.isNullOrBlank() && !etDescription.text.isNullOrEmpty()) {
                // The loading view stays up until onError or onNext stops it.
                tools!!.showLoading()

                val form_name = createRequestBody("send_feedback_sp")
                // The sender's country code, name, email and phone all come from the saved login;
                // a null field throws before any request is made.
                val country_code: RequestBody = createRequestBody(loginResponse.country_code!!)
                val subject = createRequestBody(etSubject.text.toString())
                val msg = createRequestBody(etDescription.text.toString())
                val from_name =
                    createRequestBody(loginResponse.serviceProviderName!!)
                val formemail = createRequestBody(loginResponse.serviceProviderEmail!!)
                val from_mobile = createRequestBody(loginResponse.serviceProviderPhone!!)
                val device_type = createRequestBody("5")
                val device_model = createRequestBody(Build.BRAND.toString() + "")

                // Stays null when no file was picked, so the request is sent without an
                // attachment.
                var profile_pic: MultipartBody.Part? = null
                if (flgPic) {
                    // Uses the path that onActivityResult stored.
                    val file = File(filePathstemp[0])
                    val reqBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    // The file goes under the form field "attachment", with its own file name.
                    profile_pic = MultipartBody.Part.createFormData("attachment", file.name, reqBody)
                }

                // The arguments are positional and must follow the order of the send_feedback
                // parameters.
                restCall.send_feedback(form_name,country_code,from_name,formemail,from_mobile,subject,msg,device_model,device_type,profile_pic)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(Schedulers.newThread())
                    ?.subscribe(object : Subscriber<String>() {
                        override fun onCompleted() {}
                        override fun onError(e: Throwable) {
                            runOnUiThread {
                                tools!!.stopLoading()
                                Tools.toast(
                                    this@ContactUsNewActivity,
                                    getString(R.string.check_internet_connection),
                                    2
                                )
                            }
                        }

                        override fun onNext(encData: String) {

                            runOnUiThread({

                                // The reply is decrypted the same way as the contact details, then
                                // parsed into a status and a message.
                                val commonResponse: CommonResponse = Gson().fromJson(GzipUtils.decrypt(encData), CommonResponse::class.java)
                                tools!!.stopLoading()

                                // The server message is shown before the status is checked.
                                KToasty.success(this@ContactUsNewActivity, commonResponse.message!!, Toast.LENGTH_SHORT, true).show()
                                // The status is compared as a string against VariableBag.SUCCESS;
                                // on any other status the form is kept as typed.
                                if (commonResponse.status == VariableBag.SUCCESS.toString()) {

                                    etDescription.text.clear()
                                    etSubject.text.clear()
                                    // Resetting flgPic stops the old path in filePathstemp from
                                    // being attached again, even though the list itself is not
                                    // cleared.
                                    tvChooseFile.text = "Please select attachment file"
                                    isFileSelected = false
                                    flgPic = false
                                }
                            })
                        }
                    })

            } else {
                // Reached when the subject is filled in but the message is blank.
                Tools.toast(this, "Please enter message", 0)
            }
        } else {
           // Reached when the subject is blank, whatever the message holds.
           Tools.toast(this, "Please enter subject", 0)
        }
    }
}
