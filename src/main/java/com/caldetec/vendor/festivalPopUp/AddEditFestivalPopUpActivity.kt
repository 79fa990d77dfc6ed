/*
 * Lets a vendor create a festival pop-up or edit an existing one, then uploads it as a multipart
 * request. If the activity is started with extras, it fetches the saved details, fills the form
 * and switches to edit mode. The photo picker opens only after the runtime permission checks pass.
 * The screen keeps three pieces of state: flgPic decides whether submitting is allowed,
 * filePathstemp holds the picked image path that AddPopUp reads, and oldFestivalPopUpImageName is
 * filled by the details call and sent back on every save. Both network calls return strings that
 * are decoded with GzipUtils.decrypt and then parsed with Gson on the UI thread.
 */
package com.caldetec.vendor.festivalPopUp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.databinding.ActivityAddEditFestivalPopUpBinding
import com.caldetec.vendor.filepicker.FilePickerBuilder
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.MyFestivalPopUpDetailsResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rx.Subscriber
import rx.schedulers.Schedulers
import java.io.File

class AddEditFestivalPopUpActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddEditFestivalPopUpBinding
    var tools: Tools? = null
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var restCall: RestCall
    /**
     * Becomes true when an image already exists on the server in edit mode or when a photo is
     * picked, and the submit button checks it before calling AddPopUp.
     */
    private var flgPic = false
    /**
     * This id and the next are read from the intent extras; when there are no extras they stay
     * empty and are still sent in AddPopUp.
     */
    private var festival_pop_up_plan_id = ""
    private var local_service_provider_transaction_id = ""
    /**
     * Set from a successful details response and reset to empty on any other status; it goes into
     * every save request.
     */
    private var oldFestivalPopUpImageName = ""
    /**
     * Holds at most one path, because the picker allows one selection and onActivityResult
     * replaces the whole list; if it is empty, no image part is sent.
     */
    var filePathstemp: List<String> = ArrayList()
    /**
     * Request code passed to the picker and matched again in onActivityResult.
     */
    val pickPhoto = 111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddEditFestivalPopUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tools = Tools(this)
        preferenceManager = PreferenceManager(this)
        // The non-null assertion throws if no base URL has been stored in preferences.
        val baseUrl = preferenceManager.baseUrl!!
        restCall = RestClient.createService(RestCall::class.java, baseUrl)
        binding.imgBack.setOnClickListener { v: View? -> finish() }

        var b = intent.extras

        // Extras being present is what puts the screen into edit mode, so the saved details are
        // loaded right away.
        if (b!=null){
            festival_pop_up_plan_id = b.getString("festival_pop_up_plan_id").toString()
            local_service_provider_transaction_id = b.getString("local_service_provider_transaction_id").toString()

            getFestivalPopUpDetails()
        }

        binding.browseCard.setOnClickListener {
            if (filePathstemp.isNotEmpty()) {
                filePathstemp.drop(0)
            }

            // Camera permission is checked first, and the grant callback then checks storage
            // together with camera; the picker opens only after both checks succeed.
            Permissions.check(
                this, Manifest.permission.CAMERA, null,
                object : PermissionHandler() {
                    override fun onGranted() {
                        Permissions.check(
                            this@AddEditFestivalPopUpActivity,
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ), null, null,
                            object : PermissionHandler() {
                                override fun onGranted() {
                                    // Set up for choosing a single still image in portrait, with
                                    // video and GIFs turned off.
                                    val myFilePickerBuilder = FilePickerBuilder.getInstance()
                                        .setMaxCount(1)
                                        .setActivityTitle("Select Photo")
                                        .enableVideoPicker(false)
                                        .showGifs(false)
                                        .showFolderView(true)
                                        .enableSelectAll(false)
                                        .enableImagePicker(true)
                                        .withOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
                                    myFilePickerBuilder.pickPhoto(
                                        this@AddEditFestivalPopUpActivity,
                                        pickPhoto
                                    )
                                }
                            })
                    }
                })
        }


        // Submit the festival pop-up once a photo is chosen
        binding.linBtnFesticalPopUP.setOnClickListener {
            // In edit mode a successful details load has already set flgPic, so the user can save
            // without picking a new photo.
            if (!flgPic) {
                Toast.makeText(this, "Select photo to upload", Toast.LENGTH_LONG).show()
            } else {
                AddPopUp()
            }
        }


    }

    fun getFestivalPopUpDetails(){
        // The loader is stopped in both onNext and onError, so a failed call does not leave it on
        // screen.
        tools?.showLoading()
        val call = restCall.GetMyFestivalPopUpDetails(
            "GetMyFestivalPopUpDetails",
            local_service_provider_transaction_id,
            preferenceManager.registeredUserId,
            festival_pop_up_plan_id,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
        )
        // Results are observed on a new background thread rather than the main thread, which is
        // why every UI update below is wrapped in runOnUiThread.
        call?.subscribeOn(Schedulers.io())?.observeOn(
            Schedulers.newThread()
        )?.subscribe(object : Subscriber<String?>() {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                runOnUiThread { tools?.stopLoading() }
            }

            override fun onNext(data: String?) {
                runOnUiThread {
                    tools?.stopLoading()
                    val result = GzipUtils.decrypt(data)
                    val gson =
                        Gson()
                    val commonResponse = gson.fromJson(
                        result,
                        MyFestivalPopUpDetailsResponse::class.java
                    )
                    // Only a success status pre-fills the fields, shows the status banner, keeps
                    // the old image name, enables submitting and relabels the screen as editing.
                    if (commonResponse.getStatus().equals(VariableBag.SUCSESS_CODE)) {
                        Tools.displayImage(
                            this@AddEditFestivalPopUpActivity,
                            binding.cardImageView,
                            commonResponse.festivalPopUpImageName
                        )
                        binding.etFestivalName.setText(commonResponse.festivalName)
                        binding.etYoutubeUrl.setText(commonResponse.festivalVideo)
                        binding.etMobileNo.setText(commonResponse.festivalNumber)
                        binding.etCompanyWebsite.setText(commonResponse.festivalUrl)
                        binding.bannerStaus.setText("PopUp Status : "+commonResponse.festivalPopUpStatus)
                        binding.bannerStaus.setVisibility(View.VISIBLE)
                        oldFestivalPopUpImageName = commonResponse.oldFestivalPopUpImageName.toString()
                        flgPic = true
                        binding.txtAddFestivalPopUp.setText("EDIT FESTIVAL POPUP")
                        binding.imgEdit.setVisibility(View.VISIBLE)
                    }else{
                        oldFestivalPopUpImageName = ""
                    }
                }
            }
        })
    }

    /**
     * Wraps every text value as its own request body and adds the image part only when a new photo
     * was picked.
     */
    fun AddPopUp(){
        val mFunctionName = createRequestBody("AddMyFestivalPopUp")
        val mRegisteredUserId = createRequestBody(preferenceManager.registeredUserId!!)
        val mFestivalPopUpPlanId = createRequestBody(festival_pop_up_plan_id)
        val mLocalServiceProviderTransactionId = createRequestBody(local_service_provider_transaction_id)
        val mParentServiceProviderId1 = createRequestBody(
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
        )
        val mOldFestivalPopUpImageName = createRequestBody(oldFestivalPopUpImageName)
        // Each field typed by the user is trimmed, so an input of "  abc " is sent as "abc".
        val mFestivalVideo = createRequestBody(binding.etYoutubeUrl.text.toString().trim())
        val mFestivalNumber = createRequestBody(binding.etMobileNo.text.toString().trim())
        val mFestivalUrl = createRequestBody(binding.etCompanyWebsite.text.toString().trim())
        val mFestivalName = createRequestBody(binding.etFestivalName.text.toString().trim())

        var mPopUpImage: MultipartBody.Part? = null
        // In edit mode with no new photo this is skipped, so mPopUpImage stays null and the
        // request carries only oldFestivalPopUpImageName for the image.
        if (filePathstemp.isNotEmpty()) {
            val file = File(filePathstemp[0])

            // Create a request body with file and image media type
            val fileReqBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // Create MultipartBody.Part using file request-body,file name and part name
            mPopUpImage = MultipartBody.Part.createFormData("festival_pop_up_image", file.name, fileReqBody)

        }
        tools?.showLoading()
        // Arguments are passed in the order the RestCall method declares them, and the image part
        // may be null.
        val call = restCall.AddMyFestivalPopUp(
            mFunctionName,
            mLocalServiceProviderTransactionId,
            mRegisteredUserId,
            mFestivalPopUpPlanId,
            mPopUpImage,
            mOldFestivalPopUpImageName,
            mFestivalName,
            mFestivalUrl,
            mFestivalNumber,
            mFestivalVideo,
            mParentServiceProviderId1
        )
        call?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())?.subscribe(object : Subscriber<String>(){
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                runOnUiThread {
                    tools?.stopLoading()
                    Toast.makeText(this@AddEditFestivalPopUpActivity, "Unable to save festival pop-up", Toast.LENGTH_LONG).show()
                }
            }

            override fun onNext(t: String?) {
                runOnUiThread {
                    tools?.stopLoading()
                    val strResponse = GzipUtils.decrypt(t)
                    val gson = Gson()
                    val jsonResponse = gson.fromJson(strResponse,CommonResponse::class.java)
                    // On success the server message is shown, RESULT_OK is returned to the calling
                    // screen and this screen closes; on any other status only the message is shown
                    // and the form stays open.
                    if (jsonResponse.status.equals(VariableBag.SUCSESS_CODE)){
                        Toast.makeText(this@AddEditFestivalPopUpActivity,jsonResponse.message,Toast.LENGTH_LONG).show()
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }else{
                        Toast.makeText(this@AddEditFestivalPopUpActivity,jsonResponse.message,Toast.LENGTH_LONG).show()
                    }

                }
            }

        })
    }


    /**
     * Builds each text part with the media type stored in multiPartFormData, which is plain text.
     */
    private fun createRequestBody(data:String):RequestBody{
        return data.toRequestBody(multiPartFormData.toMediaTypeOrNull())
    }

    /**
     * Property initializers run during construction, so this value is already set before any click
     * handler can call createRequestBody.
     */
    private val multiPartFormData = "text/plain"

    /**
     * Handles only a successful result for the photo request code and ignores cancellations and
     * other request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == pickPhoto) {
            // Takes the first entry of the picker's SELECTED_PHOTOS list as the chosen file path.
            val branch = data!!.getStringArrayListExtra("SELECTED_PHOTOS")!![0]
            filePathstemp = listOf(branch)

            if (filePathstemp.size > 0) {
                // Shows the local file as a preview in place of any server image and sets flgPic
                // so the form can be submitted.
                Tools.displayImage(
                    this@AddEditFestivalPopUpActivity,
                    binding.cardImageView,
                    filePathstemp[0]
                )
                flgPic = true
            }
        }
    }
}
