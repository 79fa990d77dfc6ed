/*
 * Drives the vendor app's restaurant screens through Robolectric, from login and the home menu's
 * Restaurant tile to orders, table bookings, time slots, categories, subcategories, products and
 * the catalogue. Each test taps real views, then checks both what the screens show and what the
 * backend holds in its JSON lists, read through stored and storedText. Shared helpers find rows by
 * their visible text, open pager tabs, handle dialog fragments and walk the photo pick-and-crop
 * round trip. Screens load and save asynchronously, so most checks poll with waitUntil instead of
 * asserting at once.
 */
package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.cropProfile.CropLayout;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.restaurant.AddEditProductActivity;
import com.caldetec.vendor.restaurant.AddViewCategoryActivity;
import com.caldetec.vendor.restaurant.AddViewSubCategoryActivity;
import com.caldetec.vendor.restaurant.ProductCatalogActivity;
import com.caldetec.vendor.restaurant.RestaurantDashboardActivity;
import com.caldetec.vendor.restaurant.TableTimeSlotActivity;
import com.caldetec.vendor.restaurant.UserOrdersActivity;
import com.caldetec.vendor.tableBooking.TableBookingActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import backend.RestaurantApi;

/** The restaurant screens, from the home page's Restaurant tile, with the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantTest {

    /**
     * Set by the first openRestaurant call of a test. JUnit makes a new instance for each test, so
     * each test logs in once, and later calls in the same test reuse this home page to reach a
     * fresh dashboard after the previous one was finished.
     */
    private HomePageNewActivity home;

    /**
     * Every test starts from the same backend data, so the fixed counts the tests assert (5
     * orders, 4 categories, 5 stored products) hold no matter what an earlier test accepted, added
     * or deleted.
     */
    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    /** Logs in (once per test) and taps the Restaurant tile. */
    RestaurantDashboardActivity openRestaurant() {
        // Only the first call of a test logs in; later calls go straight to the tile.
        if (home == null) {
            home = LoginFlowTest.logIn();
        }
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        // The menu adapter is only set once the menu has loaded; tapping before that would find no
        // Restaurant row.
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        row(tiles, "Restaurant").performClick();
        RestaurantDashboardActivity dashboard = follow(RestaurantDashboardActivity.class);
        // The dashboard is returned only once the total-orders field holds digits, such as "5". An
        // empty or non-numeric text fails the pattern, so callers never read the counts before
        // they have arrived.
        waitUntil("the counts are shown", () -> text(dashboard, R.id.tvTotalOrder).matches("\\d+"));
        return dashboard;
    }

    /** Lays the list out and returns the row that shows this text, or null. */
    static View find(RecyclerView list, String text) {
        // A RecyclerView creates child views only when measured and laid out. A 1080 px width and
        // up to 20000 px of height let every row of these short lists become a child, including
        // rows that would sit below a phone screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        // Only attached children are searched, and List.contains compares whole strings, so
        // "ORD1001" matches a row that has exactly that text, not one whose text merely contains
        // it. The first matching child wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Like find, but fails the test at once, and the message lists every text the list shows so a
     * wrong label is easy to spot.
     */
    static View row(RecyclerView list, String text) {
        View row = find(list, text);
        if (row == null) {
            throw new AssertionError("No row shows " + text + " in " + visibleTexts(list));
        }
        return row;
    }

    static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        // A hidden view reads as "", so a count the dashboard hides is asserted as empty. The
        // food-order test relies on this for the pending count once no new orders remain.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    /** The stored entry of restaurant.json's list whose field has this value. */
    static JsonObject stored(String list, String field, String value) {
        // Entries are compared by their field's string form, so numeric ids are passed as strings
        // like "1". The first match is returned, and null means no entry matches.
        for (JsonElement element : RestaurantApi.stored(list)) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static String storedText(String list, String field, String value, String key) {
        JsonObject item = stored(list, field, value);
        // Null covers both a missing entry and an entry without the key. The validation test uses
        // this to show that no start time was ever saved.
        return item == null || !item.has(key) ? null : item.get(key).getAsString();
    }

    /** The list of the pager's tab, once the user has tapped the tab and it has loaded. */
    static RecyclerView tab(FragmentActivity screen, int index) {
        TabLayout tabs = screen.findViewById(R.id.tabs_banner_plan);
        tabs.getTabAt(index).select();
        // A one-slot array lets the polling lambda hand the page out, because a lambda can only
        // capture effectively final locals.
        View[] page = new View[1];
        waitUntil("tab " + index + " shows its list", () -> {
            // The page fragment is looked up under the tag "f" followed by the tab index. It stays
            // null until the pager has created that page, so the wait keeps polling.
            androidx.fragment.app.Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("f" + index);
            page[0] = fragment == null ? null : fragment.getView();
            // The page counts as loaded only once its progress bar is no longer visible. Returning
            // earlier could yield a list that still holds no adapter or the previous load.
            return page[0] != null && page[0].findViewById(R.id.psBar).getVisibility() != View.VISIBLE;
        });
        return page[0].findViewById(R.id.recyTopCat);
    }

    /** Waits until the list shows this many rows (a tab may still show its previous load). */
    static void shows(RecyclerView list, int rows) {
        // Compares the adapter's item count, not the laid-out children. After an accept, the tab's
        // list moves from 2 to exactly 1 only once the reload has finished.
        waitUntil("the list shows " + rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void dashboardCountsTodayAndTableBookingSwitchStays() {
        RestaurantDashboardActivity dashboard = openRestaurant();
        // With the reset data, 5 food orders split into 2 pending, 3 approved, 0 completed and 0
        // rejected. The 3 table bookings split into 1 pending, 1 approved and 1 rejected.
        assertEquals("5", text(dashboard, R.id.tvTotalOrder));
        assertEquals("2", text(dashboard, R.id.pendingCount));
        assertEquals("3", text(dashboard, R.id.tvApproveOrder));
        assertEquals("0", text(dashboard, R.id.tvCompletedOrder));
        assertEquals("0", text(dashboard, R.id.tvRejectedOrder));
        assertEquals("3", text(dashboard, R.id.tvTotalTableOrder));
        assertEquals("1", text(dashboard, R.id.pendingTableBookingCount));
        assertEquals("1", text(dashboard, R.id.tvApproveTableBooking));
        assertEquals("1", text(dashboard, R.id.tvRejectedTableBooking));
        assertEquals("Add Time Slot", text(dashboard, R.id.BtnTimeSlot));

        CompoundButton tableBooking = dashboard.findViewById(R.id.SwitchTableBooking);
        // The switch starts off. Tapping it must write is_table_booking "true" into provider 1's
        // table_settings entry before the confirming toast is checked.
        assertFalse(tableBooking.isChecked());
        tableBooking.performClick();
        waitUntil("the switch is stored", () -> "true".equals(storedText("table_settings", "parent_service_provider_id", "1", "is_table_booking")));
        waitUntil("the answer shows", () -> "Table booking is on".equals(ShadowToast.getTextOfLatestToast()));

        // Finishing and reopening the dashboard proves the switch is read back from the stored
        // setting, since the new screen starts checked.
        dashboard.finish();
        dashboard = openRestaurant();
        CompoundButton reopened = dashboard.findViewById(R.id.SwitchTableBooking);
        assertTrue(reopened.isChecked());
        reopened.performClick();
        waitUntil("the switch is stored", () -> "false".equals(storedText("table_settings", "parent_service_provider_id", "1", "is_table_booking")));
        waitUntil("the answer shows", () -> "Table booking is off".equals(ShadowToast.getTextOfLatestToast()));
        // The last wait passes once the latest dialog is no longer showing, which the wait's label
        // ties to the dashboard's reload after the switch is turned off.
        waitUntil("the dashboard has reloaded", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void foodOrdersMoveBetweenTabsAsTheyAreHandled() {
        RestaurantDashboardActivity dashboard = openRestaurant();
        // The work-summary block opens the food orders, whose three tabs are new, current and
        // history.
        dashboard.findViewById(R.id.linWorkSummary).performClick();
        UserOrdersActivity orders = follow(UserOrdersActivity.class);

        RecyclerView newOrders = tab(orders, 0);
        shows(newOrders, 2);
        // Accepting ORD1001 stores order_status "1" and takes it out of the new tab (2 to 1 rows).
        // Rejecting ORD1002 then stores "5".
        row(newOrders, "ORD1001").findViewById(R.id.tvAccept).performClick();
        waitUntil("the order is accepted", () -> "1".equals(storedText("restaurant_orders", "restaurant_order_id", "1", "order_status")));
        shows(newOrders, 1);
        row(newOrders, "ORD1002").findViewById(R.id.tvReject).performClick();
        waitUntil("the order is rejected", () -> "5".equals(storedText("restaurant_orders", "restaurant_order_id", "2", "order_status")));

        RecyclerView current = tab(orders, 1);
        // The current tab holds 4 rows here, one of them ORD1001, which was just accepted.
        shows(current, 4);
        // Each step pairs the status stored after the matching button with the label the row
        // should then show. Delivery ("4") has no label because the row leaves the current tab, so
        // there is nothing to check there.
        String[][] steps = {{"2", "Preparing"}, {"3", "Dispatched"}, {"4", null}};
        int[] buttons = {R.id.tvPrepare, R.id.tvDispatch, R.id.tvDelever};
        for (int i = 0; i < steps.length; i++) {
            // The status is copied into a local because the lambda below cannot capture the
            // changing i. The first pass taps tvPrepare, waits for "2" in the store, then for
            // "Preparing" on the row.
            String status = steps[i][0];
            row(current, "ORD1001").findViewById(buttons[i]).performClick();
            waitUntil("the order is " + status, () -> status.equals(storedText("restaurant_orders", "restaurant_order_id", "1", "order_status")));
            if (steps[i][1] != null) {
                String view = steps[i][1];
                waitUntil("the order shows " + view, () -> visibleTexts(row(current, "ORD1001")).contains(view));
            }
        }
        // After delivery, ORD1001 leaves the current tab, dropping it from 4 to 3 rows.
        shows(current, 3);

        RecyclerView history = tab(orders, 2);
        shows(history, 4);
        // History shows each handled order with its final label: delivered for the one that went
        // through every step, rejected for the other.
        assertTrue(visibleTexts(row(history, "ORD1001")).contains("Delivered"));
        assertTrue(visibleTexts(row(history, "ORD1002")).contains("Rejected"));

        orders.finish();
        dashboard.finish();
        dashboard = openRestaurant();
        // No new orders remain, so the pending count is hidden and reads "". The other counts
        // reflect the accept, delivery and reject made above.
        assertEquals("", text(dashboard, R.id.pendingCount));
        assertEquals("4", text(dashboard, R.id.tvApproveOrder));
        assertEquals("1", text(dashboard, R.id.tvCompletedOrder));
        assertEquals("1", text(dashboard, R.id.tvRejectedOrder));
    }

    @Test
    public void anOrderChangedElsewhereIsNotMovedAgain() throws Exception {
        RestaurantDashboardActivity dashboard = openRestaurant();
        dashboard.findViewById(R.id.linWorkSummary).performClick();
        UserOrdersActivity orders = follow(UserOrdersActivity.class);
        RecyclerView newOrders = tab(orders, 0);
        View stale = row(newOrders, "ORD1001");

        // Another device of the vendor accepts the order meanwhile.
        HttpURLConnection other = (HttpURLConnection) new URL(System.getProperty("vendor.backend") + "changeOrderStatus").openConnection();
        other.setDoOutput(true);
        try (OutputStream body = other.getOutputStream()) {
            body.write("service_provider_users_id=1&restaurant_order_id=1&order_status=1&current_order_status=0".getBytes(StandardCharsets.UTF_8));
        }
        // A 200 answer confirms the direct change went through before the app acts on its stale
        // row.
        assertEquals(200, other.getResponseCode());

        // The row was captured before the direct change, so this reject is based on the order's
        // old status. The list reloads to 1 row, yet the stored status stays "1" rather than "5",
        // so the reject is not applied on top of the newer status.
        stale.findViewById(R.id.tvReject).performClick();
        shows(newOrders, 1);
        assertEquals("1", storedText("restaurant_orders", "restaurant_order_id", "1", "order_status"));
    }

    @Test
    public void tableBookingsAreAcceptedRejectedCompletedAndCancelled() {
        // The table-booking block opens bookings in three tabs: pending, current and history.
        openRestaurant().findViewById(R.id.linTableBook).performClick();
        TableBookingActivity bookings = follow(TableBookingActivity.class);

        RecyclerView pending = tab(bookings, 0);
        shows(pending, 2);
        // Booking statuses, traced through this test: accept stores "1", reject "2", complete (the
        // tvDelever button) "3", cancel "4".
        row(pending, "TBL0501").findViewById(R.id.tvAccept).performClick();
        waitUntil("the booking is accepted", () -> "1".equals(storedText("table_bookings", "table_slot_booking_id", "1", "slot_booking_status")));
        shows(pending, 1);
        row(pending, "TBL0502").findViewById(R.id.tvReject).performClick();
        waitUntil("the booking is rejected", () -> "2".equals(storedText("table_bookings", "table_slot_booking_id", "2", "slot_booking_status")));

        // The current tab holds the just-accepted TBL0501 and TBL0503, which starts out approved.
        RecyclerView current = tab(bookings, 1);
        shows(current, 2);
        row(current, "TBL0501").findViewById(R.id.tvDelever).performClick();
        waitUntil("the booking is completed", () -> "3".equals(storedText("table_bookings", "table_slot_booking_id", "1", "slot_booking_status")));
        shows(current, 1);
        row(current, "TBL0503").findViewById(R.id.tvCancel).performClick();
        waitUntil("the booking is cancelled", () -> "4".equals(storedText("table_bookings", "table_slot_booking_id", "3", "slot_booking_status")));

        RecyclerView history = tab(bookings, 2);
        // History lists 5 bookings, including the three handled here.
        shows(history, 5);
        assertTrue(visibleTexts(row(history, "TBL0501")).contains("Completed"));
        assertTrue(visibleTexts(row(history, "TBL0502")).contains("Rejected"));
        List<String> cancelled = visibleTexts(row(history, "TBL0503"));
        assertTrue(cancelled.contains("Cancelled"));
        // A cancelled booking shows its own label and never the completion label, even though both
        // leave the current tab.
        assertFalse(cancelled.contains("Complete"));
    }

    /** Opens the time-slot screen from the dashboard and waits for its form. */
    TableTimeSlotActivity openTableSettings() {
        openRestaurant().findViewById(R.id.BtnTimeSlot).performClick();
        TableTimeSlotActivity settings = follow(TableTimeSlotActivity.class);
        // The form is ready once its progress bar stops showing, which means the stored settings,
        // if any, have been loaded into the fields.
        waitUntil("the form shows", () -> settings.findViewById(R.id.ps_bar).getVisibility() != View.VISIBLE);
        return settings;
    }

    /**
     * Taps a time field, which opens a TimePickerDialog, sets the time in 24-hour form (18, 0 is 6
     * PM) and presses its positive button as a user pressing OK would.
     */
    static void pickTime(Activity screen, int field, int hour, int minute) {
        screen.findViewById(field).performClick();
        // The picker is taken as the most recent dialog, so this must run right after the tap,
        // before any other dialog opens.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void tableSettingsAreSavedAndShownWhenReopened() {
        TableTimeSlotActivity settings = openTableSettings();
        assertTrue(settings.findViewById(R.id.edtSeatingCapacity).isShown());
        ((EditText) settings.findViewById(R.id.edtSeatingCapacity)).setText("20");
        ((EditText) settings.findViewById(R.id.edtInterval)).setText("30");
        pickTime(settings, R.id.edtStartTime, 18, 0);
        pickTime(settings, R.id.edtEndTime, 22, 0);
        // A checked day box stands for a day off. The saved flags show Monday and Sunday as "1"
        // after these taps while Tuesday stays "0", and the reopened form shows the reverse:
        // Monday and Sunday unchecked, Tuesday checked.
        settings.findViewById(R.id.sunday).performClick();
        settings.findViewById(R.id.monday).performClick();
        settings.findViewById(R.id.linLaySave).performClick();

        // The start time is the first field to check, as the sign that the save has arrived; the
        // other fields are then read from the same provider-1 entry.
        waitUntil("the settings are stored", () -> "18:00".equals(storedText("table_settings", "parent_service_provider_id", "1", "booking_start_time")));
        JsonObject stored = stored("table_settings", "parent_service_provider_id", "1");
        assertEquals("20", stored.get("table_siting_capecity").getAsString());
        assertEquals("30", stored.get("table_siting_interval").getAsString());
        assertEquals("22:00", stored.get("booking_end_time").getAsString());
        assertEquals("1", stored.get("is_monday_on").getAsString());
        assertEquals("0", stored.get("is_tuesday_on").getAsString());
        assertEquals("1", stored.get("is_sunday_on").getAsString());
        RecyclerView slots = settings.findViewById(R.id.listTimeSlot);
        // From 18:00 to 22:00 at 30-minute steps there are 4 × 2 = 8 slots, the first being 06:00
        // PM - 06:30 PM.
        waitUntil("the slots show", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 8);
        row(slots, "06:00 PM - 06:30 PM");

        settings.finish();
        TableTimeSlotActivity reopened = openTableSettings();
        assertEquals("20", text(reopened, R.id.edtSeatingCapacity));
        assertEquals("30", text(reopened, R.id.edtInterval));
        // Stored 24-hour times come back in 12-hour form with AM/PM: "18:00" shows as "06:00 PM"
        // and "22:00" as "10:00 PM".
        assertEquals("06:00 PM", text(reopened, R.id.edtStartTime));
        assertEquals("10:00 PM", text(reopened, R.id.edtEndTime));
        assertFalse(((CompoundButton) reopened.findViewById(R.id.monday)).isChecked());
        assertTrue(((CompoundButton) reopened.findViewById(R.id.tuesday)).isChecked());
        assertFalse(((CompoundButton) reopened.findViewById(R.id.sunday)).isChecked());
    }

    @Test
    public void tableSettingsNeedADayACapacityAndAnEndAfterTheStart() {
        TableTimeSlotActivity settings = openTableSettings();
        // Ticking all seven boxes marks every day off, so saving is refused with the
        // one-working-day message.
        for (int day : new int[]{R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday, R.id.sunday}) {
            settings.findViewById(day).performClick();
        }
        View save = settings.findViewById(R.id.linLaySave);
        save.performClick();
        assertEquals("Minimum 1 day working required.", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.friday).performClick();
        // Unticking Friday leaves one working day. The wait repeats the tap until the capacity
        // message appears, because a tap right after the previous one does not yet produce the new
        // message, which the wait's label ties to a second passing.
        waitUntil("a second passes", () -> { save.performClick(); return "Please add Seating Capacity".equals(ShadowToast.getTextOfLatestToast()); });

        ((EditText) settings.findViewById(R.id.edtSeatingCapacity)).setText("10");
        ((EditText) settings.findViewById(R.id.edtInterval)).setText("15");
        pickTime(settings, R.id.edtStartTime, 20, 0);
        // The end time of 19:30 falls before the 20:00 start, so save is refused. Nothing reaches
        // the store, and storedText stays null.
        pickTime(settings, R.id.edtEndTime, 19, 30);
        waitUntil("a second passes", () -> { save.performClick(); return "End time must be greater than start time".equals(ShadowToast.getTextOfLatestToast()); });
        assertEquals(null, storedText("table_settings", "parent_service_provider_id", "1", "booking_start_time"));
    }

    /** The dialog fragment the screen shows under this tag, once shown. */
    static View dialog(FragmentActivity screen, String tag) {
        // Waits for the fragment under this tag to exist and for its dialog to be showing, then
        // returns the fragment's view. The add form uses "showDialog" and the edit form uses
        // "editDialog".
        View[] form = new View[1];
        waitUntil("the " + tag + " shows", () -> {
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            boolean showing = dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
            // The assignment inside the return both records the view for the caller and ends the
            // wait once it is non-null.
            return (form[0] = showing ? dialog.getView() : null) != null;
        });
        return form[0];
    }

    /** Submits the dialog's form and waits until the answer has closed it. */
    static void submit(View form) {
        // The form counts as closed when its view leaves the window. A form that fails validation
        // stays open and this wait would time out, so the blank-field test taps tvSubmit directly
        // instead.
        form.findViewById(R.id.tvSubmit).performClick();
        waitUntil("the form closes", () -> !form.isAttachedToWindow());
    }

    /** Taps the positive button of the confirmation the screen shows. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Taps the photo button, chooses the gallery, picks a picture there (the gallery's part) and
     * crops it in the app's crop screen; the screens hand their results back as Android does.
     */
    static void pickPhoto(FragmentActivity host, View photoButton) throws Exception {
        // A PNG from the project tree is copied into the app's cache so a file Uri can point at
        // it. REPLACE_EXISTING lets repeated calls reuse the same name.
        File photo = new File(host.getCacheDir(), "dish.png");
        Files.copy(Path.of("stubs/backend/data/img/restaurant.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The camera permission is granted before the tap, so the app finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        photoButton.performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Option 1 of the chooser is the gallery. The click passes that row's view, position and
        // id, as a real tap on the list item would.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);

        // Each nextStarted call takes the next started intent, so these calls must follow the
        // order in which the screens launch: picker, the gallery's own pick, then cropping.
        Intent pick = AppDriver.nextStarted();
        Activity picker = AppDriver.start(pick);
        // The picker's own request is answered with RESULT_OK and the photo's Uri. The picker's
        // result is then handed to the host under the original intent, as onActivityResult would
        // deliver it.
        shadowOf(picker).receiveResult(AppDriver.nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(host).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Once the host receives the picked photo, it starts the crop screen.
        Intent cropping = AppDriver.nextStarted();
        Activity crop = AppDriver.start(cropping);
        CropLayout cropView = crop.findViewById(R.id.crop_view);
        // The Done action is pressed only after the crop view has decoded the photo; pressing
        // earlier would crop nothing.
        waitUntil("the photo shows for cropping", () -> cropView.cropImageView.getDrawable() != null);
        shadowOf(crop).clickMenuItem(R.id.action_done);
        shadowOf(host).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void menuCategoriesAreAddedWithAPhotoEditedSwitchedAndDeleted() throws Exception {
        openRestaurant().findViewById(R.id.linMyRoutes).performClick();
        AddViewCategoryActivity screen = follow(AddViewCategoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyTopCat);
        // The reset data holds 4 categories.
        shows(list, 4);

        screen.findViewById(R.id.fabAddCat).performClick();
        View form = dialog(screen, "showDialog");
        pickPhoto(screen, form.findViewById(R.id.ivEdit));
        ((EditText) form.findViewById(R.id.etName)).setText("Soups");
        submit(form);
        shows(list, 5);
        JsonObject soups = stored("restaurant_categories", "restaurant_product_category_name", "Soups");
        // A newly added category is stored with approve_status "0" and an image path under
        // /files/, and its row shows Pending.
        assertEquals("0", soups.get("approve_status").getAsString());
        assertTrue(soups.get("restaurant_product_category_image").getAsString().startsWith("/files/"));
        assertTrue(visibleTexts(row(list, "Soups")).contains("Pending"));

        // A still-pending category is renamed in place, so its stored name becomes "Hot Soups".
        row(list, "Soups").findViewById(R.id.ivEdit).performClick();
        form = dialog(screen, "editDialog");
        assertEquals("Soups", ((EditText) form.findViewById(R.id.etName)).getText().toString());
        ((EditText) form.findViewById(R.id.etName)).setText("Hot Soups");
        submit(form);
        String soupsId = soups.get("restaurant_product_category_id").getAsString();
        waitUntil("the pending category is renamed", () -> "Hot Soups".equals(storedText("restaurant_categories", "restaurant_product_category_id", soupsId, "restaurant_product_category_name")));

        // Editing an approved category (Starters, id 1) does not rename it. The new name is kept
        // in restaurant_edit_category_name, the old name stays, and the row shows "Edit request
        // sent".
        row(list, "Starters").findViewById(R.id.ivEdit).performClick();
        form = dialog(screen, "editDialog");
        ((EditText) form.findViewById(R.id.etName)).setText("Small Plates");
        submit(form);
        waitUntil("the edit request is kept", () -> "Small Plates".equals(storedText("restaurant_categories", "restaurant_product_category_id", "1", "restaurant_edit_category_name")));
        assertEquals("Starters", storedText("restaurant_categories", "restaurant_product_category_id", "1", "restaurant_product_category_name"));
        waitUntil("the request shows", () -> visibleTexts(row(list, "Starters")).contains("Edit request sent"));

        // Switching Beverages (id 3) off stores status "1", and the reloaded row shows the switch
        // unchecked.
        row(list, "Beverages").findViewById(R.id.switchActive).performClick();
        waitUntil("the category is deactivated", () -> "1".equals(storedText("restaurant_categories", "restaurant_product_category_id", "3", "restaurant_product_category_status")));
        waitUntil("the list shows it off", () -> !((CompoundButton) row(list, "Beverages").findViewById(R.id.switchActive)).isChecked());

        // Deletion goes through a confirmation dialog. The row and the stored entry both
        // disappear, bringing the list back to 4.
        row(list, "Hot Soups").findViewById(R.id.ivDelete).performClick();
        confirm();
        shows(list, 4);
        assertNull(stored("restaurant_categories", "restaurant_product_category_id", soupsId));
    }

    @Test
    public void subcategoriesAreAddedWithAPhotoEditedSwitchedAndDeleted() throws Exception {
        openRestaurant().findViewById(R.id.linAddRetailers).performClick();
        AddViewSubCategoryActivity screen = follow(AddViewSubCategoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyTopCat);
        // The screen first shows the subcategories of the spinner's first category.
        waitUntil("the first category's subcategories show", () -> list.getAdapter() != null && visibleTexts(row(list, "Veg Starters")).size() > 0);
        ((Spinner) screen.findViewById(R.id.spinnerCat)).setSelection(1);
        // Spinner position 1 is Main Course, with 2 subcategories, one of them Curries. The count
        // and the row are both checked, so a half-finished reload does not pass.
        waitUntil("Main Course's subcategories show", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && find(list, "Curries") != null);

        screen.findViewById(R.id.fabAddCat).performClick();
        View form = dialog(screen, "showDialog");
        pickPhoto(screen, form.findViewById(R.id.ivEdit));
        ((EditText) form.findViewById(R.id.etName)).setText("Rice");
        submit(form);
        shows(list, 3);
        JsonObject rice = stored("restaurant_sub_categories", "restaurant_product_sub_category_name", "Rice");
        // The new subcategory is stored under the selected category, Main Course, whose id is "2".
        assertEquals("2", rice.get("restaurant_product_category_id").getAsString());
        assertTrue(rice.get("restaurant_product_sub_category_image").getAsString().startsWith("/files/"));
        assertTrue(visibleTexts(row(list, "Rice")).contains("Pending"));
        String riceId = rice.get("restaurant_product_sub_category_id").getAsString();

        // As with categories, a pending subcategory is renamed in place, while an approved one
        // (Curries, id 3) keeps its name and stores the new one as an edit request.
        row(list, "Rice").findViewById(R.id.ivEdit).performClick();
        form = dialog(screen, "editDialog");
        ((EditText) form.findViewById(R.id.etName)).setText("Biryani");
        submit(form);
        waitUntil("the pending subcategory is renamed", () -> find(list, "Biryani") != null);
        assertEquals("Biryani", storedText("restaurant_sub_categories", "restaurant_product_sub_category_id", riceId, "restaurant_product_sub_category_name"));

        row(list, "Curries").findViewById(R.id.ivEdit).performClick();
        form = dialog(screen, "editDialog");
        ((EditText) form.findViewById(R.id.etName)).setText("Gravies");
        submit(form);
        waitUntil("the request shows", () -> visibleTexts(row(list, "Curries")).contains("Edit request sent"));
        assertEquals("Gravies", storedText("restaurant_sub_categories", "restaurant_product_sub_category_id", "3", "restaurant_edit_sub_category_name"));

        // Switching Breads (id 4) off stores status "1".
        row(list, "Breads").findViewById(R.id.switchActive).performClick();
        waitUntil("the subcategory is deactivated", () -> "1".equals(storedText("restaurant_sub_categories", "restaurant_product_sub_category_id", "4", "restaurant_product_sub_category_status")));

        row(list, "Biryani").findViewById(R.id.ivDelete).performClick();
        confirm();
        shows(list, 2);
        assertNull(stored("restaurant_sub_categories", "restaurant_product_sub_category_id", riceId));
    }

    @Test
    public void productsAreAddedWithAPhotoEditedSwitchedAndDeleted() throws Exception {
        openRestaurant().findViewById(R.id.linDistributor).performClick();
        AddEditProductActivity screen = follow(AddEditProductActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyTopCat);
        // The list shows only the selected subcategory's products, so it holds 1 row while the
        // store holds 5 products.
        shows(list, 1);
        row(list, "Paneer Tikka");

        screen.findViewById(R.id.fabAddCat).performClick();
        View form = dialog(screen, "showDialog");
        // The add form names the selected category and subcategory, and the new product is stored
        // under both, with ids 1 and 1.
        assertEquals("Starters - Veg Starters", ((TextView) form.findViewById(R.id.tvCatName)).getText().toString());
        pickPhoto(screen, form.findViewById(R.id.ivEdit));
        ((EditText) form.findViewById(R.id.etName)).setText("Hara Bhara Kabab");
        ((EditText) form.findViewById(R.id.etPrice)).setText("180");
        ((EditText) form.findViewById(R.id.etVariant)).setText("8 pcs");
        ((EditText) form.findViewById(R.id.etDesc)).setText("Spinach and pea patties.");
        // Tapping the veg switch stores is_veg "1".
        form.findViewById(R.id.switchVeg).performClick();
        submit(form);
        shows(list, 2);
        JsonObject kabab = stored("restaurant_products", "restaurant_product_name", "Hara Bhara Kabab");
        String kababId = kabab.get("restaurant_product_id").getAsString();
        assertEquals("1", kabab.get("restaurant_product_category_id").getAsString());
        assertEquals("1", kabab.get("restaurant_product_sub_category_id").getAsString());
        assertEquals("180", kabab.get("restaurant_product_price").getAsString());
        assertEquals("1", kabab.get("is_veg").getAsString());
        assertTrue(kabab.get("restaurant_product_image").getAsString().startsWith("/files/"));

        // The pending product's price changes in place, from 180 to 190.
        row(list, "Hara Bhara Kabab").findViewById(R.id.ivEdit).performClick();
        form = dialog(screen, "editDialog");
        ((EditText) form.findViewById(R.id.etPrice)).setText("190");
        submit(form);
        waitUntil("the pending product is changed", () -> "190".equals(storedText("restaurant_products", "restaurant_product_id", kababId, "restaurant_product_price")));

        // The approved Paneer Tikka keeps its stored price of 220 while the requested 240 is kept
        // in restaurant_edit_product_price.
        row(list, "Paneer Tikka").findViewById(R.id.ivEdit).performClick();
        form = dialog(screen, "editDialog");
        assertEquals("220", ((EditText) form.findViewById(R.id.etPrice)).getText().toString());
        ((EditText) form.findViewById(R.id.etPrice)).setText("240");
        submit(form);
        waitUntil("the request shows", () -> visibleTexts(row(list, "Paneer Tikka")).contains("Edit request sent"));
        assertEquals("240", storedText("restaurant_products", "restaurant_product_id", "1", "restaurant_edit_product_price"));
        assertEquals("220", storedText("restaurant_products", "restaurant_product_id", "1", "restaurant_product_price"));

        // Switching the product off stores status "1".
        row(list, "Paneer Tikka").findViewById(R.id.switchActive).performClick();
        waitUntil("the product is deactivated", () -> "1".equals(storedText("restaurant_products", "restaurant_product_id", "1", "restaurant_product_status")));

        // Deleting asks for confirmation, shows a toast and removes the stored entry, bringing the
        // list back to 1 row.
        row(list, "Hara Bhara Kabab").findViewById(R.id.ivDelete).performClick();
        confirm();
        shows(list, 1);
        assertEquals("Product deleted", ShadowToast.getTextOfLatestToast());
        assertNull(stored("restaurant_products", "restaurant_product_id", kababId));
    }

    @Test
    public void catalogueShowsTheActiveApprovedMenuAndSearchesIt() {
        RestaurantDashboardActivity dashboard = openRestaurant();
        dashboard.findViewById(R.id.linCatLog).performClick();
        ProductCatalogActivity catalog = follow(ProductCatalogActivity.class);
        RecyclerView list = catalog.findViewById(R.id.recy_comment);
        // The catalogue has one row per category. The Starters row lists its subcategories with
        // their product counts, plus each product's name, variant and price in rupees.
        shows(list, 3);
        List<String> menu = visibleTexts(row(list, "Starters"));
        assertTrue(menu.toString(), menu.containsAll(List.of("Veg Starters (1)", "Paneer Tikka", "6 pcs", "\u20b9220", "Non-Veg Starters (1)")));
        // Desserts has no row, which the test's name ties to the catalogue showing only the
        // active, approved menu.
        assertNull(find(list, "Desserts"));

        EditText search = catalog.findViewById(R.id.etSearch);
        // The search "main" matches Main Course despite the different case, leaving one category
        // row that lists Dal Makhani.
        search.setText("main");
        shows(list, 1);
        row(list, "Dal Makhani");
        // A search with no match shows the no-data layout and hides the list entirely.
        search.setText("pizza");
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.linLayNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void formsRefuseBlankNamesAndPrices() {
        RestaurantDashboardActivity dashboard = openRestaurant();
        dashboard.findViewById(R.id.linMyRoutes).performClick();
        AddViewCategoryActivity categories = follow(AddViewCategoryActivity.class);
        shows(categories.findViewById(R.id.recyTopCat), 4);
        categories.findViewById(R.id.fabAddCat).performClick();
        View form = dialog(categories, "showDialog");
        ((EditText) form.findViewById(R.id.etName)).setText("   ");
        form.findViewById(R.id.tvSubmit).performClick();
        // getError returns a CharSequence that may be null, so String.valueOf turns a missing
        // error into "null" and the assertion still reports it.
        assertEquals("Enter valid name", String.valueOf(((EditText) form.findViewById(R.id.etName)).getError()));
        // Finishing the categories screen leaves the dashboard on top, ready for the next tap.
        categories.finish();

        dashboard.findViewById(R.id.linDistributor).performClick();
        AddEditProductActivity products = follow(AddEditProductActivity.class);
        shows(products.findViewById(R.id.recyTopCat), 1);
        products.findViewById(R.id.fabAddCat).performClick();
        form = dialog(products, "showDialog");
        EditText price = form.findViewById(R.id.etPrice);
        ((EditText) form.findViewById(R.id.etName)).setText("Tomato Soup");
        // The price field refuses "12.345" altogether and stays empty, so submitting hits the
        // price check.
        price.setText("12.345");
        assertEquals("", price.getText().toString());
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("Enter valid price", String.valueOf(price.getError()));
        // The store still holds its starting 5 products and 4 categories, showing that neither
        // refused form saved anything.
        assertEquals(5, RestaurantApi.stored("restaurant_products").size());
        assertEquals(4, RestaurantApi.stored("restaurant_categories").size());
    }
}
