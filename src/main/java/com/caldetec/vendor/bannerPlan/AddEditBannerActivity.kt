/*
 * Lets a vendor create or edit a banner. When the launching intent carries extras, it first loads
 * the saved banner into the form. The user then picks one photo through the file picker and
 * submits everything as a multipart AddMyBanner request. Both network calls run on the io
 * scheduler and deliver results on a new thread, so every callback moves to the UI thread before
 * touching views or the loader. The steps share state through fields: the ids from the intent, the
 * server's old image name, the picked file path, and flgPic, which gates submission.
 */
package com.caldetec.vendor.bannerPlan

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.databinding.ActivityAddEditBannerBinding
import com.caldetec.vendor.filepicker.FilePickerBuilder
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.MyBannerDetailsResponse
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

class AddEditBannerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddEditBannerBinding
    var tools:Tools?=null
    /**
     * True once the banner has an image, either picked in onActivityResult or already stored on
     * the server as reported by getBannerDetails. The submit button refuses to call AddBanner
     * while it is false.
     */
    private var flgPic=false
    /**
     * Paths returned by the picker. AddBanner uploads only the first one, and when the list is
     * empty no image part is sent.
     */
    var filePathstemp: List<String> = ArrayList()
    /**
     * Request code passed to the picker and matched again in onActivityResult.
     */
    val pickPhoto = 111
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Media type for every plain form field built by createRequestBody.
     */
    private val multiPartFormData = "text/plain"
    private lateinit var restCall : RestCall

    private var banner_plan_id:String = ""
    private var local_service_provider_transaction_id:String = ""
    /**
     * Filled from the details response and sent back on save. It stays empty for a new banner or
     * when the details call returns a non-success status.
     */
    private var old_banner_image_name:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddEditBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tools=Tools(this)
        preferenceManager= PreferenceManager(this)
        restCall = RestClient.createService(RestCall::class.java,preferenceManager.baseUrl)

        // Extras mean an existing banner is being edited; without them the form starts blank and
        // nothing is fetched. Because the getString results pass through string templates, a
        // missing key becomes the text null rather than an empty string.
        intent.extras?.let {
            banner_plan_id = "${it.getString("banner_plan_id")}"
            local_service_provider_transaction_id = "${it.getString("local_service_provider_transaction_id")}"

            getBannerDetails()
        }

        binding.imgBack.setOnClickListener { finish() }

        binding.browseCard.setOnClickListener {
            if (filePathstemp.isNotEmpty())
            {
                filePathstemp.drop(0)
            }
            // Camera permission is checked first, and storage and camera are requested together
            // only after it is granted. The picker opens only after both grants and is limited to
            // a single still image with no videos or GIFs.
            Permissions.check(this, Manifest.permission.CAMERA, null, object : PermissionHandler() {
                override fun onGranted() {
                    Permissions.check(this@AddEditBannerActivity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA ), null,
                        null, object : PermissionHandler() {
                            override fun onGranted() {
                                FilePickerBuilder.getInstance()
                                    .setMaxCount(1)
                                    .setActivityTitle("Select Photo")
                                    .enableVideoPicker(false)
                                    .showGifs(false)
                                    .showFolderView(true)
                                    .enableSelectAll(false)
                                    .enableImagePicker(true)
                                    .withOrientation(12)
                                    .pickPhoto(this@AddEditBannerActivity, pickPhoto)
                            }
                        })
                }
            })
        }
        binding.linVisitCard.setOnClickListener {
            if (!flgPic)
            {
                Toast.makeText(this@AddEditBannerActivity,"Select photo to upload",Toast.LENGTH_LONG).show()
            }
            else
            {
                AddBanner()
            }
        }
    }

    /**
     * Builds every form field as a text/plain part and sends them with an optional image part. The
     * image part exists only when a photo was picked in this session. When editing without a new
     * photo it is null, and the server gets old_banner_image_name instead. Form text is trimmed,
     * so a field holding only spaces is sent as empty.
     */
    fun AddBanner()
    {
        val methodName: RequestBody = createRequestBody("AddMyBanner")
        val registeredUserId: RequestBody = createRequestBody(preferenceManager.registeredUserId)
        // The location slot of the request carries banner_plan_id.
        val locationId: RequestBody = createRequestBody(banner_plan_id)
        val localServiceProviderTransactionId: RequestBody = createRequestBody(local_service_provider_transaction_id)
        val oldBannerImageName: RequestBody = createRequestBody(old_banner_image_name)
        val parent_service_provider_id: RequestBody = createRequestBody(preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
        val addBannerDescription: RequestBody = createRequestBody(binding.etOfffer.text.toString().trim())
        val bannerYoutubeUrl: RequestBody = createRequestBody(binding.etYoutubeUrl.text.toString().trim())
        val bannerPageMobile: RequestBody = createRequestBody(binding.etMobileNo.text.toString().trim())
        val bannerPageUrl: RequestBody = createRequestBody(binding.etCompanyWebsite.text.toString().trim())

        val imageFile: MultipartBody.Part? = if (filePathstemp.isNotEmpty()) {
            val file = File(filePathstemp[0])
            // The body reads the file from its path when the request is written, so the picked
            // file must still exist at that moment.
            val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("banner_image", file.name, requestBody)
        } else {
            null
        }

        tools?.showLoading()
        val observable = restCall.AddMyBanner(
            methodName,
            localServiceProviderTransactionId,
            registeredUserId,
            locationId,
            addBannerDescription,
            imageFile,
            oldBannerImageName,
            bannerYoutubeUrl,
            bannerPageUrl,
            bannerPageMobile,
            parent_service_provider_id)

        // Work runs on io and results arrive on a fresh background thread, which is why each
        // callback wraps its UI work in runOnUiThread.
        observable?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {

                }

                // A failure hides the loader and shows a message. The screen stays open.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools?.stopLoading()
                        Toast.makeText(this@AddEditBannerActivity,"Banner could not be saved. Please try again.",Toast.LENGTH_LONG).show()
                    }
                }

                override fun onNext(s: String?) {
                    runOnUiThread {
                        tools?.stopLoading()
                        // The raw body passes through GzipUtils.decrypt before Gson maps it. Only
                        // a status equal to SUCSESS_CODE closes the screen; any other status just
                        // shows the server message and keeps the form.
                        val mResponse = Gson().fromJson<CommonResponse>(
                            GzipUtils.decrypt(s),
                            CommonResponse::class.java
                        )
                        if (mResponse.status == VariableBag.SUCSESS_CODE) {
                            Toast.makeText(this@AddEditBannerActivity,mResponse.message,Toast.LENGTH_LONG).show()
                            finish()
                        } else {
                            Toast.makeText(
                                this@AddEditBannerActivity,
                                mResponse.message, Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            })
    }

    /**
     * Wraps a string as a text/plain body; used for every non-file field of AddMyBanner.
     */
    private fun createRequestBody(data: String): RequestBody {
        return data.toRequestBody(multiPartFormData.toMediaTypeOrNull())
    }

    /**
     * Fetches the saved banner for the ids taken from the intent and fills the form with it. On
     * success the stored image counts as selected, so the user can save text changes without
     * picking a new photo, and the button is relabelled for editing. A non-success status clears
     * old_banner_image_name, and a network error only hides the loader.
     */
    fun getBannerDetails()
    {
        tools?.showLoading()

        val observable = restCall.GetMyBannerDetails("GetMyBannerDetails",local_service_provider_transaction_id,preferenceManager.registeredUserId,banner_plan_id,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!)
        observable?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools?.stopLoading()
                    }
                }

                override fun onNext(s: String?) {
                    runOnUiThread {
                        tools?.stopLoading()
                        val mResponse = Gson().fromJson(
                            GzipUtils.decrypt(s),
                            MyBannerDetailsResponse::class.java
                        )
                        if (mResponse.status == VariableBag.SUCSESS_CODE) {

                            Tools.displayImage(
                                this@AddEditBannerActivity,
                                binding.cardImageView,
                                mResponse.bannerImageName
                            )

                            binding.etYoutubeUrl.setText(mResponse.bannerYoutubeUrl)
                            binding.etMobileNo.setText(mResponse.bannerPageMobile)
                            binding.etCompanyWebsite.setText(mResponse.bannerPageUrl)
                            binding.etOfffer.setText(mResponse.bannerAbout)
                            binding.bannerStaus.text = "Banner Status : ${mResponse.bannerStatus}"
                            binding.bannerStaus.visibility = View.VISIBLE

                            // The template turns a null name into the text null, and that text is
                            // what AddBanner would send back.
                            old_banner_image_name = "${mResponse.oldBannerImageName}"
                            flgPic=true
                            binding.activityBusinessCardBtnVisitCard.text = "EDIT THIS BANNER"
                            binding.imgEdit.visibility = View.VISIBLE

                        } else {

                            old_banner_image_name = ""
                        }
                    }
                }
            })
    }

    /**
     * Reacts only to a successful result for pickPhoto. The list is cut down to its first path,
     * the preview shows that path, and flgPic is set so submission is allowed. The activity's own
     * result is marked OK as soon as a photo is chosen, before any save has happened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == pickPhoto) {
            filePathstemp = data!!.getStringArrayListExtra("SELECTED_PHOTOS")!!
            filePathstemp = listOf(filePathstemp[0])
            if (filePathstemp.size > 0) {

                Tools.displayImage(
                    this,
                    binding.cardImageView,
                    filePathstemp[0]
                )
                flgPic=true
                setResult(RESULT_OK, Intent())
            }
        }
    }
}
