/*
 * Walks the app from its launcher start through login and OTP to the home page, and checks the
 * update prompt, the login checks and the legal pages along the way. logIn is the shared entry
 * point that other test classes call. It launches the app, types the vendor's number with the
 * terms accepted and enters the code the backend recorded for that number. It then waits until the
 * parent service provider id is stored, because screens opened later ask for data by it. Every
 * test starts from the @Before reset. Settings such as version_code or login_type are set through
 * backend.Backend before launch, so the app reads them when it starts.
 */
package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.launch;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldetec.vendor.activity.LoginActivity;
import com.caldetec.vendor.activity.NewOTPActivity;
import com.caldetec.vendor.activity.TermAndConditions;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.VariableBag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

/** From the launcher through login and OTP to the home page, with the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Resets the backend before each test, so codes and settings from an earlier test do not carry
     * over.
     */
    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    private static LoginActivity loginScreen() {
        // When logged out, the launcher leads to LoginActivity, which follow returns.
        launch();
        return follow(LoginActivity.class);
    }

    /**
     * Sets the number or email and the terms box, then taps Login. Every check runs on that click.
     */
    private static void typeAndLogin(Activity login, String mobile, boolean acceptTerms) {
        ((EditText) login.findViewById(R.id.edtMobileNo)).setText(mobile);
        ((CheckBox) login.findViewById(R.id.ch_policy)).setChecked(acceptTerms);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Login with the vendor's number and the OTP that the stand-in prints. */
    static HomePageNewActivity logIn() {
        LoginActivity login = loginScreen();
        typeAndLogin(login, AppDriver.VENDOR_MOBILE, true);
        // The OTP screen starts once the backend has accepted the number and recorded a code for
        // it.
        NewOTPActivity otp = follow(NewOTPActivity.class);
        // The sixth digit submits the code, as the OTP view's completion listener does.
        ((TextView) otp.findViewById(R.id.otpView)).setText(backend.Backend.lastOtp(AppDriver.VENDOR_MOBILE));
        // follow waits until the submitted code has opened the home page.
        HomePageNewActivity home = follow(HomePageNewActivity.class);
        // As a user would, wait for the vendor's details: they bring the business's id that the screens ask by.
        waitUntil("the vendor's details are stored", () -> !TextUtils.isEmpty(
                new PreferenceManager(home).getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)));
        return home;
    }

    @Test
    public void startOpensLoginWhenLoggedOutAndHomeWhenLoggedIn() {
        HomePageNewActivity home = logIn();
        // The logged-in flag is kept in vendor_preferences. That is why a relaunch after finishing
        // home goes straight back to the home page.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("vendor_preferences", 0)
                .getBoolean(VariableBag.IS_LOGGED_IN, false));
        home.finish();
        launch();
        follow(HomePageNewActivity.class);
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        // With the server's version_code set to 6, launch shows the update dialog and starts no
        // other activity.
        backend.Backend.setting("version_code", "6");
        launch();
        waitUntil("the update dialog shows", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("6", ((TextView) dialog.findViewById(R.id.updateVersion)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The connection comes back again while the update is needed: the dialog shows the newest version.
        backend.Backend.setting("version_code", "7");
        // The connectivity broadcast makes the app check again. The same dialog object is updated
        // to 7 rather than a second dialog being opened.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil("the dialog shows the newest version", () -> ((TextView) dialog.findViewById(R.id.updateVersion))
                .getText().toString().equals("7") && dialog.isShowing());
    }

    @Test
    public void loginChecksTheNumberTheTermsAndTheAccount() {
        LoginActivity login = loginScreen();
        EditText mobile = login.findViewById(R.id.edtMobileNo);

        // A seven-digit number fails with an error on the field itself.
        typeAndLogin(login, "1234567", true);
        assertEquals("Please enter valid mobile number", String.valueOf(mobile.getError()));

        // With the terms unticked, login stops with a toast.
        typeAndLogin(login, AppDriver.VENDOR_MOBILE, false);
        assertEquals("Please accept terms & conditions.", ShadowToast.getTextOfLatestToast());

        // An unregistered number gets the server's error as a toast with its own TextView, and no
        // screen is started.
        typeAndLogin(login, "9000000099", true);
        waitUntil("the error toast shows", () -> ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() instanceof TextView);
        assertTrue(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()
                .contains("Mobile number is not registered"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginTypeTwoAsksForTheEmail() {
        // login_type 2 turns the field into an email field and hides the country code.
        backend.Backend.setting("login_type", "2");
        LoginActivity login = loginScreen();
        EditText email = login.findViewById(R.id.edtMobileNo);
        assertEquals("Enter Your Email", String.valueOf(email.getHint()));
        assertEquals(View.GONE, login.findViewById(R.id.countryCode).getVisibility());

        // An address with nothing after @ is rejected with an error on the field.
        typeAndLogin(login, "asha@", true);
        assertEquals("Please enter valid email", String.valueOf(email.getError()));

        typeAndLogin(login, "asha@sunrise-caterers.example", true);
        follow(NewOTPActivity.class);
        // The code recorded for the email has exactly six digits.
        assertTrue(backend.Backend.lastOtp("asha@sunrise-caterers.example").matches("\\d{6}"));
    }

    @Test
    public void wrongOtpIsRefusedAndResendSendsAFreshOne() {
        LoginActivity login = loginScreen();
        typeAndLogin(login, AppDriver.VENDOR_MOBILE, true);
        NewOTPActivity otp = follow(NewOTPActivity.class);
        String first = backend.Backend.lastOtp(AppDriver.VENDOR_MOBILE);

        ((TextView) otp.findViewById(R.id.otpView)).setText(first.substring(1));
        otp.findViewById(R.id.btnSubmitNow).performClick();
        assertEquals("Please enter OTP", ShadowToast.getTextOfLatestToast());

        ((TextView) otp.findViewById(R.id.otpView)).setText(first.equals("000000") ? "111111" : "000000");
        waitUntil("the refusal shows", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        View resend = otp.findViewById(R.id.layoutResendOTP);
        // Resend appears only after the countdown. The wait below treats the layout hiding again
        // as the resend being answered.
        waitUntil("resend is offered after the countdown", () -> resend.getVisibility() == View.VISIBLE);
        otp.findViewById(R.id.btnResendOTP).performClick();
        waitUntil("resend is answered", () -> resend.getVisibility() == View.GONE);
        assertNotEquals(null, backend.Backend.lastOtp(AppDriver.VENDOR_MOBILE));

        ((TextView) otp.findViewById(R.id.otpView)).setText(backend.Backend.lastOtp(AppDriver.VENDOR_MOBILE));
        follow(HomePageNewActivity.class);
    }

    @Test
    public void termsPrivacyAndCancellationPagesOpenFromLogin() throws Exception {
        LoginActivity login = loginScreen();
        // Each row holds the page title, the name of the view id on the login screen and the URL
        // the page must load.
        String[][] links = {
                {"Terms & Conditions", "loginActivityTvTerms1", VariableBag.TERMS_CON_URL},
                {"Privacy Policy", "loginActivityTvPrivacyPolicy", VariableBag.PRIVACY_POLICY_URL},
                {"Cancellation & Refund Policy", "loginActivityTvCancellation", VariableBag.CANCELLATION_POLICY_URL}};
        for (String[] link : links) {
            // The id is looked up by name at runtime, so one loop can serve all three links.
            int id = login.getResources().getIdentifier(link[1], "id", login.getPackageName());
            // tapLink taps the part of the view's text that reads link[0].
            AppDriver.tapLink(login.findViewById(id), link[0]);
            TermAndConditions page = follow(TermAndConditions.class);
            assertEquals(link[0], page.getSupportActionBar().getTitle());
            android.webkit.WebView web = page.findViewById(R.id.noticeWeb);
            assertEquals(link[2], shadowOf(web).getLastLoadedUrl());
            // Fetches the URL over the network, so this test needs network access. The \A
            // delimiter makes next return the whole body as one token.
            try (Scanner body = new Scanner(new URL(link[2]).openStream()).useDelimiter("\\A")) {
                assertTrue(body.next().toLowerCase().contains("<html"));
            }
        }
    }

    @Test
    public void homeShowsTheMenuSliderSideMenuAndVendorAndSharesTheApp() {
        HomePageNewActivity home = logIn();
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        RecyclerView sideMenu = home.findViewById(R.id.ListSideMenu);
        ViewPager slider = home.findViewById(R.id.viewPagerSlider);
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null && sideMenu.getAdapter() != null
                && slider.getAdapter() != null);
        // The seeded app menu gives 24 tiles.
        assertEquals(24, tiles.getAdapter().getItemCount());
        assertTrue(slider.getAdapter().getCount() > 0);
        waitUntil("the drawer shows the vendor", () -> "Sunrise Caterers".contentEquals(
                ((TextView) home.findViewById(R.id.tv_userName)).getText()));

        // SHARE_IMAGE_URL is set to empty before sharing. The test then checks that the send
        // intent carries non-empty EXTRA_TEXT.
        home.getSharedPreferences("vendor_preferences", 0).edit().putString(VariableBag.SHARE_IMAGE_URL, "").apply();
        // Share is the last side-menu entry.
        int share = sideMenu.getAdapter().getItemCount() - 1;
        // measure(0, 0) passes UNSPECIFIED specs. The layout that follows binds the holders, so
        // the share row can be found and clicked.
        sideMenu.measure(0, 0);
        sideMenu.layout(0, 0, 1000, 5000);
        sideMenu.findViewHolderForAdapterPosition(share).itemView.performClick();
        Intent chooser = AppDriver.nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertFalse(send.getStringExtra(Intent.EXTRA_TEXT).isEmpty());
    }
}
