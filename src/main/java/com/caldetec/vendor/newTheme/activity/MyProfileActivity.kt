/*
 * Shows the signed-in service provider's profile and lets the user change the profile photo and
 * the visiting card, share contact details, open social links and delete the account. onCreate
 * builds the REST client, binds the views and registers two chains of result launchers: a photo
 * result goes to CropResultActivity, and the crop result is shown at once and uploaded.
 * callProfileData fetches the profile, decrypts and parses the reply, and caches it as a
 * LoginResponse in PreferenceManager; setData then reads that cache back to fill the screen, so
 * setData relies on the cache being written first. Network calls subscribe on RxJava io threads,
 * and each subscriber posts its UI work back with runOnUiThread. The FCM token is also written
 * into a Firestore member document and a local Paper copy.
 */
package com.caldetec.vendor.newTheme.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.os.StrictMode.VmPolicy
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldetec.vendor.R
import com.caldetec.vendor.activity.CropResultActivity
import com.caldetec.vendor.activity.LoginActivity
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.databinding.ActivityMyProfileBinding
import com.caldetec.vendor.fireChat.model.MembersData
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.adapter.CategoryProfileAdapter
import com.caldetec.vendor.responses.CommonResponse
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.toast.KToasty
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Shareable
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.mikhaellopez.circularimageview.CircularImageView
import io.paperdb.Paper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rx.Subscriber
import rx.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Fields here are shared between onCreate, the result launchers, the upload calls and the click
 * handlers bound in setData. Several flags and paths are written by one callback and read by a
 * later one, so the order in which these callbacks run matters.
 */
class MyProfileActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyProfileBinding
    private lateinit var restCall: RestCall
    /**
     * Holds the cached LoginResponse, the "profile" and "visiting_card" image keys, the FCM token
     * and the user and parent ids that every request reads.
     */
    lateinit var preferenceManager: PreferenceManager
    private lateinit var linLayEdit: LinearLayout
    private lateinit var layoutChooseImage: ImageView
    private lateinit var imgLogo: ImageView
    private lateinit var circularImageView: CircularImageView
    private lateinit var imgBack: ImageView
    private lateinit var tvSPMobileNumber: TextView
    private lateinit var tvDeleteAccount: TextView
    private lateinit var ivShareWhatsapp: ImageView
    private lateinit var ivDeleteVisitingCard: ImageView
    private lateinit var tvSPWhatsappNumber: TextView
    private lateinit var rvCategory: RecyclerView
    /**
     * Assigned in onCreate only when a cached profile already exists, and otherwise first assigned
     * by setData. Click handlers and upDateDataFireBase read it, so they rely on one of those two
     * having run.
     */
    private lateinit var loginResponse: LoginResponse
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Created in onCreate. Most calls dereference it with !!, so it must be set before any request
     * starts.
     */
    var tools: Tools? = null
    private lateinit var categoryAdapter: CategoryProfileAdapter
    private lateinit var imgShare: ImageView
    private lateinit var iv_share: ImageView
    private lateinit var iv_visiting_card: ImageView
    private lateinit var card_visiting_card: CardView
    private lateinit var ivEditVisitingCard: ImageView
    private lateinit var ivshareVisitingCard: ImageView
    private lateinit var linProfilePhotoChange: LinearLayout
    private lateinit var mainLayout: LinearLayout
    private lateinit var cardBroucher: LinearLayout
    private lateinit var cardIDProof: LinearLayout
    private lateinit var cardLocationProof: LinearLayout
    /**
     * Set by the profile-photo crop result just before callUpdateProfile runs. callUpdateProfile
     * attaches the image part only while this is true.
     */
    private var flgPic = false
    var isCardAdded = true
    /**
     * Path read only by UpdateVisitingCard. A null or empty value sends the request without a file
     * part.
     */
    var SelectedVisitingcardPath: String? = ""
    private var langaugecode: String? = null
    /**
     * Copied from registeredUserId in onCreate and sent by deleteVisitingCard.
     */
    private var serviceProviderUserId: String? = null
    private val PICK_IMAGE_MULTIPLE = 132
    private val PICK_IMAGE_CROP = 133
    /**
     * The four launchers are registered in onCreate. The photo callbacks reach the crop launchers
     * through ?.launch only when a result arrives, so it does not matter that the crop launchers
     * are registered after them.
     */
    var waitResultForCrop: ActivityResultLauncher<Intent>? = null
    var waitResultForPhoto: ActivityResultLauncher<Intent>? = null
    var waitResultForVisitingCardPhoto: ActivityResultLauncher<Intent>? = null
    var waitResultForVisitingCarCrop: ActivityResultLauncher<Intent>? = null
    /**
     * Filled asynchronously by the FirebaseMessaging callbacks. callProfileData sends whatever
     * value is held when it is called, which can still be null on the first fetch.
     */
    private var fcmToken: String? = null
    /**
     * Media type used by createRequestBody for the plain-text multipart fields.
     */
    private val multiPartFormData = "text/plain"
    /**
     * Written by saveBitmap and read by onShareClick, so a share must always save the bitmap
     * before it builds its intent.
     */
    private var imagePath: File? = null
    private var facebook: String? = null
    private var intagram: String? = null
    private var linkedin: String? = null
    private var youtube : String? = null
    private var twitter : String? = null
    /**
     * Holds the single cropped profile-photo path. callUpdateProfile reads index 0.
     */
    var filePathstemp: List<String> = ArrayList()
    /**
     * Holds the single cropped visiting-card path. callUpdateVisitingCard uploads index 0 and
     * shows it again after a successful upload.
     */
    var filePathstempVisitingCard: List<String> = ArrayList()
    /**
     * Set by the profile-photo crop and read and cleared by onResume.
     */
    var isImageSelected: Boolean = false
    var isImage_Selected: Boolean = false
    /**
     * Visiting-card counterpart of flgPic: callUpdateVisitingCard attaches the file part only when
     * this is true.
     */
    private var flagPic: Boolean = false
    private val pickPhoto = 111
    /**
     * Request code passed when starting EditProfileActivity. On return, onResume fetches the
     * profile again.
     */
    private val pickData = 222

    //FireBase
    private var db: FirebaseFirestore? = null

    /**
     * Sets up services before any view or request needs them. The order is: client and
     * preferences, cached profile, token fetch, view lookup, listeners, profile fetch, launcher
     * registration. Registering the launchers inside onCreate keeps them registered before the
     * activity is started, which the Activity Result API requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        preferenceManager = PreferenceManager(this)
        val baseurl = preferenceManager.baseUrl
        // The stored base URL must be present, because the !! throws when it is null. Every
        // RestCall request in this class goes through the service built here.
        restCall = RestClient.createService(RestCall::class.java, baseurl!!)
        tools = Tools(this)
        langaugecode = preferenceManager.getCurrentLanguage()
        serviceProviderUserId = preferenceManager.registeredUserId

        // Paper must be initialised here because upDateDataFireBase writes to Paper.book() after a
        // Firestore success.
        Paper.init(this)

        // Restores the last cached profile so that handlers relying on loginResponse have data
        // before the fresh fetch returns. When nothing is cached the field stays unassigned until
        // setData runs.
        if (preferenceManager.getObject(LoginResponse::class.java.simpleName, LoginResponse::class.java) != null) {
            loginResponse = preferenceManager.getObject(LoginResponse::class.java.simpleName, LoginResponse::class.java) as LoginResponse
        }
        // A successful token task triggers both the success listener and the completion listener.
        // The token is therefore stored under "token" twice and upDateDataFireBase runs twice per
        // fetch. An empty token passes the completion check and is still stored there.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener { token ->
            if (!TextUtils.isEmpty(token)) {
                fcmToken = token
                preferenceManager.setKeyValueString("token",token)
                upDateDataFireBase()
            }
        }.addOnFailureListener { }.addOnCanceledListener { }.addOnCompleteListener { task1: Task<String?> ->
            if (task1.isSuccessful) {
                fcmToken = task1.result
                preferenceManager.setKeyValueString("token",task1.result)
                upDateDataFireBase()
                Log.v("TAG", "This is the token : received")
            }
        }

        imgBack = findViewById(R.id.imgBack)
        imgLogo = findViewById(R.id.imgLogo)
        linLayEdit = findViewById(R.id.linLayEdit)
        layoutChooseImage = findViewById(R.id.layoutChooseImage)
        circularImageView = findViewById(R.id.circularImageView)
        ivshareVisitingCard = findViewById(R.id.ivshareVisitingCard)
        ivDeleteVisitingCard = findViewById(R.id.ivDeleteVisitingCard)
        rvCategory = findViewById(R.id.rvCategory)
        tvSPMobileNumber = findViewById(R.id.tvSPMobileNumber)
        tvSPWhatsappNumber = findViewById(R.id.tvSPWhatsappNumber)
        imgShare = findViewById(R.id.imgShare)
        ivShareWhatsapp = findViewById(R.id.ivShareWhatsapp)
        iv_visiting_card = findViewById(R.id.iv_visiting_card)
        card_visiting_card = findViewById(R.id.card_visiting_card)
        ivEditVisitingCard = findViewById(R.id.ivEditVisitingCard)
        linProfilePhotoChange = findViewById(R.id.linProfilePhotoChange)
        mainLayout = findViewById(R.id.mainLayout)
        iv_share = findViewById(R.id.iv_share)
        cardBroucher = findViewById(R.id.cardBroucher)
        cardIDProof = findViewById(R.id.cardIDProof)
        cardLocationProof = findViewById(R.id.cardLocationProof)
        tvDeleteAccount = findViewById(R.id.tvDeleteAccount)

        // The content stays hidden until callProfileData's onNext makes it visible. After a failed
        // fetch it stays hidden.
        mainLayout.visibility = View.GONE
        imgBack.setOnClickListener { onBackPressed() }

        // On return from EditProfileActivity, onResume refetches the profile, so edits made there
        // show up here.
        linLayEdit.setOnClickListener {
            startActivityForResult(Intent(this@MyProfileActivity, EditProfileActivity::class.java), pickData)
        }
        callProfileData()
        ivshareVisitingCard.setOnClickListener {
            // Renders the visiting-card ImageView into a bitmap and writes it to a JPEG through
            // saveBitmap before onShareClick(true) attaches that file. Reversing these two steps
            // would share a missing or stale file. A null visiting_card does nothing.
            if (loginResponse.visiting_card != null) {
                val builder = VmPolicy.Builder()
                // Installing an empty VM policy turns off StrictMode VM checks, including the
                // file-URI exposure check that Uri.fromFile shares would otherwise trip.
                StrictMode.setVmPolicy(builder.build())
                val b: Bitmap = tools!!.getBitmapFromView(iv_visiting_card)!!
                b.apply {
                    saveBitmap(b)
                }
                onShareClick(true)
            }
        }
        ivDeleteVisitingCard.setOnClickListener { deleteVisitingCard() }
        // A successful pick returns the photo location in the "onPhotoTaken" extra. It is
        // forwarded as "urlPic" to CropResultActivity, whose result comes back through
        // waitResultForCrop. A cancelled pick or an empty result stops here.
        waitResultForPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                if (it.data != null) {
                    val photoUri = it.data!!.getStringExtra("onPhotoTaken")
                    val intent = Intent(this, CropResultActivity::class.java)
                    intent.putExtra("urlPic", photoUri)
                    waitResultForCrop?.launch(intent)
                }
            }
        }

        // Takes the cropped file path from the "img" extra and shows it right away as the profile
        // preview, then starts the upload. isImageSelected is set because the activity resumes
        // after this result, and a refetch on that resume would replace the preview before the
        // upload finishes.
        waitResultForCrop = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                if (it.data != null) {
                    filePathstemp.drop(0)
                    filePathstemp = listOf(it.data!!.getStringExtra("img")) as List<String>
                    if (filePathstemp.isNotEmpty()) {
                        Tools.displayImageBanner(this, circularImageView, filePathstemp[0])
                        isImageSelected = true
                        flgPic = true
                        callUpdateProfile()
                    }

                }
            }

        }

        // Same pick-then-crop hand-off as the profile photo, except that the crop result returns
        // through waitResultForVisitingCarCrop.
        waitResultForVisitingCardPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                if (it.data != null) {
                    val photoUri = it.data!!.getStringExtra("onPhotoTaken")
                    val intent = Intent(this, CropResultActivity::class.java)
                    intent.putExtra("urlPic", photoUri)
                    waitResultForVisitingCarCrop?.launch(intent)
                }
            }
        }

        // Shows the cropped card in iv_visiting_card and uploads it. This path does not set
        // isImageSelected, so the resume that follows does refetch the profile while the upload
        // runs.
        waitResultForVisitingCarCrop = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                if (it.data != null) {
                    filePathstempVisitingCard.drop(0)
                    filePathstempVisitingCard = listOf(it.data!!.getStringExtra("img")) as List<String>
                    if (filePathstempVisitingCard.isNotEmpty()) {
                        Tools.displayImageBanner(this, iv_visiting_card, filePathstempVisitingCard[0])
                        isImage_Selected = true
                        flagPic = true
                        callUpdateVisitingCard()


                    }

                }
            }

        }



        // Requests camera and both storage permissions together with the storege_per rationale
        // string. The picker starts only from onGranted, and its result comes back through
        // waitResultForPhoto.
        linProfilePhotoChange.setOnClickListener {
            Permissions.check(this,
                arrayOf( android.Manifest.permission.CAMERA,  android.Manifest.permission.READ_EXTERNAL_STORAGE,  android.Manifest.permission.WRITE_EXTERNAL_STORAGE), getString(
                    R.string.storege_per), null, object : PermissionHandler() {
                override fun onGranted() {
                    Log.e("StoragePermission","specifiedPermission"+waitResultForPhoto.toString())
                    CropImage.startPickImageActivity(this@MyProfileActivity,waitResultForPhoto)
                }
            })
        }

        // Same permission gate as the profile photo, but the picker result is routed into the
        // visiting-card chain.
        ivEditVisitingCard.setOnClickListener {
            Permissions.check(this,
                arrayOf( android.Manifest.permission.CAMERA,  android.Manifest.permission.READ_EXTERNAL_STORAGE,  android.Manifest.permission.WRITE_EXTERNAL_STORAGE), getString(
                    R.string.storege_per), null, object : PermissionHandler() {
                override fun onGranted() {
                    Log.e("StoragePermission","specifiedPermission"+waitResultForVisitingCardPhoto.toString())
                    CropImage.startPickImageActivity(this@MyProfileActivity,waitResultForVisitingCardPhoto)
                }
            })
        }

        // The dialog is not cancelable, so only its two buttons close it. Only "Delete" reaches
        // callApiDeleteAccount.
        tvDeleteAccount.setOnClickListener {
            AlertDialog.Builder(this@MyProfileActivity)
                .setTitle("Delete Account")
                .setMessage("Are you sure want to delete an account?")
                .setCancelable(false).setNegativeButton(
                    "Cancel"
                ) { dialog, which -> dialog.dismiss() }
                .setPositiveButton("Delete") { dialog, which ->
                    dialog.dismiss()
                    callApiDeleteAccount()
                }
                .show()
        }


        // callProfileData has already been started, but its reply is posted to the UI thread. The
        // layout manager is therefore set before setData attaches the adapter.
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvCategory.layoutManager = linearLayoutManager

    }


    /**
     * Sends the DeleteAccount action for the registered user. On a success status it clears all
     * preferences and opens LoginActivity in a fresh task. Any other status only stops the loader,
     * with no message.
     */
    private fun callApiDeleteAccount() {
        tools!!.showLoading()
        restCall.deleteAccount("DeleteAccount", preferenceManager.registeredUserId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // Any failure, whatever its cause, stops the loader and shows the same fixed
                // connection message.
                override fun onError(throwable: Throwable?) {
                    runOnUiThread(Runnable {
                        tools!!.stopLoading()
                        Tools.toast(
                            this@MyProfileActivity,
                            " No Internet Connection ",
                            Toast.LENGTH_LONG
                        )
                    })
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        val decData = GzipUtils.decrypt(encData)
                        val responseData: CommonResponse =
                            Gson().fromJson(decData, CommonResponse::class.java)
                        // Compares the status against VariableBag.SUCCESS rendered as a string, so
                        // the reply must carry exactly that text for the account to be cleared.
                        if (responseData.status == VariableBag.SUCCESS.toString()) {
                            preferenceManager.clearPreferences()
                            val intent = Intent(
                                this@MyProfileActivity,
                                LoginActivity::class.java
                            )
                            // CLEAR_TASK together with NEW_TASK drops every activity in the task,
                            // so Back cannot return to this screen after the preferences are
                            // wiped.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }

                    }
                }
            })

    }

    /**
     * Posts the profile request with the user id, platform, device label, OS release, FCM token
     * and parent provider id. The device label joins manufacturer and model with " - ", so
     * manufacturer "M" and model "X1" give "M - X1". A success caches the reply and fills the
     * screen through setData.
     */
    private fun callProfileData() {
        tools!!.showLoading()
        restCall.getProfileDetails("getProfileDetailsNew", preferenceManager.registeredUserId,
            "android", "-1", "", Build.MANUFACTURER + " - " + Build.MODEL, fcmToken,
            Build.VERSION.RELEASE, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                // Hides the profile content and shows the connection message. The cached profile
                // is left unchanged.
                override fun onError(throwable: Throwable) {
                    runOnUiThread(Runnable {
                        tools!!.stopLoading()
                        mainLayout.setVisibility(View.GONE)
                        tools!!.stopLoading()
                        Tools.toast(
                            this@MyProfileActivity,
                            " No Internet Connection ",
                            Toast.LENGTH_LONG
                        )
                    })
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        // The content is made visible before the status is checked. A non-success
                        // reply therefore leaves on screen whatever the last setData call filled
                        // in, or the empty layout.
                        mainLayout?.visibility = View.VISIBLE
                        // Replies arrive as an encrypted string that GzipUtils.decrypt turns back
                        // into JSON before Gson parses it. The other requests here read their
                        // replies the same way.
                        val decData = GzipUtils.decrypt(encData)
                        val responseData: LoginResponse = Gson().fromJson(decData, LoginResponse::class.java)
                        if (responseData.status == VariableBag.SUCCESS.toString()) {
                            // Writes the photo URL under "profile" and then caches the whole
                            // reply. setData reads both of these back, so these writes must come
                            // before it.
                            preferenceManager.setKeyValueString("profile",responseData.contactPersonProfile)
                            preferenceManager.setObject(LoginResponse::class.java.simpleName, responseData)
                            setData()
                        }
                    }
                }
            })
    }

    /**
     * Rebuilds every view from the cached LoginResponse and re-binds the click handlers each time
     * a fetch succeeds. Each social link is enabled only when it is non-null and non-empty;
     * otherwise its icon is switched to the disabled drawable.
     */
    private fun setData() {
        loginResponse = preferenceManager.getObject(LoginResponse::class.java.simpleName, LoginResponse::class.java) as LoginResponse
        if(loginResponse.facebook_link!= null && loginResponse.facebook_link != "" ){
            facebook=loginResponse.facebook_link as String
            Tools.displayImageOriginal(this@MyProfileActivity,binding.imgFacebook, R.drawable.enable_facebook)
            // A value containing the site's domain is opened as a web page, but only when
            // Tools.isValidUrl accepts it; values it rejects do nothing. Any other value is
            // treated as a bare handle. Failures from startActivity land in the outer catch, which
            // shows the "app_not_installed" text.
            binding.imgFacebook.setOnClickListener { view ->
                try {
                    if (!facebook?.isEmpty()!!) {
                        if (facebook != null && facebook!!.contains("facebook.com")) {
                            if (Tools.isValidUrl(facebook!!)) {
                                if (facebook!!.contains("https:")) {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(facebook)))
                                } else {
                                    facebook = "https://$facebook"
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(facebook)))
                                }
                            }
                        } else {
                            try {
                                // getPackageInfo throws when the app is absent. That throw skips
                                // the app deep link and falls through to the catch, which opens
                                // the web profile for the handle.
                                packageManager.getPackageInfo("com.facebook.katana", 0)
                                val FACEBOOK_URL = "https://www.facebook.com/$facebook"
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("fb://facewebmodal/f?href=$FACEBOOK_URL")
                                    )
                                )
                            } catch (e: Exception) {
                                val facebookUrl = "https://facebook.com/$facebook"
                                val facebookIntent = Intent(Intent.ACTION_VIEW)
                                facebookIntent.data = Uri.parse(facebookUrl)
                                startActivity(facebookIntent)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@MyProfileActivity,
                        preferenceManager.getJSONKeyStringObject(
                            "app_not_installed"
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }else{
            Tools.displayImageOriginal(this@MyProfileActivity,binding.imgFacebook, R.drawable.disable_facebook)
        }
        if(loginResponse.instagram_link!= null && loginResponse.instagram_link != ""  ){
            intagram=loginResponse.instagram_link as String
            Tools.displayImageOriginal(this@MyProfileActivity,binding.imgInsta, R.drawable.enable_instagram)
            // Same handling as the first link: a domain-bearing value goes through the URL branch,
            // and a handle is opened inside the app.
            binding.imgInsta.setOnClickListener { view ->
                try {
                    val uri: Uri
                    var intent: Intent
                    if (intagram!!.isNotEmpty()) {
                        if (intagram != null && intagram!!.contains("instagram.com")) {
                            if (Tools.isValidUrl(intagram!!)) {
                                if (intagram!!.contains("https:")) {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intagram)))
                                } else {
                                    intagram = "https://$intagram"
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intagram)))
                                }
                            }
                        } else {
                            // The handle is opened with the app package set. When no activity in
                            // that package can take it, startActivity throws
                            // ActivityNotFoundException and the plain web profile is opened
                            // instead.
                            uri = Uri.parse("https://instagram.com/_u/$intagram")
                            intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.setPackage("com.instagram.android")
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/$intagram")))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@MyProfileActivity, preferenceManager.getJSONKeyStringObject("app_not_installed"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }else{
            Tools.displayImageOriginal(this@MyProfileActivity,binding.imgInsta, R.drawable.disable_instagram)
        }
        if(loginResponse.linked_in_link!= null && loginResponse.linked_in_link != "" ){
            linkedin=loginResponse.linked_in_link as String
            Tools.displayImageOriginal(this@MyProfileActivity,binding.imgLinkedIn, R.drawable.enable_linkedin)
            // Same URL branch as the others. For a handle, the app is targeted only when
            // isPackageInstalled finds it. Any exception from that attempt, and a missing app,
            // both fall back to the web profile under the "/in/" path.
            binding.imgLinkedIn.setOnClickListener { view ->
                try {
                    var intent: Intent
                    if (linkedin!!.isNotEmpty()) {
                            if (linkedin != null && linkedin!!.contains("linkedin.com")) {
                                if (Tools.isValidUrl(linkedin!!)) {
                                    if (linkedin!!.contains("https:")) {
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(linkedin)
                                            )
                                        )
                                    } else {
                                        linkedin = "https://$linkedin"
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(linkedin)
                                            )
                                        )
                                    }
                                }
                            } else {
                                val linkedInUrl = "https://www.linkedin.com/in/$linkedin"

                                // Check if the LinkedIn app is installed
                                val pm = packageManager
                                val isLinkedInAppInstalled = isPackageInstalled(pm, "com.linkedin.android")

                                if (isLinkedInAppInstalled) {
                                    try {

                                        intent = Intent(Intent.ACTION_VIEW,Uri.parse("linkedin://$linkedin"))
                                        intent.setPackage("com.linkedin.android")
                                        // NEW_TASK lets the external app open in its own task
                                        // rather than on top of this activity's stack.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(intent)
                                    } catch (e: java.lang.Exception) {
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(
                                                    linkedInUrl
                                                )
                                            )
                                        )
                                    }

                                } else {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(linkedInUrl)
                                        )
                                    )
                                }


                            }
                        }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@MyProfileActivity,
                        preferenceManager.getJSONKeyStringObject(
                            "app_not_installed"
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }else{
            Tools.displayImageOriginal(this@MyProfileActivity,binding.imgLinkedIn, R.drawable.disable_linkedin)
        }

        if(loginResponse.youtube_link!= null && loginResponse.youtube_link != ""  ){
            youtube=loginResponse.youtube_link as String
            Tools.displayImageOriginal(this@MyProfileActivity,binding.imgYoutube, R.drawable.youtube)
            // Unlike the other links, the test here is inverted: a value that contains neither
            // video-site domain is treated as a channel handle, and any value containing one of
            // them goes through the URL branch.
            binding.imgYoutube.setOnClickListener { view ->
                try {
                    var intent: Intent
                    if (youtube!!.isNotEmpty()) {
                        if (youtube != null && !youtube!!.contains("youtube.com") && !youtube!!.contains("youtu.be")) {
                            var youtubeUrl : String ="https://youtube.com/$youtube"
                            // With the app installed, a scheme link for that package is tried
                            // first, and any exception falls back to the web address. Without the
                            // app, the web address is opened directly.
                            val isYoutubeAppInstalled = isPackageInstalled(packageManager, "com.google.android.youtube")
                            if (isYoutubeAppInstalled) {
                                try {
                                    intent = Intent(Intent.ACTION_VIEW,Uri.parse("youtube://$youtube"))
                                    intent.setPackage("com.google.android.youtube")
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                } catch (e: java.lang.Exception) {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(
                                                youtubeUrl
                                            )
                                        )
                                    )
                                }
                            }else{
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(youtubeUrl)
                                    )
                                )
                            }
                        } else {
                            if (Tools.isValidUrl(youtube!!)) {
                                if (youtube!!.contains("https:")) {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtube)))
                                } else {
                                    youtube = "https://$youtube"
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtube)))
                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@MyProfileActivity, preferenceManager.getJSONKeyStringObject("app_not_installed"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }else{
            Tools.displayImageOriginal(this@MyProfileActivity,binding.imgYoutube, R.drawable.disable_youtube)
        }
        if(loginResponse.twitter_link!= null && loginResponse.twitter_link != ""  ){
            twitter=loginResponse.twitter_link as String
            Tools.displayImageOriginal(this@MyProfileActivity,binding.imgTwitter, R.drawable.enable_twitter)
            // Same pattern as the other links. A handle is targeted at the app when
            // isPackageInstalled finds it, and any exception, or a missing app, opens the web
            // profile built in twitterUrl.
            binding.imgTwitter.setOnClickListener { view ->
                try {
                    var intent: Intent
                    if (twitter!!.isNotEmpty()) {
                        if (twitter != null && twitter!!.contains("twitter.com")) {
                            if (Tools.isValidUrl(twitter!!)) {
                                if (twitter!!.contains("https:")) {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(twitter)))
                                } else {
                                    twitter = "https://$twitter"
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(twitter)))
                                }
                            }
                        } else {
                            val twitterUrl = "https://twitter.com/$twitter"

                            // Check if the Twitter app is installed
                            val pm = packageManager
                            val isTwitterAppInstalled = isPackageInstalled(pm, "com.twitter.android")

                            if (isTwitterAppInstalled) {
                                try {

                                    intent = Intent(Intent.ACTION_VIEW,
                                        Uri.parse("linkedin://$twitter"))
                                    intent.setPackage("com.twitter.android")
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                } catch (e: java.lang.Exception) {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(
                                                twitterUrl
                                            )
                                        )
                                    )
                                }

                            } else {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(twitterUrl)
                                    )
                                )
                            }


                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@MyProfileActivity, preferenceManager.getJSONKeyStringObject("app_not_installed"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }else{
            Tools.displayImageOriginal(this@MyProfileActivity,binding.imgTwitter, R.drawable.disable_twitter)
        }

        preferenceManager.setKeyValueString("profile",loginResponse.contactPersonProfile)
        // Only a null image URL shows the bundled logo. An empty string is still passed to
        // Tools.displayImage.
        if (loginResponse.service_provider_user_image != null) {
            Tools.displayImage(this@MyProfileActivity, imgLogo, loginResponse.service_provider_user_image)
        }else{
            imgLogo.setImageResource(R.drawable.logo_transparent)
        }
        binding?.tvSPName?.text = loginResponse.contact_person_name
        binding?.tvSPEmailId?.text = loginResponse.serviceProviderEmail
        binding?.tvSPAddress?.text = loginResponse.serviceProviderAddress
        binding?.tvSPTiming?.text = loginResponse.openingTimeView

        // The label shows serviceProviderWhatsappCode, while the share button below sends
        // serviceProviderWhatsapp. The three log lines print all the WhatsApp fields side by side.
        tvSPWhatsappNumber.text = loginResponse.serviceProviderWhatsappCode

        Log.e("abc", loginResponse.serviceProviderWhatsapp.toString())
        Log.e("abcd", loginResponse.serviceProviderWhatsappCode.toString())
        Log.e("abce", loginResponse.serviceProviderWhatsappCountryCode.toString())


        // Only an empty string counts as missing here. When the code is null, null?.toString() is
        // null, which is not equal to "", so the else branch runs.
        if(loginResponse.serviceProviderWhatsappCode?.toString() == "")
        {
            tvSPWhatsappNumber.text = "No data available"
            ivShareWhatsapp.setVisibility(View.GONE)
        }
        else {
            ivShareWhatsapp.setVisibility(View.VISIBLE)
            tvSPWhatsappNumber.text = loginResponse.serviceProviderWhatsappCode
        }

        // Shows the country code and the number separated by a space, so code "44" and number
        // "12345" give "44 12345". A null or empty number hides the share icon and shows the
        // placeholder text.
        if(loginResponse.serviceProviderPhone != null && loginResponse.serviceProviderPhone != "")
        {
            tvSPMobileNumber.text =  "${loginResponse.country_code} ${loginResponse.serviceProviderPhone}"
            imgShare.visibility = View.VISIBLE
        }
        else {
            imgShare.visibility = View.GONE
            tvSPMobileNumber.text = "No data available"
        }

        // Shares the plain number as text through the system chooser. It reads loginResponse at
        // tap time, so a later refetch changes what gets shared.
        imgShare.setOnClickListener {

            if (loginResponse.serviceProviderPhone?.toString() != "") {

                val ServiceProviderPhone = loginResponse.serviceProviderPhone
                val sharingIntent = Intent(Intent.ACTION_SEND)
                val shareBody = "Mobile No : $ServiceProviderPhone"
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, "Choose Application to share"))

            }
        }
        // Shares serviceProviderWhatsapp as plain text through the chooser. The visibility of this
        // icon is decided by the code field above, not by this field.
        ivShareWhatsapp.setOnClickListener {

            if (loginResponse.serviceProviderWhatsapp?.toString() != "") {

                val ServiceProviderWhatsapp = loginResponse.serviceProviderWhatsapp
                val sharingIntent = Intent(Intent.ACTION_SEND)
                val shareBody = "Whatsapp No : $ServiceProviderWhatsapp"
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, "Choose Application to share"))

            }
        }




        // As with the WhatsApp label, only an empty string shows the placeholder; a null value
        // takes the else branch. The same rule holds for the website, name and GST checks below.
        if(loginResponse.work_description?.toString() == "")
        {
            binding?.txtWorkDesc?.text = "No data available"
        }
        else {
            binding?.txtWorkDesc?.text = loginResponse.work_description
        }
        if(loginResponse.sp_webiste?.toString() == "")
        {
            binding?.tvwebsite?.text = "No data available"
        }
        else {
            binding?.tvwebsite?.text = loginResponse.sp_webiste
        }

        if(loginResponse.serviceProviderName?.toString() == "")
        {
            binding?.tvUserName?.text = "No data available"
        }
        else {
            binding?.tvUserName?.text = loginResponse.serviceProviderName
        }
        if(loginResponse.gst_no?.toString() == "")
        {
            binding?.tvGstno?.text = "No data available"
        }
        else {
            // The GST number is uppercased with the device's default locale before it is shown.
            binding?.tvGstno?.text = loginResponse.gst_no.toString().uppercase(Locale.getDefault())
        }

        // A present card is shown and its URL is cached under "visiting_card".
        // callUpdateVisitingCard's error path reloads the image from that key.
        if(loginResponse?.visiting_card != null && loginResponse?.visiting_card != "")
        {
            card_visiting_card.visibility = View.VISIBLE
            Tools.displayImageBanner(this@MyProfileActivity, iv_visiting_card,loginResponse.visiting_card)
            preferenceManager.setKeyValueString("visiting_card",loginResponse.visiting_card)
            Log.e("loginResponse", ""+loginResponse.visiting_card)
        }
        else
        {
            card_visiting_card.visibility = View.GONE
            Log.e("loginResponse", ""+loginResponse.visiting_card)
        }

        // Each document card is hidden when its URL is null or empty. setData never makes these
        // cards visible again.
        if(loginResponse.brochure_profile == null || loginResponse.brochure_profile == ""){
            cardBroucher.visibility = View.GONE
        }
        if(loginResponse.idProof == null || loginResponse.idProof == ""){
            cardIDProof.visibility = View.GONE
        }
        if(loginResponse.locationProof == null || loginResponse.locationProof == ""){
            cardLocationProof.visibility = View.GONE
        }

        // Only an empty visiting_card string selects the text-only share through Shareable. Any
        // other value renders the card image, saves it, and shares it with the address and map
        // link through onShareClick(false).
        iv_share.setOnClickListener {

            try {
                var locationRider = ""
                if(loginResponse.visiting_card == "") {
                    try {
                        // A null latitude makes the !! throw. The inner catch swallows that, so
                        // the message is still shared, just without the map link. A blank latitude
                        // also leaves the link out.
                        if (loginResponse.serviceProviderLatitude!!.trim()
                                .toString().length > 0
                        ) {
                            locationRider =
                                ("http://maps.google.com/maps?q=loc:" + loginResponse.serviceProviderLatitude
                                    .toString() + "," + loginResponse.serviceProviderLongitude)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Shareable.Builder(this@MyProfileActivity)
                        .message("Vendor : ${loginResponse?.serviceProviderName}\nName   : ${loginResponse?.contact_person_name}\nMobile : ${loginResponse?.serviceProviderPhone}\nEmail  : ${loginResponse?.serviceProviderEmail}\nAddress : ${loginResponse?.serviceProviderAddress}\n\n$locationRider")
                        .socialChannel(0)
                        .build().share()
                }
                else {
                    val builder = VmPolicy.Builder()
                    StrictMode.setVmPolicy(builder.build())

                    val b: Bitmap = tools!!.getBitmapFromView(iv_visiting_card)!!
                    b.apply {
                        saveBitmap(b)
                    }
                    onShareClick(false)
                }
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }

        }
        Log.e("##",loginResponse.brochure_profile.toString())
        Log.e("##ID",loginResponse.idProof.toString())
        Log.e("##L",loginResponse.locationProof.toString())
        // The !! holds in practice because a null or empty value hides the card above, so the
        // click cannot reach openFile.
        cardBroucher.setOnClickListener{
            openFile(loginResponse.brochure_profile!!)
        }
        cardIDProof.setOnClickListener{
            openFile(loginResponse.idProof!!)
        }
        cardLocationProof.setOnClickListener{
            openFile(loginResponse.locationProof!!)
        }

        // An adapter is attached only for a non-empty category list. With an empty or null list,
        // any adapter from an earlier setData call stays in place.
        if (loginResponse.spCategory != null && loginResponse.spCategory!!.size > 0) {
            rvCategory.adapter = CategoryProfileAdapter(this, loginResponse.spCategory!!)
        }

        // totalRatings and averageRating are both dereferenced with !!, so the profile reply must
        // carry them. The count is followed by a space and the ratenreview string.
        if (loginResponse.totalRatings!!.toInt() > 2) {
            binding?.tvTotalRatingCount?.text =
                loginResponse.totalRatings.toString() + " " + getString(R.string.ratenreview)
        } else {
            binding?.tvTotalRatingCount?.text =
                loginResponse.totalRatings.toString() + " " + getString(R.string.ratenreview)
        }

        binding?.rating?.rating = loginResponse.averageRating!!.toFloat()

        // Loads the photo from the "profile" key. A successful callUpdateProfile also rewrites
        // that key, so a later setData shows the uploaded image.
        Tools.displayImageBanner(this@MyProfileActivity, circularImageView,
            preferenceManager.getKeyValueString("profile"))

    }
    /**
     * Returns true when the package manager can resolve the package, and false when it throws
     * NameNotFoundException. The social handlers use this to choose between the app link and the
     * web link.
     */
    private fun isPackageInstalled(pm: PackageManager, packageName: String): Boolean {
        return try {
            pm.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    /**
     * Opens the document URL with whatever app handles ACTION_VIEW for it. Any failure, such as no
     * app for that URL, is caught and ignored with no message.
     */
    fun openFile(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.data=Uri.parse(url)
            startActivity(intent)
        }catch (e: Exception){

        }
    }
    /**
     * Wraps a string as a text/plain request part, used for the action tag and the id fields in
     * the multipart uploads.
     */
    private fun createRequestBody(t: String): RequestBody {
        return t.toRequestBody(multiPartFormData.toMediaTypeOrNull())
    }

    /**
     * Uploads the cropped profile photo as a multipart request: the action tag, the user id, and
     * the file under "contact_person_profile". The registered user id must exist, because the !!
     * throws otherwise. On success the server's image URL replaces the local preview and the
     * cached "profile" key.
     */
    private fun callUpdateProfile() {
        tools?.showLoading()
        val tag = createRequestBody("updateProfilePicture")
        val serviceProviderUserIdBody = createRequestBody(preferenceManager.getRegisteredUserId()!!)
        var userImage: MultipartBody.Part? = null
        val builder = VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        // The file part is attached only after a crop has set flgPic. Without it the request goes
        // out with a null image part.
        if (flgPic && userImage == null) {
            if (filePathstemp != null) {
                val file = File(filePathstemp[0])
                val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                userImage = MultipartBody.Part.createFormData("contact_person_profile", file.name, requestBody)
            }
        }


        restCall.updateProfilePicture(tag ,serviceProviderUserIdBody, userImage)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                // Errors stop the loader, show the saved photo again and show a message.
                override fun onError(throwable: Throwable) {
                    runOnUiThread {
                        throwable.printStackTrace()
                        tools?.stopLoading()
                        Tools.displayImageBanner(this@MyProfileActivity, circularImageView,
                            preferenceManager.getKeyValueString("profile"))
                        Tools.toast(this@MyProfileActivity, throwable.localizedMessage, Toast.LENGTH_LONG)
                    }
                }

                override fun onCompleted() {}
                // The log lines print the request part objects, not their contents. A non-success
                // status shows the server message in an error toast and leaves the local crop as
                // the preview.
                override fun onNext(encData: String?) {
                    runOnUiThread {
                        Log.e("ToastOne","tag->" + tag.toString())
                        Log.e("ToastOne","ToastOne->" + serviceProviderUserIdBody.toString())
                        Log.e("ToastOne","ToastOne->" + userImage.toString())

                        tools?.stopLoading()
                        val decData = GzipUtils.decrypt(encData)
                        val responseData =
                            Gson().fromJson(decData, CommonResponse::class.java)
                        if (responseData.status == VariableBag.SUCCESS.toString()) {
                            // Caching the returned URL under "profile" keeps later setData calls
                            // and the error path showing the uploaded photo rather than the old
                            // one.
                            preferenceManager.setKeyValueString("profile",responseData.serviceProviderUserImage)
                            Tools.displayImageBanner(
                                this@MyProfileActivity,
                                circularImageView,
                                responseData.serviceProviderUserImage
                            )
                            KToasty.success(this@MyProfileActivity, responseData.message!!, Toast.LENGTH_SHORT, true).show()
                            Log.e("ToastOne","ToastOne->" + responseData.message!!)
                        } else {
                            KToasty.error(this@MyProfileActivity, responseData.message!!, Toast.LENGTH_SHORT, true).show()
                            Log.e("ToastOne","ToastTwo->" + responseData.message!!)
                        }
                    }
                }
            })
    }

    /**
     * Uploads the cropped visiting card with the action tag, the user id, the parent provider id
     * and the file under "visiting_card". Both id lookups use !!, so a missing user id or a
     * missing parent provider id throws before anything is sent.
     */
    private fun callUpdateVisitingCard() {
        tools?.showLoading()
        val tag = createRequestBody("uploadVisitingcard")
        val serviceProviderUserIdBody = createRequestBody(preferenceManager.getRegisteredUserId()!!)

        val parentServiceProviderIdBody = createRequestBody(preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)!!)

        var userImage: MultipartBody.Part? = null
        val builder = VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        if (flagPic && userImage == null) {
            if (filePathstempVisitingCard != null ) {
                val file = File(filePathstempVisitingCard[0])
                val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                userImage = MultipartBody.Part.createFormData("visiting_card", file.name, requestBody)
            }
        }


        restCall.uploadVisitingcard(tag ,serviceProviderUserIdBody, userImage,parentServiceProviderIdBody)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                // Restores the last card URL cached under "visiting_card" in place of the local
                // preview, then shows the error text.
                override fun onError(throwable: Throwable) {
                    runOnUiThread {
                        throwable.printStackTrace()
                        tools?.stopLoading()
                        Tools.displayImageBanner(this@MyProfileActivity, iv_visiting_card,
                            preferenceManager.getKeyValueString("visiting_card"))
                        Tools.toast(this@MyProfileActivity, throwable.localizedMessage, Toast.LENGTH_LONG)
                    }
                }

                override fun onCompleted() {}
                override fun onNext(encData: String?) {
                    runOnUiThread {
                        tools?.stopLoading()
                        val decData = GzipUtils.decrypt(encData)
                        val responseData =
                            Gson().fromJson(decData, CommonResponse::class.java)
                        if (responseData.status == VariableBag.SUCCESS.toString()) {

                            // A success shows the local cropped file again rather than a server
                            // URL, and the "visiting_card" key is not updated here. The next
                            // profile fetch through setData brings in the server's URL.
                            Glide.with(this@MyProfileActivity)
                                .load(filePathstempVisitingCard[0])
                                .into(iv_visiting_card)

                            KToasty.success(this@MyProfileActivity, responseData.message!!, Toast.LENGTH_SHORT, true).show()
                            Log.e("ToastOne","ToastOne->" + responseData.message!!)
                        } else {
                            KToasty.error(this@MyProfileActivity, responseData.message!!, Toast.LENGTH_SHORT, true).show()
                            Log.e("ToastOne","ToastTwo->" + responseData.message!!)
                        }
                    }
                }
            })
    }
    /**
     * Writes the bitmap as a JPEG at quality 90 into the file returned by
     * Tools.getOutputMediaFile. Errors are only logged, and imagePath keeps the new path even when
     * the write failed.
     */
    fun saveBitmap(bitmap: Bitmap) {
        imagePath = Tools.getOutputMediaFile(this)
        try {
            val fos = FileOutputStream(imagePath)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            Tools.log("GREC", e.message)
        }
    }

    /**
     * Builds a share intent that attaches the saved image. With isShare true the text holds
     * vendor, name, mobile and email. With false it also adds the address and, when a latitude is
     * present, a map link. saveBitmap must have set imagePath first, because both branches
     * dereference it with !!.
     */
    fun onShareClick(isShare: Boolean) {
        if (isShare) {
            val shareMessage = ("\nVendor : "+loginResponse.serviceProviderName +
                    "\nName : "+loginResponse.contact_person_name +
                    "\nMobile No. : "+loginResponse.serviceProviderPhone +
                    "\nEmail ID : "+loginResponse.serviceProviderEmail
                    +"\n")
            val builder = VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())

            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/*"
            share.putExtra(Intent.EXTRA_SUBJECT, "")
            share.putExtra(Intent.EXTRA_TEXT, shareMessage as String)
            var uri: Uri? = null
            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the file is exposed through FileProvider with this authority, which
                // must match a provider declared for the app. Older versions pass a plain file
                // URI.
                FileProvider.getUriForFile(this, "com.caldetec.vendor.droidninja.filepicker.provider", imagePath!!)
            } else {
                Uri.fromFile(imagePath)
            }

            share.putExtra(Intent.EXTRA_STREAM, uri)
            // Grants the receiving app read access to the content URI. Without it, the receiver
            // could not open the attached image.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, "Share with"))
        } else {

            var latLong = ""
            try {
                // A null latitude throws at the !! and is caught, which leaves latLong empty. The
                // share then goes out without the map link.
                if (loginResponse.serviceProviderLatitude!!.trim()
                        .toString().length > 0
                ) {
                    latLong = "http://maps.google.com/maps?q=loc:${loginResponse.serviceProviderLatitude},${loginResponse.serviceProviderLongitude}"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val shareMessage = ("\nVendor : "+loginResponse.serviceProviderName +
                    "\nName : "+loginResponse.contact_person_name +
                    "\nMobile No. : "+loginResponse.serviceProviderPhone +
                    "\nEmail ID : "+loginResponse.serviceProviderEmail +
                    "\nAddress : "+loginResponse.serviceProviderAddress+"\n\n"+latLong)
            val builder = VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/*"
            share.putExtra(Intent.EXTRA_SUBJECT, "")
            share.putExtra(Intent.EXTRA_TEXT, shareMessage as String)
            var uri: Uri? = null
            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, "com.caldetec.vendor.droidninja.filepicker.provider", imagePath!!)
            } else {
                Uri.fromFile(imagePath)
            }
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, "Share with"))
        }
    }

    /**
     * Uploads the file at SelectedVisitingcardPath without the parent provider id. It compares the
     * status with VariableBag.SUCSESS_CODE and, on success, refetches the whole profile instead of
     * updating the image view directly.
     */
    fun UpdateVisitingCard() {
        tools!!.showLoading()
        val tag = createRequestBody("uploadVisitingcard")
        val serviceProviderUserIdBody = createRequestBody(preferenceManager.registeredUserId!!)
        var userImage: MultipartBody.Part? = null
        // An empty or null path sends the request with no file part.
        if (SelectedVisitingcardPath != null && SelectedVisitingcardPath != "") {
            val file = File(SelectedVisitingcardPath)
            val requestBody =
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            userImage = MultipartBody.Part.createFormData("visiting_card", file.name, requestBody)
        }
        restCall.uploadVisitingcard(tag, serviceProviderUserIdBody, userImage)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                override fun onError(throwable: Throwable) {
                    runOnUiThread(Runnable {
                        tools!!.stopLoading()
                        Tools.toast(
                            this@MyProfileActivity,
                            throwable.localizedMessage,
                            Toast.LENGTH_LONG
                        )
                    })
                }

                override fun onNext(encData: String?) {
                    runOnUiThread(Runnable {
                        tools?.stopLoading()
                        val decData = GzipUtils.decrypt(encData)
                        val responseData: CommonResponse =
                            Gson().fromJson(decData, CommonResponse::class.java)
                        if (responseData.status == VariableBag.SUCSESS_CODE) {
                            callProfileData()
                            Tools.toast(
                                this@MyProfileActivity,
                                responseData.message!!,
                                Toast.LENGTH_LONG
                            )
                        } else {
                            Tools.toast(
                                this@MyProfileActivity,
                                responseData.message!!,
                                Toast.LENGTH_LONG
                            )
                        }
                    })
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so the first launch fetches the profile twice.
        // A crop sets isImageSelected, which skips the refresh on the next resume only. The flag
        // is then cleared, so later resumes refresh again.
        if (!isImageSelected) {
            callProfileData()
        }
        isImageSelected = false
    }

    /**
     * Asks the server to remove the card for serviceProviderUserId and the parent provider id. The
     * loader is stopped in both callbacks, but this method does not start it.
     */
    fun deleteVisitingCard() {
        restCall.deleteVisitingCard("deleteVisitingCard", serviceProviderUserId, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}
                override fun onError(throwable: Throwable) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        Tools.toast(this@MyProfileActivity, throwable.localizedMessage, Toast.LENGTH_LONG)
                    }
                }

                override fun onNext(encData: String?) {
                    runOnUiThread {
                        tools!!.stopLoading()
                        val decData = GzipUtils.decrypt(encData)
                        val responseData: CommonResponse =
                            Gson().fromJson(decData, CommonResponse::class.java)
                        // On success it starts a refetch and then clears the cached card key. The
                        // refetch's setData runs on a later UI turn, so it can write the key again
                        // only if the server still returns a card.
                        if (responseData.status == VariableBag.SUCSESS_CODE) {
                            callProfileData()
                            Tools.toast(this@MyProfileActivity, responseData.message!!, Toast.LENGTH_LONG)
                            preferenceManager.setKeyValueString("visiting_card", "")
                        } else {
                            Tools.toast(this@MyProfileActivity, responseData.message!!, Toast.LENGTH_LONG)
                        }
                    }
                }
            })
    }

    /**
     * Builds a MembersData record from the chat user id, the registered id, the token and the
     * cached profile, marks it online, and stamps lastSeen with the current local time in the
     * pattern shown. It writes the record to the provider collection under the chat user id. A
     * Firestore set without merge options replaces the whole document.
     */
    private fun upDateDataFireBase() {
        db = FirebaseFirestore.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentDateAndTime = sdf.format(Date())
        val data = MembersData()
        data.userChatId = preferenceManager.getChatUserId()
        data.userId = preferenceManager.getRegisteredUserId()
        data.userMobile = loginResponse?.serviceProviderPhone
        data.userBlockName = VariableBag.PREF_NAME
        data.userType = VariableBag.PREF_NAME
        data.userToken = preferenceManager.getKeyValueString("token")
        data.userName = loginResponse?.serviceProviderName
        data.lastSeen = currentDateAndTime
        data.isOnline = true

        // getChatUserId must be present, because the !! throws otherwise. Only after the write
        // succeeds is the same record also stored in Paper under "userData"; a failure is only
        // logged.
        db!!.collection("SP_Service_Provider").document(preferenceManager.getChatUserId()!!).set(data).addOnSuccessListener { aVoid ->
            Log.e("##", "User Created/Updated")
            Paper.book().write("userData", data)
        }.addOnFailureListener { e -> Log.e("##", "Error adding document" + e.localizedMessage) }
    }



}
