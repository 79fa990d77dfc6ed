/*
 * Lets a vendor create or edit an app notification for one plan. The plan id and transaction id
 * come from the launching intent, and the screen asks the server for any existing notification
 * under them; when one is found it fills the form and switches to edit mode. A photo is chosen
 * through a chain of permission checks and the file picker, and the picker's result returns
 * through onActivityResult. The send button posts a multipart form with the text fields, the newly
 * picked image if any, and the stored image name, then closes on a success status. flgPic and
 * old_app_notification_image carry state between loading, picking and saving.
 */
package com.caldetec.vendor.appNotification

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.databinding.ActivityAddEditAppNotificationBinding
import com.caldetec.vendor.filepicker.FilePickerBuilder
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.MyAppNotificationDetailsResponse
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

import rx.schedulers.Schedulers

class AddEditAppNotificationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddEditAppNotificationBinding
    var tools: Tools? = null
    /**
     * Holds at most one path: onActivityResult replaces the whole list. A non-empty list means a
     * file picked in this session that AddBanner uploads.
     */
    var filePathstemp: List<String> = ArrayList()
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Request code handed to the file picker and matched again in onActivityResult.
     */
    val pickPhoto: Int = 111
    private var app_notification_plan_id = ""
    private var local_service_provider_transaction_id = ""
    /**
     * Set from the details response so that an edit sends the stored image name, and reset to
     * empty when no details come back.
     */
    private var old_app_notification_image = ""
    /**
     * Save gate: true once a photo has been picked or an existing notification has been loaded.
     */
    private var flgPic = false
    private val multiPartFormData = "text/plain"
    private lateinit var restCall: RestCall

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddEditAppNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tools = Tools(this)
        preferenceManager = PreferenceManager(this)
        // The base URL must already be saved in preferences, because the !! throws on null before
        // any call is made.
        restCall = RestClient.createService(
            RestCall::class.java, preferenceManager.baseUrl!!
        )

        // Details are fetched only when the intent has extras. The string templates turn a missing
        // extra into the text "null" rather than null.
        intent.extras?.apply {
            app_notification_plan_id = "${getString("app_notification_plan_id")}"
            local_service_provider_transaction_id = "${getString("local_service_provider_transaction_id")}"
            // Called after both ids are assigned, since the details request sends them.
            getBannerDetails()
        }

        binding.imgBack.setOnClickListener { finish() }

        binding.browseCard.setOnClickListener {
            if (filePathstemp.isNotEmpty())
                filePathstemp.drop(0)
            // CAMERA is checked on its own first. Only when it is granted is the
            // storage-plus-camera set checked, and only that second grant opens the picker.
            Permissions.check(
                this@AddEditAppNotificationActivity,
                Manifest.permission.CAMERA,
                null,
                object : PermissionHandler() {
                    override fun onGranted() {
                        Permissions.check(
                            this@AddEditAppNotificationActivity, arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ), null, null, object : PermissionHandler() {
                                override fun onGranted() {
                                    // A max count of 1 matches the code that only ever reads index
                                    // 0 of the selection.
                                    FilePickerBuilder.getInstance().setMaxCount(1)
                                        .setActivityTitle("Select Photo")
                                        .enableVideoPicker(false).showGifs(false).showFolderView(true)
                                        .enableSelectAll(false).enableImagePicker(true)
                                        .withOrientation(12)
                                        .pickPhoto(this@AddEditAppNotificationActivity, pickPhoto)
                                }
                            }
                        )
                    }
                }
            )
        }

        binding.linBtnNotification.setOnClickListener {
            if (!flgPic) {
                Toast.makeText(
                    this,
                    "Select photo to upload",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                AddBanner()
            }
        }
    }

    fun AddBanner() {
        // Every text field goes through createRequestBody as a text/plain part. The title and
        // description are trimmed before sending.
        val ACTION =
            createRequestBody("AddAppNotification")

        val REG_USER_ID =
            createRequestBody(preferenceManager.registeredUserId!!)

        val APP_NOTIFICATION_PLAN_ID =
            createRequestBody(app_notification_plan_id)

        val LOCAL_SERVICE_PROVIDER_TRANSACTION_ID =
            createRequestBody(local_service_provider_transaction_id)

        val OLD_APP_NOTIFICATION_IMAGE =
            createRequestBody(old_app_notification_image)

        // The parent provider id is read from preferences with !!, so it must have been stored
        // before saving.
        val PARENT_SERVICE_PROVIDER_ID =
            createRequestBody(preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!)

        val APP_NOTIFICATION_TITLE =
            createRequestBody(binding.etTitle.text.toString().trim())

        val APP_NOTIFICATION_DESC =
            createRequestBody(binding.etDescription.text.toString().trim())

        // Stays null when no photo was picked in this session, for example when a loaded
        // notification is saved without changing its picture. In that case the request carries
        // only OLD_APP_NOTIFICATION_IMAGE for the image.
        var APP_NOTIFICATION_IMAGE: MultipartBody.Part? = null
        if (filePathstemp.isNotEmpty()) {
            val file = File(filePathstemp[0])
            val fileReqBody =
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            APP_NOTIFICATION_IMAGE =
                MultipartBody.Part.createFormData(
                    "app_notification_image",
                    file.getName(),
                    fileReqBody
                )
        }

        // The loader shown here is stopped in both onNext and onError, so every outcome clears it.
        tools?.showLoading()
        restCall.AddAppNotification(
            ACTION,
            LOCAL_SERVICE_PROVIDER_TRANSACTION_ID,
            REG_USER_ID,
            APP_NOTIFICATION_PLAN_ID,
            APP_NOTIFICATION_IMAGE,
            OLD_APP_NOTIFICATION_IMAGE,
            APP_NOTIFICATION_TITLE,
            APP_NOTIFICATION_DESC,
            PARENT_SERVICE_PROVIDER_ID
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : rx.Subscriber<String>() {
                // Nothing to do here, because onNext already stopped the loader and handled the
                // result.
                override fun onCompleted() {}

                // On failure the loader is dismissed, an error message is shown and the form
                // stays filled for another attempt.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools?.stopLoading()
                        Toast.makeText(
                            this@AddEditAppNotificationActivity,
                            "Could not save notification, please try again",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onNext(encData: String) {
                    // observeOn(Schedulers.newThread()) delivers callbacks off the main thread, so
                    // all loader, Toast and finish calls are posted with runOnUiThread.
                    runOnUiThread {
                        tools?.stopLoading()
                        // The body arrives as a string that GzipUtils.decrypt turns into the JSON
                        // Gson parses.
                        val responses = Gson().fromJson<CommonResponse>(
                            GzipUtils.decrypt(encData), CommonResponse::class.java
                        )
                        // Only the success code closes the screen. Any other status shows the
                        // server message and keeps the form for another try.
                        if (responses.status == VariableBag.SUCSESS_CODE) {
                            Toast.makeText(
                                this@AddEditAppNotificationActivity, responses.message,
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        } else {
                            Toast.makeText(
                                this@AddEditAppNotificationActivity, responses.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            })
    }

    private fun createRequestBody(s: String): RequestBody {
        // All non-file parts share the text/plain media type held in multiPartFormData.
        return s.toRequestBody(multiPartFormData.toMediaTypeOrNull())
    }

    fun getBannerDetails() {
        // This loader stops in both callbacks, so a failed lookup never leaves it spinning.
        tools?.showLoading()
        val REG_USER_ID = preferenceManager.registeredUserId
        restCall.GetMyAppNotificationDetails(
            "GetMyAppNotificationDetails",
            local_service_provider_transaction_id,
            REG_USER_ID,
            app_notification_plan_id,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : rx.Subscriber<String>() {
                override fun onCompleted() {}

                // On failure the screen simply stays in add mode: flgPic and
                // old_app_notification_image keep their current values.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        tools?.stopLoading()
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        tools?.stopLoading()
                        val response = Gson().fromJson(
                            GzipUtils.decrypt(encData),
                            MyAppNotificationDetailsResponse::class.java
                        )
                        // A success status switches the screen into edit mode: it fills the
                        // fields, shows the status line and the edit icon, and changes the button
                        // text.
                        if (response.status == VariableBag.SUCSESS_CODE) {
                            Tools.displayImage(
                                this@AddEditAppNotificationActivity,
                                binding.cardImageView,
                                response.appNotificationImage
                            )
                            binding.etTitle.setText(response.appNotificationTitle)
                            binding.etDescription.setText(response.appNotificationDesc)
                            binding.bannerStaus.setText("App Notification Status : " + response.appNotificationStatus)
                            binding.bannerStaus.visibility = View.VISIBLE
                            // The template stores the text "null" if the response has no old image
                            // name.
                            old_app_notification_image = "${response.oldAppNotificationImage}"
                            // Lets the user save straight away with the existing image, without
                            // picking a new photo.
                            flgPic = true
                            binding.txtAddNotification.setText("EDIT THIS NOTIFICATION")
                            binding.imgEdit.visibility = View.VISIBLE
                        } else {
                            // With no existing notification, an empty old image name is sent on
                            // save.
                            old_app_notification_image = ""
                        }
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a RESULT_OK from the picker request is handled. A cancel leaves the previous
            // selection and flgPic unchanged.
            pickPhoto -> if (resultCode == RESULT_OK) {
                // Only the first entry of SELECTED_PHOTOS is kept, which matches the picker's max
                // count of one.
                filePathstemp =
                    listOf(data!!.getStringArrayListExtra("SELECTED_PHOTOS")!![0])
                if (filePathstemp.isNotEmpty()) {
                    Tools.displayImage(
                        this, binding.cardImageView, filePathstemp[0]
                    )
                    flgPic = true
                    // Marks this activity's result as OK with an empty intent as soon as a photo
                    // is chosen, before any save.
                    setResult(RESULT_OK, Intent())
                }
            }
        }
    }

}
