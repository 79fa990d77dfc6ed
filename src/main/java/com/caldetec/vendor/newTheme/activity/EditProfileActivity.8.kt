/*
 * Handles what the profile edit screen gets back from its photo, crop, place and document pickers,
 * and stores each chosen file either as a path or as a multipart upload part. onActivityResult
 * routes on the request code; for the shared pickers, CHOOSER_TYPE decides which of the four slots
 * (brochure, ID proof, location proof, visiting card) receives the result and which label shows
 * it. A mobile number change goes through callOTP, which asks the server to start the change and
 * then opens a Firebase or an in-app OTP dialog. The dialog reports back through onOTPReceived,
 * which saves the profile only after a successful check. Server replies arrive as encoded strings
 * that are decrypted with GzipUtils and parsed with Gson.
 */
package com.caldetec.vendor.newTheme.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.caldetec.vendor.activity.CropResultActivity
import com.caldetec.vendor.contryCodePicker.CountryCodePicker
import com.caldetec.vendor.databinding.ActivityEditProfileBinding
import com.caldetec.vendor.fragment.FirebaseOtpFragment
import com.caldetec.vendor.fragment.OTPFragment
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.toast.KToasty
import com.caldetec.vendor.utils.FileUtils
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import okhttp3.MultipartBody
import rx.Single
import rx.Subscriber
import rx.schedulers.Schedulers

class EditProfileActivity:AppCompatActivity(), OTPFragment.CallbackListener{
    /**
     * Visiting card as a local path; VisitingCardPartss holds the same slot when the file came
     * from the document picker as a ready multipart part.
     */
    private var VisitingCardPath: String? = null
    private var VisitingCardPartss: MultipartBody.Part? = null
    private var broucherPath: String? = null
    private var idProofPath: String? = null
    private var locationProofPath: String? = null
    private var AddressPartss: MultipartBody.Part? = null
    private var IdProofPartss: MultipartBody.Part? = null
    private var BrochurePartss: MultipartBody.Part? = null
    /**
     * Path of the cropped logo image returned by CropResultActivity under the "img" extra.
     */
    private var filePathLogo: String? = null
    private var fcmToken: String? = null
    private var languageCode: String? = null
    private lateinit var binding: ActivityEditProfileBinding
    private lateinit var circularImageViewLogo: ImageView
    private lateinit var countryCode: CountryCodePicker
    private lateinit var tvIDProof: TextView
    private lateinit var tvLocationProof: TextView
    private lateinit var tvVisitingCard: TextView
    private lateinit var tvbrochure_profile: TextView
    private lateinit var restCall: RestCall
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Slot that the next shared picker result fills. It must be set before that picker starts,
     * because the returned intent does not say which slot it was for.
     */
    private var CHOOSER_TYPE = 0



    /**
     * Every branch needs RESULT_OK, so a cancelled picker leaves all paths and parts as they were.
     * A logo pick takes two steps: the photo result starts the crop screen, and the crop result
     * sets the logo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickPhoto) {
                if (resultCode == RESULT_OK && data != null) {
                    val intent = Intent(this, CropResultActivity::class.java)
                    // Only the first selected photo goes to cropping; an empty list makes paths[0]
                    // throw.
                    val paths: List<String> =
                        data.getStringArrayListExtra("SELECTED_PHOTOS")!!
                    intent.putExtra("urlPic", paths[0])
                    startActivityForResult(intent, PICK_IMAGE_CROP)
                }
            } else if (data != null && requestCode == PICK_IMAGE_CROP) {
                if (resultCode == RESULT_OK) {
                    filePathLogo = ""
                    filePathLogo = data.getStringExtra("img")
                    if (filePathLogo != " ") {
                        Tools.displayImageBanner(this, circularImageViewLogo, filePathLogo)
                        // Sets this activity's own result to OK so the screen that opened it can
                        // tell the logo changed.
                        setResult(Activity.RESULT_OK, Intent())
                    }
                }
            }

            // The request code is tested again in this second chain, so photo and crop results
            // also pass through here without matching any code below.
            if (requestCode == placePickerRequest) {
                if (null != data) {
                    Log.e("***MAPCLICK", "placePickerRequest: $placePickerRequest")
                    // Shows the map preview and fills both coordinate fields. The image is built
                    // from "latitude,longitude", e.g. "21.14,79.08".
                    img_map.visibility = View.VISIBLE
                    binding.edtSPLatitude.setText(data.getStringExtra("latitude"))
                    binding.edtSPLongitude.setText(data.getStringExtra("longitude"))
                    Tools.viewImageFromLatLong(this, img_map, data.getStringExtra("latitude") +
                            "," + data.getStringExtra("longitude"))
                } else {
                    Log.e("***MAPCLICK", "data null ")
                }
            } else if (requestCode == PICK_CLICK_IMAGE || requestCode == PICK_GALLARY_IMAGE) {
                // Camera and gallery results carry a list of Uris under SELECTED_PHOTOS. Only the
                // first one is turned into a file path, and docPaths.get(0) throws when the list
                // is empty or the extra is missing.
                var files: java.util.ArrayList<String>? = ArrayList<String>()

                val docPaths = java.util.ArrayList<Uri>()
                if (null != data) {
                    data.getParcelableArrayListExtra<Uri>(
                        "SELECTED_PHOTOS"
                    )?.let { docPaths.addAll(it) }
                }
                val filePath = FileUtils.getFilePath(this, docPaths.get(0))
                Log.e("##", filePath!!)
                // CHOOSER_TYPE picks the slot. A value that matches none of the four leaves the
                // result unused.
                if (CHOOSER_TYPE == CHOOSE_ID_BROUCHURE) {
                    broucherPath = filePath
                    tvbrochure_profile.text = broucherPath
                } else if (CHOOSER_TYPE == CHOOSE_ID_PROOF) {
                    idProofPath = filePath
                    tvIDProof.text = idProofPath
                } else if (CHOOSER_TYPE == CHOOSE_LOCATION_PROOF) {
                    locationProofPath = filePath
                    tvLocationProof.text = locationProofPath
                } else if (CHOOSER_TYPE == CHOOSE_VISITING_CARD) {
                    VisitingCardPath = filePath
                    tvVisitingCard.text = VisitingCardPath
                }
            } else if (requestCode == PICK_DOC) {
                // The document picker passes its multipart part through the shared
                // VariableBag.partsFilePick, not through the intent; the intent carries only the
                // display name under "fileName". Nothing is stored while that shared part is null.
                if (VariableBag.partsFilePick != null) {
                    val fileName: String? = "${data!!.extras!!.getString("fileName")}"
                    if (CHOOSER_TYPE == CHOOSE_ID_BROUCHURE) {
                        BrochurePartss = VariableBag.partsFilePick
                        tvbrochure_profile.text = fileName
                    } else if (CHOOSER_TYPE == CHOOSE_ID_PROOF) {
                        IdProofPartss = VariableBag.partsFilePick
                        tvIDProof.text = fileName
                    } else if (CHOOSER_TYPE == CHOOSE_LOCATION_PROOF) {
                        AddressPartss = VariableBag.partsFilePick
                        tvLocationProof.text = fileName
                    } else if (CHOOSER_TYPE == CHOOSE_VISITING_CARD) {
                        VisitingCardPartss = VariableBag.partsFilePick
                        tvVisitingCard.text = fileName
                    }
                }
            } else if (requestCode == pickBroucherRequestCode) {
                // Brochure and ID proof path results are used only while no shared part is
                // pending. The location proof and visiting card branches below do not check it.
                if (VariableBag.partsFilePick == null) {
                    var files: java.util.ArrayList<String>? = ArrayList<String>()
                    files = data!!.getStringArrayListExtra("SELECTED_DOCS")
                    // listOf wraps just the first path, so list always holds one element.
                    // files!!.get(0) throws when SELECTED_DOCS is missing or empty.
                    val list = listOf<String>(files!!.get(0))
                    if (list != null && !list.isEmpty()) {
                        broucherPath = list[0]
                        tvbrochure_profile.text = broucherPath
                    }
                }
            } else if (requestCode == pickIdProofRequestCode) {
                if (VariableBag.partsFilePick == null) {
                    var files: java.util.ArrayList<String>? = ArrayList<String>()
                    files = data!!.getStringArrayListExtra("SELECTED_DOCS")
                    val list = listOf<String>(files!!.get(0))
                    if (list != null && !list.isEmpty()) {
                        idProofPath = list[0]
                        tvIDProof.text = idProofPath
                    }
                }
            } else if (requestCode == pickLocationProofRequestCode) {
                var files: java.util.ArrayList<String>? = ArrayList<String>()
                files = data!!.getStringArrayListExtra("SELECTED_DOCS")
                val list = listOf<String>(files!!.get(0))
                if (list != null && !list.isEmpty()) {
                    locationProofPath = list[0]
                    tvLocationProof.text = locationProofPath
                }
            } else if (requestCode == pickVisitingCardRequestCode) {
                var files: java.util.ArrayList<String>? = ArrayList<String>()
                files = data!!.getStringArrayListExtra("SELECTED_DOCS")
                val list = listOf<String>(files!!.get(0))
                if (list != null && !list.isEmpty()) {
                    VisitingCardPath = list[0]
                    tvVisitingCard.text = VisitingCardPath
                }
            }
        }
    }

    /**
     * Sends the user id, the country code with its plus sign, the new number, a "yes" flag and
     * whether Firebase SMS is enabled. The reply is observed on a new background thread, so all UI
     * work below is wrapped in runOnUiThread.
     */
    private fun callOTP() {
        val userId = preferenceManager.getRegisteredUserId()
        val countryCodeStr = countryCode.getSelectedCountryCodeWithPlus()
        val contact = binding.edtSPMobileNumber.text.toString()
        restCall.changeMobile("changeMobile", userId, countryCodeStr,"yes",contact,preferenceManager.getKeyValueBoolean(
            VariableBag.IS_FIREBASE_SMS))?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.newThread())?.subscribe(object : Subscriber<String?>() {
            override fun onCompleted() {}
            override fun onError(throwable: Throwable) {
                runOnUiThread(Runnable {

                })
            }

            override fun onNext(encData: String?) {
                runOnUiThread(Runnable {
                    // Decrypts the encoded reply before parsing it into CommonResponse. Success
                    // means the status string equals VariableBag.SUCCESS as a string.
                    val response = Gson().fromJson(GzipUtils.decrypt(encData), CommonResponse::class.java)
                    if (response.status.equals(VariableBag.SUCCESS.toString())) {
                        // The same preference that was sent to the server chooses which dialog
                        // verifies the code. Both dialogs get this activity as their listener.
                        // fcmToken and languageCode must be non-null by now, or the !! throws.
                        if(preferenceManager.getKeyValueBoolean(VariableBag.IS_FIREBASE_SMS)){
                            val fragment = FirebaseOtpFragment(this@EditProfileActivity,binding.edtSPMobileNumber.text.toString(),
                                countryCode.getSelectedCountryCodeWithPlus(),
                                fcmToken!!,languageCode!!)
                            fragment.show(supportFragmentManager, "Firebase OTP Dialog")
                        } else {
                            val fragment = OTPFragment(false, this@EditProfileActivity,
                                binding.edtSPMobileNumber.text.toString(), countryCode.getSelectedCountryCodeWithPlus(),
                                fcmToken!!,languageCode!!)
                            fragment.show(supportFragmentManager, "OTP Dialog")
                        }
                    } else {
                        // Shows the server's message when the change is refused; a null message
                        // throws.
                        KToasty.error(this@EditProfileActivity, response.message!!,
                            Toast.LENGTH_SHORT, true).show()
                    }
                })
            }
        })
    }

    /**
     * Called by the OTP dialog with the verification outcome. Only true leads to callEditData, so
     * the profile is saved only after the number is verified; false just shows a message.
     */
    override fun onOTPReceived(data: Boolean) {
        if (data) {
            KToasty.success(this@EditProfileActivity, "Verified",Toast.LENGTH_SHORT, true).show()
            callEditData()
        } else {
            KToasty.success(this@EditProfileActivity, "Verification failed",Toast.LENGTH_SHORT, true).show()
        }
    }



    /**
     * Reads the "not_key" extra of a broadcast and logs it. The extra must be present, since the
     * !! throws on a missing bundle or key.
     */
    class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val s: String = intent.getExtras()?.getString("not_key")!!
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : $s")
            s.trim { it <= ' ' }.contentEquals("REMOVED")
        }
    }
}
