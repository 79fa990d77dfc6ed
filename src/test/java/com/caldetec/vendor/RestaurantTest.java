package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.restaurant.RestaurantDashboardActivity;
import com.caldetec.vendor.restaurant.UserOrdersActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.RestaurantApi;

/** The restaurant screens, from the home page's Restaurant tile, with the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantTest {

    private HomePageNewActivity home;

    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    /** Logs in (once per test) and taps the Restaurant tile. */
    RestaurantDashboardActivity openRestaurant() {
        if (home == null) {
            home = LoginFlowTest.logIn();
        }
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        row(tiles, "Restaurant").performClick();
        RestaurantDashboardActivity dashboard = follow(RestaurantDashboardActivity.class);
        waitUntil("the counts are shown", () -> text(dashboard, R.id.tvTotalOrder).matches("\\d+"));
        return dashboard;
    }

    /** Lays the list out and returns the row that shows this text. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row shows " + text + " in " + visibleTexts(list));
    }

    static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    /** The stored entry of restaurant.json's list whose field has this value. */
    static JsonObject stored(String list, String field, String value) {
        for (JsonElement element : RestaurantApi.stored(list)) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static String storedText(String list, String field, String value, String key) {
        JsonObject item = stored(list, field, value);
        return item == null || !item.has(key) ? null : item.get(key).getAsString();
    }

    /** The list of the pager's tab, once the user has tapped the tab and it has loaded. */
    static RecyclerView tab(FragmentActivity screen, int index) {
        TabLayout tabs = screen.findViewById(R.id.tabs_banner_plan);
        tabs.getTabAt(index).select();
        View[] page = new View[1];
        waitUntil("tab " + index + " shows its list", () -> {
            androidx.fragment.app.Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("f" + index);
            page[0] = fragment == null ? null : fragment.getView();
            return page[0] != null && page[0].findViewById(R.id.psBar).getVisibility() != View.VISIBLE;
        });
        return page[0].findViewById(R.id.recyTopCat);
    }

    @Test
    public void dashboardCountsTodayAndTableBookingSwitchStays() {
        RestaurantDashboardActivity dashboard = openRestaurant();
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
        assertFalse(tableBooking.isChecked());
        tableBooking.performClick();
        waitUntil("the switch is stored", () -> "true".equals(storedText("table_settings", "parent_service_provider_id", "1", "is_table_booking")));
        waitUntil("the answer shows", () -> "Table booking is on".equals(ShadowToast.getTextOfLatestToast()));

        dashboard.finish();
        dashboard = openRestaurant();
        CompoundButton reopened = dashboard.findViewById(R.id.SwitchTableBooking);
        assertTrue(reopened.isChecked());
        reopened.performClick();
        waitUntil("the switch is stored", () -> "false".equals(storedText("table_settings", "parent_service_provider_id", "1", "is_table_booking")));
    }

    @Test
    public void foodOrdersMoveBetweenTabsAsTheyAreHandled() {
        RestaurantDashboardActivity dashboard = openRestaurant();
        dashboard.findViewById(R.id.linWorkSummary).performClick();
        UserOrdersActivity orders = follow(UserOrdersActivity.class);

        RecyclerView newOrders = tab(orders, 0);
        assertEquals(2, newOrders.getAdapter().getItemCount());
        row(newOrders, "ORD1001").findViewById(R.id.tvAccept).performClick();
        waitUntil("the order is accepted", () -> "1".equals(storedText("restaurant_orders", "restaurant_order_id", "1", "order_status")));
        waitUntil("it leaves the new orders", () -> newOrders.getAdapter().getItemCount() == 1);
        row(newOrders, "ORD1002").findViewById(R.id.tvReject).performClick();
        waitUntil("the order is rejected", () -> "5".equals(storedText("restaurant_orders", "restaurant_order_id", "2", "order_status")));

        RecyclerView current = tab(orders, 1);
        assertEquals(4, current.getAdapter().getItemCount());
        String[][] steps = {{"2", "Preparing"}, {"3", "Dispatched"}, {"4", null}};
        int[] buttons = {R.id.tvPrepare, R.id.tvDispatch, R.id.tvDelever};
        for (int i = 0; i < steps.length; i++) {
            String status = steps[i][0];
            row(current, "ORD1001").findViewById(buttons[i]).performClick();
            waitUntil("the order is " + status, () -> status.equals(storedText("restaurant_orders", "restaurant_order_id", "1", "order_status")));
            if (steps[i][1] != null) {
                String view = steps[i][1];
                waitUntil("the order shows " + view, () -> visibleTexts(row(current, "ORD1001")).contains(view));
            }
        }
        waitUntil("the delivered order leaves the current ones", () -> current.getAdapter().getItemCount() == 3);

        RecyclerView history = tab(orders, 2);
        assertTrue(visibleTexts(row(history, "ORD1001")).contains("Delivered"));
        assertTrue(visibleTexts(row(history, "ORD1002")).contains("Rejected"));
        assertEquals(4, history.getAdapter().getItemCount());

        orders.finish();
        dashboard.finish();
        dashboard = openRestaurant();
        assertEquals("", text(dashboard, R.id.pendingCount));
        assertEquals("4", text(dashboard, R.id.tvApproveOrder));
        assertEquals("1", text(dashboard, R.id.tvCompletedOrder));
        assertEquals("1", text(dashboard, R.id.tvRejectedOrder));
    }
}
