/*
 * Sets up the vendor dashboard and routes its taps. onCreate registers the activity in Delegate,
 * builds the service, starts the profile and app-menu requests, and queues today's reminders.
 * Answers land on a worker thread and touch views only through runOnUiThread. setSidebar and
 * SetMenuAdapter read appMenuResponse, setUpBanner takes the response as an argument, and all
 * their clicks go through openMenu. The profile is cached in PreferenceManager, so the drawer
 * header shows the last stored copy on each resume until a refresh replaces it.
 */
package com.caldetec.vendor.newTheme.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.caldetec.vendor.R
import com.caldetec.vendor.RegistredDevice.RegisteredDeviceListActivity
import com.caldetec.vendor.activity.AllRatingActivity
import com.caldetec.vendor.appNotification.AppNotificationPlanActivity
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.bannerPlan.BannerPlanActivity
import com.caldetec.vendor.databinding.ActivityHomePageNewBinding
import com.caldetec.vendor.festivalPopUp.FestivalPopUpPlanActivity
import com.caldetec.vendor.fireChat.ChatRecentMainActivity
import com.caldetec.vendor.myPlan.MyPlanActivity
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.newTheme.BankAcc.BankAccountActivity
import com.caldetec.vendor.newTheme.activity.offers.OffersActivity
import com.caldetec.vendor.newTheme.adapter.HomeMenuAdapter
import com.caldetec.vendor.newTheme.adapter.ImageSliderInfiniteAdapter
import com.caldetec.vendor.newTheme.myTeam.MyTeamMemberActivity
import com.caldetec.vendor.newTheme.reminder.AddReminderActivity
import com.caldetec.vendor.newTheme.reminder.ReminderActivity
import com.caldetec.vendor.newTheme.reminder.ReminderDialog
import com.caldetec.vendor.newTheme.settings.MenageNotificationActivity
import com.caldetec.vendor.newTheme.wallet.WalletActivity
import com.caldetec.vendor.responses.AppMenuResponse
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.responses.ReminderResponse
import com.caldetec.vendor.restaurant.RestaurantDashboardActivity
import com.caldetec.vendor.utils.Delegate
import com.caldetec.vendor.utils.FincasysTextView
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import io.paperdb.Paper
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * The dashboard: menu tiles, banner slider and side menu as the backend's app menu gives them, and
 * a drawer whose header shows the vendor. Every tile, slide and side-menu entry opens the screen
 * its menuClick names in [screens].
 */
class HomePageNewActivity : AppCompatActivity() {

    /**
     * Keys are the menuClick strings the backend sends. A key missing here makes openMenu show
     * not_available instead of opening anything.
     */
    companion object {
        /** The one mapping from a menu entry's menuClick to the screen it opens. */
        val screens: Map<String, Class<*>> = mapOf(
            "seasonal_greetings" to SeasonalGreetingsActivity::class.java,
            "products" to com.caldetec.vendor.newTheme.subscriber.ProductListActivity::class.java,
            "packages" to com.caldetec.vendor.newTheme.subscriber.PackageListActivity::class.java,
            "devices" to RegisteredDeviceListActivity::class.java,
            "team" to MyTeamMemberActivity::class.java,
            "bank_account" to BankAccountActivity::class.java,
            "wallet" to WalletActivity::class.java,
            "subscription" to MySubscriptionActivity::class.java,
            "notification_sound" to MenageNotificationActivity::class.java,
            "my_activity" to MyActivity::class.java,
            "contact_us" to ContactUsNewActivity::class.java,
            "reminder" to ReminderActivity::class.java,
            "restaurant" to RestaurantDashboardActivity::class.java,
            "profile" to MyProfileActivity::class.java,
            "banner_plan" to BannerPlanActivity::class.java,
            "festival_pop_up" to FestivalPopUpPlanActivity::class.java,
            "my_plan" to MyPlanActivity::class.java,
            "app_notification" to AppNotificationPlanActivity::class.java,
            "chat" to ChatRecentMainActivity::class.java,
            "call_request" to CallBackRequestNewActivity::class.java,
            "complain" to ReportsAndComplainsActivity::class.java,
            "rating" to AllRatingActivity::class.java,
            "notifications" to NotificationsActivity::class.java,
            "view_timeline" to OffersActivity::class.java,
        )
        /**
         * Handled before the map lookup, since sharing needs a permission check rather than a
         * screen.
         */
        const val SHARE_APP = "share_app"
    }

    lateinit var preferenceManager: PreferenceManager
    lateinit var activityMainLayout: View
    /**
     * setSidebar and SetMenuAdapter dereference it with !!, so it must be set before either runs.
     */
    var appMenuResponse: AppMenuResponse? = null
    /** Today's open reminders not yet popped up this time; ReminderClickListener takes off each one shown. */
    var reminderList: MutableList<ReminderResponse.Reminder>? = null
    private lateinit var binding: ActivityHomePageNewBinding
    private lateinit var restCall: RestCall

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomePageNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferenceManager = PreferenceManager(this)
        // A static handle to this screen that onDestroy clears.
        Delegate.HomePageNewActivity = this
        restCall = RestClient.createService(RestCall::class.java, preferenceManager.baseUrl)
        activityMainLayout = findViewById(R.id.activityMainLayout)
        binding.tvDrowerVersion.text = "V.5"
        binding.tvPoweredBy.text = getString(R.string.app_name)
        findViewById<ImageView>(R.id.ivMenu).setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.llProfile.setOnClickListener { openMenu("profile") }
        // Both requests start at once and are independent, so their answers may arrive in either
        // order.
        callProfileData(true)
        setMenu()
        // The reminders due today that are still open (ReminderActivity keeps them in Paper) pop up one by one.
        val today = SimpleDateFormat(AddReminderActivity.DATE_FORMAT, Locale.ENGLISH).format(Date())
        // Formatting with the same pattern and an English locale makes today comparable to
        // reminderDateView as a string. A missing Paper entry reads as null and becomes an empty
        // list.
        reminderList = Paper.book().read<List<ReminderResponse.Reminder>>("ReminderResponse").orEmpty()
            .filter { it.isReminderMe && it.reminderDateView == today }.toMutableList()
        showReminder()
    }

    /** Pops up the first reminder of [reminderList]; its buttons take it off the list and show the next. */
    fun showReminder() {
        // A null or empty list ends the chain with no dialog.
        val reminder = reminderList?.firstOrNull() ?: return
        val dialog = ReminderDialog(reminder.reminderText)
        dialog.setOnClickListener(ReminderClickListener(dialog, this, 0))
        dialog.show(supportFragmentManager, "reminder")
    }

    /** Asks the backend for the app menu again; AppMenuSubscriber draws what comes back. */
    fun setMenu() {
        // The stored user, parent-provider and language ids pick the menu; AppMenuSubscriber gets
        // the result on a new thread.
        restCall.getAppMenu("getAppMenu", preferenceManager.registeredUserId,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID), preferenceManager.languageId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(AppMenuSubscriber(this))
    }

    /** Refreshes the stored profile and the drawer header from the backend. */
    fun callProfileData(showLoading: Boolean) {
        // The bar appears only when asked for, but both callbacks hide it, so a silent refresh
        // also ends with it hidden.
        if (showLoading) binding.psBar.visibility = View.VISIBLE
        // The device is described as manufacturer and model joined by " - ", along with the stored
        // token and the OS release.
        restCall.getProfileDetails("getProfileDetailsNew", preferenceManager.registeredUserId,
            "android", "-1", "", Build.MANUFACTURER + " - " + Build.MODEL,
            preferenceManager.getKeyValueString("token"), Build.VERSION.RELEASE,
            preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {}

                // A failed refresh changes nothing stored, so the header keeps its last copy.
                override fun onError(e: Throwable) {
                    runOnUiThread { binding.psBar.visibility = View.GONE }
                }

                override fun onNext(encData: String) {
                    runOnUiThread {
                        binding.psBar.visibility = View.GONE
                        // GzipUtils.decrypt's output is parsed as a LoginResponse.
                        val response = Gson().fromJson(GzipUtils.decrypt(encData), LoginResponse::class.java)
                        // On any other status nothing is stored and the header is left as it was.
                        if (response.status == VariableBag.SUCCESS.toString()) {
                            // The whole response is kept under its class's simple name, the same
                            // key showProfile reads. The separate keys below hold single fields
                            // for lookup by key.
                            preferenceManager.setObject(LoginResponse::class.java.simpleName, response)
                            // The parent provider id stored here is sent with later requests such
                            // as setMenu and the bank saves.
                            preferenceManager.setKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID, response.parentServiceProviderId)
                            preferenceManager.setKeyValueString(VariableBag.VENDOR_MOBILE, response.serviceProviderPhone)
                            preferenceManager.setKeyValueString(VariableBag.VENDOR_EMAIL, response.serviceProviderEmail)
                            preferenceManager.setKeyValueString(VariableBag.VENDOR_COUNTRY_CODE, response.country_code)
                            preferenceManager.setKeyValueString(VariableBag.CURRENCY, response.currency)
                            preferenceManager.setKeyValueString("contact_person_name", response.contact_person_name)
                            preferenceManager.setKeyValueString("company_name", response.serviceProviderName)
                            showProfile()
                        }
                    }
                }
            })
    }

    /**
     * Redraws the header from the stored profile each time the screen returns, without waiting for
     * the network.
     */
    override fun onResume() {
        super.onResume()
        showProfile()
    }

    private fun showProfile() {
        // Nothing stored yet, as on a first launch before the profile answer, leaves the header
        // unchanged.
        val profile = preferenceManager.getObject(LoginResponse::class.java.simpleName, LoginResponse::class.java) ?: return
        binding.tvUserName.text = profile.serviceProviderName
        binding.tvBlockName.text = profile.contact_person_name
        Tools.displayImageProfileCir(this, binding.userProfile, profile.contactPersonProfile)
    }

    fun setSidebar() {
        // The side menu uses the same adapter as the tiles, fed from sideBar. A tap closes the
        // drawer before opening the target.
        val adapter = HomeMenuAdapter(this, appMenuResponse!!.sideBar)
        adapter.onSetUp(object : HomeMenuAdapter.OnAdapterItemClick {
            override fun onMenuClick(appMenuList: AppMenuResponse.AppMenu, position: Int) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                openMenu(appMenuList.menuClick)
            }
        })
        binding.ListSideMenu.layoutManager = LinearLayoutManager(this)
        binding.ListSideMenu.adapter = adapter
    }

    fun setUpBanner(response: AppMenuResponse) {
        // Slides route like tiles: a tapped slide's menuClick goes through openMenu.
        val adapter = ImageSliderInfiniteAdapter(this, response.slider, true)
        adapter.setUpInterface(object : ImageSliderInfiniteAdapter.PagerClickInterface {
            override fun click(pos: Int, sliderData: AppMenuResponse.Slider) {
                openMenu(sliderData.menuClick)
            }
        })
        val pager = findViewById<ViewPager>(R.id.viewPagerSlider)
        pager.adapter = adapter
        pager.currentItem = adapter.startPosition
    }

    fun SetMenuAdapter() {
        val menu = appMenuResponse!!.appMenu
        val adapter = HomeMenuAdapter(this, menu)
        adapter.onSetUp(object : HomeMenuAdapter.OnAdapterItemClick {
            override fun onMenuClick(appMenuList: AppMenuResponse.AppMenu, position: Int) {
                openMenu(appMenuList.menuClick)
            }
        })
        // Three columns. With the lookup below, a tile of view type "1" spans all 3 and any other
        // spans 1. For types ["1","2","2","2"], the first tile fills row one and the other three
        // share row two.
        val layoutManager = GridLayoutManager(this, 3)
        // A single-card tile ("1") takes the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (menu[position].menuViewType == "1") 3 else 1
        }
        val recycler = findViewById<RecyclerView>(R.id.recyclerHomeMenu)
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
    }

    /**
     * menuClick may be null. screens[null] finds nothing, so it falls to the not_available toast
     * like any unknown name.
     */
    private fun openMenu(menuClick: String?) {
        val screen = screens[menuClick]
        when {
            // WRITE_EXTERNAL_STORAGE is requested only below Android 10 (Q). From Q on, the check
            // runs with no permissions, and SidebarShareHandler gets the outcome.
            menuClick == SHARE_APP -> Permissions.check(this,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else arrayOf(),
                null, null, SidebarShareHandler(this))
            screen != null -> startActivity(Intent(this, screen))
            else -> Tools.toast(this, getString(R.string.not_available), 0)
        }
    }

    /** Shares the app: the image with the share text. Called from a worker thread too. */
    fun onClickApp(bitmap: Bitmap) {
        // One fixed file in the cache directory, overwritten on every share.
        val file = File(cacheDir, "share_app.png")
        // PNG ignores the quality value of 100, and use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // getUriForFile throws IllegalArgumentException unless the provider registered under
        // VariableBag.AUTHORITY covers cacheDir. The content URI lets the receiving app read the
        // file.
        val uri = FileProvider.getUriForFile(this, VariableBag.AUTHORITY, file)
        // The read-URI grant added here is what lets the chosen app open the stream; without it
        // the content URI is unreadable to that app.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, preferenceManager.getKeyValueString(VariableBag.SHARE_APP_CONTENT))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Only the start is posted to the main thread, while writing the file stays on the
        // caller's thread.
        runOnUiThread { startActivity(Intent.createChooser(intent, getString(R.string.share_app))) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes an open drawer first; only a second back leaves the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Cleared only if it still points here, so a newer instance that already registered is not
        // wiped when an older one is destroyed.
        if (Delegate.HomePageNewActivity == this) {
            Delegate.HomePageNewActivity = null
        }
        super.onDestroy()
    }
}
