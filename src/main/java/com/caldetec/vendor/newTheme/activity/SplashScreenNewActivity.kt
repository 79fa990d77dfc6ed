/*
 * Runs the launch screen: it restores the cached logo and background colour, waits for
 * connectivity, asks the server for version data and then routes the user onward. Connectivity
 * changes reported by the ConnectivityListner singleton show or hide a blocking no-internet sheet
 * and, once connected, start checkAppVersion. A successful response refreshes cached settings and
 * then either shows a non-cancelable update dialog or calls nextActivity. nextActivity may demand
 * device authentication before callNextActivity opens LoginActivity or, for a logged-in user,
 * applies the saved language and opens HomePageNewActivity. The biometric prompt and the result
 * launcher are both prepared in onCreate, and later steps rely on that order.
 */
package com.caldetec.vendor.newTheme.activity

import android.app.Dialog
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.caldetec.vendor.R
import com.caldetec.vendor.activity.LoginActivity
import com.caldetec.vendor.databinding.ActivitySplashNewBinding
import com.caldetec.vendor.network.InternetConnection
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.VersionResponse
import com.caldetec.vendor.utils.AppSignatureHelper
import com.caldetec.vendor.utils.ConnectivityListner
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executor
import rx.Subscriber
import rx.schedulers.Schedulers

class SplashScreenNewActivity : AppCompatActivity() {

    /**
     * Delay in milliseconds before callNextActivity runs when no lock screen is required.
     */
    private val splashTimeOut: Long = 2000
    /**
     * Read once in onCreate, so later changes to the stored flag are not seen by this instance.
     */
    private var isLoggedIn = false
    private lateinit var preferenceManager: PreferenceManager
    lateinit var ivSplassBg: ImageView
    lateinit var rel_root: RelativeLayout
    lateinit var imagview: ImageView
    lateinit var linLogo: LinearLayout
    lateinit var appUpdateDialog: Dialog
    /**
     * Bottom sheet shown while offline; it is not cancelable, so only a connected state change in
     * stateChanged hides it.
     */
    var dialog: BottomSheetDialog? = null
    private val mybroadcast: BroadcastReceiver = InternetConnection()
    var todayDate: String? = null
    var currentDate: String? = null
    /**
     * Day, zero-based month and year of today, each taken from a separate Calendar read in
     * onCreate.
     */
    var indexOfDate = 0
    var indexOfMonth = 0
    var indexOfYear = 0
    var selectTime: String? = null
    /**
     * True only when no date was stored before; the first connected callback clears it.
     */
    var isFirstTime = false
    private lateinit var restCall: RestCall

    var versionCode: String = ""
    var waitResultForLock: ActivityResultLauncher<Intent>? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    private var biometricPrompt: BiometricPrompt? = null
    var appSignatures: ArrayList<String>? = null

    /**
     * Holds the last entry of the app signature list, or stays empty if there is none or reading
     * fails; it is sent with the version request.
     */
    var signature: String = ""

    private lateinit var binding : ActivitySplashNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashNewBinding.inflate(layoutInflater)

        setContentView(binding.root)
        preferenceManager = PreferenceManager(this)
        isLoggedIn = preferenceManager.getKeyValueBoolean(VariableBag.IS_LOGGED_IN)

        // restCall must exist before any connectivity callback, since every connected callback
        // reaches checkAppVersion.
        restCall = RestClient.createService(RestCall::class.java, VariableBag.COMMON_URL_MAIN)

        Tools.setSystemBarColor(this, R.color.colorPrimary)

        if (dialog == null) {

            dialog = BottomSheetDialog(this)
            dialog!!.requestWindowFeature(1)
            dialog!!.setContentView(R.layout.my_customdialog_internet)
            dialog!!.setCancelable(false)

        }


        // Calendar.MONTH is zero-based, hence the +1 below: a month index of 2 becomes the third
        // month.
        indexOfMonth = Calendar.getInstance()[Calendar.MONTH]
        indexOfYear = Calendar.getInstance()[Calendar.YEAR]
        indexOfDate = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        todayDate = Tools.pad(indexOfDate) + "-" + Tools.pad(indexOfMonth + 1) + "-" + indexOfYear
        currentDate = preferenceManager.getTodayDate()
        // An empty stored date marks the first launch; the date is saved and isFirstTime set so
        // the first connected callback takes the first branch.
        if (currentDate.equals("")) {
            preferenceManager.setTodayDate(todayDate)
            isFirstTime = true
        }

        rel_root = findViewById(R.id.rel_root)
        imagview = findViewById(R.id.imagview)
        linLogo = findViewById(R.id.linLogo)
        ivSplassBg = findViewById(R.id.ivSplassBg)

        appUpdateDialog = Dialog(this)
        // A window feature can be asked for only before the first content, so once per dialog.
        appUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Logo and colour come from values cached by an earlier version response, so server
        // changes show from the next launch.
        if (!preferenceManager.getKeyValueString(VariableBag.SP_LOGO).equals("")) {
            Tools.displayImage(
                this, imagview, preferenceManager.getKeyValueString(VariableBag.SP_LOGO)
            )
        }

        if (!preferenceManager.getKeyValueString(VariableBag.SP_COLOUR).equals("")) {
            // Color.parseColor accepts forms such as #RRGGBB; any other text makes it throw here.
            rel_root.setBackgroundColor(
                Color.parseColor(
                    preferenceManager.getKeyValueString(VariableBag.SP_COLOUR)
                )
            )

        }

        // The listener is held by a singleton, so the callback checks that this activity is
        // neither finishing nor destroyed before touching its dialogs.
        ConnectivityListner.getInstance().setListener(
            object : ConnectivityListner.OnCustomStateListener {
                override fun stateChanged() {
                    try {
                        if (!isDestroyed && !isFinishing) {
                            // Every connected path below calls checkAppVersion, so each connected
                            // callback starts a new request.
                            if (ConnectivityListner.getInstance().getState()) {
                                dialog?.cancel()
                                if (isFirstTime) {
                                    isFirstTime = false
                                    checkAppVersion()
                                } else {
                                    if (todayDate == preferenceManager.getTodayDate()) {
                                        checkAppVersion()
                                    } else {
                                        checkAppVersion()
                                    }
                                }
                            } else {
                                dialog?.show()
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

      val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
      // The overload that takes flags exists from Android 8.0; older releases use the two-argument
      // form.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(mybroadcast, filter, RECEIVER_EXPORTED) else registerReceiver(mybroadcast, filter)

        try {
            // Each pass overwrites signature, so only the last entry is kept.
            for (appSignature in AppSignatureHelper(this).appSignatures) {
                 signature = "" + appSignature
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("sig", "onCreate: ${e.localizedMessage}")
        }

        // This literal matches the 5.0f threshold in checkAppVersion and the current version text
        // in showForceUpdateDialog.
        versionCode = "5"
        binding.tvversion.text = "V."+versionCode



    // Launchers must be registered before the activity starts, which is why this happens in
    // onCreate and not in nextActivity, where it is used.
    waitResultForLock = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                callNextActivity()
            } else {
                Tools.toast(this@SplashScreenNewActivity,"User unauthorized!", 1)
            }
        }

        // Builds biometricPrompt and promptInfo now, because nextActivity dereferences them with
        // !! on the same Android 11+ path.
        if (preferenceManager.systemLockSetting) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    BioMEtriX()
            }
        }
    }

    /**
     * Results are observed on a new background thread, so each callback hops to the UI thread
     * before touching views, preferences or dialogs.
     */
    fun checkAppVersion() {
        restCall.getVersion(
            "getVersion", "3", "1", signature
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(object : Subscriber<String>() {


                override fun onError(e: Throwable) {
                    runOnUiThread {
                        Log.d("asd", "onNext: onerror")
                        Tools.toast(this@SplashScreenNewActivity, "No Internet", 1)
                    }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        // The payload is first passed through GzipUtils.decrypt, and the resulting
                        // text is parsed as VersionResponse JSON.
                        val versionResponse =
                            Gson().fromJson(GzipUtils.decrypt(encData), VersionResponse::class.java)
                        Log.d("asd", "onNext: sucesss$versionResponse")
                        if (versionResponse.status.equals(VariableBag.SUCSESS_CODE)) {
                            // A null or empty logo clears the cached value, so later launches keep
                            // the layout's own image.
                            if (versionResponse.splashImageLogo != null && !versionResponse.splashImageLogo.equals("")) {
                                preferenceManager.setKeyValueString(VariableBag.SP_LOGO, versionResponse.splashImageLogo)
                            } else {
                                preferenceManager.setKeyValueString(VariableBag.SP_LOGO, "")
                            }
                            // A missing login type is stored as "0".
                            if (versionResponse.login_type != null) {
                                versionResponse.login_type?.let {
                                    preferenceManager.setKeyValueString(VariableBag.OTP_TYPE, it)
                                }
                            } else {
                                preferenceManager.setKeyValueString(VariableBag.OTP_TYPE, "0")
                            }
                            // Only an explicit true is stored as true; null and false both store
                            // false.
                            if (versionResponse.isFirebaseSms == true) {
                                versionResponse.isFirebaseSms?.let {
                                    preferenceManager.setKeyValueBoolean(VariableBag.IS_FIREBASE_SMS, it)
                                }
                            } else {
                                preferenceManager.setKeyValueBoolean(VariableBag.IS_FIREBASE_SMS, false)
                            }
                            if (versionResponse.splashColour != null && !versionResponse.splashColour.equals("")) {
                                preferenceManager.setKeyValueString(VariableBag.SP_COLOUR, versionResponse.splashColour)
                            } else {
                                preferenceManager.setKeyValueString(VariableBag.SP_COLOUR, "")
                            }
                            // Content and image URL are saved together, and only when the content
                            // is longer than three characters; otherwise both keep their previous
                            // values.
                            if (versionResponse.shareAppContent != null) {
                                if (versionResponse.shareAppContent!!.length > 3) {
                                    preferenceManager.setKeyValueString(
                                        VariableBag.SHARE_APP_CONTENT, versionResponse.shareAppContent
                                    )
                                    preferenceManager.setKeyValueString(
                                        VariableBag.SHARE_IMAGE_URL, versionResponse.shareImageUrl
                                    )
                                }
                            }
                            // Force an update when the server version is newer than this build
                            if (versionResponse.versionCode!!.toFloat() <= 5.0f) {
                                // A server versionCode of "5" parses to 5.0 and continues here;
                                // "6" or "5.1" goes to the update dialog instead.
                                nextActivity()
                            } else {
                                showForceUpdateDialog(versionResponse.versionCode!!)
                            }
                            Log.e("**********", versionResponse.isSpPostLikeComment.toString())
                            try {
                                preferenceManager.setIsSpPostLikeComment(versionResponse.isSpPostLikeComment)
                            } catch (e: Exception) {
                                TODO("Not yet implemented")
                            }
                        } else {
                            // A non-success status shows the server message as an error toast and
                            // leaves the user on this screen.
                            Log.d("asd", "onNext: else $versionResponse")
                            Tools.toast(
                                this@SplashScreenNewActivity, versionResponse.message!!, VariableBag.ERROR
                            )
                        }
                    }
                }

                override fun onCompleted() {
                }
            })

    }

    /**
     * With the lock setting off or no secure lock screen, this only waits splashTimeOut; otherwise
     * it asks for authentication first.
     */
    fun nextActivity() {
        if (preferenceManager.systemLockSetting) {
            val km =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // createConfirmDeviceCredentialIntent needs a secure keyguard, and this check ensures
            // one exists before the intent is requested.
            if (km.isKeyguardSecure) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                 biometricPrompt!!.authenticate(promptInfo!!)
                    Log.e("biometric", "Splass->>V>=R")
                } else {
                    //getting the system generated intent for credentials
                    val authIntent = km.createConfirmDeviceCredentialIntent(
                        "Authentication required", "password"
                    )
                    // The result arrives at the launcher registered in onCreate, which calls
                    // callNextActivity on RESULT_OK.
                    waitResultForLock!!.launch(authIntent)
                    Log.e("biometric", "Splass->>V!=R")
                }
            } else {
                postDelayed()
            }
        } else {
            postDelayed()
        }
    }

    /**
     * The dialog is not cancelable and has no close control, so the update button is the only way
     * out.
     */
    fun showForceUpdateDialog(versionCode: String) {
        appUpdateDialog.setCancelable(false)
        appUpdateDialog.setContentView(R.layout.dialog_custom_version_update)
        appUpdateDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnUpdate =
            appUpdateDialog.findViewById<TextView>(R.id.btnUpdate)
        val tvUpdateText =
            appUpdateDialog.findViewById<TextView>(R.id.updateVersion)
        val tvUpdateLatesText =
            appUpdateDialog.findViewById<TextView>(R.id.tvUpdateText)
        val tvCurrentVersion =
            appUpdateDialog.findViewById<TextView>(R.id.currentVersion)

        tvUpdateText.text = versionCode

        // Shows the same literal that onCreate displays and checkAppVersion compares against.
        tvCurrentVersion.text = "5"
        btnUpdate.setOnClickListener { view: View? ->
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this@SplashScreenNewActivity.packageName)
                )
            )
            appUpdateDialog.dismiss()
        }
        try {
            // Showing a dialog whose activity window is gone raises BadTokenException; the
            // isFinishing check and the catch keep the response callback from crashing in that
            // case.
            if (!isFinishing) {
                appUpdateDialog.show()
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a showing dialog from outliving its activity's window.
        if (appUpdateDialog != null && appUpdateDialog.isShowing) {
            appUpdateDialog.dismiss()
        }
    }


    fun postDelayed() {
        // Handler() binds to the calling thread's looper; callers reach this from the UI thread,
        // so callNextActivity runs there after 2000 ms.
        Handler().postDelayed({ callNextActivity() }, splashTimeOut)
    }

    fun callNextActivity() {
        // Logged-in users go on through setLanguage, which opens the home page; all others go to
        // login.
        if (isLoggedIn) {
            val currentLanguage = preferenceManager.currentLanguage
            // User is already logged in, start the home activity
            if (currentLanguage != null) {
                setLanguage(currentLanguage)
            }
        } else {
            // User is not logged in, start the login activity
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * The default locale and the base context resources are updated before the home page starts,
     * so it opens in that language.
     */
    private fun setLanguage(language: String) {
        // Set the app locale
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(
            config, baseContext.resources.displayMetrics
        )

        // Save the selected language in preferences
        preferenceManager.currentLanguage = language

        // Navigate to the home page after setting the language
        startActivity(Intent(this, HomePageNewActivity::class.java))
        finish()
    }

    /**
     * Prepares the prompt only; authenticate is called later from nextActivity. Callbacks run on
     * the main executor, so they can show toasts and start activities directly.
     */
    fun BioMEtriX() {
        val executor: Executor = ContextCompat.getMainExecutor(this)
        biometricPrompt = BiometricPrompt(this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                biometricPrompt!!.cancelAuthentication()
                Tools.toast(this@SplashScreenNewActivity,"User unauthorized!", 1)
                Log.e("biometric", "Splass->>V>=R->"+errorCode)
            }

            // Success leads to the same callNextActivity routing as the credential screen used
            // before Android 11.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Log.e("biometric", "Splass->>V>=R->Succeeded")
                callNextActivity()
            }

            // Called for a rejected biometric attempt; here the prompt is cancelled at the first
            // rejection.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                biometricPrompt!!.cancelAuthentication()
                Tools.toast(this@SplashScreenNewActivity,"User unauthorized!", 1)
            }
        })

        // With DEVICE_CREDENTIAL allowed, the builder takes no negative button, and this pair of
        // authenticators is supported from Android 11, matching the R checks.
        promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle("Authentication required")
            .setSubtitle("password")
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_STRONG or
                        BiometricManager.Authenticators.DEVICE_CREDENTIAL
            ).build()
    }
}
