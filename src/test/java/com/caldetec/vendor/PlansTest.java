/*
 * Robolectric tests that drive the vendor app from the home page's menu tiles through the banner,
 * festival pop-up and app-notification plan screens, and through the registration plan screen.
 * Each test resets the backend first, logs in lazily through open, and keeps the current home page
 * in a field that buyWithPaytm replaces when the payment result returns home. Private helpers act
 * as the user (switching pager tabs, opening invoice sheets, picking photos, sending forms,
 * paying). Assertions check both what the screens show and what the backend stored, read as JSON
 * through PlansApi.stored. TransactionManager.testResponse must be set before the Paytm screen
 * starts and cleared afterwards, because it is a static answer shared by every payment.
 */
package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.nextStarted;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.appNotification.AddEditAppNotificationActivity;
import com.caldetec.vendor.appNotification.AppNotificationHistoryActivity;
import com.caldetec.vendor.appNotification.AppNotificationPlanActivity;
import com.caldetec.vendor.askPermission.PermissionsActivity;
import com.caldetec.vendor.bannerPlan.AddEditBannerActivity;
import com.caldetec.vendor.bannerPlan.BannerHistoryActivity;
import com.caldetec.vendor.bannerPlan.BannerPlanActivity;
import com.caldetec.vendor.festivalPopUp.AddEditFestivalPopUpActivity;
import com.caldetec.vendor.festivalPopUp.FestivalPopUpHistoryActivity;
import com.caldetec.vendor.festivalPopUp.FestivalPopUpPlanActivity;
import com.caldetec.vendor.myPlan.MyPlanActivity;
import com.caldetec.vendor.newTheme.RegistarationPlan.PaymentFatchDataActivity;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.offers.OffersActivity;
import com.caldetec.vendor.newTheme.paytm.PayWithPaytmActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.paytm.pgsdk.TransactionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import backend.OffersApi;
import backend.PlansApi;

/** Paid promotions and my plans, from the home page's tiles, with the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    /**
     * Stays null until open logs in. buyWithPaytm overwrites it with the home page reached through
     * "Done", so later open calls tap tiles on the screen that is actually current.
     */
    private HomePageNewActivity home;

    /**
     * Runs before every test so each one starts from the same stored plans, purchases and items.
     * The counts asserted below depend on it: two plans on sale, and purchases of plan "1" reading
     * ["paid"] before any test buys.
     */
    @Before
    public void freshBackend() {
        // Called on every test run; without it, purchases from one test would change the counts
        // asserted in the next.
        AppDriver.resetBackend();
    }

    /** Logs in (once per test) and taps the tile. */
    private <T extends Activity> T open(String tile, Class<T> screen) {
        // JUnit creates a new instance for each test method, so home is null at the start of every
        // test and login happens at most once per test.
        if (home == null) {
            home = LoginFlowTest.logIn();
        }
        // Looks the menu up on the current home page; after a payment that is the page
        // buyWithPaytm followed to.
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        // Row lookup needs items bound to the menu, so the test waits for the adapter before
        // searching for the tile's text.
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        RestaurantTest.row(tiles, tile).performClick();
        // follow returns the started screen as the requested class; the type parameter gives each
        // caller its concrete activity type.
        return follow(screen);
    }

    /** The list of the pager's tab, once the user has tapped the tab and it has loaded. */
    private static RecyclerView tab(FragmentActivity screen, int tabs, int index, int list) {
        ((TabLayout) screen.findViewById(tabs)).getTabAt(index).select();
        // A one-element array lets the lambda hand the found page back, because a lambda may only
        // capture effectively final locals.
        View[] page = new View[1];
        waitUntil("tab " + index + " shows its list", () -> {
            // Finds the page fragment by the tag "f" followed by the tab index. Until the pager
            // has created that page the lookup returns null, and the check keeps waiting.
            Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("f" + index);
            page[0] = fragment == null ? null : fragment.getView();
            // The tab counts as loaded only when its page exists, its progress bar is no longer
            // visible and its list has an adapter. Checking the adapter alone could return a list
            // whose request is still pending.
            return page[0] != null && page[0].findViewById(R.id.progressBar).getVisibility() != View.VISIBLE
                    && ((RecyclerView) page[0].findViewById(list)).getAdapter() != null;
        });
        // Reads the list from the page captured by the last successful check, which is the page
        // that satisfied all three conditions.
        return page[0].findViewById(list);
    }

    private static boolean shown(View row, int id) {
        // True only for VISIBLE; both INVISIBLE and GONE count as not shown.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The invoice sheet of the row: the page it shows, which the backend serves; then its download in the browser. */
    private static void invoice(FragmentActivity screen, View row, String... shows) throws IOException {
        // The row's invoice button opens a DialogFragment tagged "invoiceDialog" on the screen's
        // fragment manager.
        row.findViewById(R.id.btnInvoice).performClick();
        DialogFragment[] sheet = new DialogFragment[1];
        // The assignment inside the condition keeps the sheet for the later steps; a non-null view
        // means the sheet's layout has been created.
        waitUntil("the invoice shows", () -> (sheet[0] = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("invoiceDialog")) != null && sheet[0].getView() != null);
        // The last URL loaded into the sheet's WebView is the invoice page, and its query
        // parameters carry the fields that are checked next.
        String url = shadowOf((WebView) sheet[0].getView().findViewById(R.id.InvoiceFragment_web_invoice)).getLastLoadedUrl();
        Uri page = Uri.parse(url);
        for (String field : shows) {
            // Each expected field is written "key=value". The limit of 2 keeps any later "="
            // inside the value, so "amount=₹599.00" gives key "amount" and value "₹599.00".
            String[] keyValue = field.split("=", 2);
            assertEquals(keyValue[1], page.getQueryParameter(keyValue[0]));
        }
        // The "\\A" delimiter makes the Scanner return the whole stream as a single token, so
        // body.next() is the full page the backend serves at that URL.
        try (Scanner body = new Scanner(new URL(url).openStream()).useDelimiter("\\A")) {
            assertTrue(body.next().contains("<h1>Invoice</h1>"));
        }
        // Download must start an ACTION_VIEW intent for exactly the shown URL. The sheet must then
        // dismiss itself, which the last wait checks by the tag disappearing.
        sheet[0].getView().findViewById(R.id.InvoiceFragment_btn_download).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(url), browser.getData());
        waitUntil("the sheet closes", () -> screen.getSupportFragmentManager().findFragmentByTag("invoiceDialog") == null);
    }

    /** The history screen's rows, each as its visible texts. */
    private static List<List<String>> history(Activity screen, int list, int rows) {
        // Waits for the exact row count rather than a non-empty list, so extra or missing history
        // entries fail here.
        RecyclerView history = screen.findViewById(list);
        waitUntil("the history shows " + rows + " rows", () -> history.getAdapter() != null
                && history.getAdapter().getItemCount() == rows);
        // Called with an empty text before the children are read, the same way rows does it.
        RestaurantTest.find(history, "");
        List<List<String>> texts = new java.util.ArrayList<>();
        // Reads only the laid-out child views, not adapter items, so the expected rows must all be
        // attached.
        for (int i = 0; i < history.getChildCount(); i++) {
            texts.add(visibleTexts(history.getChildAt(i)));
        }
        return texts;
    }

    /** A picture in the device's storage, to pick. */
    private static File picture(String name) {
        // Written to the app's external cache directory; the picker's result later points at it
        // with a file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        // A 120×80 bitmap filled with one colour and written as PNG. PNG is lossless, so the
        // quality argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Wraps the checked IOException in an AssertionError, so callers need no throws clause
            // and a write failure fails the test.
            throw new AssertionError(e);
        }
        return file;
    }

    /** The user taps the browse card, allows what is asked and picks the file in the system's picker. */
    private static void pickPhoto(Activity screen, File file) {
        // The browse card starts the next activity, read from the driver's queue of started
        // intents.
        screen.findViewById(R.id.browseCard).performClick();
        Intent next = nextStarted();
        // Handles zero or more permission screens before the picker. Each one is started,
        // everything it requested is granted on the application, and its result callback runs. The
        // loop then reads the intent started next.
        while (next.getComponent() != null && next.getComponent().getClassName().equals(PermissionsActivity.class.getName())) {
            PermissionsActivity ask = (PermissionsActivity) AppDriver.start(next);
            String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            // One result is needed per requested permission, all PERMISSION_GRANTED, matching the
            // asked array position for position.
            int[] granted = new int[asked.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // Passes the request code from the shadow's last request, so the activity recognises
            // the answer as the reply to its own request.
            ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, granted);
            next = nextStarted();
        }
        // The first intent that is not a permission screen is the picker activity, which in turn
        // starts the system intent read next.
        Activity picker = AppDriver.start(next);
        Intent system = nextStarted();
        // The system picker answers RESULT_OK with the file's Uri. The picker's own result code
        // and intent are then delivered to the screen against the intent that started the picker,
        // so the screen receives whatever the picker set.
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(screen).receiveResult(next, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits until the screen's request is answered (its loading dialog closes). */
    private static void answered() {
        // Needs a dialog that was shown and is now closed. If no dialog has been shown yet, the
        // latest dialog is null and the wait keeps polling.
        waitUntil("the request is answered", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String value(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Sends the form and waits until the screen closes after the backend's answer. */
    private static void send(Activity screen, int button, String answer) {
        // The form's button sends it. The screen finishes only after the backend answers, and the
        // toast shown then must equal the expected answer text.
        screen.findViewById(button).performClick();
        waitUntil("the form is sent", screen::isFinishing);
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
    }

    /** What the store holds of this kind under the purchase with this transaction id, or null. */
    private static JsonObject item(String kind, String transaction) {
        // Scans the stored "plan_items" in order and returns the first entry whose kind and
        // transaction id both match, or null when none does.
        for (JsonElement element : PlansApi.stored("plan_items")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("kind").getAsString().equals(kind)
                    && item.get("local_service_provider_transaction_id").getAsString().equals(transaction)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Counts "plan_history" entries for one kind and item id. Adding and then editing an item is
     * expected to give 2, one entry per save.
     */
    private static int historyCount(String kind, String itemId) {
        int count = 0;
        for (JsonElement element : PlansApi.stored("plan_history")) {
            JsonObject entry = element.getAsJsonObject();
            count += entry.get("kind").getAsString().equals(kind) && entry.get("item_id").getAsString().equals(itemId) ? 1 : 0;
        }
        return count;
    }

    /**
     * Taps the plan's pay button and pays with Paytm, which answers as the test arranged (null: as a
     * gateway does when nothing was paid); returns the result sheet's texts after "Done" took the
     * user home.
     */
    private List<String> buyWithPaytm(View plan, boolean paid) {
        // Path: the plan's pay button, then the payment screen, a wait for the gateway list,
        // choosing the Paytm option, and finally the pay button.
        plan.findViewById(R.id.llpayNow).performClick();
        PaymentFatchDataActivity pay = follow(PaymentFatchDataActivity.class);
        waitUntil("the gateways are shown", () -> pay.findViewById(R.id.paymentFetchDataActivityNVData).getVisibility() == View.VISIBLE);
        pay.findViewById(R.id.paymentFetchDataActivityLLPaytmFull).performClick();
        pay.findViewById(R.id.paymentFetchDataActivityFBPay).performClick();
        // Only a paid run sets the success bundle (STATUS "TXN_SUCCESS" plus a transaction id).
        // Otherwise testResponse stays null, which is the nothing-paid case from the Javadoc.
        if (paid) {
            Bundle answer = new Bundle();
            answer.putString("STATUS", "TXN_SUCCESS");
            answer.putString("TXNID", "20250101111212800110168000000042");
            // Set before the Paytm screen is followed, so the answer is in place when that screen
            // asks for it.
            TransactionManager.testResponse = answer;
        }
        // The finally block clears the static answer even when a wait or a follow fails, so a
        // later payment in the same process does not reuse a success.
        try {
            PayWithPaytmActivity paytm = follow(PayWithPaytmActivity.class);
            DialogFragment[] sheet = new DialogFragment[1];
            // The result sheet is the DialogFragment tagged "payInfo" on the Paytm screen, found
            // the same way as the invoice sheet.
            waitUntil("the payment result shows", () -> (sheet[0] = (DialogFragment) paytm.getSupportFragmentManager()
                    .findFragmentByTag("payInfo")) != null && sheet[0].getView() != null);
            // The texts are read before "Done" is tapped, because tapping it leaves the screen.
            List<String> texts = visibleTexts(sheet[0].getView());
            click(sheet[0].getView(), "Done");
            // Replaces the field so that the next open taps tiles on this new home page.
            home = follow(HomePageNewActivity.class);
            return texts;
        } finally {
            TransactionManager.testResponse = null;
        }
    }

    /** Taps the view that shows this text under the view. */
    private static void click(View view, String text) {
        // contentEquals compares the text as a CharSequence. The recursion visits every descendant
        // and clicks each match, so several views carrying the same text are all clicked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                click(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The payment status of the vendor's purchases of this kind and plan, in order. */
    private static List<String> purchases(String kind, String planId) {
        // Keeps the stored order. For example, after one failed buy of banner plan "1" the list
        // reads ["paid", "failed"]: the entry already in the store, then the new one.
        List<String> statuses = new java.util.ArrayList<>();
        for (JsonElement element : PlansApi.stored("bought_plans")) {
            JsonObject bought = element.getAsJsonObject();
            if (bought.get("kind").getAsString().equals(kind) && bought.get("plan_id").getAsString().equals(planId)) {
                statuses.add(bought.get("payment_status").getAsString());
            }
        }
        return statuses;
    }

    /** The rows of the list that show all these texts. */
    private static List<View> rows(RecyclerView list, String... texts) {
        // Called with an empty text before reading the children, the same way history does it.
        RestaurantTest.find(list, "");
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row is kept when its visible texts include every given text; with no texts given,
            // every attached row matches.
            if (visibleTexts(list.getChildAt(i)).containsAll(Arrays.asList(texts))) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    // Banner plans

    private BannerPlanActivity bannerPlans() {
        // Each call taps the tile again, giving a new plan screen that reloads its lists.
        return open("Banner Plans", BannerPlanActivity.class);
    }

    private static RecyclerView myBanners(BannerPlanActivity screen) {
        // Tab 0 lists the vendor's bought plans; tab 1 lists the plans on sale.
        return tab(screen, R.id.tabs_banner_plan, 0, R.id.ListBannerPlan);
    }

    @Test
    public void bannerPlansOnSaleAreBoughtOnlyWhenThePaymentIsPaid() {
        // Two banner plans are on sale, and "Banner Week" costs 199.00.
        RecyclerView onSale = tab(bannerPlans(), R.id.tabs_banner_plan, 1, R.id.ListBannerPlan);
        assertEquals(2, onSale.getAdapter().getItemCount());
        View week = RestaurantTest.row(onSale, "Banner Week");
        assertEquals("199.00", text(week, R.id.PlanAmount));
        // A failed payment still records a purchase, with status "failed", but it must not add a
        // row to the bought plans, which stay at 2.
        assertTrue(buyWithPaytm(week, false).contains("Payment failed"));
        assertEquals(List.of("paid", "failed"), purchases("banner", "1"));
        assertEquals(2, myBanners(bannerPlans()).getAdapter().getItemCount());

        // The earlier screen has been left by the payment, so the sale list is read again from a
        // new screen.
        onSale = tab(bannerPlans(), R.id.tabs_banner_plan, 1, R.id.ListBannerPlan);
        assertTrue(buyWithPaytm(RestaurantTest.row(onSale, "Banner Week"), true).contains("Payment successful"));
        // The paid attempt appends "paid". The bought list grows to 3, and exactly one row pairs
        // "Banner Week" with "Add Banner", which is the new, still active purchase.
        assertEquals(List.of("paid", "failed", "paid"), purchases("banner", "1"));
        RecyclerView mine = myBanners(bannerPlans());
        assertEquals(3, mine.getAdapter().getItemCount());
        assertEquals(1, rows(mine, "Banner Week", "Add Banner").size());
    }

    @Test
    public void myBannerPlansShowTheirInvoiceAndHistory() throws IOException {
        BannerPlanActivity screen = bannerPlans();
        RecyclerView mine = myBanners(screen);
        // The active plan offers "Add Banner" while neither history nor status is shown, since no
        // banner has been added under it yet.
        View active = RestaurantTest.row(mine, "Banner Month");
        assertEquals("Add Banner", text(active, R.id.btnBanner));
        assertTrue(!shown(active, R.id.btnhistory) && !shown(active, R.id.lytStatus));
        assertEquals("Home page banner", text(active, R.id.tvPlanFor));
        // The invoice fields expected for this purchase: number PLN1, plan name, amount with the
        // rupee sign, and the vendor's name.
        invoice(screen, active, "no=PLN1", "plan=Banner Month", "amount=₹599.00", "to=Sunrise Caterers");

        // The expired plan shows its last banner's status and a history button.
        View expired = RestaurantTest.row(mine, "Banner Week");
        assertEquals("Approved", text(expired, R.id.txtLastStatus));
        expired.findViewById(R.id.btnhistory).performClick();
        BannerHistoryActivity history = follow(BannerHistoryActivity.class);
        // Exactly one history entry, whose texts include the banner's description, website, number
        // and status.
        List<String> entry = history(history, R.id.ListBannerHistory, 1).get(0);
        assertTrue(entry.containsAll(List.of("Diwali sweets boxes, order two days ahead",
                "https://sunrise-caterers.example/diwali", "9876543210", "Approved")));
    }

    @Test
    public void aBannerIsAddedAndEditedUnderABoughtPlanButNotUnderAnExpiredOne() {
        BannerPlanActivity screen = bannerPlans();
        View expired = RestaurantTest.row(myBanners(screen), "Banner Week");
        // An expired plan hides the add button but still offers its invoice.
        assertTrue(!shown(expired, R.id.btnBanner) && shown(expired, R.id.btnInvoice));

        RestaurantTest.row(myBanners(screen), "Banner Month").findViewById(R.id.btnBanner).performClick();
        AddEditBannerActivity add = follow(AddEditBannerActivity.class);
        // Waits for the add screen's initial request, shown by its loading dialog closing.
        answered();
        // When adding, the status line is hidden.
        assertTrue(!shown(add.findViewById(android.R.id.content), R.id.bannerStaus));
        // Sending without a photo only shows a toast and leaves the screen open.
        add.findViewById(R.id.lin_visit_card).performClick();
        assertEquals("Select photo to upload", ShadowToast.getTextOfLatestToast());
        pickPhoto(add, picture("banner.png"));
        type(add, R.id.etOfffer, "Wedding buffet, 20% off in June");
        type(add, R.id.etYoutubeUrl, "https://video.example/buffet");
        type(add, R.id.etCompanyWebsite, "https://sunrise-caterers.example/june");
        type(add, R.id.etMobileNo, "9876543210");
        // The same button both rejected the empty form and now sends it; the screen closes with
        // the added message.
        send(add, R.id.lin_visit_card, "Banner added, waiting for approval");
        // Stored under transaction "PLN1", the number shown on the active plan's invoice.
        JsonObject banner = item("banner", "PLN1");
        assertEquals("Wedding buffet, 20% off in June", banner.get("banner_about").getAsString());
        assertEquals("https://video.example/buffet", banner.get("banner_youtube_url").getAsString());
        // The uploaded picture is stored as a path starting with "/files/".
        assertTrue(banner.get("image").getAsString().startsWith("/files/"));

        // The old screen is finished and a new one opened, so the list reloads with the banner
        // just added.
        screen.finish();
        screen = bannerPlans();
        View row = RestaurantTest.row(myBanners(screen), "Banner Month");
        assertEquals("Edit Banner", text(row, R.id.btnBanner));
        assertEquals("Waiting for approval", text(row, R.id.txtLastStatus));
        row.findViewById(R.id.btnBanner).performClick();
        AddEditBannerActivity edit = follow(AddEditBannerActivity.class);
        // The screen is in edit mode once its button reads "EDIT THIS BANNER", after the saved
        // banner has loaded into the form.
        waitUntil("the banner is shown", () -> "EDIT THIS BANNER".equals(value(edit, R.id.activityBusinessCardBtnVisitCard)));
        assertEquals("Banner Status : Waiting for approval", value(edit, R.id.bannerStaus));
        assertEquals("Wedding buffet, 20% off in June", value(edit, R.id.etOfffer));
        assertEquals("https://sunrise-caterers.example/june", value(edit, R.id.etCompanyWebsite));
        type(edit, R.id.etOfffer, "Wedding buffet, 25% off in June");
        send(edit, R.id.lin_visit_card, "Banner updated, waiting for approval");
        assertEquals("Wedding buffet, 25% off in June", item("banner", "PLN1").get("banner_about").getAsString());
        // No new photo was picked during the edit, so the stored image path must stay the same.
        assertEquals(banner.get("image"), item("banner", "PLN1").get("image"));
        // One history entry for the add plus one for the edit gives 2.
        assertEquals(2, historyCount("banner", banner.get("item_id").getAsString()));
    }

    // Festival pop-up plans

    private FestivalPopUpPlanActivity festivalPlans() {
        // Taps the menu tile labelled "Festival Pop-up" and returns its new plan screen.
        return open("Festival Pop-up", FestivalPopUpPlanActivity.class);
    }

    private static RecyclerView myPopUps(FestivalPopUpPlanActivity screen) {
        return tab(screen, R.id.tabs_festivalPopUp_plan, 0, R.id.ListFestivalPopUpPlan);
    }

    @Test
    public void festivalPopUpPlansOnSaleAreBoughtOnlyWhenThePaymentIsPaid() {
        // Two festival plans are on sale, and "Festival Day" costs 99.00.
        RecyclerView onSale = tab(festivalPlans(), R.id.tabs_festivalPopUp_plan, 1, R.id.ListFestivalPopUpPlan);
        assertEquals(2, onSale.getAdapter().getItemCount());
        View day = RestaurantTest.row(onSale, "Festival Day");
        assertEquals("99.00", text(day, R.id.PlanAmount));
        assertTrue(buyWithPaytm(day, false).contains("Payment failed"));
        // A failed payment appends "failed" to plan "1"'s purchases, and the bought list stays at
        // 2 rows.
        assertEquals(List.of("paid", "failed"), purchases("festival_pop_up", "1"));
        assertEquals(2, myPopUps(festivalPlans()).getAdapter().getItemCount());

        onSale = tab(festivalPlans(), R.id.tabs_festivalPopUp_plan, 1, R.id.ListFestivalPopUpPlan);
        assertTrue(buyWithPaytm(RestaurantTest.row(onSale, "Festival Day"), true).contains("Payment successful"));
        assertEquals(List.of("paid", "failed", "paid"), purchases("festival_pop_up", "1"));
        RecyclerView mine = myPopUps(festivalPlans());
        assertEquals(3, mine.getAdapter().getItemCount());
        // After the paid attempt there are 3 bought plans, and one row pairs "Festival Day" with
        // "Add Popup".
        assertEquals(1, rows(mine, "Festival Day", "Add Popup").size());
    }

    @Test
    public void myFestivalPopUpPlansShowTheirInvoiceAndHistory() throws IOException {
        FestivalPopUpPlanActivity screen = festivalPlans();
        RecyclerView mine = myPopUps(screen);
        View active = RestaurantTest.row(mine, "Festival Week");
        assertEquals("Add Popup", text(active, R.id.btnBanner));
        assertTrue(!shown(active, R.id.btnhistory) && !shown(active, R.id.lytStatus));
        // This invoice is checked for its number PLN3, plan, amount and payment method.
        invoice(screen, active, "no=PLN3", "plan=Festival Week", "amount=₹349.00", "method=PhonePe");

        View expired = RestaurantTest.row(mine, "Festival Day");
        assertEquals("Approved", text(expired, R.id.txtLastStatus));
        expired.findViewById(R.id.btnhistory).performClick();
        FestivalPopUpHistoryActivity history = follow(FestivalPopUpHistoryActivity.class);
        List<String> entry = history(history, R.id.ListFestivalPopUpHistory, 1).get(0);
        // The expired plan's single history entry shows the festival name, website and status.
        assertTrue(entry.containsAll(List.of("Holi", "https://sunrise-caterers.example/holi", "Approved")));
    }

    @Test
    public void aFestivalPopUpIsAddedAndEditedUnderABoughtPlanButNotUnderAnExpiredOne() {
        FestivalPopUpPlanActivity screen = festivalPlans();
        View expired = RestaurantTest.row(myPopUps(screen), "Festival Day");
        assertTrue(!shown(expired, R.id.btnBanner) && shown(expired, R.id.btnInvoice));

        RestaurantTest.row(myPopUps(screen), "Festival Week").findViewById(R.id.btnBanner).performClick();
        AddEditFestivalPopUpActivity add = follow(AddEditFestivalPopUpActivity.class);
        answered();
        // Sending without a photo shows the toast and leaves the screen open.
        add.findViewById(R.id.lin_btn_festical_popUP).performClick();
        assertEquals("Select photo to upload", ShadowToast.getTextOfLatestToast());
        pickPhoto(add, picture("diwali.png"));
        type(add, R.id.etFestivalName, "Diwali");
        type(add, R.id.etCompanyWebsite, "https://sunrise-caterers.example/diwali");
        type(add, R.id.etMobileNo, "9876543210");
        send(add, R.id.lin_btn_festical_popUP, "Festival pop-up added, waiting for approval");
        // Stored under "PLN3", with the name and mobile number in festival_name and
        // festival_number.
        JsonObject popUp = item("festival_pop_up", "PLN3");
        assertEquals("Diwali", popUp.get("festival_name").getAsString());
        assertEquals("9876543210", popUp.get("festival_number").getAsString());
        assertTrue(popUp.get("image").getAsString().startsWith("/files/"));

        screen.finish();
        screen = festivalPlans();
        View row = RestaurantTest.row(myPopUps(screen), "Festival Week");
        assertEquals("Edit Popup", text(row, R.id.btnBanner));
        assertEquals("Waiting for approval", text(row, R.id.txtLastStatus));
        row.findViewById(R.id.btnBanner).performClick();
        AddEditFestivalPopUpActivity edit = follow(AddEditFestivalPopUpActivity.class);
        // The screen is in edit mode once its title reads "EDIT FESTIVAL POPUP".
        waitUntil("the pop-up is shown", () -> "EDIT FESTIVAL POPUP".equals(value(edit, R.id.txtAddFestivalPopUp)));
        assertEquals("PopUp Status : Waiting for approval", value(edit, R.id.bannerStaus));
        assertEquals("Diwali", value(edit, R.id.etFestivalName));
        type(edit, R.id.etYoutubeUrl, "https://video.example/diwali");
        send(edit, R.id.lin_btn_festical_popUP, "Festival pop-up updated, waiting for approval");
        // The video link added during the edit is stored as festival_video, while the image stays
        // unchanged.
        assertEquals("https://video.example/diwali", item("festival_pop_up", "PLN3").get("festival_video").getAsString());
        assertEquals(popUp.get("image"), item("festival_pop_up", "PLN3").get("image"));
        assertEquals(2, historyCount("festival_pop_up", popUp.get("item_id").getAsString()));
    }

    // App-notification plans

    private AppNotificationPlanActivity notificationPlans() {
        // Taps the menu tile labelled "App Notifications" and returns its new plan screen.
        return open("App Notifications", AppNotificationPlanActivity.class);
    }

    private static RecyclerView myNotifications(AppNotificationPlanActivity screen) {
        return tab(screen, R.id.tabs_app_notification_plan, 0, R.id.ListAppNotificationPlan);
    }

    @Test
    public void appNotificationPlansOnSaleAreBoughtOnlyWhenThePaymentIsPaid() {
        RecyclerView onSale = tab(notificationPlans(), R.id.tabs_app_notification_plan, 1, R.id.ListAppNotificationPlan);
        assertEquals(2, onSale.getAdapter().getItemCount());
        View one = RestaurantTest.row(onSale, "One Notification");
        assertEquals("149.00", text(one, R.id.PlanAmount));
        // A failed payment for "One Notification" (149.00) records "failed" and adds no bought
        // row.
        assertTrue(buyWithPaytm(one, false).contains("Payment failed"));
        assertEquals(List.of("paid", "failed"), purchases("app_notification", "1"));
        assertEquals(2, myNotifications(notificationPlans()).getAdapter().getItemCount());

        onSale = tab(notificationPlans(), R.id.tabs_app_notification_plan, 1, R.id.ListAppNotificationPlan);
        assertTrue(buyWithPaytm(RestaurantTest.row(onSale, "One Notification"), true).contains("Payment successful"));
        assertEquals(List.of("paid", "failed", "paid"), purchases("app_notification", "1"));
        RecyclerView mine = myNotifications(notificationPlans());
        assertEquals(3, mine.getAdapter().getItemCount());
        // After the paid attempt, one row pairs "One Notification" with "Add Notification".
        assertEquals(1, rows(mine, "One Notification", "Add Notification").size());
    }

    @Test
    public void myAppNotificationPlansShowTheirInvoiceAndHistory() throws IOException {
        AppNotificationPlanActivity screen = notificationPlans();
        RecyclerView mine = myNotifications(screen);
        View active = RestaurantTest.row(mine, "Notification Month");
        assertEquals("Add Notification", text(active, R.id.btnBanner));
        assertTrue(!shown(active, R.id.btnhistory) && !shown(active, R.id.lytStatus));
        // This invoice is checked for its number PLN5, plan, amount and payment method.
        invoice(screen, active, "no=PLN5", "plan=Notification Month", "amount=₹399.00", "method=Paytm");

        View expired = RestaurantTest.row(mine, "One Notification");
        assertEquals("Approved", text(expired, R.id.txtLastStatus));
        expired.findViewById(R.id.btnhistory).performClick();
        AppNotificationHistoryActivity history = follow(AppNotificationHistoryActivity.class);
        List<String> entry = history(history, R.id.ListAppNotificationHistory, 1).get(0);
        // The expired plan's history entry shows the title, description and status.
        assertTrue(entry.containsAll(List.of("Monsoon thali", "Hot thali with pakoras, every evening this week", "Approved")));
    }

    @Test
    public void anAppNotificationIsAddedAndEditedUnderABoughtPlanButNotUnderAnExpiredOne() {
        AppNotificationPlanActivity screen = notificationPlans();
        View expired = RestaurantTest.row(myNotifications(screen), "One Notification");
        assertTrue(!shown(expired, R.id.btnBanner) && shown(expired, R.id.btnInvoice));

        RestaurantTest.row(myNotifications(screen), "Notification Month").findViewById(R.id.btnBanner).performClick();
        AddEditAppNotificationActivity add = follow(AddEditAppNotificationActivity.class);
        answered();
        add.findViewById(R.id.linBtnNotification).performClick();
        assertEquals("Select photo to upload", ShadowToast.getTextOfLatestToast());
        pickPhoto(add, picture("thali.png"));
        type(add, R.id.etTitle, "Weekend thali");
        type(add, R.id.etDescription, "Unlimited thali, Saturday and Sunday lunch");
        send(add, R.id.linBtnNotification, "App notification added, waiting for approval");
        // Stored under "PLN5", the active plan's invoice number.
        JsonObject notification = item("app_notification", "PLN5");
        assertEquals("Weekend thali", notification.get("app_notification_title").getAsString());
        assertTrue(notification.get("image").getAsString().startsWith("/files/"));

        screen.finish();
        screen = notificationPlans();
        View row = RestaurantTest.row(myNotifications(screen), "Notification Month");
        assertEquals("Edit Notification", text(row, R.id.btnBanner));
        assertEquals("Waiting for approval", text(row, R.id.txtLastStatus));
        row.findViewById(R.id.btnBanner).performClick();
        AddEditAppNotificationActivity edit = follow(AddEditAppNotificationActivity.class);
        // The screen is in edit mode once its title reads "EDIT THIS NOTIFICATION".
        waitUntil("the notification is shown", () -> "EDIT THIS NOTIFICATION".equals(value(edit, R.id.txtAddNotification)));
        assertEquals("App Notification Status : Waiting for approval", value(edit, R.id.bannerStaus));
        assertEquals("Unlimited thali, Saturday and Sunday lunch", value(edit, R.id.etDescription));
        type(edit, R.id.etTitle, "Weekend thali, now with dessert");
        // Unlike the banner and pop-up edits, a new photo is picked here, so the stored image path
        // must change.
        pickPhoto(edit, picture("thali_dessert.png"));
        send(edit, R.id.linBtnNotification, "App notification updated, waiting for approval");
        JsonObject edited = item("app_notification", "PLN5");
        assertEquals("Weekend thali, now with dessert", edited.get("app_notification_title").getAsString());
        assertTrue(!edited.get("image").equals(notification.get("image")));
        // The add and the edit each write one history entry, giving 2.
        assertEquals(2, historyCount("app_notification", notification.get("item_id").getAsString()));
    }

    // My registration plans

    @Test
    public void myRegistrationPlanShowsItsInvoiceAndOpensTheOffersWhilePostingIsAllowed() throws IOException {
        // The registration plan screen shows the vendor's plan in a list.
        MyPlanActivity screen = open("My Plan", MyPlanActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvPlanList);
        waitUntil("the plan shows", () -> list.getAdapter() != null);
        View plan = RestaurantTest.row(list, "Business");
        // The row shows the amount, the two counts and the expiry date.
        assertTrue(visibleTexts(plan).containsAll(List.of("499.00", "10", "6", "2099-12-31")));
        // None of the promotion plans' labels appear on a registration plan row.
        assertTrue(Collections.disjoint(visibleTexts(plan), List.of("Status:", "Add", "History")));
        // The invoice here is checked only for its number TXN1 and the plan name.
        invoice(screen, plan, "no=TXN1", "plan=Business");
        // The system rebuilds the screen (a rotation) while the invoice shows: the sheet closes.
        plan.findViewById(R.id.btnInvoice).performClick();
        // Keeps this screen's fragment manager, because the screen itself is replaced below.
        FragmentManager sheets = screen.getSupportFragmentManager();
        waitUntil("the invoice shows", () -> sheets.findFragmentByTag("invoiceDialog") != null);
        // rebuilt returns the recreated screen, and its fragment manager must hold no invoice
        // sheet.
        assertNull(AppDriver.rebuilt(screen).getSupportFragmentManager().findFragmentByTag("invoiceDialog"));
        // While the plan has not expired, tapping its row opens the offers screen.
        plan.performClick();
        follow(OffersActivity.class);

        // Moves plan "1"'s expiry into the past; reopening the screen loads the changed date.
        OffersApi.setPlan("1", "temp_local_service_provider_expire_date", "2020-01-01");
        screen.finish();
        screen = open("My Plan", MyPlanActivity.class);
        RecyclerView expired = screen.findViewById(R.id.rvPlanList);
        waitUntil("the plan shows", () -> expired.getAdapter() != null);
        RestaurantTest.row(expired, "Business").performClick();
        // An expired plan does not open the offers; the tap shows this toast instead.
        assertEquals("Your plan is expire", ShadowToast.getTextOfLatestToast());
    }
}
