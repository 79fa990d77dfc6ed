/*
 * Drives the customer request screens under Robolectric as a user would. Each test logs in through
 * LoginFlowTest.logIn, opens a home-page tile with openTile and waits with shownList for the list
 * to fill. It then taps rows, popup actions and the OTP dialog. storedStatus reads the backend's
 * stored call requests, so the tests check the saved data as well as the row text. The @Before
 * reset gives every test the same seeded requests, complaints and ratings, and the row counts and
 * ids asserted below depend on that data. Directions lead to navigation only after installMaps has
 * registered the maps package.
 */
package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static com.caldetec.vendor.RestaurantTest.find;
import static com.caldetec.vendor.RestaurantTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.activity.AllRatingActivity;
import com.caldetec.vendor.newTheme.activity.CallBackRequestNewActivity;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.MyProfileActivity;
import com.caldetec.vendor.newTheme.activity.ReportsAndComplainsActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import backend.CustomerApi;

/** Callback requests, complaints and ratings from customers, from the home page's tiles. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRequestsTest {

    /**
     * Package name that installMaps registers. The app's direction buttons look for this package
     * before they hand over a navigation.
     */
    private static final String MAPS = "com.google.android.apps.maps";

    /**
     * Runs before every test, so each test sees the seeded data untouched by earlier tests. The
     * counts of 3 requests, 2 complaints and 3 ratings rely on this.
     */
    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    /** Taps the home page's tile with this name. */
    static <T extends Activity> T openTile(HomePageNewActivity home, String name, Class<T> screen) {
        // The tile list is filled only after the menu has loaded, so the wait for an adapter comes
        // before any row lookup.
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        // row, from RestaurantTest, finds the tile by its visible name. follow then returns the
        // activity that the click started, typed as screen.
        row(tiles, name).performClick();
        return follow(screen);
    }

    /**
     * Returns the list only once it is visible, has an adapter and holds exactly rows items.
     * Waiting for the exact count keeps assertions off a list that is half loaded or still shows
     * old data. For rows = 3, a timeout names "3 rows show".
     */
    static RecyclerView shownList(Activity screen, int id, int rows) {
        RecyclerView list = screen.findViewById(id);
        waitUntil(rows + " rows show", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && list.getAdapter().getItemCount() == rows);
        return list;
    }

    static String latestToast() {
        // Some toasts carry a TextView as their view and others are plain text. This reads the
        // view's text when there is one and otherwise falls back to Robolectric's latest toast
        // text, which can be null. Callers that poll wrap the result in String.valueOf, so a null
        // becomes "null" instead of throwing.
        return ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView
                ? ((TextView) ShadowToast.getLatestToast().getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Scans the backend's stored "call_requests" for the given call_request_id and returns its
     * action_status. It returns null when no stored request has that id.
     */
    private static String storedStatus(String id) {
        for (JsonElement request : CustomerApi.stored("call_requests")) {
            if (request.getAsJsonObject().get("call_request_id").getAsString().equals(id)) {
                return request.getAsJsonObject().get("action_status").getAsString();
            }
        }
        return null;
    }

    /** Taps Select Action on the customer's row and the menu entry with this title. */
    private static void act(RecyclerView list, String customer, String action) {
        // The tap on Select Action opens a PopupMenu. ShadowPopupMenu only reports the latest one
        // shown, so the click has to come before the lookup.
        row(list, customer).findViewById(R.id.tvSelectAction).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Entries are matched by title, so the test does not depend on the menu's order. The match
        // calls the popup's own click listener, the path a tap on that entry takes.
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.getTitle().toString().equals(action)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        // Reached when the row's menu has no entry with that title.
        throw new AssertionError("No action " + action);
    }

    /**
     * Waits until the fragment tagged OTPCallRequestFragmentNew is added and its view exists.
     * Before onCreateView its getView is null and the button lookups would fail.
     */
    private static View otpDialog(FragmentActivity screen) {
        waitUntil("the OTP dialog shows", () -> screen.getSupportFragmentManager().findFragmentByTag("OTPCallRequestFragmentNew") != null
                && screen.getSupportFragmentManager().findFragmentByTag("OTPCallRequestFragmentNew").getView() != null);
        return screen.getSupportFragmentManager().findFragmentByTag("OTPCallRequestFragmentNew").getView();
    }

    private static void installMaps() {
        // An empty PackageInfo with only the package name set is enough for the package manager to
        // report the maps app as installed.
        PackageInfo maps = new PackageInfo();
        maps.packageName = MAPS;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
    }

    /** The navigation the app hands to the maps app (the only app installed that navigates). */
    private static void assertNavigatesTo(String where) {
        // The data must be a google.navigation URI whose query is the row's "lat,lng" pair.
        Intent navigation = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("google.navigation:q=" + where, navigation.getData().toString());
        // Drops any start intents still queued, so a later nextStarted in the same test cannot
        // return this navigation again.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void callbackRequestsAreListedSearchedMovedOnCompletedWithTheCustomersOtpAndNavigated() {
        // All three requests are listed. The row text of a request already under way is its
        // status, then "By", then the vendor's name, with two spaces on each side of By.
        CallBackRequestNewActivity screen = openTile(LoginFlowTest.logIn(), "Call Requests", CallBackRequestNewActivity.class);
        RecyclerView list = shownList(screen, R.id.rvCallBackRequest, 3);
        assertTrue(visibleTexts(row(list, "Rohan Kulkarni")).contains("Pending"));
        assertTrue(visibleTexts(row(list, "Meera Joshi")).contains("Going For Service  By  Sunrise Caterers"));
        // A completed request offers no actions, so its Select Action control is GONE.
        assertEquals(View.GONE, row(list, "Vikram Patil").findViewById(R.id.tvSelectAction).getVisibility());

        EditText search = screen.findViewById(R.id.etSearch);
        // Checks that the search field is actually on screen before the test types into it.
        assertTrue(AppDriver.seenIn(screen.getWindow().getDecorView(), search));
        search.setText("hadapsar");
        assertFalse(visibleTexts(row(list, "Vikram Patil")).contains("Lunch for 40 people on Sunday"));
        // A search for a locality leaves exactly one matching request.
        search.setText("kothrud");
        assertEquals(1, list.getAdapter().getItemCount());
        // Closing the search clears the filter and brings back all three rows.
        screen.findViewById(R.id.imgCloseSearch).performClick();
        assertEquals(3, list.getAdapter().getItemCount());

        act(list, "Rohan Kulkarni", "Going For Service");
        // The row is looked up again on each poll because the list may rebind and replace the
        // row's view after the update.
        waitUntil("the request shows its new status", () -> find(list, "Rohan Kulkarni") != null
                && visibleTexts(find(list, "Rohan Kulkarni")).contains("Going For Service  By  Sunrise Caterers"));
        // Id "1" is the request that was just moved. The backend must now store the new status,
        // not only show it.
        assertEquals("Going For Service", storedStatus("1"));

        // Complete does not change the status straight away: it opens the OTP dialog first.
        act(list, "Meera Joshi", "Complete");
        View otp = otpDialog(screen);
        // Send SMS has the backend send a code to the customer's number. lastOtp then reads back
        // the code recorded for that number.
        otp.findViewById(R.id.btnSendSMS).performClick();
        waitUntil("the OTP is sent", () -> String.valueOf(latestToast()).contains("OTP sent to the customer"));
        ((TextView) otp.findViewById(R.id.otpView)).setText(backend.Backend.lastOtp("9822000002"));
        // A correct code completes the request. The row shows Complete, the dialog is removed, the
        // stored status becomes Complete and the row loses its actions.
        otp.findViewById(R.id.btnSubmitNow).performClick();
        waitUntil("the request is complete", () -> find(list, "Meera Joshi") != null
                && visibleTexts(find(list, "Meera Joshi")).contains("Complete  By  Sunrise Caterers"));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("OTPCallRequestFragmentNew"));
        assertEquals("Complete", storedStatus("2"));
        assertEquals(View.GONE, row(list, "Meera Joshi").findViewById(R.id.tvSelectAction).getVisibility());

        // Directions lead to navigation only once the maps package is installed.
        installMaps();
        row(list, "Rohan Kulkarni").findViewById(R.id.tvGetDirection).performClick();
        assertNavigatesTo("18.5590,73.7868");
    }

    @Test
    public void completingARequestNeedsTheSixDigitOtpTheCustomerGot() {
        CallBackRequestNewActivity screen = openTile(LoginFlowTest.logIn(), "Call Requests", CallBackRequestNewActivity.class);
        RecyclerView list = shownList(screen, R.id.rvCallBackRequest, 3);
        act(list, "Meera Joshi", "Complete");
        View otp = otpDialog(screen);
        TextView code = otp.findViewById(R.id.otpView);

        // A three-digit code is refused before any code has been sent, with a toast that ends in
        // "Please enter OTP".
        code.setText("123");
        otp.findViewById(R.id.btnSubmitNow).performClick();
        assertTrue(latestToast().endsWith("Please enter OTP"));

        otp.findViewById(R.id.btnSendSMS).performClick();
        waitUntil("the OTP is sent", () -> String.valueOf(latestToast()).contains("OTP sent to the customer"));
        // Picks a six-digit code that is sure to differ from the one sent: all ones if the sent
        // code is all zeros, all zeros otherwise.
        code.setText(backend.Backend.lastOtp("9822000002").equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.btnSubmitNow).performClick();
        waitUntil("the wrong OTP is refused", () -> String.valueOf(latestToast()).contains("Invalid OTP"));
        // After a refusal the submit button stays enabled for another try, and the stored status
        // stays at its earlier value.
        assertTrue(otp.findViewById(R.id.btnSubmitNow).isEnabled());
        assertEquals("Going For Service", storedStatus("2"));
        // The system rebuilds the screen (a rotation): the dialog closes, and Complete opens it again.
        CallBackRequestNewActivity rotated = AppDriver.rebuilt(screen);
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("OTPCallRequestFragmentNew"));
        // The rebuilt screen has to load its list again before Complete can be chosen.
        act(shownList(rotated, R.id.rvCallBackRequest, 3), "Meera Joshi", "Complete");
        otpDialog(rotated);
    }

    @Test
    public void complaintsAreListedSearchedAndNavigated() {
        ReportsAndComplainsActivity screen = openTile(LoginFlowTest.logIn(), "Complaints", ReportsAndComplainsActivity.class);
        // Both seeded complaints are listed, and each row shows the complaint's full text.
        RecyclerView list = shownList(screen, R.id.rvReportsAndComplains, 2);
        assertTrue(visibleTexts(row(list, "Anil Deshmukh")).contains("The lunch order was delivered 40 minutes late."));

        EditText search = screen.findViewById(R.id.etSearch);
        search.setText("salty");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(row(list, "Sneha Kulkarni")).contains("Lake View Apartments"));
        search.setText("wedding");
        // A search with no match hides the list and shows the no-data layout instead of an empty
        // list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        screen.findViewById(R.id.imgCloseSearch).performClick();
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, "Sneha Kulkarni").findViewById(R.id.tvGetDirection).performClick();
        // Without the maps package, a tap on directions shows the google_map_not_found message and
        // starts no navigation.
        assertTrue(latestToast().endsWith(screen.getString(R.string.google_map_not_found)));
        installMaps();
        row(list, "Sneha Kulkarni").findViewById(R.id.tvGetDirection).performClick();
        assertNavigatesTo("18.5074,73.8077");
    }

    @Test
    public void ratingsAreListedAndTheProfileShowsTheirAverage() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        AllRatingActivity screen = openTile(home, "Ratings", AllRatingActivity.class);
        RecyclerView list = shownList(screen, R.id.rvRating, 3);
        View priya = row(list, "Priya Shah");
        assertTrue(visibleTexts(priya).contains("Lovely food and right on time."));
        // A RatingBar holds exact star values here, so the comparison allows no difference.
        assertEquals(5f, ((RatingBar) priya.findViewById(R.id.rating)).getRating(), 0f);
        assertEquals(4f, ((RatingBar) row(list, "Anil Deshmukh").findViewById(R.id.rating)).getRating(), 0f);

        // Navigating up leaves the ratings screen, so the next click is made on the home page that
        // is still alive.
        screen.onSupportNavigateUp();
        home.findViewById(R.id.llProfile).performClick();
        MyProfileActivity profile = follow(MyProfileActivity.class);
        TextView count = profile.findViewById(R.id.tvTotalRatingCount);
        // The profile loads the ratings itself, so the test waits for the count text before it
        // reads the bar.
        waitUntil("the profile shows the ratings", () -> count.getText().toString().equals("3 Ratings & Reviews"));
        // The 0.25 tolerance allows for the average being rounded to the bar's steps when it is
        // shown.
        assertEquals(4.3f, ((RatingBar) profile.findViewById(R.id.rating)).getRating(), 0.25f);
    }
}
