/*
 * Tests the greeting, product, client, package and reminder screens under Robolectric, starting
 * from home-page tiles. Tiles are found by their menuClick key in the home page's parsed app menu
 * and addressed by position, so a tile's label does not matter. item scrolls to a RecyclerView
 * position and forces a measure and layout before it takes the view holder, which makes a bound
 * row available in the test window. sheet waits until a tagged dialog fragment has a view. Each
 * test depends on the @Before reset for its seeded greetings, products, clients and packages.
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

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.SeasonalGreetingsActivity;
import com.caldetec.vendor.askPermission.WindowPopUpFragment;
import com.caldetec.vendor.newTheme.reminder.ReminderActivity;
import com.caldetec.vendor.newTheme.subscriber.ClientDetailsActivity;
import com.caldetec.vendor.newTheme.subscriber.ClientListActivity;
import com.caldetec.vendor.newTheme.subscriber.PackageListActivity;
import com.caldetec.vendor.newTheme.subscriber.ProductListActivity;
import com.caldetec.vendor.responses.AppMenuResponse;
import com.caldetec.vendor.seasonalGreetingsNew.CreateShareGreetingActivity;
import com.caldetec.vendor.utils.VariableBag;
import com.github.angads25.toggle.widget.LabeledSwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Seasonal greetings, the product and client showcase and the packages, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class GreetingsShowcaseTest {

    /**
     * Gives each test the same seeded data. The counts of 3 greeting groups, 3 products, 2
     * packages and their prices assume this reset.
     */
    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    /** Logs in and taps the home page's tile that opens this menu entry. */
    private static void openTile(String menuClick) {
        // Logs in afresh and taps the tile.
        openTile(LoginFlowTest.logIn(), menuClick);
    }

    private static void openTile(HomePageNewActivity home, String menuClick) {
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        // The tile's adapter position is taken as the index of the first menu entry with this
        // menuClick. This holds as long as the tiles follow the menu's order.
        List<AppMenuResponse.AppMenu> menu = home.getAppMenuResponse().getAppMenu();
        int position = 0;
        // An unknown menuClick runs past the end of the menu, and menu.get throws
        // IndexOutOfBoundsException, which fails the test.
        while (!menuClick.equals(menu.get(position).getMenuClick())) {
            position++;
        }
        item(tiles, position).performClick();
    }

    /** The row a user sees at this position, once the list has data and is laid out. */
    private static View item(RecyclerView list, int position) {
        // Waits until the adapter has more than position items, for example at least 3 for
        // position 2.
        waitUntil("the list shows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // EXACTLY specs of 1000 by 20000 pixels, followed by layout, make the list bind holders
        // down to the scrolled position. Without a layout, findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        // Throws NullPointerException if the position still has no bound holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static DialogFragment sheet(FragmentActivity activity, String tag) {
        // A one-element array lets the lambda keep the fragment it found, because a lambda cannot
        // assign a local variable.
        DialogFragment[] found = new DialogFragment[1];
        // The fragment's view must exist as well, or requireView would throw for callers.
        waitUntil(tag + " shows", () -> (found[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && found[0].getView() != null);
        return found[0];
    }

    @Test
    public void greetingsAreSearchedAndOneIsMadeWithTheVendorsNameAndShared() {
        openTile("seasonal_greetings");
        SeasonalGreetingsActivity greetings = follow(SeasonalGreetingsActivity.class);
        RecyclerView groups = greetings.findViewById(R.id.rvGreetings);
        waitUntil("the greetings show", () -> groups.getAdapter() != null);
        // All three greeting groups are listed, in seeded order.
        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("Happy Diwali", text(item(groups, 0), R.id.txt_event_name));

        EditText search = greetings.findViewById(R.id.etSearch);
        // A lower-case query matches the capitalised event name, so the filter ignores case.
        search.setText("new year");
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("Happy New Year", text(item(groups, 0), R.id.txt_event_name));
        // An empty query restores all three groups.
        search.setText("");
        assertEquals(3, groups.getAdapter().getItemCount());

        // Each group row holds its own nested list of templates, and the second template is the
        // one tapped.
        RecyclerView images = item(groups, 0).findViewById(R.id.List_greetings);
        assertEquals(3, images.getAdapter().getItemCount());
        item(images, 1).performClick();
        CreateShareGreetingActivity greeting = follow(CreateShareGreetingActivity.class);
        // The second template of a group has the logo and names on the left.
        assertEquals(View.VISIBLE, greeting.findViewById(R.id.lyt_left_text).getVisibility());
        assertEquals(View.GONE, greeting.findViewById(R.id.lyt_main_top).getVisibility());
        List<String> shown = visibleTexts(greeting.findViewById(R.id.linLayMain));
        assertTrue(shown.contains("Asha Mehta"));
        assertTrue(shown.contains("Sunrise Caterers"));

        // Choosing the company name and switching the logo off leaves only the business name. The
        // person's name goes, and the left logo card is hidden.
        greeting.findViewById(R.id.select_compnay_name).performClick();
        ((LabeledSwitch) greeting.findViewById(R.id.switchshowLogo)).setOn(false);
        shown = visibleTexts(greeting.findViewById(R.id.linLayMain));
        assertFalse(shown.contains("Asha Mehta"));
        assertTrue(shown.contains("Sunrise Caterers"));
        assertEquals(View.GONE, greeting.findViewById(R.id.card_left_logo).getVisibility());

        greeting.findViewById(R.id.btnShare).performClick();
        // The share starts a chooser. Its EXTRA_INTENT is the ACTION_SEND that carries the
        // picture.
        Intent send = AppDriver.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is a content URI under VariableBag.AUTHORITY. A non-empty cache file with
        // the URI's last segment as its name shows that the image was written.
        assertEquals(VariableBag.AUTHORITY, picture.getAuthority());
        assertTrue(new File(greeting.getCacheDir(), picture.getLastPathSegment()).length() > 0);
    }

    @Test
    public void productsListTheirClientsAndAClientsDetailsAndCategories() {
        openTile("products");
        ProductListActivity products = follow(ProductListActivity.class);
        RecyclerView productList = products.findViewById(R.id.rvProduct);
        // The first product's row has a nested list of its clients, two of them here.
        View first = item(productList, 0);
        assertEquals("Society Manager", text(first, R.id.productName));
        RecyclerView clients = first.findViewById(R.id.rvClient);
        assertEquals(2, clients.getAdapter().getItemCount());
        // The third product has no clients, so its row shows the no-data layout.
        View third = item(productList, 2);
        assertEquals(View.VISIBLE, third.findViewById(R.id.noDataLayout).getVisibility());

        // View More on the second product opens that product's full client list.
        item(productList, 1).findViewById(R.id.tvViewMore).performClick();
        ClientListActivity clientList = follow(ClientListActivity.class);
        View client = item(clientList.findViewById(R.id.rvClient), 0);
        assertEquals("Green Valley Residency", text(client, R.id.clientName));
        // totalUser shows the two counts joined by a slash with no spaces. The details screen's
        // vendor field, checked below, uses spaces around the slash.
        assertEquals("120/150", text(client, R.id.totalUser));
        assertEquals(2, ((RecyclerView) clientList.findViewById(R.id.rvClient)).getAdapter().getItemCount());
        client.performClick();
        TextView tapped = follow(ClientDetailsActivity.class).findViewById(R.id.tvTitle);
        // The details screen fills its title only after loading, so the test waits for it rather
        // than reading it at once.
        waitUntil("the tapped client's details show", () -> "Green Valley Residency".contentEquals(tapped.getText()));

        // A client tapped in the first product's nested list opens that client's details.
        item((RecyclerView) item(productList, 0).findViewById(R.id.rvClient), 1).performClick();
        ClientDetailsActivity details = follow(ClientDetailsActivity.class);
        TextView title = details.findViewById(R.id.tvTitle);
        waitUntil("the client's details show", () -> "Lake View Towers".contentEquals(title.getText()));
        assertEquals("80 / 96", text(details.getWindow().getDecorView(), R.id.vendor));
        assertEquals("Powai, Mumbai", text(details.getWindow().getDecorView(), R.id.address));
        // No Subscribe text is shown on this client's details.
        assertFalse(visibleTexts(details.getWindow().getDecorView()).contains("Subscribe"));
        RecyclerView categories = details.findViewById(R.id.rvCategory);
        assertEquals("Owners", text(item(categories, 0), R.id.categoryName));
        assertEquals(3, categories.getAdapter().getItemCount());

        // The amount shows the sum of the chosen categories as a double, hence the trailing ".0".
        item(categories, 0).findViewById(R.id.llCardView).performClick();
        item(categories, 2).findViewById(R.id.llCardView).performClick();
        assertEquals("₹ 500.0", text(details.getWindow().getDecorView(), R.id.tvAmount));
    }

    @Test
    public void aPackageIsChosenAndItsCategorySheetPricesTheChosenCategories() {
        openTile("packages");
        PackageListActivity packages = follow(PackageListActivity.class);
        RecyclerView list = packages.findViewById(R.id.rvPackage);
        // item waits for the data, so the count assertion after it does not read an empty adapter.
        // Gold is at position 1.
        View gold = item(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Gold", text(gold, R.id.packageName));
        assertTrue(AppDriver.seenIn(gold, gold.findViewById(R.id.packageName)));
        // Before any choice, the details button names the first package.
        assertEquals("Subscribe to Silver", text(packages.getWindow().getDecorView(), R.id.packageDetails));

        // Choosing Gold renames the button and shows its points. It also expands the chosen row
        // with its three key points and collapses the other row.
        gold.findViewById(R.id.llCardView).performClick();
        assertEquals("Subscribe to Gold", text(packages.getWindow().getDecorView(), R.id.packageDetails));
        assertEquals("550", text(packages.getWindow().getDecorView(), R.id.packagePoints));
        // The holder is fetched again after the click because the rebind can give the row a new
        // view.
        View chosen = item(list, 1);
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.llExpand).getVisibility());
        assertEquals(3, ((RecyclerView) chosen.findViewById(R.id.rvKeyPoint)).getAdapter().getItemCount());
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.llExpand).getVisibility());

        packages.findViewById(R.id.llSubscriber).performClick();
        // Subscribe opens the sheet tagged CategoryBottomViewFragment for the chosen package.
        // Before any category is picked, the package price shows without decimals.
        View sheet = sheet(packages, "CategoryBottomViewFragment").requireView();
        assertEquals("Gold", text(sheet, R.id.tvPackageName));
        assertEquals("₹ 499", text(sheet, R.id.tvAmount));
        RecyclerView categories = sheet.findViewById(R.id.rvCategory);
        item(categories, 0).findViewById(R.id.llCardView).performClick();
        item(categories, 1).findViewById(R.id.llCardView).performClick();
        // With two categories chosen the sheet shows 998.0, that is 2 × 499. Removing one brings
        // it back to 499.0.
        assertEquals("₹ 998.0", text(sheet, R.id.tvAmount));
        // A second tap takes a category out again.
        item(categories, 0).findViewById(R.id.llCardView).performClick();
        assertEquals("₹ 499.0", text(sheet, R.id.tvAmount));
        // The system rebuilds the screen (a rotation): the sheet closes, and Subscribe opens it again.
        PackageListActivity rotated = AppDriver.rebuilt(packages);
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("CategoryBottomViewFragment"));
        waitUntil("the packages show again", () -> ((RecyclerView) rotated.findViewById(R.id.rvPackage)).getAdapter() != null);
        rotated.findViewById(R.id.llSubscriber).performClick();
        assertEquals("Silver", text(sheet(rotated, "CategoryBottomViewFragment").requireView(), R.id.tvPackageName));
    }

    @Test
    public void searchesWithoutMatchAndProductsWithoutClientsShowNoData() {
        HomePageNewActivity home = LoginFlowTest.logIn();
        openTile(home, "seasonal_greetings");
        SeasonalGreetingsActivity greetings = follow(SeasonalGreetingsActivity.class);
        RecyclerView groups = greetings.findViewById(R.id.rvGreetings);
        waitUntil("the greetings show", () -> groups.getAdapter() != null);
        ((EditText) greetings.findViewById(R.id.etSearch)).setText("harvest");
        assertEquals(View.GONE, groups.getVisibility());
        assertEquals(View.VISIBLE, greetings.findViewById(R.id.relativeNoDataFound).getVisibility());

        openTile(home, "products");
        ProductListActivity products = follow(ProductListActivity.class);
        // The third product, the one without clients, hides its nested list and shows the no-data
        // layout instead.
        View clubBooking = item(products.findViewById(R.id.rvProduct), 2);
        assertEquals("Club Booking", text(clubBooking, R.id.productName));
        assertEquals(View.VISIBLE, clubBooking.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, clubBooking.findViewById(R.id.rvClient).getVisibility());
        clubBooking.findViewById(R.id.tvViewMore).performClick();
        ClientListActivity clients = follow(ClientListActivity.class);
        // The latest dialog having been shown and then closed marks the client request as
        // answered. After that, with no clients, the list still has no adapter.
        waitUntil("the client list is answered", () -> ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) clients.findViewById(R.id.rvClient)).getAdapter());
    }

    @Test
    public void theRemindersDrawOverAppsPromptOpensTheSystemScreenOrWaits() {
        // Overlay drawing is reported as not allowed, so the reminders screen shows its prompt.
        ShadowSettings.setCanDrawOverlays(false);
        HomePageNewActivity home = LoginFlowTest.logIn();
        openTile(home, "reminder");
        ReminderActivity reminders = follow(ReminderActivity.class);
        DialogFragment prompt = sheet(reminders, "WindowPopUpFragment");
        assertTrue(visibleTexts(prompt.requireView()).contains("Allow pop-up windows"));
        // Later closes the prompt, and no activity is started.
        prompt.requireView().findViewById(R.id.tvLater).performClick();
        waitUntil("the prompt closes", () -> prompt.getDialog() == null || !prompt.getDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The prompt comes back each time the reminders screen is opened while the permission is
        // missing.
        openTile(home, "reminder");
        reminders = follow(ReminderActivity.class);
        sheet(reminders, "WindowPopUpFragment");
        // The system rebuilds the screen (a rotation): the rebuilt screen asks once, with a prompt of its own.
        reminders = AppDriver.rebuilt(reminders);
        // Counting the prompt fragments makes the test fail if a restored prompt and a new one
        // both show.
        assertEquals(1, reminders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WindowPopUpFragment).count());
        sheet(reminders, "WindowPopUpFragment").requireView().findViewById(R.id.tvOpenSetting).performClick();
        // ButterKnife takes clicks again once the main thread has run on (for any later test too).
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = AppDriver.nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings screen is opened for this app's own package through a package: URI.
        assertEquals("package:" + reminders.getPackageName(), settings.getDataString());
        // The user allows it there and comes back.
        ShadowSettings.setCanDrawOverlays(true);
        // The result code is RESULT_CANCELED, yet the granted toast shows. The app decides on the
        // overlay permission itself, not on the result code.
        shadowOf(reminders).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("Overlay permission granted", ShadowToast.getTextOfLatestToast());
    }
}
