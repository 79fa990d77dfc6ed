package com.caldetec.vendor;

import static com.caldetec.vendor.AppDriver.follow;
import static com.caldetec.vendor.AppDriver.visibleTexts;
import static com.caldetec.vendor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.newTheme.activity.MyActivity;
import com.caldetec.vendor.newTheme.activity.MySubscriptionActivity;
import com.caldetec.vendor.newTheme.settings.MenageNotificationActivity;
import com.caldetec.vendor.newTheme.wallet.WalletActivity;
import com.caldetec.vendor.responses.AppMenuResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** The account tools, each opened from the home page's menu after a real login. */
@RunWith(RobolectricTestRunner.class)
public class AccountToolsTest {

    @Before
    public void freshBackend() {
        AppDriver.resetBackend();
    }

    /** Taps the home page's tile whose menu entry opens menuClick, and follows to the screen. */
    static <T extends Activity> T openTile(HomePageNewActivity home, String menuClick, Class<T> screen) {
        RecyclerView tiles = home.findViewById(R.id.recyclerHomeMenu);
        waitUntil("the app menu is drawn", () -> tiles.getAdapter() != null);
        List<AppMenuResponse.AppMenu> menu = home.getAppMenuResponse().getAppMenu();
        int position = 0;
        while (!menuClick.equals(menu.get(position).getMenuClick())) {
            position++;
        }
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 20000);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        return follow(screen);
    }

    /** Draws a list as the screen would, so its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** The dialog on top that shows this text. */
    static Dialog dialogShowing(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog shows " + text, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                Dialog dialog = shown.get(i);
                if (dialog.isShowing() && visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the view showing this text in the dialog on top that shows it. */
    static void tapInDialog(String text) {
        tap(dialogShowing(text).getWindow().getDecorView(), text);
    }

    static void tap(View view, String text) {
        View target = find(view, text);
        if (target == null) {
            throw new AssertionError("Nothing shows " + text);
        }
        target.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the list down: what the swipe layout calls when the user lets go. */
    static void pull(SwipeRefreshLayout swipe) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void walletShowsTheTransactionsWithTheBalance() {
        WalletActivity wallet = openTile(LoginFlowTest.logIn(), "wallet", WalletActivity.class);
        RecyclerView list = wallet.findViewById(R.id.rvWallet);
        waitUntil("the transactions show", () -> list.getAdapter() != null);
        List<String> texts = visibleTexts(laidOut(list));
        assertTrue(texts.toString(), texts.containsAll(List.of("500 CR", "200 DR", "Banner plan purchase", "300")));
    }

    @Test
    public void subscriptionsListTheAssociationsAndSearchThem() {
        MySubscriptionActivity screen = openTile(LoginFlowTest.logIn(), "subscription", MySubscriptionActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvSubscription);
        waitUntil("the associations show", () -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.etSearch)).setText("lake");
        assertEquals(List.of("Lake View Towers", "Kalyani Nagar, Pune", "180"), visibleTexts(laidOut(list)));

        ((EditText) screen.findViewById(R.id.etSearch)).setText("harbour");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relativeNoDataFound).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** The device's sounds, as its media store lists them. */
    public static class DeviceSounds extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "title", "title_key"});
            if (uri.toString().contains("/internal/")) {
                cursor.addRow(new Object[]{1, "Chime", "Chime", "chime"});
                cursor.addRow(new Object[]{2, "Harp", "Harp", "harp"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/ogg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void notificationSoundsAreChosenPerKindAndKept() {
        Robolectric.setupContentProvider(DeviceSounds.class, "media");
        HomePageNewActivity home = LoginFlowTest.logIn();
        MenageNotificationActivity settings = openTile(home, "notification_sound", MenageNotificationActivity.class);
        TextView callbackName = settings.findViewById(R.id.soundSettingTxtCallbackSoundName);
        assertEquals("App Default", callbackName.getText().toString());

        settings.findViewById(R.id.soundSettingLinCallbackSound).performClick();
        AlertDialog picker = (AlertDialog) dialogShowing("Harp");
        picker.getListView().performItemClick(null, 1, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Harp", callbackName.getText().toString());
        assertEquals("App Default", ((TextView) settings.findViewById(R.id.soundSettingTxtNotificationSoundName)).getText().toString());
        settings.finish();

        settings = openTile(home, "notification_sound", MenageNotificationActivity.class);
        assertEquals("Harp", ((TextView) settings.findViewById(R.id.soundSettingTxtCallbackSoundName)).getText().toString());
        settings.findViewById(R.id.soundSettingBtnReset).performClick();
        assertEquals("App Default", ((TextView) settings.findViewById(R.id.soundSettingTxtCallbackSoundName)).getText().toString());
    }

    @Test
    public void myActivityOpensWithItsListRefreshesAndAsksBeforeClearing() {
        MyActivity screen = openTile(LoginFlowTest.logIn(), "my_activity", MyActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvMyActivity);
        assertEquals(View.VISIBLE, list.getVisibility());
        RecyclerView.Adapter<?> first = list.getAdapter();

        pull(screen.findViewById(R.id.swipeActivity));
        assertNotSame(first, list.getAdapter());

        screen.findViewById(R.id.btnClearActivity).performClick();
        Dialog confirm = dialogShowing("Delete activity");
        tapInDialog("Cancel");
        assertTrue(!confirm.isShowing());
    }
}
